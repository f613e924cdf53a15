/*
 * Pairs a view contract with a presenter contract for a sign-up flow. The presenter requests a
 * verification code, submits the form and can cancel the countdown. The view shows countdown
 * progress in milliseconds and then the SucessBean or a failure message.
 */
package com.dralero.jnmdi.mvp.contract;

import com.dralero.jnmdi.mvp.base.IBasePresenter;
import com.dralero.jnmdi.mvp.base.IBaseView;
import com.dralero.jnmdi.mvp.bean.SucessBean;

public interface CFRegister {
    interface IVFRegister extends IBaseView{
        void startCountDown();

        void showCountdown(long millis);

        void finishCountDown();

        void Toast(String msg);

        void registerSucess(SucessBean bean);
        void registerFails(String msg);
    }
    interface IPFRegister extends IBasePresenter{
        void getVerification();

        void register(String number,String verification,String nickname, String invite,boolean state);

        void cleanCountDown();
    }
}
