/*
 * Pairs a view contract and a presenter contract. The presenter's only own member is getUseing,
 * and the view receives an AboutUsBean on success or a call with no arguments on failure.
 */
package com.dralero.jnmdi.mvp.contract;

import com.dralero.jnmdi.mvp.base.IBasePresenter;
import com.dralero.jnmdi.mvp.base.IBaseView;
import com.dralero.jnmdi.mvp.bean.AboutUsBean;

public interface CInstructions {
    interface IVInstructions extends IBaseView {
        void sendSucess(AboutUsBean str);

        void sendFails();
    }

    interface IPInstructions extends IBasePresenter {
        void getUseing();
    }
}
