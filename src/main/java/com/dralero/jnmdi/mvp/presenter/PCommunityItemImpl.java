/*
 * Presenter for a paged card list and a second feed fetched by getLunbotu. It builds request
 * parameters from the current user id, the requested page, the view's tab id and its search text,
 * and passes them to MCommunityItemImpl. Results go back to the view. refreshCardList and
 * loadCardList build identical parameters and differ only in which view callbacks end the request
 * and receive the data. Every response counts as success only when its code is the string "0";
 * otherwise its msg is toasted.
 */
package com.dralero.jnmdi.mvp.presenter;

import android.content.Context;
import android.text.TextUtils;

import com.dralero.jnmdi.mvp.base.BasePresenter;
import com.dralero.jnmdi.mvp.bean.CardListBean;
import com.dralero.jnmdi.mvp.bean.LunbotuBean;
import com.dralero.jnmdi.mvp.contract.CCommunityItem;
import com.dralero.jnmdi.mvp.model.MCommunityItemImpl;
import com.dralero.jnmdi.mvp.status.UserInfo;
import com.dralero.jnmdi.utils.rxhelper.RxObservable;

import java.util.HashMap;
import java.util.Map;

public class PCommunityItemImpl extends BasePresenter<CCommunityItem.IVCommunityItem, MCommunityItemImpl> implements CCommunityItem.IPCommunityItem {

    /**
     * A fresh MCommunityItemImpl is created per presenter and handed to BasePresenter along with
     * the view, and the methods below use them as mView and mModel.
     */
    public PCommunityItemImpl(Context context, CCommunityItem.IVCommunityItem iv) {
        super(context, iv, new MCommunityItemImpl());
    }

    @Override
    public void refreshCardList(int page) {
        Map<String, String> map = new HashMap<>();
        map.put("user_id", String.valueOf(UserInfo.getInstance().getUserId()));
        map.put("page", String.valueOf(page));
        // A tab id of -1 means no filter, so codes is left out of the request entirely rather than
        // sent as "-1".
        if (mView.getTabType().getId() != -1) {
            map.put("codes", String.valueOf(mView.getTabType().getId()));
        }
        // TextUtils.isEmpty covers both null and "", so a blank search adds no search key.
        if (!TextUtils.isEmpty(mView.getSearch())) {
            map.put("search", mView.getSearch());
        }
        mModel.getCardList(map, new RxObservable<CardListBean>() {
            @Override
            public void onSuccess(CardListBean cardListBean) {
                // finishRefresh runs before the code check so the refresh indicator stops on
                // success, on a non-zero code and on failure alike.
                mView.finishRefresh();
                // Writing "0".equals(...) avoids a NullPointerException, and a null code is
                // treated as an error.
                if ("0".equals(cardListBean.getCode())) {
                    mView.refreshCardSucess(cardListBean);
                } else {
                    mView.toastShort(cardListBean.getMsg());
                }
            }

            @Override
            public void onFail(String msg) {
                mView.finishRefresh();
                mView.toastShort(msg);
            }
        });
    }

    @Override
    public void loadCardList(int page) {
        Map<String, String> map = new HashMap<>();
        map.put("user_id", String.valueOf(UserInfo.getInstance().getUserId()));
        map.put("page", String.valueOf(page));
        if (mView.getTabType().getId() != -1) {
            map.put("codes", String.valueOf(mView.getTabType().getId()));
        }
        if (!TextUtils.isEmpty(mView.getSearch())) {
            map.put("search", mView.getSearch());
        }
        // Same parameters as refreshCardList, so any change to the filter rules has to be made in
        // both methods.
        mModel.getCardList(map, new RxObservable<CardListBean>() {
            @Override
            public void onSuccess(CardListBean cardListBean) {
                // finishLoadMore is called on every outcome, mirroring finishRefresh in the
                // refresh path.
                mView.finishLoadMore();
                if ("0".equals(cardListBean.getCode())) {
                    mView.loadMoreCardSucess(cardListBean);
                } else {
                    mView.toastShort(cardListBean.getMsg());
                }
            }

            @Override
            public void onFail(String msg) {
                mView.finishLoadMore();
                mView.toastShort(msg);
            }
        });
    }

    @Override
    public void getLunbotu() {
        // Unlike the list requests, no finish callback is called here; only the outcome is
        // reported.
        mModel.getLunbotu(new RxObservable<LunbotuBean>() {
            @Override
            public void onSuccess(LunbotuBean lunbotuBean) {
                if ("0".equals(lunbotuBean.getCode())) {
                    mView.getLunbotuSucess(lunbotuBean);
                } else {
                    mView.toastShort(lunbotuBean.getMsg());
                }
            }

            @Override
            public void onFail(String msg) {
                mView.toastShort(msg);
            }
        });
    }
}
