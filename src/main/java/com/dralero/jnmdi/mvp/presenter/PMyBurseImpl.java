/*
 * Presenter that only joins the view to a new MMyBurseImpl through BasePresenter; it defines no
 * behaviour of its own.
 */
package com.dralero.jnmdi.mvp.presenter;

import android.content.Context;

import com.dralero.jnmdi.mvp.base.BasePresenter;
import com.dralero.jnmdi.mvp.contract.CMyBurse;
import com.dralero.jnmdi.mvp.model.MMyBurseImpl;

public class PMyBurseImpl extends BasePresenter<CMyBurse.IVMyBurse, MMyBurseImpl> implements CMyBurse.IPMyBurse {
    public PMyBurseImpl(Context mContext, CMyBurse.IVMyBurse mView) {
        super(mContext, mView, new MMyBurseImpl());
    }
}
