/*
 * Presenter that loads data with getMsg and submits an amount with tX, both keyed by the current
 * user id. Both run through MExtractImpl behind a loading state that is hidden on every outcome. A
 * "0" response code goes to a view success callback; anything else, and any failure, is shown as a
 * toast.
 */
package com.dralero.jnmdi.mvp.presenter;

import android.content.Context;

import com.dralero.jnmdi.mvp.base.BasePresenter;
import com.dralero.jnmdi.mvp.bean.GetMsgBean;
import com.dralero.jnmdi.mvp.bean.SucessBean;
import com.dralero.jnmdi.mvp.contract.CExtract;
import com.dralero.jnmdi.mvp.model.MExtractImpl;
import com.dralero.jnmdi.mvp.status.UserInfo;
import com.dralero.jnmdi.utils.rxhelper.RxObservable;

public class PExtractImpl extends BasePresenter<CExtract.IVExtract, MExtractImpl> implements CExtract.IPExtract{

    public PExtractImpl(Context context, CExtract.IVExtract iv) {
        super(context, iv, new MExtractImpl());
    }

    @Override
    public void getMsg() {
        mView.showLoading();
        // getMsg takes no input: the model receives the user id and the fixed value 2.
        mModel.getMsg(UserInfo.getInstance().getUserId(), 2, new RxObservable<GetMsgBean>() {
            @Override
            public void onSuccess(GetMsgBean getMsgBean) {
                mView.hideLoading();
                if ("0".equals(getMsgBean.getCode())){
                    mView.getMsgSucess(getMsgBean);
                } else {
                    mView.toastShort(getMsgBean.getMsg());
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
    public void tX(final double money, String realname, String account) {
        mView.showLoading();
        mModel.tX(UserInfo.getInstance().getUserId(), money, realname, account, new RxObservable<SucessBean>() {
            @Override
            public void onSuccess(SucessBean sucessBean) {
                mView.hideLoading();
                if ("0".equals(sucessBean.getCode())){
                    // The view receives the amount the caller submitted, not a value read from the
                    // response, which is only checked for its code.
                    mView.tXSucess(money);
                } else {
                    mView.toastShort(sucessBean.getMsg());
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
