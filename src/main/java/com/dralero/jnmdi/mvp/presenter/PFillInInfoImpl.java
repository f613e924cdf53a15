/*
 * Uploads a profile edit as a multipart form and then refreshes the cached user profile.
 * setImageInfo builds the form and sends it through MFillInInfoImpl. On code "0" it calls
 * getUserInfo, which fetches the profile and stores it in the UserInfo singleton that other code
 * reads.
 */
package com.dralero.jnmdi.mvp.presenter;

import android.content.Context;

import com.dralero.jnmdi.mvp.base.BasePresenter;
import com.dralero.jnmdi.mvp.bean.SucessBean;
import com.dralero.jnmdi.mvp.bean.UserInfoBean;
import com.dralero.jnmdi.mvp.contract.CFillInInfo;
import com.dralero.jnmdi.mvp.model.MFillInInfoImpl;
import com.dralero.jnmdi.mvp.status.UserInfo;
import com.dralero.jnmdi.utils.SharedPreferencesUtils;
import com.dralero.jnmdi.utils.rxhelper.RxObservable;

import java.io.File;

import okhttp3.MediaType;
import okhttp3.MultipartBody;
import okhttp3.RequestBody;

public class PFillInInfoImpl extends BasePresenter<CFillInInfo.IVFillInInfo, MFillInInfoImpl> implements CFillInInfo.IPFillInInfo {
    public PFillInInfoImpl(Context context, CFillInInfo.IVFillInInfo view) {
        super(context, view, new MFillInInfoImpl());
    }

    @Override
    public void setImageInfo(File imageFile, String name, String sex) {
        // The icon part is optional: with a null file the form holds only user_id, nickname and
        // sex, so text fields can change without a new image.
        MultipartBody.Builder builder = new MultipartBody.Builder().setType(MultipartBody.FORM);
        if (imageFile != null) {
            builder.addFormDataPart("icon", imageFile.getName(), RequestBody.create(MediaType.parse("image/*"), imageFile));
        }
        // The user id comes from the UserInfo singleton and is sent as text.
        builder.addFormDataPart("user_id", String.valueOf(UserInfo.getInstance().getUserId()));
        builder.addFormDataPart("nickname", name);
        builder.addFormDataPart("sex", sex);
        mView.showLoading();
        mModel.setUserInfo(builder.build(), new RxObservable<SucessBean>() {
            @Override
            public void onSuccess(SucessBean o) {
                mView.hideLoading();
                mView.toastShort(o.getMsg());
                if ("0".equals(o.getCode())){
                    // getUserInfo only starts its request, so setUserInfoSucess runs before the
                    // cached profile is refreshed; the view cannot rely on UserInfo being updated
                    // yet.
                    getUserInfo();
                    mView.setUserInfoSucess(o.getMsg());
                }
            }

            @Override
            public void onFail(String errorMsg) {
                mView.hideLoading();
                mView.toastShort(errorMsg);
            }
        });
    }

    @Override
    public void getUserInfo() {
        mView.showLoading();
        // The user id is read from shared preferences under app_userid, defaulting to -1 when
        // absent, not from UserInfo as in setImageInfo.
        mModel.mGetUserInfo(SharedPreferencesUtils.getParamInteger("app_userid", -1), new RxObservable<UserInfoBean>() {
            @Override
            public void onSuccess(UserInfoBean userInfoBean) {
                mView.hideLoading();
                // The cached bean is replaced only on code "0"; on any other code or a failure the
                // previous UserInfo data stays.
                if ("0".equals(userInfoBean.getCode())) {
                    UserInfo.getInstance().setUserInfoBean(userInfoBean);
                }
            }

            @Override
            public void onFail(String errorMsg) {
                mView.hideLoading();
            }
        });
    }
}
