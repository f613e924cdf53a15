/*
 * Sends the typed feedback to the presenter when the submit button is tapped. The presenter closes
 * the screen through finishView.
 */
package com.dralero.jnmdi.mvp.view.activity;

import android.support.v7.widget.Toolbar;
import android.widget.Button;
import android.widget.EditText;
import android.widget.TextView;

import butterknife.BindView;

import com.dralero.jnmdi.R;
import com.dralero.jnmdi.mvp.base.BaseActivity;
import com.dralero.jnmdi.mvp.contract.CFeedback;
import com.dralero.jnmdi.mvp.presenter.PFeedbackImpl;

/**
 * 意见反馈: the presenter refuses empty text and closes the screen once the server stores it.
 */
public class FeedbackActivity extends BaseActivity<PFeedbackImpl> implements CFeedback.IVFeedback {

    @BindView(R.id.tvTitle)
    TextView tvTitle;
    @BindView(R.id.toolBar)
    Toolbar toolBar;
    @BindView(R.id.editFeedback)
    EditText editFeedback;
    @BindView(R.id.btnSubmit)
    Button btnSubmit;

    @Override
    protected void initView() {
        tvTitle.setText("意见反馈");
        toolBar.setNavigationIcon(R.mipmap.icon_returnblack);
        toolBar.setNavigationOnClickListener(view -> finish());
        // The text is trimmed before it is sent, so input made only of spaces reaches the
        // presenter as an empty string.
        btnSubmit.setOnClickListener(view -> mPresenter.postFeedback(editFeedback.getText().toString().trim()));
    }

    @Override
    public void finishView() {
        // Only the presenter calls this; the toolbar's back icon is the other way to leave the
        // screen.
        finish();
    }

    @Override
    public void createPresenter() {
        // The activity is passed as the presenter's view, so the presenter's replies come back to
        // finishView.
        mPresenter = new PFeedbackImpl(mContext, this);
    }

    @Override
    protected boolean isUseThemestatusBarColor() {
        return true;
    }

    @Override
    public int setContentViewId() {
        return R.layout.activity_feedback;
    }
}
