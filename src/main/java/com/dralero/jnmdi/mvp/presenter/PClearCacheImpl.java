/*
 * Only binds the clear-cache view to a new MClearCacheImpl through BasePresenter; it adds no
 * requests of its own.
 */
package com.dralero.jnmdi.mvp.presenter;

import android.content.Context;

import com.dralero.jnmdi.mvp.base.BasePresenter;
import com.dralero.jnmdi.mvp.contract.CClearCache;
import com.dralero.jnmdi.mvp.model.MClearCacheImpl;

public class PClearCacheImpl extends BasePresenter<CClearCache.IVClearCache, MClearCacheImpl> implements CClearCache.IPClearCache {
    public PClearCacheImpl(Context context, CClearCache.IVClearCache ivClearCache) {
        super(context, ivClearCache, new MClearCacheImpl());
    }
}
