/*
 * Pairs a view contract and a presenter contract: getMyCardLiset requests one page by number, and
 * the view receives the result as a MyCardListBean.
 */
package com.dralero.jnmdi.mvp.contract;

import com.dralero.jnmdi.mvp.base.IBasePresenter;
import com.dralero.jnmdi.mvp.base.IBaseView;
import com.dralero.jnmdi.mvp.bean.MyCardListBean;

public interface CMyHeartBBs {
    interface IVMyHeartBBs extends IBaseView{
        void getMyCardLisetSucess(MyCardListBean myCardListBean);
    }
    interface IPMyHeartBBs extends IBasePresenter{
        void getMyCardLiset(int page);
    }
}
