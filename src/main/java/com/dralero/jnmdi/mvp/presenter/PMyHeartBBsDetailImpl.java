/*
 * Presenter for the detail screen; it connects the view to a new MMyHeartBBsDetailImpl through
 * BasePresenter and adds no behaviour of its own.
 */
package com.dralero.jnmdi.mvp.presenter;

import android.content.Context;

import com.dralero.jnmdi.mvp.base.BasePresenter;
import com.dralero.jnmdi.mvp.contract.CMyHeartBBsDetail;
import com.dralero.jnmdi.mvp.model.MMyHeartBBsDetailImpl;

public class PMyHeartBBsDetailImpl extends BasePresenter<CMyHeartBBsDetail.IVMyHeartBBsDetail, MMyHeartBBsDetailImpl> implements CMyHeartBBsDetail.IPMyHeartBBsDetail {
    public PMyHeartBBsDetailImpl(Context mContext, CMyHeartBBsDetail.IVMyHeartBBsDetail mView) {
        super(mContext, mView, new MMyHeartBBsDetailImpl());
    }
}
