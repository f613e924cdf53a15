/*
 * Presenter that binds the account-safety view to a new MAccountNumbSafetyImpl through
 * BasePresenter and adds no requests of its own.
 */
package com.dralero.jnmdi.mvp.presenter;

import android.content.Context;

import com.dralero.jnmdi.mvp.base.BasePresenter;
import com.dralero.jnmdi.mvp.contract.CAccountNumbSafety;
import com.dralero.jnmdi.mvp.model.MAccountNumbSafetyImpl;

public class PAccountNumbSafetyImpl extends BasePresenter<CAccountNumbSafety.IVAccountNumbSafety, MAccountNumbSafetyImpl> implements CAccountNumbSafety.IPAccountNumbSafety {

    public PAccountNumbSafetyImpl(Context cContext, CAccountNumbSafety.IVAccountNumbSafety vIView) {
        super(cContext, vIView, new MAccountNumbSafetyImpl());
    }
}
