package com.dralero.jnmdi.mvp.model;

import com.dralero.jnmdi.mvp.base.BaseModel;
import com.dralero.jnmdi.utils.rxhelper.RxObservable;
import com.dralero.jnmdi.utils.rxhelper.RxTransformer;

public class MRoomItemKeepImpl extends BaseModel {
    /**
     * Calls getKeepRooms for user_id; no page is passed, unlike the user keep list.
     */
    public void getRoomList(int user_id, RxObservable observable) {
        apiService().getKeepRooms(user_id)
                .compose(RxTransformer.switchSchedulers(this))
                .subscribe(observable);
    }
    /**
     * Calls unFollowRoom; the matching followRoom call is in MRoomSetUpOthersImpl, same id order.
     */
    public void unFollow(int user_id,int room_id,RxObservable observable) {
        apiService().unFollowRoom(user_id,room_id)
                .compose(RxTransformer.switchSchedulers(this))
                .subscribe(observable);
    }
}
