/*
 * Settings screen that shows how much app cache exists and clears it when the clear icon is
 * tapped. The size text is filled once in initView and again after each clear.
 */
package com.dralero.jnmdi.mvp.view.activity;

import android.support.v7.widget.Toolbar;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.BindView;

import com.dralero.jnmdi.R;
import com.dralero.jnmdi.mvp.base.BaseActivity;
import com.dralero.jnmdi.mvp.contract.CClearCache;
import com.dralero.jnmdi.mvp.presenter.PClearCacheImpl;
import com.dralero.jnmdi.utils.DataCleanManager;

public class ClearCacheActivity extends BaseActivity<PClearCacheImpl> implements CClearCache.IVClearCache {

    @BindView(R.id.tvTitle)
    TextView tvTitle;
    @BindView(R.id.tvContent)
    TextView tvContent;
    @BindView(R.id.ivClear)
    ImageView ivClear;
    @BindView(R.id.toolBar)
    Toolbar toolBar;

    @Override
    public void createPresenter() {
        this.mPresenter = new PClearCacheImpl(mContext, this);
    }

    @Override
    protected void initView() {
        super.initView();
        tvTitle.setText("清除缓存");
        toolBar.setNavigationIcon(R.mipmap.icon_returnblack);
        toolBar.setNavigationOnClickListener(view -> finish());
        // If reading the cache size throws, the error is only printed and tvContent keeps its
        // layout text.
        try {
            tvContent.setText("有" + DataCleanManager.getTotalCacheSize(mContext) + "垃圾");
        } catch (Exception e) {
            e.printStackTrace();
        }
        ivClear.setOnClickListener(view -> {
            // After the clear, the size is read again, so the label shows what remains rather than
            // assuming zero.
            DataCleanManager.clearAllCache(mContext);
            try {
                tvContent.setText("有" + DataCleanManager.getTotalCacheSize(mContext) + "垃圾");
            } catch (Exception e) {
                e.printStackTrace();
            }
        });
    }

    @Override
    public int setContentViewId() {
        return R.layout.activity_clearcache;
    }

    @Override
    protected boolean isUseThemestatusBarColor() {
        return true;
    }
}
