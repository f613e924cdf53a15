/*
 * Shows the background-setting screen from activity_setbackground with its presenter, but adds no
 * behaviour of its own. initView only defers to the base class, and the presenter's
 * setUserinfoSucess callback does nothing.
 */
package com.dralero.jnmdi.mvp.view.activity;

import android.widget.Button;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.BindView;

import com.dralero.jnmdi.R;
import com.dralero.jnmdi.mvp.base.BaseActivity;
import com.dralero.jnmdi.mvp.contract.CSetBackground;
import com.dralero.jnmdi.mvp.presenter.PSetBackgroundImpl;

public class SetBackgroundActivity extends BaseActivity<PSetBackgroundImpl> implements CSetBackground.IVSetBackground {
    @BindView(R.id.ivBack)
    ImageView ivBack;
    @BindView(R.id.tvTitle)
    TextView tvTitle;
    @BindView(R.id.tvZhanshi)
    TextView tvZhanshi;
    @BindView(R.id.btnChangeBack)
    Button btnChangeBack;

    @Override
    public int setContentViewId() {
        return R.layout.activity_setbackground;
    }

    @Override
    public void createPresenter() {
        mPresenter = new PSetBackgroundImpl(mContext, this);
    }

    @Override
    protected void initView() {
        super.initView();
    }

    /**
     * Presenter callback for a successful user info update; it is empty, so a success produces no
     * visible change.
     */
    @Override
    public void setUserinfoSucess() {

    }
}
