/*
 * Fetches getKeepRooms by user_id and page and sends unFollowRoom for one room_id; both requests
 * go through the shared scheduler switch to the caller's RxObservable.
 */
package com.dralero.jnmdi.mvp.model;

import com.dralero.jnmdi.mvp.base.BaseModel;
import com.dralero.jnmdi.utils.rxhelper.RxObservable;
import com.dralero.jnmdi.utils.rxhelper.RxTransformer;

public class MRoomItemKeepImpl extends BaseModel {
    /**
     * Calls getKeepRooms for user_id and the one-based page, as the user keep list does.
     */
    public void getRoomList(int user_id, int page, RxObservable observable) {
        apiService().getKeepRooms(user_id, page)
                .compose(RxTransformer.switchSchedulers(this))
                .subscribe(observable);
    }
    public void unFollow(int user_id,int room_id,RxObservable observable) {
        // Argument order is user_id then room_id, matching followRoom in MRoomSetUpOthersImpl.
        apiService().unFollowRoom(user_id,room_id)
                .compose(RxTransformer.switchSchedulers(this))
                .subscribe(observable);
    }
}
