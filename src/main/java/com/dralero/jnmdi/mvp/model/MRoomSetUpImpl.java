/*
 * Carries room-session requests: creating, joining and exiting a room from caller-built maps,
 * fetching room codes and the gift list, and sending a gift in a room. Every method builds its
 * request from apiService, composes RxTransformer.switchSchedulers(this) and subscribes the
 * caller's RxObservable; nothing is returned, so results come back only through that observable.
 */
package com.dralero.jnmdi.mvp.model;

import com.dralero.jnmdi.mvp.base.BaseModel;
import com.dralero.jnmdi.utils.rxhelper.RxObservable;
import com.dralero.jnmdi.utils.rxhelper.RxTransformer;

import java.util.Map;

public class MRoomSetUpImpl extends BaseModel {

    public void createRoom(Map<String, String> map, RxObservable observable) {
        apiService().createRoom(map)
                .compose(RxTransformer.switchSchedulers(this))
                .subscribe(observable);
    }

    //加入房间
    public void joinRoom(Map<String, String> map, RxObservable observable) {
        // Joining is the getRoommeda request, also used by MRoomInformImpl and
        // MOtherMemberShipImpl.
        apiService().getRoommeda(map)
                .compose(RxTransformer.switchSchedulers(this))
                .subscribe(observable);
    }

    //退出房间
    public void exitRoom(Map<String, String> map, RxObservable observable) {
        apiService().exitRoom(map)
                .compose(RxTransformer.switchSchedulers(this))
                .subscribe(observable);
    }

    public void getRoomCode(RxObservable observable) {
        apiService().getRoomCode()
                .compose(RxTransformer.switchSchedulers(this))
                .subscribe(observable);
    }

    //礼物列表
    public void getGiftList(RxObservable observable) {
        apiService().getGiftList()
                .compose(RxTransformer.switchSchedulers(this))
                .subscribe(observable);
    }

    //送礼物
    public void sendGift(int user_id,int to_user_id,int gift_id,String room_id, RxObservable observable) {
        // This four-argument sendGift keeps int gift_id and String room_id, unlike the
        // three-argument form in MOtherStatusImpl.
        apiService().sendGift(user_id,to_user_id,gift_id,room_id)
                .compose(RxTransformer.switchSchedulers(this))
                .subscribe(observable);
    }
}
