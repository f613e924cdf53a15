/*
 * Loads the current user's blacklist through MBlackListImpl and hands the result bean to the view.
 */
package com.dralero.jnmdi.mvp.presenter;

import android.content.Context;

import com.dralero.jnmdi.mvp.base.BasePresenter;
import com.dralero.jnmdi.mvp.bean.FriendsBean;
import com.dralero.jnmdi.mvp.contract.CBlackList;
import com.dralero.jnmdi.mvp.model.MBlackListImpl;
import com.dralero.jnmdi.mvp.status.UserInfo;
import com.dralero.jnmdi.utils.rxhelper.RxObservable;

public class PBlackListImpl extends BasePresenter<CBlackList.IVBlackList,MBlackListImpl> implements CBlackList.IPBlackList {
    public PBlackListImpl(Context context, CBlackList.IVBlackList ivBlackList) {
        super(context, ivBlackList, new MBlackListImpl());
    }

    @Override
    public void getBlackList() {
        // Passes the logged-in user's id and the fixed value 2 to the model.
        mModel.getBlackList(UserInfo.getInstance().getUserId(), 2, new RxObservable<FriendsBean>() {
            @Override
            public void onSuccess(FriendsBean friendsBean) {
                mView.hideLoading();
                // A "0" code and any other code both deliver the bean to getBlackListSucess, so
                // the view has to check the code itself; only a request failure shows a toast.
                if ("0".equals(friendsBean.getCode())) {
                    mView.getBlackListSucess(friendsBean);
                } else {
                    mView.getBlackListSucess(friendsBean);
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
