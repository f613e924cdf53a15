/*
 * Pages through the current user's list from the model's getKeepList. refresh and loadMore call
 * the same endpoint but report to separate view callbacks, so the view can replace or append. Both
 * send non-"0" codes and request failures to getKeepListFails.
 */
package com.dralero.jnmdi.mvp.presenter;

import android.content.Context;

import com.dralero.jnmdi.mvp.base.BasePresenter;
import com.dralero.jnmdi.mvp.bean.FootsBean;
import com.dralero.jnmdi.mvp.contract.CMyFoots;
import com.dralero.jnmdi.mvp.model.MMyFootsImpl;
import com.dralero.jnmdi.mvp.status.UserInfo;
import com.dralero.jnmdi.utils.rxhelper.RxObservable;

public class PMyFootsImpl extends BasePresenter<CMyFoots.IVMyFoots, MMyFootsImpl> implements CMyFoots.IPMyFoots {
    public PMyFootsImpl(Context mContext, CMyFoots.IVMyFoots mView) {
        super(mContext, mView, new MMyFootsImpl());
    }

    /**
     * 获取谁看过我列表
     */
    @Override
    public void refresh(int page) {
        mModel.getKeepList(UserInfo.getInstance().getUserId(), page, new RxObservable<FootsBean>() {
            @Override
            public void onSuccess(FootsBean bean) {
                if("0".equals(bean.getCode())){
                    mView.getKeepRefreshSucess(bean);
                }else{
                    mView.getKeepListFails(bean.getMsg());
                }
            }

            @Override
            public void onFail(String error) {
                mView.getKeepListFails(error);
            }

        });
    }

    @Override
    public void loadMore(final int page) {
        mModel.getKeepList(UserInfo.getInstance().getUserId(),page, new RxObservable<FootsBean>() {
            @Override
            public void onSuccess(FootsBean bean) {
                if ("0".equals(bean.getCode())) {
                    // A page past last_page toasts that there is no more content, but the bean is
                    // still delivered; with last_page 3 and page 4, both happen.
                    if (page>bean.getLast_page()){
                        mView.toastShort("没有更多内容了");
                    }
                    mView.getKeepLoadMoreSucess(bean);
                } else {

                    mView.getKeepListFails(bean.getMsg());
                }
            }

            @Override
            public void onFail(String error) {
                mView.getKeepListFails(error);
            }
        });
    }
}
