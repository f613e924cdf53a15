package com.dralero.jnmdi.mvp.base;

/**
 * 描    述：基类View
 */

public interface IBaseView {
    //统一显示loading
    void showLoading();

    //显示loading并带文字
    void setLoading(String msg);

    //隐藏loading
    void hideLoading();

    //吐司
    void toastShort(String text);

    //吐司
    void toastLong(String text);
}
