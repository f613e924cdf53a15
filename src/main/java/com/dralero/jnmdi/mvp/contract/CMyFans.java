/*
 * Pairs a view contract and a presenter contract for a paged fans list. getFunsList takes a page
 * number, and addKeep and removeKeep each take an int id. The view has separate refresh, load-more
 * and failure callbacks.
 */
package com.dralero.jnmdi.mvp.contract;

import com.dralero.jnmdi.mvp.base.IBasePresenter;
import com.dralero.jnmdi.mvp.base.IBaseView;
import com.dralero.jnmdi.mvp.bean.MyFunsBean;

public interface CMyFans {
    interface IVMyFans extends IBaseView{
        void getFunsRefreshSucess(MyFunsBean myFunsBean);
        void getFunsLoadMoreSucess(MyFunsBean myFunsBean);
        void getFunsListFails(String msg);
    }
    interface IPMyFans extends IBasePresenter{
        void getFunsList(int page);
        void addKeep(int id);
        void removeKeep(int id);
    }
}
