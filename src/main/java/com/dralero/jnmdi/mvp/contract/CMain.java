/*
 * Pairs an empty view contract with a presenter whose only own member is setAlis.
 */
package com.dralero.jnmdi.mvp.contract;

import com.dralero.jnmdi.mvp.base.IBasePresenter;
import com.dralero.jnmdi.mvp.base.IBaseView;

public interface CMain {
    interface IVMain extends IBaseView {

    }
    interface IPMain extends IBasePresenter {

        void setAlis();
    }
}
