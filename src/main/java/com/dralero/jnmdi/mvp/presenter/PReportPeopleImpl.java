/*
 * Presenter for reporting a user; it only joins the view to a new MReportPeopleImpl model through
 * BasePresenter and adds no requests of its own.
 */
package com.dralero.jnmdi.mvp.presenter;

import android.content.Context;

import com.dralero.jnmdi.mvp.base.BasePresenter;
import com.dralero.jnmdi.mvp.contract.CReportPeople;
import com.dralero.jnmdi.mvp.model.MReportPeopleImpl;

/**
 *   举报用户的presenter层
 */

public class PReportPeopleImpl extends BasePresenter<CReportPeople.IVReportPeople, MReportPeopleImpl> implements CReportPeople.IPReportPeople {
    public PReportPeopleImpl(Context context, CReportPeople.IVReportPeople view) {
        super(context, view, new MReportPeopleImpl());
    }
}
