/*
 * Loads room codes and filtered room lists for a search screen through MSeekItemImpl and relays
 * them to the view. The room-list query map is built by the caller and passed through unchanged.
 */
package com.dralero.jnmdi.mvp.presenter;

import android.content.Context;

import com.dralero.jnmdi.mvp.base.BasePresenter;
import com.dralero.jnmdi.mvp.bean.HostSeekBean;
import com.dralero.jnmdi.mvp.bean.RoomListBean;
import com.dralero.jnmdi.mvp.contract.CSeekItem;
import com.dralero.jnmdi.mvp.model.MSeekItemImpl;
import com.dralero.jnmdi.utils.rxhelper.RxObservable;

import java.util.Map;

public class PSeekItemImpl extends BasePresenter<CSeekItem.IVSeekItem, MSeekItemImpl> implements CSeekItem.IPSeekItem {

    public PSeekItemImpl(Context context, CSeekItem.IVSeekItem ivSeekItem) {
        super(context, ivSeekItem, new MSeekItemImpl());
    }


    @Override
    public void getRoomCode() {
        // Only a "0" code reaches the view; other codes and failures are ignored without any
        // message.
        mModel.getRoomHost(new RxObservable<HostSeekBean>() {
            @Override
            public void onSuccess(HostSeekBean bean) {
                if ("0".equals(bean.getCode())) {
                    mView.getRoomCodeSucess(bean);
                }
            }

            @Override
            public void onFail(String err) {

            }
        });
    }

    @Override
    public void getRoomList(Map<String, String> stringStringMap) {
        mModel.getRoomList(stringStringMap, new RxObservable<RoomListBean>() {
            @Override
            public void onSuccess(RoomListBean bean) {
                // The loading state is hidden on both outcomes, though this method never shows it.
                mView.hideLoading();
                if ("0".equals(bean.getCode())) {
                    mView.getRoomLisetSucess(bean);
                } else {
                    mView.toastShort(bean.getMsg());
                }
            }

            @Override
            public void onFail(String err) {
                mView.hideLoading();
                mView.toastShort(err);
            }
        });
    }

}
