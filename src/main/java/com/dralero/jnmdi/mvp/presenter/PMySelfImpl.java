/*
 * Fetches the signed-in user's profile through the model and spreads the result out to the shared
 * UserInfo cache, the view, an EventBus money event and a saved avatar preference. The user id is
 * read from preferences under app_userid, and -1 is sent when none is stored.
 */
package com.dralero.jnmdi.mvp.presenter;

import android.content.Context;

import com.dralero.jnmdi.mvp.base.BasePresenter;
import com.dralero.jnmdi.mvp.bean.UserInfoBean;
import com.dralero.jnmdi.mvp.bus.MoneyBus;
import com.dralero.jnmdi.mvp.contract.CMySelf;
import com.dralero.jnmdi.mvp.model.MMySelfImpl;
import com.dralero.jnmdi.mvp.status.UserInfo;
import com.dralero.jnmdi.utils.SharedPreferencesUtils;
import com.dralero.jnmdi.utils.rxhelper.RxObservable;

import org.greenrobot.eventbus.EventBus;

public class PMySelfImpl extends BasePresenter<CMySelf.IVMySelf, MMySelfImpl> implements CMySelf.IPMySelf {
    public PMySelfImpl(Context mContext, CMySelf.IVMySelf mView) {
        super(mContext, mView, new MMySelfImpl());
    }

    @Override
    public void getInfo() {
        mModel.mGetUserInfo(SharedPreferencesUtils.getParamInteger("app_userid",-1), new RxObservable<UserInfoBean>() {
            @Override
            public void onSuccess(UserInfoBean r) {
                mView.hideLoading();
                // Only code "0" is acted on; any other code just clears the loading indicator and
                // shows no message.
                if ("0".equals(r.getCode())){
                    // A dongjie value of 2 sends the view to login and returns before anything is
                    // cached, shown or posted.
                    if(r.getData().getDongjie()==2){
                        mView.startLogin();
                        return;
                    }
                    UserInfo.getInstance().setUserInfoBean(r);
                    mView.getInfoSucess(r);
                    EventBus.getDefault().post(getMoneyBus(String.valueOf(r.getData().getJinbi())));
                    // The preference key is prefixed with the stored app_usernumb value, so u1
                    // gives u1app_avatar; a null avatar is saved as an empty string.
                    SharedPreferencesUtils.setParam(SharedPreferencesUtils.getParamString("app_usernumb","")+"app_avatar",r.getData().getAvatar()!=null?r.getData().getAvatar():"");
                }
            }

            @Override
            public void onFail(String msg) {
                mView.hideLoading();
            }
        });
    }

    private MoneyBus getMoneyBus(String msg){
        MoneyBus moneyBus = new MoneyBus();
        moneyBus.setMoney(msg);
        return moneyBus;
    }
}
