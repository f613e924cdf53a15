/*
 * Presenter for the music screen; it only connects the view to a new MMusicImpl through
 * BasePresenter and adds no methods.
 */
package com.dralero.jnmdi.mvp.presenter;

import android.content.Context;

import com.dralero.jnmdi.mvp.base.BasePresenter;
import com.dralero.jnmdi.mvp.contract.CMusic;
import com.dralero.jnmdi.mvp.model.MMusicImpl;

public class PMusicImpl extends BasePresenter<CMusic.IVMusic,MMusicImpl>implements CMusic.IPMusic{
    public PMusicImpl(Context mContext, CMusic.IVMusic mView) {
        super(mContext, mView, new MMusicImpl());
    }
}
