/*
 * Presenter for another user's profile screen: it loads that user's profile, loads the gift
 * catalogue, sends gifts, sets or clears the keep state, and starts identity verification. Each
 * public method calls the matching MOtherStatusImpl request, usually with the signed-in user's id
 * from the UserInfo singleton, and handles the reply in an RxObservable callback. Only a response
 * code of "0" counts as success. Results go back through mView. keep and unKeep also post a
 * SetUserInfoBus on the default EventBus so subscribers refresh the current user's data. renZheng
 * hands the returned data to doVerify, which uses hasApplication to choose between opening that
 * URI and offering a download prompt.
 */
package com.dralero.jnmdi.mvp.presenter;

import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.content.pm.ResolveInfo;
import android.net.Uri;
import android.support.v7.app.AlertDialog;
import android.util.Log;

import com.dralero.jnmdi.mvp.base.BasePresenter;
import com.dralero.jnmdi.mvp.bean.GiftBean;
import com.dralero.jnmdi.mvp.bean.OtherInfoBean;
import com.dralero.jnmdi.mvp.bean.RenZhengBean;
import com.dralero.jnmdi.mvp.bean.SucessBean;
import com.dralero.jnmdi.mvp.bus.SetUserInfoBus;
import com.dralero.jnmdi.mvp.contract.COtherStatus;
import com.dralero.jnmdi.mvp.model.MOtherStatusImpl;
import com.dralero.jnmdi.mvp.status.UserInfo;
import com.dralero.jnmdi.utils.ACacheHelper;
import com.dralero.jnmdi.utils.rxhelper.RxObservable;

import java.util.List;

import org.greenrobot.eventbus.EventBus;

