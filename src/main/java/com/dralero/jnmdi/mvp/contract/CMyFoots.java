/*
 * Pairs a view contract and a presenter contract for a paged FootsBean list. refresh and loadMore
 * both take a page number, each has a matching view callback, and failures arrive as a message.
 */
package com.dralero.jnmdi.mvp.contract;

import com.dralero.jnmdi.mvp.base.IBasePresenter;
import com.dralero.jnmdi.mvp.base.IBaseView;
import com.dralero.jnmdi.mvp.bean.FootsBean;

public interface CMyFoots {
    interface IVMyFoots extends IBaseView{
        void getKeepRefreshSucess(FootsBean myKeepBean);

        void getKeepLoadMoreSucess(FootsBean myKeepBean);

        void getKeepListFails(String msg);
    }
    interface IPMyFoots extends IBasePresenter{
        void refresh(int page);

        void loadMore(int page);
    }
}
