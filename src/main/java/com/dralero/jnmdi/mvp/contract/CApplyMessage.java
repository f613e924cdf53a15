/*
 * A paged fetch contract: the presenter's getBmList(page) asks for one page, and the view receives
 * it through getBmListSucess as a BmListBean.
 */
package com.dralero.jnmdi.mvp.contract;

import com.dralero.jnmdi.mvp.base.IBasePresenter;
import com.dralero.jnmdi.mvp.base.IBaseView;
import com.dralero.jnmdi.mvp.bean.BmListBean;

public interface CApplyMessage {
    interface IVApplyMessage extends IBaseView {

        void getBmListSucess(BmListBean result);
    }

    interface IPApplyMessage extends IBasePresenter {
        void getBmList(int page);
    }
}
