/*
 * Base for MVP fragments. The layout is inflated once, the subclass creates its presenter,
 * ButterKnife binds the views, and only then is initView called. The view callbacks are served by
 * one loading dialog and by toasts. On destroy the presenter is released and the views unbound.
 * createPresenter has to assign mPresenter, or onDestroy has nothing to release.
 */
package com.dralero.jnmdi.mvp.base;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.support.annotation.Nullable;
import android.support.v4.app.Fragment;
import android.support.v7.app.AlertDialog;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import com.dralero.jnmdi.utils.ToastUtils;
import com.dralero.jnmdi.widget.alertdialog.DialogUtils;

import butterknife.ButterKnife;
import butterknife.Unbinder;

/**
 * 描    述：用于创建BaseFragment
 */
public abstract class BaseFragment<T extends BasePresenter> extends Fragment implements IBaseView {
    /**
     * Set in onAttach and null before it, so the startActivity helpers work only once the fragment
     * is attached.
     */
    protected Context mContext;
    protected T mPresenter;
    protected AlertDialog progressDialog;
    /**
     * Survives view teardown, so a later onCreateView returns this same tree rather than inflating
     * again.
     */
    private View mRootView;
    private Unbinder unbinder;

    @Override
    public void onAttach(Context context) {
        super.onAttach(context);
        this.mContext = context;
    }

    @Nullable
    @Override
    public View onCreateView(LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        // The root is inflated once and reused, so initView (which may register listeners) runs
        // once per instance.
        if (mRootView == null) {
            // Only 0 is refused. Any other id goes to inflate unchanged.
            if (getLayoutRes() == 0) {
                throw new RuntimeException("layoutResID==-1 have u create your layout?");
            }
            mRootView = inflater.inflate(getLayoutRes(), container, false);
            // The presenter comes before binding and initView, and binding before initView, so
            // initView sees both mPresenter and the bound views.
            createPresenter();
            unbinder = ButterKnife.bind(this, mRootView);
            initView();
        } else if (mRootView.getParent() != null) {
            ((ViewGroup) mRootView.getParent()).removeView(mRootView);
        }
        // On reuse, the else branch above first detaches the root from its old parent. Adding a
        // view that still has a parent throws IllegalStateException.
        return mRootView;
    }

    public abstract int getLayoutRes();

    public abstract void createPresenter();

    protected void initView() {
    }

    @Override
    public void showLoading() {
        // A new dialog is made only when none is showing. Overlapping requests therefore share one
        // dialog, and a single hideLoading closes it.
        if (progressDialog == null || !progressDialog.isShowing()) {
            progressDialog = DialogUtils.showLoadingGif(getActivity());
        }
    }

    @Override
    public void setLoading(String msg) {
        // msg is not used; the same GIF dialog is shown.
        showLoading();
    }

    @Override
    public void hideLoading() {
        // Safe to call when nothing was shown or it was already dismissed.
        if (progressDialog != null && progressDialog.isShowing()) {
            progressDialog.dismiss();
        }
    }

    @Override
    public void toastShort(String text) {
        ToastUtils.show(text);
    }

    @Override
    public void toastLong(String text) {
        ToastUtils.showLong(text);
    }

    public void showToast(String text) {
        ToastUtils.show(text);
    }

    public void startActivity(Class<?> clazz) {
        // mContext must already be set by onAttach.
        startActivity(new Intent(mContext, clazz));
    }

    public void startActivity(Class<?> clazz, Bundle bundle) {
        Intent intent = new Intent(mContext, clazz);
        intent.putExtras(bundle);
        startActivity(intent);
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        // Null when createPresenter left it unset.
        if (mPresenter != null) {
            mPresenter.onDestroy();
        }
        if (unbinder != null) {
            unbinder.unbind();
            // Cleared so that a second call does not unbind again; ButterKnife throws if bindings
            // are cleared twice.
            unbinder = null;
        }
    }
}
