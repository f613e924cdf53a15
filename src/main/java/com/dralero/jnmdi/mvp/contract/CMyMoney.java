/*
 * Pairs a view contract and a presenter contract for orders. The view receives a list of
 * OrderDataBean, and payOrder takes an order id string plus a boolean aliPay flag.
 */
package com.dralero.jnmdi.mvp.contract;

import com.dralero.jnmdi.mvp.base.IBasePresenter;
import com.dralero.jnmdi.mvp.base.IBaseView;
import com.dralero.jnmdi.mvp.bean.OrderDataBean;

import java.util.List;

public interface CMyMoney {
    interface IVMyMoney extends IBaseView{
        void getOrderListSucess(List<OrderDataBean> beans);
    }
    interface IPMyMoney extends IBasePresenter{
        void getOrderList();

        void payOrder(String id,boolean aliPay);
    }
}
