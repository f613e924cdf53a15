/*
 * Presenter that connects the view to a new MGiftImpl through BasePresenter and adds no behaviour
 * of its own.
 */
package com.dralero.jnmdi.mvp.presenter;

import android.content.Context;

import com.dralero.jnmdi.mvp.base.BasePresenter;
import com.dralero.jnmdi.mvp.contract.CGift;
import com.dralero.jnmdi.mvp.model.MGiftImpl;

public class PGiftImpl extends BasePresenter<CGift.IVGift, MGiftImpl> implements CGift.IPGift {
    public PGiftImpl(Context context, CGift.IVGift view) {
        super(context, view, new MGiftImpl());
    }
}
