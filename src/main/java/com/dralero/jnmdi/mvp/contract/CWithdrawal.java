/*
 * Paging contract where refreshTX takes no page but loadMoreTX takes one, and the view receives a
 * WithdrawalBean through a refresh callback or a load-more callback.
 */
package com.dralero.jnmdi.mvp.contract;

import com.dralero.jnmdi.mvp.base.IBasePresenter;
import com.dralero.jnmdi.mvp.base.IBaseView;
import com.dralero.jnmdi.mvp.bean.WithdrawalBean;

public interface CWithdrawal {
    interface IVWithdrawal extends IBaseView{
        void refreshTXSucess(WithdrawalBean tXsucess);
        void loadMoreTXSucess(WithdrawalBean tXSucess);
    }
    interface IPWithdrawal extends IBasePresenter{
        void refreshTX();
        void loadMoreTX(int page);
    }
}
