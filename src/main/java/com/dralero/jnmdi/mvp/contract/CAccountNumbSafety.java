/*
 * Declares a view and presenter pair that adds nothing to IBaseView and IBasePresenter, so
 * implementers need only the base methods.
 */
package com.dralero.jnmdi.mvp.contract;

import com.dralero.jnmdi.mvp.base.IBasePresenter;
import com.dralero.jnmdi.mvp.base.IBaseView;

/**
 * 账号与安全界面
 */

public interface CAccountNumbSafety {
    interface IVAccountNumbSafety extends IBaseView {

    }

    interface IPAccountNumbSafety extends IBasePresenter {
    }
}
