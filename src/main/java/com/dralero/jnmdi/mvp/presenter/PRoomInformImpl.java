/*
 * Asks the server to join the room for the current user and passes the room details to the view on
 * code "0". Any other code shows the server's message as a short toast, and a network failure
 * shows a long toast.
 */
package com.dralero.jnmdi.mvp.presenter;

import android.content.Context;

import com.dralero.jnmdi.mvp.base.BasePresenter;
import com.dralero.jnmdi.mvp.bean.RoomDetailsBean;
import com.dralero.jnmdi.mvp.contract.CRoomInform;
import com.dralero.jnmdi.mvp.model.MRoomInformImpl;
import com.dralero.jnmdi.mvp.status.UserInfo;
import com.dralero.jnmdi.utils.rxhelper.RxObservable;

import java.util.HashMap;
import java.util.Map;

/**
 * 加房间信息获取
 */

public class PRoomInformImpl extends BasePresenter<CRoomInform.IVRoomInform, MRoomInformImpl> implements CRoomInform.IPRoomInform {

    public PRoomInformImpl(Context context, CRoomInform.IVRoomInform iView) {
        super(context, iView, new MRoomInformImpl());
    }

    @Override
    public void joinRoomHttp() {
        // The loading text is set to an empty string before the request. Both callbacks hide the
        // indicator.
        mView.setLoading("");
        Map<String, String> map = new HashMap<>();
        map.put("user_id", String.valueOf(UserInfo.getInstance().getUserId()));
        mModel.joinRoom(map, new RxObservable<RoomDetailsBean>() {
            @Override
            public void onSuccess(RoomDetailsBean roomDetailsBean) {
                // Only code "0" passes the details on; otherwise the view just gets the server's
                // message.
                if ("0".equals(roomDetailsBean.getCode())) {
                    mView.joinRoomHttpSucess(roomDetailsBean);
                } else {
                    mView.toastShort(roomDetailsBean.getMsg());
                }
                // On success, loading is hidden only after the view has handled the reply.
                mView.hideLoading();
            }

            @Override
            public void onFail(String msg) {
                mView.hideLoading();
                mView.toastLong(msg);
            }
        });
    }
}
