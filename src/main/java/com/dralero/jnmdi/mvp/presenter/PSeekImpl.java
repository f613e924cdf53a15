/*
 * Routes a search query to one of two result pages by posting an EventBus event. Page 0 gets a
 * DataSeekRoomBus and any other page index gets a DataSeekPeopleBus, each carrying the query text.
 * No model call is made here.
 */
package com.dralero.jnmdi.mvp.presenter;

import android.content.Context;

import com.dralero.jnmdi.mvp.base.BasePresenter;
import com.dralero.jnmdi.mvp.bus.DataSeekPeopleBus;
import com.dralero.jnmdi.mvp.bus.DataSeekRoomBus;
import com.dralero.jnmdi.mvp.contract.CSeek;
import com.dralero.jnmdi.mvp.model.MSeekImpl;

import org.greenrobot.eventbus.EventBus;

public class PSeekImpl extends BasePresenter<CSeek.IVSeek, MSeekImpl> implements CSeek.IPSeek {
    public PSeekImpl(Context context, CSeek.IVSeek ivSeek) {
        super(context, ivSeek, new MSeekImpl());
    }

    @Override
    public void seek(String content, int currentPage) {
        if (currentPage == 0) {
            EventBus.getDefault().post(new DataSeekRoomBus(content));
        } else {
            EventBus.getDefault().post(new DataSeekPeopleBus(content));
        }
    }
}
