/*
 * Row adapter for a RecyclerView built on BaseQuickAdapter, taking a row layout id and a list of
 * CardListBean.DataBean items that it passes to the base class.
 */
package com.dralero.jnmdi.mvp.view.adapter;

import android.support.annotation.Nullable;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.dralero.jnmdi.mvp.bean.CardListBean;

import java.util.List;

public class RecyclerAdapter extends BaseQuickAdapter<CardListBean.DataBean, BaseViewHolder> {
    public RecyclerAdapter(int layoutResId, @Nullable List data) {
        super(layoutResId, data);
    }

    @Override
    protected void convert(BaseViewHolder helper, CardListBean.DataBean item) {
    }
}
