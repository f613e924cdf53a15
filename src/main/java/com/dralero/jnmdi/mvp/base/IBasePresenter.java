package com.dralero.jnmdi.mvp.base;

/**
 * 描    述：基类presenter
 */

public interface IBasePresenter {
    //生命周期函数
    void onDestroy();
}
