/*
 * Sends a room report as one multipart form holding the user id, the chosen image files and any
 * extra text fields. The view gets a toast with the server's message, plus a success callback on
 * code "0".
 */
package com.dralero.jnmdi.mvp.presenter;

import android.content.Context;

import com.dralero.jnmdi.mvp.base.BasePresenter;
import com.dralero.jnmdi.mvp.bean.SucessBean;
import com.dralero.jnmdi.mvp.contract.CReportRoom;
import com.dralero.jnmdi.mvp.model.MReportRoomImpl;
import com.dralero.jnmdi.mvp.status.UserInfo;
import com.dralero.jnmdi.utils.rxhelper.RxObservable;

import java.io.File;
import java.util.List;
import java.util.Map;

import okhttp3.MediaType;
import okhttp3.MultipartBody;
import okhttp3.RequestBody;

/**
 * 举报房间页面的presenter层
 */

public class PReportRoomImpl extends BasePresenter<CReportRoom.IVReportRoom, MReportRoomImpl> implements CReportRoom.IPReportRoom {
    public PReportRoomImpl(Context context, CReportRoom.IVReportRoom iView) {
        super(context, iView, new MReportRoomImpl());
    }

    @Override
    public void reportRoom(Map<String, String> map, List<String> paths) {
        int userId = UserInfo.getInstance().getUserId();
        MultipartBody.Builder builder = new MultipartBody.Builder().setType(MultipartBody.FORM);
        // Parts go into the body in this order: user_id, then each image, then the map entries.
        builder.addFormDataPart("user_id", String.valueOf(userId));
        if (paths != null) {
            for (String path : paths) {
                if (path != null) {
                    File file = new File(path);
                    // Each image part is named with the user id followed by the current time in
                    // milliseconds at the moment it is added. For example, user 7 at 1000 ms gives
                    // "71000".
                    builder.addFormDataPart("" + userId + System.currentTimeMillis(), file.getName(), RequestBody.create(MediaType.parse("image/*"), file));
                }
            }
        }
        // Every map entry becomes its own text part. A map key of "user_id" would add a second
        // part with that name next to the one above.
        if (map != null) {
            for (String key : map.keySet()) {
                builder.addFormDataPart(key, map.get(key));
            }
        }
        mView.showLoading();
        mModel.reportRoom(builder.build(), new RxObservable<SucessBean>() {
            @Override
            public void onSuccess(SucessBean sucessBean) {
                mView.hideLoading();
                mView.toastShort(sucessBean.getMsg());
                // The message is shown on any reply, but reportRoomSucess fires only for code "0".
                if ("0".equals(sucessBean.getCode())) {
                    mView.reportRoomSucess();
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
