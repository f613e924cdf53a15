/*
 * Pairs a view contract and a presenter contract for buying a membership. getVipList pairs with a
 * list of VipDataBean entries. getZFB and getWx each take a vip_id string and answer through their
 * own callback with a PayForBean or a WxPayBean.
 */
package com.dralero.jnmdi.mvp.contract;

import com.dralero.jnmdi.mvp.base.IBasePresenter;
import com.dralero.jnmdi.mvp.base.IBaseView;
import com.dralero.jnmdi.mvp.bean.PayForBean;
import com.dralero.jnmdi.mvp.bean.VipDataBean;
import com.dralero.jnmdi.mvp.bean.WxPayBean;

import java.util.List;

public interface CPayForMember {
    interface IVPayForMember extends IBaseView {
        void getPayForSucess(PayForBean strJson);

        void getPayForWxSucess(WxPayBean payBean);

        void getVipListSucess(List<VipDataBean> beans);
    }

    interface IPPayForMember extends IBasePresenter {
        void getZFB(String vip_id);

        void getWx(String vip_id);

        void getVipList();
    }
}
