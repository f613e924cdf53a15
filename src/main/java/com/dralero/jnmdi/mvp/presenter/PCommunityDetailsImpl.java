/*
 * Presents one community post: it loads the post's details and comments, toggles the user's keep
 * state, and handles sign-ups and comments. Each request goes through MCommunityDetailsImpl, with
 * the current user's id where needed, and treats a response code of "0" as success. keep and
 * unKeep report the resulting state through isKeep and post SetUserInfoBus on EventBus when that
 * state changes. leaveMsg calls getCardComList afterwards to refresh the comments.
 */
package com.dralero.jnmdi.mvp.presenter;

import android.content.Context;

import com.dralero.jnmdi.mvp.base.BasePresenter;
import com.dralero.jnmdi.mvp.bean.CardComListBean;
import com.dralero.jnmdi.mvp.bean.CardDetailsBean;
import com.dralero.jnmdi.mvp.bean.SucessBean;
import com.dralero.jnmdi.mvp.bus.SetUserInfoBus;
import com.dralero.jnmdi.mvp.contract.CCommunityDetails;
import com.dralero.jnmdi.mvp.model.MCommunityDetailsImpl;
import com.dralero.jnmdi.mvp.status.UserInfo;
import com.dralero.jnmdi.utils.rxhelper.RxObservable;

import org.greenrobot.eventbus.EventBus;

public class PCommunityDetailsImpl extends BasePresenter<CCommunityDetails.IVCommunityDetails, MCommunityDetailsImpl> implements CCommunityDetails.IPCommunityDetails {
    public PCommunityDetailsImpl(Context context, CCommunityDetails.IVCommunityDetails ivCommunityDetails) {
        super(context, ivCommunityDetails, new MCommunityDetailsImpl());
    }

    /**
     * On success the post is no longer kept. A server error or failure tells the view it is still
     * kept, restoring the prior state; for example, any non-"0" code gives a toast plus
     * isKeep(true).
     */
    @Override
    public void unKeep(int dataId) {
        mView.showLoading();
        mModel.unKeep(UserInfo.getInstance().getUserId(), dataId, new RxObservable<SucessBean>() {
            @Override
            public void onSuccess(SucessBean sucessBean) {
                mView.hideLoading();
                if ("0".equals(sucessBean.getCode())) {
                    mView.isKeep(false);
                    // Posted only when the keep state actually changed, so listeners for
                    // SetUserInfoBus hear of the change.
                    EventBus.getDefault().post(new SetUserInfoBus());
                } else {
                    mView.toastShort(sucessBean.getMsg());
                    mView.isKeep(true);
                }
            }

            @Override
            public void onFail(String msg) {
                mView.hideLoading();
                mView.toastShort(msg);
                mView.isKeep(true);
            }
        });
    }

    /**
     * Mirror of unKeep: success gives isKeep(true), and any error leaves the view at
     * isKeep(false).
     */
    @Override
    public void keep(int dataId) {
        mView.showLoading();
        mModel.keep(UserInfo.getInstance().getUserId(), dataId, new RxObservable<SucessBean>() {
            @Override
            public void onSuccess(SucessBean sucessBean) {
                mView.hideLoading();
                if ("0".equals(sucessBean.getCode())) {
                    mView.isKeep(true);
                    EventBus.getDefault().post(new SetUserInfoBus());
                } else {
                    mView.toastShort(sucessBean.getMsg());
                    mView.isKeep(false);
                }
            }

            @Override
            public void onFail(String msg) {
                mView.hideLoading();
                mView.toastShort(msg);
                mView.isKeep(false);
            }
        });
    }

    /**
     * Unlike keep and leaveMsg, this shows no loading indicator; both a non-"0" code and a request
     * failure go to sendFails.
     */
    @Override
    public void getCardDetails(int card_id) {
        mModel.getCardDetails(UserInfo.getInstance().getUserId(), card_id, new RxObservable<CardDetailsBean>() {
            @Override
            public void onSuccess(CardDetailsBean cardDetailsBean) {
                if ("0".equals(cardDetailsBean.getCode())) {
                    mView.getCardDetailsSucess(cardDetailsBean);
                } else {
                    mView.sendFails(cardDetailsBean.getMsg());
                }
            }

            @Override
            public void onFail(String msg) {
                mView.sendFails(msg);
            }
        });
    }

    /**
     * Same pattern as getCardDetails. leaveMsg also calls it after a comment succeeds, so the list
     * reloads without a spinner.
     */
    @Override
    public void getCardComList(int communityId) {
        mModel.getCardComList(communityId, new RxObservable<CardComListBean>() {
            @Override
            public void onSuccess(CardComListBean cardComListBean) {
                if ("0".equals(cardComListBean.getCode())) {
                    mView.getCardComListSucess(cardComListBean);
                } else {
                    mView.sendFails(cardComListBean.getMsg());
                }
            }

            @Override
            public void onFail(String msg) {
                mView.sendFails(msg);
            }
        });
    }

    @Override
    public void signUp(int dataId, String fullname, String phone) {
        mModel.signUp(UserInfo.getInstance().getUserId(), dataId, fullname, phone, new RxObservable<SucessBean>() {
            @Override
            public void onSuccess(SucessBean sucessBean) {
                // signUpSucess fires only for code "0", but the server message is toasted for
                // every reply, whether it succeeded or not.
                if ("0".equals(sucessBean.getCode())) {
                    mView.signUpSucess();
                }
                mView.toastShort(sucessBean.getMsg());
            }

            @Override
            public void onFail(String msg) {
                mView.sendFails(msg);
            }
        });
    }

    @Override
    public void leaveMsg(int communityId, String content) {
        mView.showLoading();
        mModel.leaveMsg(UserInfo.getInstance().getUserId(), communityId, content, new RxObservable<SucessBean>() {
            @Override
            public void onSuccess(SucessBean sucessBean) {
                mView.hideLoading();
                if ("0".equals(sucessBean.getCode())) {
                    // Reloads comments for the same communityId passed to this call, so the new
                    // comment shows up in the list.
                    getCardComList(communityId);
                }
                mView.toastShort(sucessBean.getMsg());
            }

            @Override
            public void onFail(String msg) {
                mView.hideLoading();
                mView.sendFails(msg);
            }
        });
    }
}
