/*
 * Withdrawal form: the user enters an amount, a real name and a payout account, and the
 * presenter's tX submits them. initView asks the presenter for the balance. getMsgSucess stores it
 * in AllJifen and works out guize when the intent gave none, and the "all" link fills in AllJifen
 * / guize. On success, tXSucess posts a JiFenBus event and opens ExtractApplyActivity with the
 * amount.
 */
package com.dralero.jnmdi.mvp.view.activity;

import android.os.Bundle;
import android.support.v7.widget.Toolbar;
import android.text.TextUtils;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.BindView;

import com.dralero.jnmdi.R;
import com.dralero.jnmdi.mvp.base.BaseActivity;
import com.dralero.jnmdi.mvp.bean.GetMsgBean;
import com.dralero.jnmdi.mvp.bus.JiFenBus;
import com.dralero.jnmdi.mvp.contract.CExtract;
import com.dralero.jnmdi.mvp.presenter.PExtractImpl;

import org.greenrobot.eventbus.EventBus;

public class ExtractActivity extends BaseActivity<PExtractImpl> implements CExtract.IVExtract {
    @BindView(R.id.tvTitle)
    TextView tvTitle;
    @BindView(R.id.toolBar)
    Toolbar toolBar;
    @BindView(R.id.editJiFen)
    EditText editJiFen;
    @BindView(R.id.tvAllextract)
    TextView tvAllextract;
    @BindView(R.id.btnExtract)
    Button btnExtract;
    @BindView(R.id.ivTitle)
    ImageView ivTitle;
    @BindView(R.id.tvMoney)
    TextView tvMoney;
    @BindView(R.id.ivSeek)
    TextView ivSeek;
    @BindView(R.id.tvRelName)
    EditText tvRelName;
    @BindView(R.id.tvAdmin)
    EditText tvAdmin;
    /**
     * -1 means the balance has not loaded yet; the submit button checks for it.
     */
    private long AllJifen = -1;
    private int guize;
    private int money;

    @Override
    public void createPresenter() {
        mPresenter = new PExtractImpl(mContext, this);
    }

    @Override
    public int setContentViewId() {
        return R.layout.activity_extract;
    }

    @Override
    protected boolean isUseThemestatusBarColor() {
        return true;
    }

    @Override
    protected void initView() {
        // -1 when the extra is absent, in which case getMsgSucess derives the value.
        guize = getIntent().getIntExtra("guize", -1);
        tvTitle.setText("提现");
        toolBar.setNavigationIcon(R.mipmap.icon_returnblack);
        toolBar.setNavigationOnClickListener(v -> finish());
        btnExtract.setOnClickListener(v -> {
            // Checks run in order (account, then name, then amount) and stop at the first empty
            // field.
            if (TextUtils.isEmpty(tvAdmin.getText().toString().trim())) {
                toastShort("请输入支付宝帐号");
                return;
            }
            if (TextUtils.isEmpty(tvRelName.getText().toString().trim())) {
                toastShort("请输入真实姓名");
                return;
            }
            // Submitting needs both a loaded balance and a non-empty amount. An amount typed
            // before the balance loads gets the balance message instead of being sent.
            if (AllJifen != -1 && !TextUtils.isEmpty(editJiFen.getText().toString().trim())) {//可以提现
                mPresenter.tX(Double.valueOf(editJiFen.getText().toString().trim()), tvRelName.getText().toString().trim(), tvAdmin.getText().toString().trim());
            } else {
                if (TextUtils.isEmpty(editJiFen.getText().toString().trim())) {
                    toastShort("请填写提现金额");
                } else {
                    toastShort("余额不足");
                }
            }
        });
        tvAllextract.setOnClickListener(v -> {//全部提现
            editJiFen.setText(String.valueOf(AllJifen / guize));
        });
        mPresenter.getMsg();
    }


    @Override
    public void getMsgSucess(GetMsgBean bean) {
        AllJifen = bean.getData();
        // Example: data 500 with num "100" gives 5, and data 50 gives 0, which Math.max raises to
        // 1. Integer.valueOf throws NumberFormatException if num is not numeric.
        guize = guize == -1 ? Math.max(1, bean.getData() / (Integer.valueOf(bean.getScore().getNum()))) : guize;

        // Integer division: 500 / 5 shows 100, and any remainder is dropped.
        tvAllextract.setText("当前可提现余额为" + AllJifen / guize + "元，全部提现?");
    }

    @Override
    public void tXSucess(double ji) {
        EventBus.getDefault().post(new JiFenBus());
        Bundle bundle = new Bundle();
        // Passed as a string, so an amount of 100 arrives as "100.0".
        bundle.putString("money", String.valueOf(ji));
        startActivity(ExtractApplyActivity.class, bundle, true);
    }
}
