/*
 * Pages through the current user's saved items and removes one. getKeepList sends a page-1 result
 * to the refresh callback and later pages to the load-more callback. removeKeep reloads page 1
 * after a successful delete and posts SetUserInfoBus. A non-"0" code and a transport failure on
 * the list both go to getKeepListFails.
 */
package com.dralero.jnmdi.mvp.presenter;

import android.content.Context;

import com.dralero.jnmdi.mvp.base.BasePresenter;
import com.dralero.jnmdi.mvp.bean.MyKeepBean;
import com.dralero.jnmdi.mvp.bean.SucessBean;
import com.dralero.jnmdi.mvp.bus.SetUserInfoBus;
import com.dralero.jnmdi.mvp.contract.CMyKeep;
import com.dralero.jnmdi.mvp.model.MMyKeepImpl;
import com.dralero.jnmdi.mvp.status.UserInfo;
import com.dralero.jnmdi.utils.rxhelper.RxObservable;

import org.greenrobot.eventbus.EventBus;

public class PMyKeepImpl extends BasePresenter<CMyKeep.IVMyKeep,MMyKeepImpl> implements CMyKeep.IPMyKeep {
    public PMyKeepImpl(Context context, CMyKeep.IVMyKeep view) {
        super(context, view, new MMyKeepImpl());
    }

    @Override
    public void getKeepList(int page) {
        mModel.getKeepList(UserInfo.getInstance().getUserId(), 1, page, new RxObservable<MyKeepBean>() {
            @Override
            public void onSuccess(MyKeepBean bean) {
                if ("0".equals(bean.getCode())){
                    // Past the last page, the view still gets the bean after the toast. For
                    // example, page 4 with last_page 3 toasts first and then calls
                    // getKeepLoadMoreSucess.
                    if (page>bean.getLast_page()){
                        mView.toastShort("没有更多内容了");
                    }
                    if (page>1){
                        mView.getKeepLoadMoreSucess(bean);
                    }else {
                        mView.getKeepRefreshSucess(bean);
                    }
                }else {
                    mView.getKeepListFails(bean.getMsg());
                }
            }

            @Override
            public void onFail(String msg) {
                mView.getKeepListFails(msg);
            }
        });
    }

    @Override
    public void removeKeep(int keep_id) {
        mView.showLoading();
        mModel.removeKeep(UserInfo.getInstance().getUserId(),keep_id,new RxObservable<SucessBean>() {
            @Override
            public void onSuccess(SucessBean bean) {
                mView.hideLoading();
                if ("0".equals(bean.getCode())){
                    // Reloading from page 1 goes through the refresh callback, so a list that had
                    // loaded several pages falls back to its first page after a removal.
                    getKeepList(1);
                    EventBus.getDefault().post(new SetUserInfoBus());
                }
                // The server message is shown whether or not the code was "0".
                mView.toastShort(bean.getMsg());
            }

            @Override
            public void onFail(String msg) {
                mView.hideLoading();
                mView.toastShort(msg);
            }
        });
    }
}
