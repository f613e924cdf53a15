/*
 * Presenter for the message screen that only wires the view to a new MMessageImpl through
 * BasePresenter and adds no behaviour.
 */
package com.dralero.jnmdi.mvp.presenter;

import android.content.Context;

import com.dralero.jnmdi.mvp.base.BasePresenter;
import com.dralero.jnmdi.mvp.contract.CMessage;
import com.dralero.jnmdi.mvp.model.MMessageImpl;

public class PMessageImpl extends BasePresenter<CMessage.IVMessage,MMessageImpl>implements CMessage.IPMessage{

    public PMessageImpl(Context mContext, CMessage.IVMessage mView) {
        super(mContext, mView, new MMessageImpl());
    }
}
