/*
 * Pairs a view contract and a presenter contract for a paged MyKeepBean list. getKeepList takes a
 * page number and removeKeep takes an int id. The view has refresh, load-more and failure
 * callbacks.
 */
package com.dralero.jnmdi.mvp.contract;

import com.dralero.jnmdi.mvp.base.IBasePresenter;
import com.dralero.jnmdi.mvp.base.IBaseView;
import com.dralero.jnmdi.mvp.bean.MyKeepBean;

public interface CMyKeep {
    interface IVMyKeep extends IBaseView{
        void getKeepRefreshSucess(MyKeepBean myKeepBean);

        void getKeepLoadMoreSucess(MyKeepBean myKeepBean);

        void getKeepListFails(String msg);
    }
    interface IPMyKeep extends IBasePresenter{
        void getKeepList(int page);

        void removeKeep(int id);
    }
}
