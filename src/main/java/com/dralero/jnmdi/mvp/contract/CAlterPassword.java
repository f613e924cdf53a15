/*
 * getCode(phone) and then setUserInfo(phone, code) are the presenter steps. The view gets start,
 * tick and finish countdown hooks, where the tick carries a long value, plus alterSucess when the
 * change succeeds.
 */
package com.dralero.jnmdi.mvp.contract;

import com.dralero.jnmdi.mvp.base.IBasePresenter;
import com.dralero.jnmdi.mvp.base.IBaseView;

public interface CAlterPassword {
    interface IVAlterPassword extends IBaseView {
        void showCountdown(long l);

        void startCountDown();

        void finishCountDown();

        void alterSucess();

    }

    interface IPAlterPassword extends IBasePresenter {
        void getCode(String phone);

        void setUserInfo(String phone, String code);
    }
}
