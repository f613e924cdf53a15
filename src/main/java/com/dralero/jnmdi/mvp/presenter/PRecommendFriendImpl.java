/*
 * Presenter for the recommend-friend screen. getUserInfo refreshes the signed-in user's profile
 * and prompts the user to complete it when the nickname is unusable. recommendFriend fetches
 * referral data for the view. Both go through MRecommendFriendImpl with RxObservable callbacks and
 * route every error message through sendLinkFails.
 */
package com.dralero.jnmdi.mvp.presenter;

import android.content.Context;
import android.text.TextUtils;

import com.dralero.jnmdi.mvp.base.BasePresenter;
import com.dralero.jnmdi.mvp.bean.RecommendFriendBean;
import com.dralero.jnmdi.mvp.bean.UserInfoBean;
import com.dralero.jnmdi.mvp.contract.CRecommendFriend;
import com.dralero.jnmdi.mvp.model.MRecommendFriendImpl;
import com.dralero.jnmdi.mvp.status.UserInfo;
import com.dralero.jnmdi.utils.AppUtils;
import com.dralero.jnmdi.utils.SharedPreferencesUtils;
import com.dralero.jnmdi.utils.rxhelper.RxObservable;

public class PRecommendFriendImpl extends BasePresenter<CRecommendFriend.IVRecommendFriend, MRecommendFriendImpl> implements CRecommendFriend.IPRecommendFriend {


    public PRecommendFriendImpl(Context context, CRecommendFriend.IVRecommendFriend iView) {
        super(context, iView, new MRecommendFriendImpl());
    }

    @Override
    public void getUserInfo() {
        // The id comes from shared preferences key "app_userid"; when it is absent, -1 is sent as
        // is. recommendFriend instead takes the id from the UserInfo singleton.
        int userid = SharedPreferencesUtils.getParamInteger("app_userid", -1);
        mModel.mGetUserInfo(userid, new RxObservable<UserInfoBean>() {
            @Override
            public void onSuccess(UserInfoBean userInfoBean) {
                if ("0".equals(userInfoBean.getCode())) {
                    // The fresh bean is stored in UserInfo before the nickname check, so it is
                    // cached even when the prompt follows.
                    UserInfo.getInstance().setUserInfoBean(userInfoBean);
                    // A null nickname, an empty one, or one that AppUtils.isPhoneNumb accepts
                    // leads to the toast and setBirthday. Any other nickname ends the callback
                    // with no view call.
                    if (userInfoBean.getData().getNickname() == null || TextUtils.isEmpty(userInfoBean.getData().getNickname()) || AppUtils.isPhoneNumb(userInfoBean.getData().getNickname())) {
                        mView.toastShort("请完善个人信息");
                        mView.setBirthday();
                        return;
                    }
                } else {
                    mView.sendLinkFails(userInfoBean.getMsg());
                }
            }

            @Override
            public void onFail(String reason) {
                mView.sendLinkFails(reason);
            }
        });
    }

    @Override
    public void recommendFriend() {
        mView.showLoading();
        mModel.recommendFriend(UserInfo.getInstance().getUserId(), new RxObservable<RecommendFriendBean>() {
            @Override
            public void onSuccess(RecommendFriendBean recommendFriendBean) {
                // hideLoading runs first in both callbacks, so the indicator clears before the
                // result or the error is shown.
                mView.hideLoading();
                if ("0".equals(recommendFriendBean.getCode())) {
                    mView.recommendFriendSucess(recommendFriendBean);
                } else {
                    mView.sendLinkFails(recommendFriendBean.getMsg());
                }
            }

            @Override
            public void onFail(String reason) {
                mView.hideLoading();
                mView.sendLinkFails(reason);
            }
        });
    }
}
