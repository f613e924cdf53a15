/*
 * Pairs a view contract and a presenter contract with two requests, getJiFenGuiZe and getMsg. Each
 * is answered by its own view callback, carrying a JiFenBean or a GetMsgBean.
 */
package com.dralero.jnmdi.mvp.contract;

import com.dralero.jnmdi.mvp.base.IBasePresenter;
import com.dralero.jnmdi.mvp.base.IBaseView;
import com.dralero.jnmdi.mvp.bean.GetMsgBean;
import com.dralero.jnmdi.mvp.bean.JiFenBean;

public interface CMyIntegral {
    interface IVMyIntegral extends IBaseView{
        void getJiFenGuiZeSucess(JiFenBean bean);

        void getMsgSucess(GetMsgBean msg);
    }
    interface IPMyIntegral extends IBasePresenter{
        void getJiFenGuiZe();

        void getMsg();
    }
}
