/*
 * The presenter fetches a UserCodesBean of code lists, marks one ListBean entry as checked or
 * unchecked through setTypes, and saves a label string with an int type through setCodes. The view
 * receives the fetched codes, a list of ListBean entries through showTypes, and a setCodesSucess
 * confirmation.
 */
package com.dralero.jnmdi.mvp.contract;

import com.dralero.jnmdi.mvp.base.IBasePresenter;
import com.dralero.jnmdi.mvp.base.IBaseView;
import com.dralero.jnmdi.mvp.bean.UserCodesBean;

import java.util.List;

public interface CEditMyType {
    interface IVEditMyType extends IBaseView {

        void getCodesSucess(UserCodesBean result);

        void showTypes(List<UserCodesBean.DataBean.ListBean> listBeen);

        void setCodesSucess();

    }

    interface IPEditMyType extends IBasePresenter {

        void getCodes();

        void setTypes(UserCodesBean.DataBean.ListBean dataBean, boolean isChecked);

        void setCodes(String mylable, final int type);
    }
}
