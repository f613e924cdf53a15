/*
 * Presenter for the membership purchase screen: it fetches membership prices, turns them into plan
 * entries for the view, and requests payment orders through getZFB and getWx for a chosen amount.
 * Each call goes through MPayForMemberImpl with an RxObservable callback. A "0" code passes the
 * result to the matching view method, any other code toasts the server message, and a failure
 * toasts the reason.
 */
package com.dralero.jnmdi.mvp.presenter;

import android.content.Context;

import com.dralero.jnmdi.mvp.base.BasePresenter;
import com.dralero.jnmdi.mvp.bean.PayForBean;
import com.dralero.jnmdi.mvp.bean.VipDataBean;
import com.dralero.jnmdi.mvp.bean.VipListBean;
import com.dralero.jnmdi.mvp.bean.WxPayBean;
import com.dralero.jnmdi.mvp.contract.CPayForMember;
import com.dralero.jnmdi.mvp.model.MPayForMemberImpl;
import com.dralero.jnmdi.mvp.status.UserInfo;
import com.dralero.jnmdi.utils.rxhelper.RxObservable;

import java.util.ArrayList;
import java.util.List;

public class PPayForMemberImpl extends BasePresenter<CPayForMember.IVPayForMember, MPayForMemberImpl> implements CPayForMember.IPPayForMember {

    public PPayForMemberImpl(Context context, CPayForMember.IVPayForMember iView) {
        super(context, iView, new MPayForMemberImpl());
    }

    @Override
    public void getVipList() {
        // The model method name getVipLiset is used as it stands.
        mModel.getVipLiset(new RxObservable<VipListBean>() {
            @Override
            public void onSuccess(VipListBean vipListBean) {
                if ("0".equals(vipListBean.getCode())) {
                    List<VipDataBean> list = new ArrayList<>();
                    // Three entries are built in fixed order: the aaa, bbb and ccc prices become
                    // the one-, six- and twelve-month plans with indices 0, 1 and 2. The keys
                    // match the data getters, so a price change on the server only changes the
                    // second argument.
                    list.add(new VipDataBean("aaa", vipListBean.getData().getAaa(), "会员1个月",0));
                    list.add(new VipDataBean("bbb", vipListBean.getData().getBbb(), "会员6个月",1));
                    list.add(new VipDataBean("ccc", vipListBean.getData().getCcc(), "会员12个月",2));
                    mView.getVipListSucess(list);
                } else {
                    mView.toastShort(vipListBean.getMsg());
                }
            }

            @Override
            public void onFail(String reason) {
                mView.toastShort(reason);
            }
        });
    }

    @Override
    public void getZFB(String money) {
        // The amount string is passed on unchanged with the signed-in user id, and the view
        // receives the whole PayForBean.
        mModel.getZFB(UserInfo.getInstance().getUserId(), money, new RxObservable<PayForBean>() {
            @Override
            public void onSuccess(PayForBean payForBean) {
                if ("0".equals(payForBean.getCode())) {
                    mView.getPayForSucess(payForBean);
                } else {
                    mView.toastShort(payForBean.getMsg());
                }
            }

            @Override
            public void onFail(String reason) {
                mView.toastShort(reason);
            }
        });
    }

    @Override
    public void getWx(String money) {
        // This follows the same flow as getZFB, but the result goes to getPayForWxSucess as a
        // WxPayBean.
        mModel.getWx(UserInfo.getInstance().getUserId(), money, new RxObservable<WxPayBean>() {
            @Override
            public void onSuccess(WxPayBean wxPayBean) {
                if ("0".equals(wxPayBean.getCode())) {
                    mView.getPayForWxSucess(wxPayBean);
                } else {
                    mView.toastShort(wxPayBean.getMsg());
                }
            }

            @Override
            public void onFail(String reason) {
                mView.toastShort(reason);
            }
        });
    }
}
