/*
 * Confirmation screen shown after a withdrawal request: it displays the amount handed over by
 * ExtractActivity and closes when the button is tapped.
 */
package com.dralero.jnmdi.mvp.view.activity;

import android.widget.Button;
import android.widget.TextView;

import butterknife.BindView;

import com.dralero.jnmdi.R;
import com.dralero.jnmdi.mvp.base.BaseActivity;
import com.dralero.jnmdi.mvp.contract.CExtractApply;
import com.dralero.jnmdi.mvp.presenter.PExtractApplyImpl;

public class ExtractApplyActivity extends BaseActivity<PExtractApplyImpl> implements CExtractApply.IVExtractApply {
    @BindView(R.id.tv1)
    TextView tv1;
    @BindView(R.id.tvTime)
    TextView tvTime;
    @BindView(R.id.tvMoney)
    TextView tvMoney;
    @BindView(R.id.btnWancheng)
    Button btnWancheng;

    @Override
    protected void initView() {
        btnWancheng.setOnClickListener(v -> finish());
        // Reads the "money" extra that ExtractActivity.tXSucess stores with String.valueOf on a
        // double, so 100 is shown as "100.0".
        tvMoney.setText(getIntent().getExtras().getString("money"));
    }

    @Override
    public void createPresenter() {
        mPresenter = new PExtractApplyImpl(mContext, this);
    }

    @Override
    public int setContentViewId() {
        return R.layout.activity_extractapply;
    }

}
