/*
 * Presenter for the welcome screen that only connects the given view to a new MWelcomeImpl model
 * through BasePresenter, with no logic of its own.
 */
package com.dralero.jnmdi.mvp.presenter;

import android.content.Context;

import com.dralero.jnmdi.mvp.base.BasePresenter;
import com.dralero.jnmdi.mvp.contract.CWelcome;
import com.dralero.jnmdi.mvp.model.MWelcomeImpl;

public class PWelcomeImpl extends BasePresenter<CWelcome.IVWelcome, MWelcomeImpl> implements CWelcome.IPWelcome {
    public PWelcomeImpl(Context context, CWelcome.IVWelcome iView) {
        super(context, iView, new MWelcomeImpl());
    }
}
