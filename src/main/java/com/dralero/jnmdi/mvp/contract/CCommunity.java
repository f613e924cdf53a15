/*
 * The presenter has two independent requests, getLunbotu and getTabCodes, each with its own view
 * callback: one receives a LunbotuBean and the other a CommunityTabCodesBean. Only the tab-code
 * request has a failure callback, which carries a message string.
 */
package com.dralero.jnmdi.mvp.contract;

import com.dralero.jnmdi.mvp.base.IBasePresenter;
import com.dralero.jnmdi.mvp.base.IBaseView;
import com.dralero.jnmdi.mvp.bean.CommunityTabCodesBean;
import com.dralero.jnmdi.mvp.bean.LunbotuBean;

public interface CCommunity {
    interface IVCommunity extends IBaseView {
        void getLunbotuSucess(LunbotuBean response);

        void getTabCodesSucess(CommunityTabCodesBean result);

        void getTabCodesFails(String msg);
    }

    interface IPCommunity extends IBasePresenter {
        void getLunbotu();
        void getTabCodes();
    }
}
