/*
 * Lists incoming friend requests and answers them in two steps. First the chat SDK's contact
 * manager accepts or declines the invitation for the requesting user id. Then the model reports
 * the decision to the server with userid, fid and flag. After a successful server reply the list
 * is fetched again so the view shows the current requests. getNewFriendList shows the server
 * message on a code other than "0" and the failure text on error, and never shows a loading
 * indicator.
 */
package com.dralero.jnmdi.mvp.presenter;

import android.content.Context;
import android.util.Log;

import com.hyphenate.chat.EMClient;
import com.hyphenate.exceptions.HyphenateException;
import com.dralero.jnmdi.mvp.base.BasePresenter;
import com.dralero.jnmdi.mvp.bean.SucessBean;
import com.dralero.jnmdi.mvp.bean.TuiJianLisetBean;
import com.dralero.jnmdi.mvp.contract.CNewFriend;
import com.dralero.jnmdi.mvp.model.MNewFriendImpl;
import com.dralero.jnmdi.mvp.status.UserInfo;
import com.dralero.jnmdi.utils.rxhelper.RxObservable;

public class PNewFriendImpl extends BasePresenter<CNewFriend.IVNewFriend, MNewFriendImpl> implements CNewFriend.IPNewFriend {
    public PNewFriendImpl(Context mContext, CNewFriend.IVNewFriend mView) {
        super(mContext, mView, new MNewFriendImpl());
    }

    @Override
    public void getNewFriendList() {
        // The current user's id is taken from the shared UserInfo cache at call time.
        mModel.getNewFriendList(UserInfo.getInstance().getUserId(), 1, new RxObservable<TuiJianLisetBean>() {
            @Override
            public void onSuccess(TuiJianLisetBean r) {
                if ("0".equals(r.getCode())) {
                    mView.getNewFriendList(r);
                } else {
                    mView.toastShort(r.getMsg());
                }
            }

            @Override
            public void onFail(String msg) {
                mView.toastShort(msg);
            }
        });
    }

    /**
     * The chat SDK invitation is accepted first and synchronously, keyed by userid. If it throws
     * HyphenateException, the server request is never sent and the error message is shown.
     */
    @Override
    public void aacceptFriend(int userid, int fid, int flag) {
        Log.e("添加好友", "userid:" + userid+"fid:" + fid+"flag:" + flag );
        try {
            EMClient.getInstance().contactManager().acceptInvitation(String.valueOf(userid));
            // Loading is shown only after the SDK call returns, so the catch branch has no
            // indicator to hide.
            mView.showLoading();
            mModel.disposeFriendRequest(userid, fid, flag,
                    new RxObservable<SucessBean>() {
                        @Override
                        public void onSuccess(SucessBean r) {
                            mView.hideLoading();
                            mView.toastShort(r.getMsg());
                            // Reloading after success lets the view show the server's updated
                            // list; onFail leaves the list as it is.
                            getNewFriendList();
                        }

                        @Override
                        public void onFail(String msg) {
                            mView.hideLoading();
                            mView.toastShort(msg);
                        }
                    });
        } catch (HyphenateException e) {
            e.printStackTrace();
            mView.toastShort(e.getMessage());
        }
    }

    @Override
    public void refusedFriend(int userid, int fid, int flag) {
        try {
            // This mirrors aacceptFriend but uses the SDK decline call. A HyphenateException here
            // likewise skips the server request and shows its message, and success likewise
            // reloads the list.
            EMClient.getInstance().contactManager().declineInvitation(String.valueOf(userid));
            mView.showLoading();
            mModel.disposeFriendRequest(userid, fid, flag,
                    new RxObservable<SucessBean>() {
                        @Override
                        public void onSuccess(SucessBean r) {
                            mView.hideLoading();
                            mView.toastShort(r.getMsg());
                            getNewFriendList();
                        }

                        @Override
                        public void onFail(String msg) {
                            mView.hideLoading();
                            mView.toastShort(msg);
                        }
                    });
        } catch (HyphenateException e) {
            e.printStackTrace();
            mView.toastShort(e.getMessage());
        }
    }
}
