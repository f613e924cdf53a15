/*
 * Declares an empty view and presenter pair that adds nothing to the base interfaces.
 */
package com.dralero.jnmdi.mvp.contract;

import com.dralero.jnmdi.mvp.base.IBasePresenter;
import com.dralero.jnmdi.mvp.base.IBaseView;

public interface CMessage {
    interface IVMessage extends IBaseView {

    }

    interface IPMessage extends IBasePresenter {

    }
}
