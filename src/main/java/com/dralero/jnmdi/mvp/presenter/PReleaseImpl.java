/*
 * Publishes a community post and loads the tag codes the post form offers. getTabCodes fetches the
 * codes, caches them when the server code is "0", and hands them to the view. sendCard checks the
 * fields in a fixed order, packs the text fields and image files into one multipart form, and
 * sends it. The view closes its screen only on a "0" reply. Each request shows the loading
 * indicator before the call and hides it in both callbacks.
 */
package com.dralero.jnmdi.mvp.presenter;

import android.content.Context;
import android.text.TextUtils;

import com.dralero.jnmdi.mvp.base.BasePresenter;
import com.dralero.jnmdi.mvp.bean.CommunityTabCodesBean;
import com.dralero.jnmdi.mvp.bean.SucessBean;
import com.dralero.jnmdi.mvp.contract.CRelease;
import com.dralero.jnmdi.mvp.model.MReleaseImpl;
import com.dralero.jnmdi.mvp.status.UserInfo;
import com.dralero.jnmdi.utils.ACacheHelper;
import com.dralero.jnmdi.utils.AppUtils;
import com.dralero.jnmdi.utils.rxhelper.RxObservable;

import java.io.File;

import okhttp3.MediaType;
import okhttp3.MultipartBody;
import okhttp3.RequestBody;

/**
 * 发布
 */

public class PReleaseImpl extends BasePresenter<CRelease.IVRelease, MReleaseImpl> implements CRelease.IPRelease {

    public PReleaseImpl(Context context, CRelease.IVRelease iView) {
        super(context, iView, new MReleaseImpl());
    }

    @Override
    public void getTabCodes() {
        // Loading is shown before the request, and each callback below hides it first, so the
        // indicator clears on success, server error or network failure.
        mView.showLoading();
        mModel.getTabCodes(new RxObservable<CommunityTabCodesBean>() {
            @Override
            public void onSuccess(CommunityTabCodesBean beanResult) {
                mView.hideLoading();
                // Only code "0" counts as success; any other code sends the server's message to
                // the same failure callback the network error uses.
                if ("0".equals(beanResult.getCode())) {
                    // The whole bean is cached under "app_communitytype" before the view is told,
                    // so later screens can read the codes without a new request.
                    ACacheHelper.put("app_communitytype", beanResult);
                    mView.getTabCodesSucess(beanResult);
                } else {
                    mView.getTabCodesFails(beanResult.getMsg());
                }
            }

            @Override
            public void onFail(String msg) {
                mView.hideLoading();
                mView.getTabCodesFails(msg);
            }
        });
    }

    @Override
    public void sendCard(String name, String phone, String address, String codes, String title, String content, String... urls) {
        // With no logged-in user id the method returns silently: no toast and no request.
        Integer userId = UserInfo.getInstance().getUserId();
        if (userId == null) return;
        // Checks run in a fixed order and stop at the first failure, so only one toast shows.
        // Every argument must be non-null, since trim() is called on each one.
        if (TextUtils.isEmpty(name.trim())) {
            mView.toastShort("姓名不能为空");
            return;
        }
        // The emptiness test uses the trimmed phone, but the format check and the uploaded value
        // use the phone as typed.
        if (TextUtils.isEmpty(phone.trim()) || !AppUtils.isPhoneNumb(phone)) {
            mView.toastShort("请填写正确的电话号码");
            return;
        }
        if (TextUtils.isEmpty(address.trim())) {
            mView.toastShort("地址不能为空");
            return;
        }
        if (TextUtils.isEmpty(codes.trim())) {
            mView.toastShort("标签不能为空");
            return;
        }
        if (TextUtils.isEmpty(title.trim())) {
            mView.toastShort("标题不能为空");
            return;
        }
        if (TextUtils.isEmpty(content.trim())) {
            mView.toastShort("内容不能为空");
            return;
        }
        // FORM type sends the body as multipart/form-data. The text fields keep their untrimmed
        // values.
        MultipartBody.Builder builder = new MultipartBody.Builder().setType(MultipartBody.FORM);
        builder.addFormDataPart("user_id", String.valueOf(userId))
                .addFormDataPart("relname", name)
                .addFormDataPart("relphone", phone)
                .addFormDataPart("address", address)
                .addFormDataPart("codes", codes)
                .addFormDataPart("title", title)
                .addFormDataPart("content", content);
        // Null entries in urls are skipped, and a null or empty urls array sends a post with only
        // text fields.
        if (urls != null) {
            long millis = System.currentTimeMillis();
            for (String url : urls) {
                if (url != null) {
                    File file = new File(url);
                    // The part name is the user id followed by the millis taken before the loop,
                    // raised by one per image. For example, user 12 at 5000 ms gives "125000".
                    builder.addFormDataPart("" + userId + (millis++), file.getName(), RequestBody.create(MediaType.parse("image/*"), file));
                }
            }
        }

        // Loading starts only after every check has passed, so a rejected form never shows the
        // indicator.
        mView.showLoading();
        mModel.sendCard(builder.build(), new RxObservable<SucessBean>() {
            @Override
            public void onSuccess(SucessBean sucessBean) {
                mView.hideLoading();
                mView.toastShort(sucessBean.getMsg());
                // The server's message is shown for any reply, but the screen closes only on code
                // "0".
                if ("0".equals(sucessBean.getCode())) {
                    mView.finishActivity();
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
