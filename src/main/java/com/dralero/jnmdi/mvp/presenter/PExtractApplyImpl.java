/*
 * Binds a CExtractApply view to a new MExtractApplyImpl model through BasePresenter and adds no
 * behavior of its own.
 */
package com.dralero.jnmdi.mvp.presenter;

import android.content.Context;

import com.dralero.jnmdi.mvp.base.BasePresenter;
import com.dralero.jnmdi.mvp.contract.CExtractApply;
import com.dralero.jnmdi.mvp.model.MExtractApplyImpl;

public class PExtractApplyImpl extends BasePresenter<CExtractApply.IVExtractApply, MExtractApplyImpl> implements CExtractApply.IPExtractApply{

    public PExtractApplyImpl(Context context, CExtractApply.IVExtractApply iv) {
        super(context, iv, new MExtractApplyImpl());
    }
}
