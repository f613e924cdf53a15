/*
 * Presenter for the seek-people screen that only connects the given view to a new MSeekPeopleImpl
 * model through BasePresenter, with no behaviour of its own.
 */
package com.dralero.jnmdi.mvp.presenter;

import android.content.Context;

import com.dralero.jnmdi.mvp.base.BasePresenter;
import com.dralero.jnmdi.mvp.contract.CSeekPeople;
import com.dralero.jnmdi.mvp.model.MSeekPeopleImpl;

public class PSeekPeopleImpl extends BasePresenter<CSeekPeople.IVSeekPeople,MSeekPeopleImpl> implements CSeekPeople.IPSeekPeople {
    public PSeekPeopleImpl(Context context, CSeekPeople.IVSeekPeople iView) {
            super(context, iView, new MSeekPeopleImpl());
        }
}
