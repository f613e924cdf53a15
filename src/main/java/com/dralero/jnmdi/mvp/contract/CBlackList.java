/*
 * The parameterless getBlackList on the presenter pairs with getBlackListSucess on the view, which
 * receives the result as a FriendsBean.
 */
package com.dralero.jnmdi.mvp.contract;

import com.dralero.jnmdi.mvp.base.IBasePresenter;
import com.dralero.jnmdi.mvp.base.IBaseView;
import com.dralero.jnmdi.mvp.bean.FriendsBean;

public interface CBlackList {
    interface IVBlackList extends IBaseView {

        void getBlackListSucess(FriendsBean result);

    }

    interface IPBlackList extends IBasePresenter {
        void getBlackList();
    }
}
