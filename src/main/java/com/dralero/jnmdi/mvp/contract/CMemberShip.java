/*
 * Pairs a view contract and a presenter contract for an album and a status. albumList and
 * getVipStatus pair with the view's PhotoListBean and MyStatusBean callbacks, and setVipStatus
 * sends a map of string key-value pairs.
 */
package com.dralero.jnmdi.mvp.contract;

import com.dralero.jnmdi.mvp.base.IBasePresenter;
import com.dralero.jnmdi.mvp.base.IBaseView;
import com.dralero.jnmdi.mvp.bean.MyStatusBean;
import com.dralero.jnmdi.mvp.bean.PhotoListBean;

import java.util.Map;

public interface CMemberShip {
    interface IVMemberShip extends IBaseView {
        void albumListSucess(PhotoListBean bean);

        /**
         * Takes a MyStatusBean and returns nothing, so despite the getter name it is a callback.
         */
        void getVipStatus(MyStatusBean bean);
    }

    interface IPMemberShip extends IBasePresenter {
        void albumList();

        void setVipStatus(Map<String,String> map);

        void getVipStatus();
    }
}
