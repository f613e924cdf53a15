/*
 * Keeps the user's chosen tag beans in memory and syncs tag codes with the server through
 * MEditMyTypeImpl. setTypes adds or removes one bean, sets its selected flag, and pushes the whole
 * list to the view after each change. setList seeds the selection from an existing list. getCodes
 * loads the available tags and setCodes saves a codes string, each behind a loading state.
 */
package com.dralero.jnmdi.mvp.presenter;

import android.content.Context;

import com.dralero.jnmdi.mvp.base.BasePresenter;
import com.dralero.jnmdi.mvp.bean.SucessBean;
import com.dralero.jnmdi.mvp.bean.UserCodesBean;
import com.dralero.jnmdi.mvp.contract.CEditMyType;
import com.dralero.jnmdi.mvp.model.MEditMyTypeImpl;
import com.dralero.jnmdi.utils.ToastUtils;
import com.dralero.jnmdi.utils.rxhelper.RxObservable;

import java.util.ArrayList;
import java.util.List;

public class PEditMyTypeImpl extends BasePresenter<CEditMyType.IVEditMyType, MEditMyTypeImpl> implements CEditMyType.IPEditMyType {

    public PEditMyTypeImpl(Context context, CEditMyType.IVEditMyType iv) {
        super(context, iv, new MEditMyTypeImpl());
    }

    /**
     * Created lazily by setTypes or setList, so it stays null until one of them runs.
     */
    private List<UserCodesBean.DataBean.ListBean> list;

    @Override
    public void setTypes(UserCodesBean.DataBean.ListBean bean, boolean isSelected) {
        list = list == null ? new ArrayList<>() : list;
        if (isSelected) {
            // The cap is nine. With nine entries the add is refused with a toast and the bean's
            // flag is not set, but the view is still refreshed.
            if (list.size() >= 9) {
                ToastUtils.show("标签数超过9个");
            } else {
                bean.setSelected(true);
                list.add(bean);
            }
        } else {
            bean.setSelected(false);
            // List.remove matches by equals, so the bean passed here must be the one that was
            // added or equal to it.
            list.remove(bean);
        }
        mView.showTypes(list);
    }

    @Override
    public void getCodes() {
        mView.showLoading();
        mModel.getCodes(new RxObservable<UserCodesBean>() {
            @Override
            public void onSuccess(UserCodesBean userCodesBean) {
                mView.hideLoading();
                if ("0".equals(userCodesBean.getCode())) {
                    mView.getCodesSucess(userCodesBean);
                } else {
                    mView.toastShort(userCodesBean.getMsg());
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
    public void setCodes(String codes, int type) {
        mView.showLoading();
        mModel.setCodes(type, codes, new RxObservable<SucessBean>() {
            @Override
            public void onSuccess(SucessBean sucessBean) {
                mView.hideLoading();
                // The message is toasted whatever the code, after setCodesSucess on success.
                if ("0".equals(sucessBean.getCode())) {
                    mView.setCodesSucess();
                }
                mView.toastShort(sucessBean.getMsg());
            }

            @Override
            public void onFail(String msg) {
                mView.hideLoading();
                mView.toastShort(msg);
            }
        });
    }

    /**
     * Appends to any current selection instead of replacing it, without the nine-item cap, without
     * setting selected flags and without updating the view. A null argument is ignored.
     */
    public void setList(List<UserCodesBean.DataBean.ListBean> list) {
        if (list != null) {
            this.list = this.list == null ? new ArrayList<>() : this.list;
            for (int i = 0; i < list.size(); i++) {
                this.list.add(list.get(i));
            }
        }
    }

}
