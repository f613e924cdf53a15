/*
 * An empty view and presenter pair that adds nothing beyond IBaseView and IBasePresenter.
 */
package com.dralero.jnmdi.mvp.contract;

import com.dralero.jnmdi.mvp.base.IBasePresenter;
import com.dralero.jnmdi.mvp.base.IBaseView;

public interface CClearCache {
    interface IVClearCache extends IBaseView {

    }

    interface IPClearCache extends IBasePresenter {
    }
}
