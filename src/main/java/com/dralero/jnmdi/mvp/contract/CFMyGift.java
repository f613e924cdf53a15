/*
 * A paged log contract: getMoneyLog and getMoneyLogMore take the same tx, type and page ints. Each
 * has its own view callback receiving a MoneyLogBean, so first-page and later-page results arrive
 * separately.
 */
package com.dralero.jnmdi.mvp.contract;

import com.dralero.jnmdi.mvp.base.IBasePresenter;
import com.dralero.jnmdi.mvp.base.IBaseView;
import com.dralero.jnmdi.mvp.bean.MoneyLogBean;

public interface CFMyGift {
    interface IVFMyGift extends IBaseView {

        void getMoneyLogSucess(MoneyLogBean result);

        void getMoneyLogMoreSucess(MoneyLogBean result);
    }

    interface IPFMyGift extends IBasePresenter {

        void getMoneyLog(int tx, int type, int page);

        void getMoneyLogMore(int tx, int type, int page);
    }
}
