/*
 * The view declares vBookSuccess, taking a BookBean, and vBookError, taking a message string, as
 * the two outcomes of the parameterless pBook request.
 */
package com.dralero.jnmdi.mvp.contract;

import com.dralero.jnmdi.mvp.base.IBasePresenter;
import com.dralero.jnmdi.mvp.base.IBaseView;
import com.dralero.jnmdi.mvp.bean.BookBean;

public interface CBook {
    interface IVBook extends IBaseView {
        void vBookSuccess(BookBean bookBean);
        void vBookError(String error);

    }
    interface IPBook extends IBasePresenter {
        void pBook();
    }
}
