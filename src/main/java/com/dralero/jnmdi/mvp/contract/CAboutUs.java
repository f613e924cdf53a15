/*
 * Pairs a view with a presenter. The view declares sendSucess, which takes an AboutUsBean, and
 * sendFails, which carries no detail, as the two outcome callbacks for the presenter's
 * aboutUs(type) request.
 */
package com.dralero.jnmdi.mvp.contract;

import com.dralero.jnmdi.mvp.base.IBasePresenter;
import com.dralero.jnmdi.mvp.base.IBaseView;
import com.dralero.jnmdi.mvp.bean.AboutUsBean;

public interface CAboutUs {
    interface IVAboutUs extends IBaseView {
        void sendSucess(AboutUsBean result);
        void sendFails();
    }

    interface IPAboutUs extends IBasePresenter {
        void aboutUs(String type);
    }
}
