/*
 * An empty view and presenter pair whose implementers inherit only the IBaseView and
 * IBasePresenter members.
 */
package com.dralero.jnmdi.mvp.contract;

import com.dralero.jnmdi.mvp.base.IBasePresenter;
import com.dralero.jnmdi.mvp.base.IBaseView;

public interface CExtractApply {
    interface IVExtractApply extends IBaseView {

    }

    interface IPExtractApply extends IBasePresenter {
    }
}
