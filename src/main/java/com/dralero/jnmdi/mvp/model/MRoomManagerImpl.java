/*
 * Joins or creates a room from caller-built maps and uploads a room avatar from a RequestBody,
 * each request composed with RxTransformer.switchSchedulers and subscribed by the caller's
 * RxObservable.
 */
package com.dralero.jnmdi.mvp.model;

import com.dralero.jnmdi.mvp.base.BaseModel;
import com.dralero.jnmdi.utils.rxhelper.RxObservable;
import com.dralero.jnmdi.utils.rxhelper.RxTransformer;

import java.util.Map;

import okhttp3.RequestBody;

public class MRoomManagerImpl extends BaseModel {
    public void joinRoom(Map<String, String> map, RxObservable observable) {
        // Joining is sent as the getRoommeda request.
        apiService().getRoommeda(map)
                .compose(RxTransformer.switchSchedulers(this))
                .subscribe(observable);
    }
    public void createRoom(Map<String, String> map, RxObservable observable) {
        // createRoom and joinRoom take maps the model neither fills nor checks, so the caller must
        // supply every key the request needs.
        apiService().createRoom(map)
                .compose(RxTransformer.switchSchedulers(this))
                .subscribe(observable);
    }
    public void setRoomAvatar(RequestBody requestBody, RxObservable observable) {
        apiService().setRoomAvatar(requestBody)
                .compose(RxTransformer.switchSchedulers(this))
                .subscribe(observable);
    }
}
