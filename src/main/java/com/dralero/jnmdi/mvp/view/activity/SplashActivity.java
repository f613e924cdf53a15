/*
 * Drives the start-up screen. initView asks for the permissions declared in the manifest, starts
 * the presenter's countdown and wires the countdown label as a skip button. The presenter pushes
 * the remaining time back through setText and later calls one of the go methods to open the next
 * screen, after which finishView can close this one. System permission results are passed to
 * PermissionsManager, whose callbacks here are empty, so the countdown proceeds whether or not
 * permissions are granted.
 */
package com.dralero.jnmdi.mvp.view.activity;

import android.annotation.TargetApi;
import android.support.annotation.NonNull;
import android.widget.TextView;

import butterknife.BindView;

import com.dralero.jnmdi.R;
import com.dralero.jnmdi.mvp.base.BaseActivity;
import com.dralero.jnmdi.mvp.contract.CSplash;
import com.dralero.jnmdi.mvp.presenter.PSplashImpl;
import com.dralero.jnmdi.zthirdparty.chat.runtimepermissions.PermissionsManager;
import com.dralero.jnmdi.zthirdparty.chat.runtimepermissions.PermissionsResultAction;

/**
 * 启动页
 */
public class SplashActivity extends BaseActivity<PSplashImpl> implements CSplash.IVSplash {

    @BindView(R.id.tvCountdown)
    TextView tvCountdown;

    @Override
    public int setContentViewId() {
        return R.layout.activity_splash;
    }

    @Override
    public void createPresenter() {
        mPresenter = new PSplashImpl(mContext, this);
    }

    @Override
    protected void initView() {
        super.initView();
        requestPermissions();
        mPresenter.countdown();
        // The label disables itself on the first tap, so repeated taps can't ask the presenter to
        // navigate twice.
        tvCountdown.setOnClickListener(view -> {
            tvCountdown.setEnabled(false);
            mPresenter.startIntent();
        });
    }

    @Override
    public void setText(long delay) {
        // At zero the label is disabled, so skipping is no longer possible once the countdown
        // ends; with delay 3 it shows "跳过|3" and stays clickable.
        if (delay == 0) {
            tvCountdown.setEnabled(false);
        }
        tvCountdown.setText("跳过|" + delay);
    }

    @Override
    public void goFillInInfo() {
        startActivity(FillInInfoActivity.class, true);
    }

    @Override
    public void goRecommend() {
        startActivity(MainActivity.class, true);
    }

    @Override
    public void goWelcome() {
        startActivity(WelcomeActivity.class, true);
    }

    @Override
    public void goLogin() {
        startActivity(LoginActivity.class, true);
    }

    /**
     * Guarded with isFinishing, so a call made while the activity is already closing does not call
     * finish again.
     */
    @Override
    public void finishView() {
        if (!isFinishing()) {
            finish();
        }
    }

    /**
     * 请求清单中声明的所有权限
     */
    @TargetApi(23)
    private void requestPermissions() {
        PermissionsManager.getInstance().requestAllManifestPermissionsIfNecessary(this, new PermissionsResultAction() {
            @Override
            public void onGranted() {
            }

            @Override
            public void onDenied(String permission) {
            }
        });
    }

    /**
     * Forwards the results to PermissionsManager so the action passed in requestPermissions can be
     * notified.
     */
    @Override
    public void onRequestPermissionsResult(int requestCode, @NonNull String[] permissions, @NonNull int[] grantResults) {
        PermissionsManager.getInstance().notifyPermissionsChange(permissions, grantResults);
    }
}
