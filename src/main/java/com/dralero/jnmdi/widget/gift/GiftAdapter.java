/*
 * Generic BaseQuickAdapter subclass that passes a layout resource and an optional item list
 * straight to the library base class and binds no views in convert.
 */
package com.dralero.jnmdi.widget.gift;

import android.support.annotation.Nullable;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;

import java.util.List;

public class GiftAdapter<T> extends BaseQuickAdapter<T, BaseViewHolder> {

    public GiftAdapter(int layoutResId) {
        super(layoutResId);
    }

    public GiftAdapter(int layoutResId, @Nullable List<T> data) {
        super(layoutResId, data);
    }

    @Override
    protected void convert(BaseViewHolder helper, T item) {

    }
}
