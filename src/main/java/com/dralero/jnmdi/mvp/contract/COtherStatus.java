/*
 * Pairs a view contract and a presenter contract for viewing another user by int id. The presenter
 * loads the user's info, keeps or unkeeps them, lists gifts and sends one. The view receives the
 * info, the keep state as a boolean, the GiftBean list and an int once a gift is sent.
 */
package com.dralero.jnmdi.mvp.contract;

import com.dralero.jnmdi.mvp.base.IBasePresenter;
import com.dralero.jnmdi.mvp.base.IBaseView;
import com.dralero.jnmdi.mvp.bean.GiftBean;
import com.dralero.jnmdi.mvp.bean.OtherInfoBean;

public interface COtherStatus {
    interface IVOtherStatus extends IBaseView {
        void getUserInfoSucess(OtherInfoBean obj);

        void isKeep(boolean isKeep);

        void getGiftListSucess(GiftBean giftBean);

        void sendGiftSucess(int conin);
    }

    interface IPOtherStatus extends IBasePresenter {
        void getUserInfo(int id);

        void unKeep(int id);

        void keep(int id);

        void getGiftList();

        /**
         * The gift is passed as a GiftBean.DataBean, the nested type of the GiftBean that
         * getGiftListSucess delivers.
         */
        void sendGift(int id, GiftBean.DataBean data);

        void renZheng(String name,String idCard);
    }
}
