/*
 * Pairs a view contract and a presenter contract for a password reset by phone code. getCode takes
 * the phone number, and setUserInfo sends the code, phone and password. The view tracks a
 * countdown and is told on success.
 */
package com.dralero.jnmdi.mvp.contract;

import com.dralero.jnmdi.mvp.base.IBasePresenter;
import com.dralero.jnmdi.mvp.base.IBaseView;

public interface CForgetPwd {
    interface IVForgetPwd extends IBaseView{
        void startCountDown();

        void showCountdown(long millis);

        void finishCountDown();

        void alterSucess();
    }
    interface IPForgetPwd extends IBasePresenter{
        void getCode(String phone);

        void setUserInfo(String code,String phone,String pwd);
    }
}
