/*
 * Loads the current user's fans list page by page and calls addKeep or removeKeep for another
 * user, reporting the results to the view. After either call succeeds, the presenter reloads page
 * 1 through getFunsList and posts SetUserInfoBus, so the list and any bus listeners are refreshed.
 * Loading is shown only for addKeep and removeKeep, not for list requests.
 */
package com.dralero.jnmdi.mvp.presenter;

import android.content.Context;

import com.dralero.jnmdi.mvp.base.BasePresenter;
import com.dralero.jnmdi.mvp.bean.MyFunsBean;
import com.dralero.jnmdi.mvp.bean.SucessBean;
import com.dralero.jnmdi.mvp.bus.SetUserInfoBus;
import com.dralero.jnmdi.mvp.contract.CMyFans;
import com.dralero.jnmdi.mvp.model.MMyFansImpl;
import com.dralero.jnmdi.mvp.status.UserInfo;
import com.dralero.jnmdi.utils.rxhelper.RxObservable;

import org.greenrobot.eventbus.EventBus;

public class PMyFansImpl extends BasePresenter<CMyFans.IVMyFans, MMyFansImpl> implements CMyFans.IPMyFans {
    public PMyFansImpl(Context mContext, CMyFans.IVMyFans mView) {
        super(mContext, mView, new MMyFansImpl());
    }

    @Override
    public void getFunsList(int page) {
        // The constant 2 is passed on as is. Page 1 or lower goes to the refresh callback and any
        // higher page to load-more; server errors and request failures both end in
        // getFunsListFails.
        mModel.getFunsList(UserInfo.getInstance().getUserId(),2,page, new RxObservable<MyFunsBean>() {
            @Override
            public void onSuccess(MyFunsBean bean) {
                if ("0".equals(bean.getCode())) {
                    if (page > 1) {
                        mView.getFunsLoadMoreSucess(bean);
                    } else {
                        mView.getFunsRefreshSucess(bean);
                    }
                } else {
                    mView.getFunsListFails(bean.getMsg());
                }
            }

            @Override
            public void onFail(String error) {
                mView.getFunsListFails(error);
            }
        });
    }

    @Override
    public void removeKeep(int user_id) {
        mView.showLoading();
        // On a "0" code it reloads page 1 instead of editing the list locally; the server message
        // is toasted whatever the code.
        mModel.removeKeep(UserInfo.getInstance().getUserId(), user_id, new RxObservable<SucessBean>() {
            @Override
            public void onSuccess(SucessBean mysuccess) {
                mView.hideLoading();
                if ("0".equals(mysuccess.getCode())) {
                    getFunsList(1);
                    EventBus.getDefault().post(new SetUserInfoBus());
                }
                mView.toastShort(mysuccess.getMsg());
            }

            @Override
            public void onFail(String error) {
                mView.hideLoading();
                mView.toastShort(error);
            }
        });
    }

    @Override
    public void addKeep(int user_id) {
        mView.showLoading();
        // Same flow as removeKeep: reload page 1 and post SetUserInfoBus on success, toast the
        // server message in every case.
        mModel.addKeep(UserInfo.getInstance().getUserId(), user_id, new RxObservable<SucessBean>() {
            @Override
            public void onSuccess(SucessBean mysuccess) {
                mView.hideLoading();
                if ("0".equals(mysuccess.getCode())) {
                    getFunsList(1);
                    EventBus.getDefault().post(new SetUserInfoBus());
                }
                mView.toastShort(mysuccess.getMsg());
            }

            @Override
            public void onFail(String error) {
                mView.hideLoading();
                mView.toastShort(error);
            }
        });
    }
}
