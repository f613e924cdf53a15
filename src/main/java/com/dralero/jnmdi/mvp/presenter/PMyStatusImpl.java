/*
 * Loads the current user's profile and starts a real-name verification whose server reply carries
 * a link to open. getUserInfo caches a profile coded "0" in the shared UserInfo singleton before
 * handing it to the view. renZheng sends the name, card number and cached user id, then passes the
 * returned data string to doVerify. When hasApplication finds a handler for the alipays scheme,
 * doVerify opens that link; otherwise it asks whether to fetch the app from its web page.
 */
package com.dralero.jnmdi.mvp.presenter;

import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.content.pm.ResolveInfo;
import android.net.Uri;
import android.support.v7.app.AlertDialog;

import com.dralero.jnmdi.mvp.base.BasePresenter;
import com.dralero.jnmdi.mvp.bean.RenZhengBean;
import com.dralero.jnmdi.mvp.bean.UserInfoBean;
import com.dralero.jnmdi.mvp.contract.CMyStatus;
import com.dralero.jnmdi.mvp.model.MMyStatusImpl;
import com.dralero.jnmdi.mvp.status.UserInfo;
import com.dralero.jnmdi.utils.SharedPreferencesUtils;
import com.dralero.jnmdi.utils.rxhelper.RxObservable;

import java.util.List;

public class PMyStatusImpl extends BasePresenter<CMyStatus.IVMyStatus, MMyStatusImpl> implements CMyStatus.IPMyStatus {
    public PMyStatusImpl(Context mContext, CMyStatus.IVMyStatus mView) {
        super(mContext, mView, new MMyStatusImpl());
    }

    @Override
    public void getUserInfo() {
        mView.showLoading();
        mModel.mGetUserInfo(SharedPreferencesUtils.getParamInteger("app_userid",-1), new RxObservable<UserInfoBean>() {
            @Override
            public void onSuccess(UserInfoBean r) {
                mView.hideLoading();
                // A code other than "0" and a failure both only hide the loading indicator, so the
                // user gets no message either way.
                if ("0".equals(r.getCode())){
                    UserInfo.getInstance().setUserInfoBean(r);
                    mView.getUserInfoSucess(r);
                }
            }

            @Override
            public void onFail(String msg) {
                mView.hideLoading();
            }
        });
    }

    @Override
    public void renZheng(String real_name, String cardnum) {
        mView.showLoading();
        // The user id comes from the UserInfo cache, so it is whatever profile was last stored
        // there, for example by getUserInfo.
        mModel.renZheng(real_name, UserInfo.getInstance().getUserId(), cardnum, new RxObservable<RenZhengBean>() {
            @Override
            public void onSuccess(RenZhengBean r) {
                mView.hideLoading();
                if ("0".equals(r.getCode())){
                    // The data field is parsed as a URI and opened, so a reply with code "0" must
                    // carry a link there.
                    doVerify(r.getData());
                }
            }

            @Override
            public void onFail(String msg) {
                mView.hideLoading();
            }
        });
    }

    /**
     * The dialog is built on mContext, so that context must be able to show a window, such as an
     * Activity.
     */
    private void doVerify(final String url) {
        if (hasApplication()) {
            Intent intent = new Intent(Intent.ACTION_VIEW);
            intent.setData(Uri.parse(url));
            mContext.startActivity(intent);
        } else {
            new android.support.v7.app.AlertDialog.Builder(mContext)
                    .setMessage("是否下载并安装支付宝完成认证?")
                    .setPositiveButton("好的", new DialogInterface.OnClickListener() {
                        @Override
                        public void onClick(DialogInterface dialogInterface, int i) {
                            Intent action = new Intent(Intent.ACTION_VIEW);
                            action.setData(Uri.parse("https://m.alipay.com"));
                            mContext.startActivity(action);
                        }
                    })
                    .setNegativeButton("算了", new DialogInterface.OnClickListener() {
                        @Override
                        public void onClick(DialogInterface dialogInterface, int i) {
                            dialogInterface.dismiss();
                        }
                    })
                    .show();
        }
    }
    private boolean hasApplication(){
        PackageManager manager = mContext.getPackageManager();
        Intent action = new Intent(Intent.ACTION_VIEW);
        action.setData(Uri.parse("alipays://"));
        // Any activity that resolves a VIEW intent for the alipays scheme counts as the app being
        // present; a null or empty result means none is.
        List<ResolveInfo> list = manager.queryIntentActivities(action, PackageManager.GET_RESOLVED_FILTER);
        if (list != null && list.size() > 0) {
            return true;
        }
        return false;
    }
}