public class POtherStatusImpl extends
        BasePresenter<COtherStatus.IVOtherStatus, MOtherStatusImpl> implements COtherStatus.IPOtherStatus {

    public POtherStatusImpl(Context context, COtherStatus.IVOtherStatus iView) {
        super(context, iView, new MOtherStatusImpl());
    }

    @Override
    public void getUserInfo(int userid) {
        // showLoading is paired with hideLoading in both callbacks, so the indicator clears
        // whether the request succeeds or fails.
        mView.showLoading();
        Log.e("别人资料", "userid:" + userid + "memberid:" + UserInfo.getInstance().getUserId());
        // The viewed user's id goes first and the signed-in user's id second.
        mModel.mGetUserInfo(userid, UserInfo.getInstance().getUserId(), new RxObservable<OtherInfoBean>() {
            @Override
            public void onSuccess(OtherInfoBean userInfoBean) {
                mView.hideLoading();
                // A non-"0" code, like onFail, only hides loading and reports nothing else to the
                // view.
                if ("0".equals(userInfoBean.getCode())) {
                    mView.getUserInfoSucess(userInfoBean);
                }
            }

            @Override
            public void onFail(String reason) {
                mView.hideLoading();
            }
        });
    }

    @Override
    public void getGiftList() {
        mModel.getGiftList(new RxObservable<GiftBean>() {
            @Override
            public void onSuccess(GiftBean giftBean) {
                if ("0".equals(giftBean.getCode())) {
                    // The whole response is cached under "app_giftlist" before the view gets it,
                    // with a lifetime argument of 60 * 60 * 24 = 86400, a day's worth of seconds.
                    ACacheHelper.put("app_giftlist", giftBean, 60 * 60 * 24);
                    mView.getGiftListSucess(giftBean);
                } else {
                    mView.toastShort(giftBean.getMsg());
                }
            }

            @Override
            public void onFail(String reason) {
                mView.toastShort(reason);
            }
        });
    }

    @Override
    public void sendGift(int number, GiftBean.DataBean gift) {
        // Only the gift id and the count are sent; the gift's jinbi value stays local for the
        // success callback.
        mModel.sendGift(UserInfo.getInstance().getUserId(), number, gift.getGift_id(), new RxObservable<SucessBean>() {
            @Override
            public void onSuccess(SucessBean sucessBean) {
                if ("0".equals(sucessBean.getCode())) {
                    // jinbi is parsed only on success; for example, a jinbi of "10" gives
                    // sendGiftSucess(10).
                    mView.sendGiftSucess(Integer.valueOf(gift.getJinbi()));
                }
                // The server message is toasted for both success and error codes.
                mView.toastShort(sucessBean.getMsg());
            }

            @Override
            public void onFail(String reason) {
                mView.toastShort(reason);
            }
        });
    }

    @Override
    public void keep(int userid) {
        mView.showLoading();
        mModel.keep(UserInfo.getInstance().getUserId(), userid, new RxObservable<SucessBean>() {
            @Override
            public void onSuccess(SucessBean sucessBean) {
                mView.hideLoading();
                // On success the view is set to kept and the refresh is broadcast. Any error code
                // or failure reports false, which returns the view to the unkept state.
                if ("0".equals(sucessBean.getCode())) {
                    mView.isKeep(true);
                    /*通知更新我的个人信息*/
                    EventBus.getDefault().post(new SetUserInfoBus());
                } else {
                    mView.toastShort(sucessBean.getMsg());
                    mView.isKeep(false);
                }
            }

            @Override
            public void onFail(String reason) {
                mView.hideLoading();
                mView.toastShort(reason);
                mView.isKeep(false);
            }
        });
    }

    @Override
    public void unKeep(int userid) {
        mView.showLoading();
        mModel.unKeep(UserInfo.getInstance().getUserId(), userid, new RxObservable<SucessBean>() {
            @Override
            public void onSuccess(SucessBean sucessBean) {
                mView.hideLoading();
                // This mirrors keep: success reports false, and any error or failure reports true,
                // which restores the kept state in the view.
                if ("0".equals(sucessBean.getCode())) {
                    mView.isKeep(false);
                    /*通知更新我的个人信息*/
                    EventBus.getDefault().post(new SetUserInfoBus());
                } else {
                    mView.toastShort(sucessBean.getMsg());
                    mView.isKeep(true);
                }
            }

            @Override
            public void onFail(String reason) {
                mView.hideLoading();
                mView.toastShort(reason);
                mView.isKeep(true);
            }
        });
    }

    @Override
    public void renZheng(String realname, String idCard) {
        mView.showLoading();
        // Argument order is real name, signed-in user id, then ID card number.
        mModel.renZheng(realname, UserInfo.getInstance().getUserId(), idCard, new RxObservable<RenZhengBean>() {
            @Override
            public void onSuccess(RenZhengBean renZhengBean) {
                mView.hideLoading();
                if ("0".equals(renZhengBean.getCode())) {
                    // The data string from the reply is used directly as the URI opened in
                    // doVerify.
                    doVerify(renZhengBean.getData());
                }
            }

            @Override
            public void onFail(String reason) {
                mView.hideLoading();
            }
        });
    }

    /**
     * mContext must be an Activity context, because the dialog needs a window and startActivity is
     * called without FLAG_ACTIVITY_NEW_TASK. The positive button opens the web page in a viewer,
     * and the negative button only dismisses.
     */
    private void doVerify(String packgeName){
        // The check is for any handler of the alipays scheme, not of the scheme inside packgeName.
        if (hasApplication()){
            Intent intent = new Intent(Intent.ACTION_VIEW);
            intent.setData(Uri.parse(packgeName));
            mContext.startActivity(intent);
        }else {
            new AlertDialog.Builder(mContext)
                    .setMessage("是否下载并安装支付宝完成认证?")
                    .setPositiveButton("好的", new DialogInterface.OnClickListener() {
                        @Override
                        public void onClick(DialogInterface dialog, int which) {
                            Intent intent = new Intent(Intent.ACTION_VIEW);
                            intent.setData(Uri.parse("https://m.alipay.com"));
                            mContext.startActivity(intent);
                        }
                    })
                    .setNegativeButton("算了", new DialogInterface.OnClickListener() {
                        @Override
                        public void onClick(DialogInterface dialog, int which) {
                            dialog.dismiss();
                        }
                    }).show();
        }
    }
    //判断是否有支付宝app
    private boolean hasApplication() {
        PackageManager manager = mContext.getPackageManager();
        Intent action = new Intent(Intent.ACTION_VIEW);
        action.setData(Uri.parse("alipays://"));
        List<ResolveInfo> list = manager.queryIntentActivities(action, PackageManager.GET_RESOLVED_FILTER);
        if (list != null && list.size() > 0) {
            return true;
        }
        return false;
    }
}
