/*
 * Pages a money log for a given id through MFMyGiftImpl. getMoneyLog is for the first load and
 * getMoneyLogMore for later pages, and each reports to its own view success callback. Every
 * response and failure calls hideLoading, and non-"0" codes toast the server message.
 */
package com.dralero.jnmdi.mvp.presenter;

import android.content.Context;

import com.dralero.jnmdi.mvp.base.BasePresenter;
import com.dralero.jnmdi.mvp.bean.MoneyLogBean;
import com.dralero.jnmdi.mvp.contract.CFMyGift;
import com.dralero.jnmdi.mvp.model.MFMyGiftImpl;
import com.dralero.jnmdi.utils.rxhelper.RxObservable;

public class PFMyGiftImpl extends BasePresenter<CFMyGift.IVFMyGift, MFMyGiftImpl> implements CFMyGift.IPFMyGift{

    public PFMyGiftImpl(Context context, CFMyGift.IVFMyGift iv) {
        super(context, iv, new MFMyGiftImpl());
    }

    @Override
    public void getMoneyLog(int page, int type, int id) {
        // The model takes its arguments in the order id, page, type, which differs from this
        // method's order.
        mModel.moneyLog(id, page, type, new RxObservable<MoneyLogBean>() {
            @Override
            public void onSuccess(MoneyLogBean moneyLogBean) {
                mView.hideLoading();
                if ("0".equals(moneyLogBean.getCode())) {
                    mView.getMoneyLogSucess(moneyLogBean);
                } else {
                    mView.toastShort(moneyLogBean.getMsg());
                }
            }

            @Override
            public void onFail(String msg) {
                mView.hideLoading();
                mView.toastShort(msg);
            }
        });
    }

    @Override
    public void getMoneyLogMore(int page, int type, int id) {
        mModel.moneyLog(id, page, type, new RxObservable<MoneyLogBean>() {
            @Override
            public void onSuccess(MoneyLogBean moneyLogBean) {
                mView.hideLoading();
                if ("0".equals(moneyLogBean.getCode())) {
                    mView.getMoneyLogMoreSucess(moneyLogBean);
                } else {
                    mView.toastShort(moneyLogBean.getMsg());
                }
                // This runs after the code check whatever the code. For example, page 3 with
                // last_page 3 shows the last-page toast after the data is handed over, and an
                // error response with page at or past last_page toasts twice.
                if (page >= moneyLogBean.getLast_page()) {
                    mView.toastShort("最后一页");
                }
            }

            @Override
            public void onFail(String msg) {
                mView.hideLoading();
                mView.toastShort(msg);
            }
        });
    }

}
