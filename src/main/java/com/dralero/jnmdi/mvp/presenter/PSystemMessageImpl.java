/*
 * Loads and deletes the current user's system messages page by page. refreshMsgList and
 * loadMsgList send the same getLunbotu request with the user id and page number. They differ only
 * in which view method gets a "0"-coded result: refreshMsgListSucess or loadMsgListSucess.
 * deleteSystemMsgList removes one message by id. Every callback hides the loading indicator, and
 * failures toast the error text.
 */
package com.dralero.jnmdi.mvp.presenter;

import android.content.Context;

import com.dralero.jnmdi.mvp.base.BasePresenter;
import com.dralero.jnmdi.mvp.bean.SucessBean;
import com.dralero.jnmdi.mvp.bean.SystemMsgListBean;
import com.dralero.jnmdi.mvp.contract.CSystemMessage;
import com.dralero.jnmdi.mvp.model.MSystemMessageImpl;
import com.dralero.jnmdi.mvp.status.UserInfo;
import com.dralero.jnmdi.utils.rxhelper.RxObservable;

public class PSystemMessageImpl extends BasePresenter<CSystemMessage.IVSystemMessage, MSystemMessageImpl> implements CSystemMessage.IPSystemMessage {
    public PSystemMessageImpl(Context context, CSystemMessage.IVSystemMessage iView) {
        super(context, iView, new MSystemMessageImpl());
    }


    @Override
    public void refreshMsgList(int page) {
        // The page number is whatever the caller passes; the presenter keeps no page counter, so
        // the view must track which page to request next.
        mModel.getLunbotu(UserInfo.getInstance().getUserId(), page, new RxObservable<SystemMsgListBean>() {
            @Override
            public void onSuccess(SystemMsgListBean bean) {
                mView.hideLoading();
                if ("0".equals(bean.getCode())) {

                    mView.refreshMsgListSucess(bean);
                } else {
                    mView.toastShort(bean.getMsg());
                }
            }

            @Override
            public void onFail(String desc) {
                mView.hideLoading();
                mView.toastShort(desc);
            }
        });
    }

    @Override
    public void loadMsgList(int page) {
        mModel.getLunbotu(UserInfo.getInstance().getUserId(), page, new RxObservable<SystemMsgListBean>() {
            @Override
            public void onSuccess(SystemMsgListBean bean) {
                mView.hideLoading();
                if ("0".equals(bean.getCode())) {

                    mView.loadMsgListSucess(bean);
                } else {
                    mView.toastShort(bean.getMsg());
                }
            }

            @Override
            public void onFail(String desc) {
                mView.hideLoading();
                mView.toastShort(desc);
            }
        });
    }

    @Override
    public void deleteSystemMsgList(int sid) {
        mModel.deleteSystemMsgList(UserInfo.getInstance().getUserId(), sid, new RxObservable<SucessBean>() {
            @Override
            public void onSuccess(SucessBean bean) {
                mView.hideLoading();
                if ("0".equals(bean.getCode())) {
                    // The view gets back the sid it asked to delete, not the response bean. Unlike
                    // the list calls, the server message is toasted after any successful response,
                    // whatever its code.
                    mView.deleteSystemMsgListSucess(sid);
                }
                mView.toastShort(bean.getMsg());
            }

            @Override
            public void onFail(String desc) {
                mView.hideLoading();
                mView.toastShort(desc);
            }
        });
    }

}
