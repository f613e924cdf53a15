/*
 * Presenter that only hands the view a new MMyGiftImpl through BasePresenter and adds no methods.
 */
package com.dralero.jnmdi.mvp.presenter;

import android.content.Context;

import com.dralero.jnmdi.mvp.base.BasePresenter;
import com.dralero.jnmdi.mvp.contract.CMyGift;
import com.dralero.jnmdi.mvp.model.MMyGiftImpl;

public class PMyGiftImpl extends BasePresenter<CMyGift.IVMyGift, MMyGiftImpl> implements CMyGift.IPMyGift {
    public PMyGiftImpl(Context mContext, CMyGift.IVMyGift mView) {
        super(mContext, mView, new MMyGiftImpl());
    }
}
