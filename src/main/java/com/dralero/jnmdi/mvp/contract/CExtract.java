/*
 * getMsg loads a GetMsgBean for the view, and tX submits an amount as a double together with a
 * real name and an account string. tXSucess passes a double back to the view.
 */
package com.dralero.jnmdi.mvp.contract;

import com.dralero.jnmdi.mvp.base.IBasePresenter;
import com.dralero.jnmdi.mvp.base.IBaseView;
import com.dralero.jnmdi.mvp.bean.GetMsgBean;

public interface CExtract {
    interface IVExtract extends IBaseView {

        void getMsgSucess(GetMsgBean rsult);

        void tXSucess(double m);
    }

    interface IPExtract extends IBasePresenter {

        void getMsg();

        void tX(double money, String realName, String myAccount);
    }
}
