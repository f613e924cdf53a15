/*
 * Presents the user's photo album: it loads the list for one user id, uploads a batch of images as
 * one multipart form, and deletes a single photo by id. A server reply counts as success only when
 * its code is "0". A successful upload or delete calls albumList again, so the view gets the
 * server's list after the change. A successful upload also posts a SetUserInfoBus event. All
 * requests use the user id fixed when the presenter is built.
 */
package com.dralero.jnmdi.mvp.presenter;

import android.content.Context;
import android.text.TextUtils;

import com.dralero.jnmdi.mvp.base.BasePresenter;
import com.dralero.jnmdi.mvp.bean.PhotoListBean;
import com.dralero.jnmdi.mvp.bean.SucessBean;
import com.dralero.jnmdi.mvp.bus.SetUserInfoBus;
import com.dralero.jnmdi.mvp.contract.CMyImagePhoto;
import com.dralero.jnmdi.mvp.model.MMyImagePhotoImpl;
import com.dralero.jnmdi.mvp.status.UserInfo;
import com.dralero.jnmdi.utils.AppUtils;
import com.dralero.jnmdi.utils.rxhelper.RxObservable;

import java.io.File;
import java.util.ArrayList;
import java.util.List;
import java.util.Map;

import okhttp3.MediaType;
import okhttp3.MultipartBody;
import okhttp3.RequestBody;

import org.greenrobot.eventbus.EventBus;

public class PMyImagePhotoImpl extends BasePresenter<CMyImagePhoto.IVMyImagePhoto, MMyImagePhotoImpl> implements CMyImagePhoto.IPMyImagePhoto {

    /**
     * The user whose album is read and changed; it is set once in the constructor and passed to
     * every request here.
     */
    private int userid;

    public PMyImagePhotoImpl(Context context, CMyImagePhoto.IVMyImagePhoto view, int userid) {
        super(context, view, new MMyImagePhotoImpl());
        // -1 stands for the signed-in user: passing -1 takes UserInfo's current id, while passing
        // 42 works on user 42's album.
        this.userid = userid==-1?UserInfo.getInstance().getUserId():userid;
    }

    /**
     * 相册列表
     */
    @Override
    public void albumList() {
        mModel.albumList(userid,new RxObservable<PhotoListBean>() {
            @Override
            public void onSuccess(PhotoListBean bean) {
                // finishLoading runs on both outcomes. Then a "0" code hands the bean to the view,
                // and any other code shows the server message.
                mView.finishLoading();
                if ("0".equals(bean.getCode())){
                    mView.albumListSucess(bean);
                }else {
                    mView.toastShort(bean.getMsg());
                }
            }

            @Override
            public void onFail(String msg) {
                mView.finishLoading();
                mView.toastShort(msg);
            }
        });
    }

    /**
     * 创建图片路径参数
     * @param params 参数
     * @param imageNames 图片参数名
     * @param files 图片文件
     * @return
     */
    public static MultipartBody.Builder builder(Map<String, String> params,
                                                 String[] imageNames,
                                                 File[] files) {
        // Form fields from params are added first, then one image part per file, so part order
        // follows the map's iteration order and then the arrays.
        MultipartBody.Builder builder = new MultipartBody.Builder().setType(MultipartBody.FORM);
        if (params != null) {
            for (String key : params.keySet()) {
                builder.addFormDataPart(key, params.get(key));
            }
        }
        // This check runs after params were already added; null arrays or mismatched lengths (for
        // example 2 names and 3 files) throw, and the partly filled local builder is dropped.
        if (imageNames == null || files == null || imageNames.length != files.length) {
            throw new IllegalArgumentException("The param imageNames is null");
        }
        final int N = imageNames.length;
        for (int i = 0; i < N; i++) {
           builder.addFormDataPart(imageNames[i], files[i].getName(), RequestBody.create(MediaType.parse("image/*"), files[i]));
        }
        return builder;
    }


    /**
     * 添加相册
     * @param mPaths 路径
     */
    @Override
    public void upLoadPlum(List<String> mPaths) {
        // One builder is shared by every callback below, so all images go out in a single request
        // together with the user_id field.
        MultipartBody.Builder builder = new MultipartBody.Builder().setType(MultipartBody.FORM);
        builder.addFormDataPart("user_id",String.valueOf(userid));
        List<File> list = new ArrayList<>();
        // AppUtils.yasuo is given mPaths and this lambda, which receives a File; each call appends
        // that file both to list and to the builder.
        AppUtils.yasuo(file -> {
            list.add(file);
            // Each part is named by userid followed by the current time in milliseconds and the
            // file's count so far, e.g. user 7 at 1234 ms for the first file gives "712341".
            builder.addFormDataPart(userid+""+System.currentTimeMillis()+list.size(), file.getName(), RequestBody.create(MediaType.parse("image/*"), file));
            // The request is built and sent only when the count of collected files equals
            // mPaths.size(). For example, with 3 paths the third callback sends it, and the first
            // two only add parts.
            if (list.size()==mPaths.size()){
                mView.showLoading();
                mModel.upLoadAlbum(builder.build(), new RxObservable<SucessBean>() {
                    @Override
                    public void onSuccess(SucessBean bean) {
                        mView.hideLoading();
                        // initializeView runs on success and on failure, before the toast. Only a
                        // "0" code posts the event and reloads the album list.
                        mView.initializeView();
                        mView.toastShort(bean.getMsg());
                        if ("0".equals(bean.getCode())){
                            EventBus.getDefault().post(new SetUserInfoBus());
                            albumList();
                        }
                    }

                    @Override
                    public void onFail(String msg) {
                        mView.initializeView();
                        mView.hideLoading();
                        mView.toastShort(msg);
                    }
                });
            }
        }, mPaths);
    }

    /**
     * 删除相册
     * @param file_id
     */
    @Override
    public void albumDel(String file_id) {
        // A null or empty id returns before the loading indicator is shown or the server is
        // called.
        if (file_id==null||TextUtils.isEmpty(file_id)){
            return;
        }
        mView.showLoading();
        mModel.albumDel(userid,file_id,new RxObservable<SucessBean>() {
            @Override
            public void onSuccess(SucessBean bean) {
                mView.hideLoading();
                // The list is reloaded only on a "0" code, but the server message is shown for
                // every reply.
                if ("0".equals(bean.getCode())){
                    albumList();
                }
                mView.toastShort(bean.getMsg());
            }

            @Override
            public void onFail(String msg) {
                mView.hideLoading();
                mView.toastShort(msg);
            }
        });
    }
}
