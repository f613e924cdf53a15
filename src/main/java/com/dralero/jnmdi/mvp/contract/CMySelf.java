/*
 * Pairs a view contract and a presenter contract: getInfo pairs with a UserInfoBean callback, and
 * the view can also be told to start login.
 */
package com.dralero.jnmdi.mvp.contract;

import com.dralero.jnmdi.mvp.base.IBasePresenter;
import com.dralero.jnmdi.mvp.base.IBaseView;
import com.dralero.jnmdi.mvp.bean.UserInfoBean;

public interface CMySelf {
    interface IVMySelf extends IBaseView{
        void getInfoSucess(UserInfoBean obj);

        void startLogin();
    }
    interface IPMySelf extends IBasePresenter{
        void getInfo();
    }
}
