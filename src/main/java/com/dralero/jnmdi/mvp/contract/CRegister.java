/*
 * Pairs a view contract and a presenter contract for sign-up with a password. getCode takes a
 * phone number, and register sends the number, code, password, invite and a boolean. On success
 * the view gets the phone and code back as strings.
 */
package com.dralero.jnmdi.mvp.contract;

import com.dralero.jnmdi.mvp.base.IBasePresenter;
import com.dralero.jnmdi.mvp.base.IBaseView;

public interface CRegister {
    interface IVRegister extends IBaseView {
        void startCountDown();

        void showCountdown(long millis);

        void finishCountDown();

        void Toast(String msg);

        void registerSucess(String phone, String code);

        void registerFails(String msg);
    }

    interface IPRegister extends IBasePresenter {
        void getVerification();

        void getCode(String phone);

        void register(String number, String verification, String pwd, String invite, boolean state);
    }
}
