/*
 * Declares paged room-list contracts: the presenter's refreshRoomList and loadRoomList each take
 * an int page. The view has refreshRoomSucess and loadMoreRoomSucess, each taking a RoomListBean,
 * plus separate finishRefresh and finishLoadMore hooks.
 */
package com.dralero.jnmdi.mvp.contract;

import com.dralero.jnmdi.mvp.base.IBasePresenter;
import com.dralero.jnmdi.mvp.base.IBaseView;
import com.dralero.jnmdi.mvp.bean.RoomListBean;

public interface CRoomItemKeep {
    interface IVRoomItemKeep extends IBaseView{
        void refreshRoomSucess(RoomListBean refreshRoomSucess);
        void loadMoreRoomSucess(RoomListBean loadmoreRoomSucess);
        void unFollowRoomSucess();
        void finishRefresh();
        void finishLoadMore();
    }
    interface IPRoomItemKeep extends IBasePresenter{
        void refreshRoomList(int page);
        void loadRoomList(int page);
        /**
         * Takes the room id and an int collect_status, while the view's unFollowRoomSucess takes
         * no arguments.
         */
        void unFollowRoom(int room_id, int collect_status);
    }
}
