/*
 * Pairs a view contract and a presenter contract for another user's page, keyed by int ids. The
 * presenter fetches status and album for an id and joins a room by id. The view receives
 * MyStatusListBean, PhotoListBean and RoomDetailsBean results.
 */
package com.dralero.jnmdi.mvp.contract;

import com.dralero.jnmdi.mvp.base.IBasePresenter;
import com.dralero.jnmdi.mvp.base.IBaseView;
import com.dralero.jnmdi.mvp.bean.MyStatusListBean;
import com.dralero.jnmdi.mvp.bean.PhotoListBean;
import com.dralero.jnmdi.mvp.bean.RoomDetailsBean;

public interface COtherMemberShip {
    interface IVOtherMemberShip extends IBaseView {
        void getVipStatus(MyStatusListBean bean);
        void albumListSucess(PhotoListBean bean);

        void getRoomDetails(RoomDetailsBean bean);
    }

    interface IPOtherMemberShip extends IBasePresenter {
        void getVipStatus(int id);

        void joinRoom(int roomId);

        void albumList(int id);
    }
}
