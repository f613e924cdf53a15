/*
 * Pairs a view contract and a presenter contract for a paged JinBiMingXiBean list. Refresh and
 * load-more each take an int type and report through separate view callbacks.
 */
package com.dralero.jnmdi.mvp.contract;

import com.dralero.jnmdi.mvp.base.IBasePresenter;
import com.dralero.jnmdi.mvp.base.IBaseView;
import com.dralero.jnmdi.mvp.bean.JinBiMingXiBean;

public interface CMyMoneyDetails {
    interface IVMyMoneyDetails extends IBaseView{
        void refreshMingxiSucess(JinBiMingXiBean data);
        void loadmoreMingxiSucess(JinBiMingXiBean data);
    }

    interface IPMyMoneyDetails extends IBasePresenter{
        void refreshMingxi(int type);
        void loadmoreMingxi(int type);
    }
}
