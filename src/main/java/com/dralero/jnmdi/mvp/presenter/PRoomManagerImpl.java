/*
 * Creates and joins the current user's room and uploads its image, talking to MRoomManagerImpl and
 * reporting back through the view. A successful create posts a SetUserInfoBus event and then
 * chains into joinRoomHttp, so the view receives room details from the join request rather than
 * from the create request. Every request carries the current user's id from UserInfo. Each method
 * sets a loading state that both of its callbacks hide.
 */
package com.dralero.jnmdi.mvp.presenter;

import android.content.Context;
import android.text.TextUtils;

import com.dralero.jnmdi.mvp.base.BasePresenter;
import com.dralero.jnmdi.mvp.bean.RoomDetailsBean;
import com.dralero.jnmdi.mvp.bean.SucessBean;
import com.dralero.jnmdi.mvp.bus.SetUserInfoBus;
import com.dralero.jnmdi.mvp.contract.CRoomManager;
import com.dralero.jnmdi.mvp.model.MRoomManagerImpl;
import com.dralero.jnmdi.mvp.status.UserInfo;
import com.dralero.jnmdi.utils.ToastUtils;
import com.dralero.jnmdi.utils.rxhelper.RxObservable;

import java.io.File;
import java.util.HashMap;
import java.util.Map;

import okhttp3.MediaType;
import okhttp3.MultipartBody;
import okhttp3.RequestBody;

import org.greenrobot.eventbus.EventBus;

public class PRoomManagerImpl extends BasePresenter<CRoomManager.IVRoomManager, MRoomManagerImpl>
        implements CRoomManager.IPRoomManager {
    public PRoomManagerImpl(Context context, CRoomManager.IVRoomManager ivRoomManager) {
        super(context, ivRoomManager, new MRoomManagerImpl());
    }

    @Override
    public void joinRoomHttp() {
        // Only user_id is sent; the request names no room.
        mView.setLoading("");
        Map<String, String> joinRoomMap = new HashMap<>();
        joinRoomMap.put("user_id", String.valueOf(UserInfo.getInstance().getUserId()));
        mModel.joinRoom(joinRoomMap, new RxObservable<RoomDetailsBean>() {
            @Override
            public void onSuccess(RoomDetailsBean roomDetailsBean) {
                if ("0".equals(roomDetailsBean.getCode())) {
                    mView.joinRoomHttpSucess(roomDetailsBean);
                } else {
                    mView.toastShort(roomDetailsBean.getMsg());
                }
                mView.hideLoading();
            }

            @Override
            public void onFail(String err) {
                mView.hideLoading();
                mView.toastLong(err);
            }
        });
    }

    @Override
    public void createRoomHttp(String room_title, String room_desc) {
        mView.showLoading();
        Map<String, String> createRoomMap = new HashMap<>();
        createRoomMap.put("user_id", String.valueOf(UserInfo.getInstance().getUserId()));
        // A null or empty title or description is left out of the map rather than sent blank, e.g.
        // ("Chat", "") sends only user_id and room_title.
        if (null != room_title && !TextUtils.isEmpty(room_title)) {
            createRoomMap.put("room_title", room_title);
        }
        if (null != room_desc && !TextUtils.isEmpty(room_desc)) {
            createRoomMap.put("room_desc", room_desc);
        }
        mModel.createRoom(createRoomMap, new RxObservable<SucessBean>() {
            @Override
            public void onSuccess(SucessBean sucessBean) {
                if ("0".equals(sucessBean.getCode())) {
                    // SetUserInfoBus subscribers are notified first. The join request then starts,
                    // and its result reaches the view through joinRoomHttpSucess.
                    EventBus.getDefault().post(new SetUserInfoBus());
                    joinRoomHttp();
                } else {
                    mView.toastShort("创建房间失败");
                }
                mView.hideLoading();
            }

            @Override
            public void onFail(String err) {
                mView.hideLoading();
                mView.toastShort("创建房间失败");
            }
        });
    }

    @Override
    public void setImageInfo(File file) {
        mView.showLoading();
        MultipartBody.Builder builder = new MultipartBody.Builder().setType(MultipartBody.FORM);
        builder.addFormDataPart("user_id", String.valueOf(UserInfo.getInstance().getUserId()));
        builder.addFormDataPart("room_img", file.getName(), RequestBody.create(MediaType.parse("image/*"), file));
        mModel.setRoomAvatar(builder.build(), new RxObservable<SucessBean>() {
            @Override
            public void onSuccess(SucessBean sucessBean) {
                mView.hideLoading();
                if ("0".equals(sucessBean.getCode())) {
                    mView.setRoomAvatar();
                }
                // The server's message is toasted whatever its code, through ToastUtils rather
                // than the view.
                ToastUtils.show(sucessBean.getMsg());
            }

            @Override
            public void onFail(String err) {
                mView.hideLoading();
                ToastUtils.show(err);
            }
        });
    }
}
