/*
 * Uploads profile changes as multipart form requests through MEditDataImpl and reports results to
 * the view. Both methods add the current user id as a user_id part after their other parts. Both
 * show a loading state before sending and hide it on every outcome. On a "0" response code each
 * method posts a SetUserInfoBus event on the default EventBus. After that, setUserInfo calls
 * setView one second later, while setImageInfo passes the response to the view only for type 1001.
 */
package com.dralero.jnmdi.mvp.presenter;

import android.content.Context;
import android.os.Handler;
import android.util.Log;

import com.dralero.jnmdi.mvp.base.BasePresenter;
import com.dralero.jnmdi.mvp.bean.ImageSucessBean;
import com.dralero.jnmdi.mvp.bus.SetUserInfoBus;
import com.dralero.jnmdi.mvp.contract.CEditData;
import com.dralero.jnmdi.mvp.model.MEditDataImpl;
import com.dralero.jnmdi.mvp.status.UserInfo;
import com.dralero.jnmdi.utils.rxhelper.RxObservable;

import java.io.File;
import java.util.Map;

import okhttp3.MediaType;
import okhttp3.MultipartBody;
import okhttp3.RequestBody;

import org.greenrobot.eventbus.EventBus;

public class PEditDataImpl extends BasePresenter<CEditData.IVEditData, MEditDataImpl> implements CEditData.IPEditData {

    public PEditDataImpl(Context context, CEditData.IVEditData iv) {
        super(context, iv, new MEditDataImpl());
    }

    @Override
    public void setUserInfo(Map<String, String> params, File... files) {
        MultipartBody.Builder builder = new MultipartBody.Builder().setType(MultipartBody.FORM);
        // Only files[0] is sent, as the icon part, and any further varargs are not read; a null or
        // empty array sends no image part.
        if (files != null && files.length > 0) {
            RequestBody body = RequestBody.create(MediaType.parse("image/*"), files[0]);
            builder.addFormDataPart("icon", files[0].getName(), body);
        }
        if (params != null) {
            // Each entry becomes a plain text part, in the map's iteration order.
            for (String key : params.keySet()) {
                builder.addFormDataPart(key, params.get(key));
            }
        }
        // user_id is added after params, so a user_id key in params produces two user_id parts.
        builder.addFormDataPart("user_id", String.valueOf(UserInfo.getInstance().getUserId()));
        mView.showLoading();
        mModel.setUserInfo(builder.build(), new RxObservable<ImageSucessBean>() {
            @Override
            public void onSuccess(ImageSucessBean imageSucessBean) {
                mView.hideLoading();
                // The server message is toasted for success and error codes alike.
                mView.toastShort(imageSucessBean.getMsg());
                if ("0".equals(imageSucessBean.getCode())) {
                    EventBus.getDefault().post(new SetUserInfoBus());
                    // new Handler() binds to the current thread's Looper, so this callback must
                    // run on a thread that has one, such as the main thread; setView follows 1000
                    // ms later.
                    new Handler().postDelayed(() -> {
                        mView.setView();
                    }, 1000);
                }
            }

            @Override
            public void onFail(String msg) {
                mView.hideLoading();
                mView.toastShort(msg);
            }
        });
    }

    @Override
    public void setImageInfo(File file, int type) {
        MultipartBody.Builder builder = new MultipartBody.Builder().setType(MultipartBody.FORM);
        // type selects the form field: 1001 sends the file as icon and 1002 as background; any
        // other value sends only user_id.
        if (type == 1001) {
            //头像
            RequestBody body = RequestBody.create(MediaType.parse("image/*"), file);
            builder.addFormDataPart("icon", file.getName(), body);
        } else if (type == 1002) {
            //背景
            RequestBody body = RequestBody.create(MediaType.parse("image/*"), file);
            builder.addFormDataPart("background", file.getName(), body);
        }
        builder.addFormDataPart("user_id", String.valueOf(UserInfo.getInstance().getUserId()));
        mView.showLoading();
        // This is the same model call as setUserInfo; only the form parts differ.
        mModel.setUserInfo(builder.build(), new RxObservable<ImageSucessBean>() {
            @Override
            public void onSuccess(ImageSucessBean imageSucessBean) {
                mView.hideLoading();
                mView.toastShort(imageSucessBean.getMsg());
                Log.e("touxiang", String.valueOf(imageSucessBean.getAvatar()));
                if ("0".equals(imageSucessBean.getCode())) {
                    EventBus.getDefault().post(new SetUserInfoBus());
                    // For type 1002 the toast and the bus event are the only success signals; the
                    // view callback is reserved for 1001.
                    if (type == 1001) {
                        //头像
                        mView.setImageInfoSucess(imageSucessBean);
                    }
                }
            }

            @Override
            public void onFail(String msg) {
                mView.hideLoading();
                mView.toastShort(msg);
            }
        });
    }
}
