/*
 * Gathers room requests: the gift list and sending a gift, following a room, loading its details,
 * reporting it and exiting it. Each builds its request with apiService, composes
 * RxTransformer.switchSchedulers(this) and subscribes the caller's RxObservable.
 */
package com.dralero.jnmdi.mvp.model;

import com.dralero.jnmdi.mvp.base.BaseModel;
import com.dralero.jnmdi.utils.rxhelper.RxObservable;
import com.dralero.jnmdi.utils.rxhelper.RxTransformer;

import java.util.Map;

import okhttp3.RequestBody;

public class MRoomSetUpOthersImpl extends BaseModel {
    public void getGiftList(RxObservable observable) {
        apiService().getGiftList()
                .compose(RxTransformer.switchSchedulers(this))
                .subscribe(observable);
    }
    //送礼物
    public void sendGift(int user_id,int to_user_id,int gift_id,String room_id, RxObservable observable) {
        apiService().sendGift(user_id,to_user_id,gift_id,room_id)
                .compose(RxTransformer.switchSchedulers(this))
                .subscribe(observable);
    }
    public void follow(int user_id,int room_id, RxObservable observable) {
        // user_id comes before room_id, the same order unFollowRoom takes in MRoomItemKeepImpl.
        apiService().followRoom(user_id,room_id)
                .compose(RxTransformer.switchSchedulers(this))
                .subscribe(observable);
    }
    public void getRoomDetails(Map<String, String> map, RxObservable observable) {
        // Room details come from getRoommeda, the request other models send as joinRoom, so
        // loading details here uses that same call.
        apiService().getRoommeda(map)
                .compose(RxTransformer.switchSchedulers(this))
                .subscribe(observable);
    }
    //举报房间
    public void reportRoom(RequestBody requestBody, RxObservable observable) {
        // The caller builds the report body; MReportRoomImpl sends the same request.
        apiService().reportRoom(requestBody)
                .compose(RxTransformer.switchSchedulers(this))
                .subscribe(observable);
    }
    //退出房间
    public void exitRoom(Map<String, String> map, RxObservable observable) {
        apiService().exitRoom(map)
                .compose(RxTransformer.switchSchedulers(this))
                .subscribe(observable);
    }
}
