/*
 * Presenter that searches friends by a query string for the current user and passes the reply to
 * the view. Each reply first hides loading. A code of "0" hands the SeekFriendBean to
 * getFriendListSuecss; otherwise the server message, or on failure the error text, is shown as a
 * short toast.
 */
package com.dralero.jnmdi.mvp.presenter;

import android.content.Context;

import com.dralero.jnmdi.mvp.base.BasePresenter;
import com.dralero.jnmdi.mvp.bean.SeekFriendBean;
import com.dralero.jnmdi.mvp.contract.CAddFriend;
import com.dralero.jnmdi.mvp.model.MAddFriendImpl;
import com.dralero.jnmdi.mvp.status.UserInfo;
import com.dralero.jnmdi.utils.rxhelper.RxObservable;

public class PAddFriendImpl extends BasePresenter<CAddFriend.IVAddFriend, MAddFriendImpl> implements CAddFriend.IPAddFriend {

    public PAddFriendImpl(Context cContext, CAddFriend.IVAddFriend vIView) {
        super(cContext, vIView, new MAddFriendImpl());
    }

    @Override
    public void getFriendList(String strString) {
        // The page argument is always 1, and the user id is read from the UserInfo singleton at
        // the moment of the call.
        mModel.getFriendList(strString, UserInfo.getInstance().getUserId(), 1,new RxObservable<SeekFriendBean>() {
            @Override
            public void onSuccess(SeekFriendBean seekFriendBean) {
                mView.hideLoading();
                if("0".equals(seekFriendBean.getCode())){
                    mView.getFriendListSuecss(seekFriendBean);
                }else{
                    mView.toastShort(seekFriendBean.getMsg());
                }
            }

            @Override
            public void onFail(String err) {
                mView.hideLoading();
                mView.toastShort(err);
            }
        });
    }
}
