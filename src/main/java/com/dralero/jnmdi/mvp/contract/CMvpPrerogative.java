/*
 * Pairs a view that receives a VipCountBean through getSucess with a presenter whose single own
 * member is getWebView.
 */
package com.dralero.jnmdi.mvp.contract;

import com.dralero.jnmdi.mvp.base.IBasePresenter;
import com.dralero.jnmdi.mvp.base.IBaseView;
import com.dralero.jnmdi.mvp.bean.VipCountBean;

public interface CMvpPrerogative {
    interface IVMvpPrerogative extends IBaseView{
        void getSucess(VipCountBean countBean);
    }
    interface IPMvpPrerogative extends IBasePresenter{
        void getWebView();
    }
}
