/*
 * Wraps three album requests, upload, list and delete, each built by apiService, passed through
 * RxTransformer.switchSchedulers with the model itself, then subscribed by the caller's
 * RxObservable. Nothing is returned, so results come back only through that observable.
 */
package com.dralero.jnmdi.mvp.model;

import com.dralero.jnmdi.mvp.base.BaseModel;
import com.dralero.jnmdi.utils.rxhelper.RxObservable;
import com.dralero.jnmdi.utils.rxhelper.RxTransformer;

import okhttp3.RequestBody;

public class MMyImagePhotoImpl extends BaseModel {

    /**
     * The caller builds the RequestBody; it reaches uploadAlbum unchanged.
     */
    public void upLoadAlbum(RequestBody requestBody, RxObservable observable) {
        apiService().uploadAlbum(requestBody)
                .compose(RxTransformer.switchSchedulers(this))
                .subscribe(observable);
    }

    public void albumList(int user_id, RxObservable observable) {
        apiService().albumList(user_id)
                .compose(RxTransformer.switchSchedulers(this))
                .subscribe(observable);
    }

    /**
     * album_id is a String while user_id is an int; both go to albumDel as given, with no check
     * here.
     */
    public void albumDel(int user_id,String album_id,RxObservable observable) {
        apiService().albumDel(user_id,album_id)
                .compose(RxTransformer.switchSchedulers(this))
                .subscribe(observable);
    }

}
