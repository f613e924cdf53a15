/*
 * Presenter that changes the room background either by uploading an image file or by sending only
 * the user id, then announces the new picture through EventBus. On a "0" code each path posts an
 * AlterRoomBackBus carrying the returned value. Both paths then finish the activity and toast the
 * message whatever the code. A transport failure only hides loading and toasts the error.
 */
package com.dralero.jnmdi.mvp.presenter;

import android.content.Context;

import com.dralero.jnmdi.mvp.base.BasePresenter;
import com.dralero.jnmdi.mvp.bean.RoomBackBean;
import com.dralero.jnmdi.mvp.bean.RoomImageSucessBean;
import com.dralero.jnmdi.mvp.bus.AlterRoomBackBus;
import com.dralero.jnmdi.mvp.contract.CAlterRoomBack;
import com.dralero.jnmdi.mvp.model.MAlterRoomBackImpl;
import com.dralero.jnmdi.mvp.status.UserInfo;
import com.dralero.jnmdi.utils.ToastUtils;
import com.dralero.jnmdi.utils.rxhelper.RxObservable;

import java.io.File;

import okhttp3.MediaType;
import okhttp3.MultipartBody;
import okhttp3.RequestBody;

import org.greenrobot.eventbus.EventBus;

public class PAlterRoomBackImpl extends BasePresenter<CAlterRoomBack.IVAlterRoomBack, MAlterRoomBackImpl> implements CAlterRoomBack.IPAlterRoomBack {

    public PAlterRoomBackImpl(Context cContext, CAlterRoomBack.IVAlterRoomBack vIView) {
        super(cContext, vIView, new MAlterRoomBackImpl());
    }

    @Override
    public void setImageInfo(File file) {
        mView.showLoading();
        MultipartBody.Builder builder = new MultipartBody.Builder().setType(MultipartBody.FORM);
        builder.addFormDataPart("user_id", String.valueOf(UserInfo.getInstance().getUserId()));
        builder.addFormDataPart("room_img", System.currentTimeMillis() + file.getName(), RequestBody.create(MediaType.parse("image/*"), file));
        mModel.setRoomAvatar(builder.build(), new RxObservable<RoomBackBean>() {
            @Override
            public void onSuccess(RoomBackBean sucessBean) {
                mView.hideLoading();
                if("0".equals(sucessBean.getCode())){
                    // The event is posted only for code "0", so listeners never receive a picture
                    // from a rejected upload.
                    EventBus.getDefault().post(new AlterRoomBackBus(sucessBean.getPic()));
                }
                // The activity is finished even for a non-"0" code; only onFail leaves it open.
                mView.finishActivity();
                ToastUtils.show(sucessBean.getMsg());

            }

            @Override
            public void onFail(String err) {
                mView.hideLoading();
                ToastUtils.show(err);
            }
        });
    }

    @Override
    public void setImageInfo() {
        mView.showLoading();
        // This overload sends no file, only the user id, and its reply type supplies getImgs
        // instead of getPic for the event.
        mModel.setRoomAvatar(UserInfo.getInstance().getUserId(), new RxObservable<RoomImageSucessBean>() {
            @Override
            public void onSuccess(RoomImageSucessBean roomImageSucessBean) {
                mView.hideLoading();
                if("0".equals(roomImageSucessBean.getCode())){
                    EventBus.getDefault().post(new AlterRoomBackBus(roomImageSucessBean.getImgs()));
                }
                mView.finishActivity();
                ToastUtils.show(roomImageSucessBean.getMsg());
            }

            @Override
            public void onFail(String err) {
                mView.hideLoading();
                ToastUtils.show(err);
            }
        });
    }
}
