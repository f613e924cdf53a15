/*
 * Declares paged room-list contracts split by type. The presenter's refreshRoomList and
 * loadRoomList take a room type and a page, and getLunbotu takes nothing. The view receives a
 * RoomListBean or a LunbotuBean through its success callbacks and has separate finishRefresh and
 * finishLoadMore hooks.
 */
package com.dralero.jnmdi.mvp.contract;

import com.dralero.jnmdi.mvp.base.IBasePresenter;
import com.dralero.jnmdi.mvp.base.IBaseView;
import com.dralero.jnmdi.mvp.bean.LunbotuBean;
import com.dralero.jnmdi.mvp.bean.RoomListBean;

public interface CRoomItemRoom {
    interface IVRoomItemRoomItem extends IBaseView{
        void refreshRoomSucess(RoomListBean refreshSucess);
        void loadMoreRoomSucess(RoomListBean loadSucess);
        void finishRefresh();
        void finishLoadMore();
        void getLunbotuSucess(LunbotuBean lunbotuSucess);
    }
    interface IPRoomItemRoomItem extends IBasePresenter{
        /**
         * Both list requests take room_type before page, and both are int, so swapped arguments
         * still compile.
         */
        void refreshRoomList(int room_type,int page);
        void loadRoomList(int room_type,int page);
        void getLunbotu();
    }
}
