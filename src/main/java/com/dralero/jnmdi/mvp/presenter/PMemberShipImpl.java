/*
 * Presenter for the membership screen, covering the album list, VIP status and status updates.
 * Each call goes through MMemberShipImpl with the id from UserInfo and a RxObservable callback. A
 * reply with code "0" is passed to the view; any other reply, or a failure, becomes a toast of its
 * message. getListBean reshapes a MyStatusBean into the grouped MyStatusListBean.
 */
package com.dralero.jnmdi.mvp.presenter;

import android.content.Context;

import com.dralero.jnmdi.mvp.base.BasePresenter;
import com.dralero.jnmdi.mvp.bean.MyStatusBean;
import com.dralero.jnmdi.mvp.bean.MyStatusListBean;
import com.dralero.jnmdi.mvp.bean.PhotoListBean;
import com.dralero.jnmdi.mvp.bean.SucessBean;
import com.dralero.jnmdi.mvp.contract.CMemberShip;
import com.dralero.jnmdi.mvp.model.MMemberShipImpl;
import com.dralero.jnmdi.mvp.status.UserInfo;
import com.dralero.jnmdi.utils.rxhelper.RxObservable;

import java.util.ArrayList;
import java.util.List;
import java.util.Map;

public class PMemberShipImpl extends BasePresenter<CMemberShip.IVMemberShip, MMemberShipImpl> implements CMemberShip.IPMemberShip {

    public PMemberShipImpl(Context mContext, CMemberShip.IVMemberShip mView) {
        super(mContext, mView, new MMemberShipImpl());
    }


    @Override
    public void albumList() {
        mModel.albumList(UserInfo.getInstance().getUserId(), new RxObservable<PhotoListBean>() {

            @Override
            public void onSuccess(PhotoListBean photoListBean) {
                if ("0".equals(photoListBean.getCode())) {
                    mView.albumListSucess(photoListBean);
                } else {
                    mView.toastShort(photoListBean.getMsg());
                }

            }

            @Override
            public void onFail(String msg) {
                mView.toastShort(msg);
            }
        });
    }

    @Override
    public void getVipStatus() {
        // The indicator is hidden in both callbacks before the result is dispatched, so it never
        // stays visible after a reply.
        mView.showLoading();
        mModel.getVipStatus(UserInfo.getInstance().getUserId(), new RxObservable<MyStatusBean>() {
            @Override
            public void onSuccess(MyStatusBean myStatusBean) {
                mView.hideLoading();
                if ("0".equals(myStatusBean.getCode())) {
                    mView.getVipStatus(myStatusBean);
                } else {
                    mView.toastShort(myStatusBean.getMsg());
                }
            }

            @Override
            public void onFail(String msg) {
                mView.hideLoading();
                mView.toastShort(msg);
            }
        });
    }

    /**
     * Copies the header fields, then builds four groups in a fixed order. Group 0 has 9 items
     * (birthday through xianjuzhudi), group 1 has 7 (xueli through classs), group 2 has 5 (faith
     * through lingxiu) and group 3 has 2 (smoke and wine). Each StatusBean holds a label, the
     * current value and a key string matching the field name. For example, the height entry
     * carries the key "height".
     */
    private MyStatusListBean getListBean(MyStatusBean myStatusBean) {
        //创建列表实体
        MyStatusListBean mBean = new MyStatusListBean();
        mBean.setAge(myStatusBean.getData().getAge());
        mBean.setAvatar(myStatusBean.getData().getAvatar());
        mBean.setIsvip(myStatusBean.getData().getIs_vip());
        mBean.setQidao(myStatusBean.getData().getQidao());
        mBean.setNickName(myStatusBean.getData().getNickname());
        List<MyStatusListBean.DataBean> dataList = new ArrayList<>();
        //添加数据
        List<MyStatusListBean.DataBean.StatusBean> nameRight_nameLeft_titleL_list = new ArrayList<>();
        List<MyStatusListBean.DataBean.StatusBean> nameCenter = new ArrayList<>();
        List<MyStatusListBean.DataBean.StatusBean> nameLeft_nameRight_titleLocal_list = new ArrayList<>();
        List<MyStatusListBean.DataBean.StatusBean> nameRight = new ArrayList<>();
        nameRight_nameLeft_titleL_list.add(new MyStatusListBean.DataBean.StatusBean("生日日期", myStatusBean.getData().getBirthday(), "birthday"));
        // Height and weight go through String.valueOf, while the other values are passed as
        // returned. A height of 170 becomes "170".
        nameRight_nameLeft_titleL_list.add(new MyStatusListBean.DataBean.StatusBean("身高", String.valueOf(myStatusBean.getData().getHeight()), "height"));
        nameRight_nameLeft_titleL_list.add(new MyStatusListBean.DataBean.StatusBean("体重", String.valueOf(myStatusBean.getData().getWeight()), "weight"));
        nameRight_nameLeft_titleL_list.add(new MyStatusListBean.DataBean.StatusBean("生肖", myStatusBean.getData().getShengxiao(), "shengxiao"));
        nameRight_nameLeft_titleL_list.add(new MyStatusListBean.DataBean.StatusBean("星座", myStatusBean.getData().getXingzuo(), "xingzuo"));
        nameRight_nameLeft_titleL_list.add(new MyStatusListBean.DataBean.StatusBean("血型", myStatusBean.getData().getXuexing(), "xuexing"));
        nameRight_nameLeft_titleL_list.add(new MyStatusListBean.DataBean.StatusBean("民族", myStatusBean.getData().getMinzu(), "minzu"));
        nameRight_nameLeft_titleL_list.add(new MyStatusListBean.DataBean.StatusBean("籍贯", myStatusBean.getData().getJiguan(), "jiguan"));
        nameRight_nameLeft_titleL_list.add(new MyStatusListBean.DataBean.StatusBean("生活所在地", myStatusBean.getData().getXianjuzhudi(), "xianjuzhudi"));

        nameCenter.add(new MyStatusListBean.DataBean.StatusBean("学历", myStatusBean.getData().getXueli(), "xueli"));
        nameCenter.add(new MyStatusListBean.DataBean.StatusBean("收入", myStatusBean.getData().getShouru(), "shouru"));
        nameCenter.add(new MyStatusListBean.DataBean.StatusBean("住房情况", myStatusBean.getData().getZhufang(), "zhufang"));
        nameCenter.add(new MyStatusListBean.DataBean.StatusBean("购车情况", myStatusBean.getData().getCar(), "car"));
        nameCenter.add(new MyStatusListBean.DataBean.StatusBean("婚姻情况", myStatusBean.getData().getWedlock(), "wedlock"));
        nameCenter.add(new MyStatusListBean.DataBean.StatusBean("有无子女", myStatusBean.getData().getChildren(), "children"));
        nameCenter.add(new MyStatusListBean.DataBean.StatusBean("交友类别", myStatusBean.getData().getClasss(), "classs"));

        nameLeft_nameRight_titleLocal_list.add(new MyStatusListBean.DataBean.StatusBean("我的信仰", myStatusBean.getData().getFaith(), "faith"));
        nameLeft_nameRight_titleLocal_list.add(new MyStatusListBean.DataBean.StatusBean("开始日期", myStatusBean.getData().getDays(), "days"));
        nameLeft_nameRight_titleLocal_list.add(new MyStatusListBean.DataBean.StatusBean("受洗否", myStatusBean.getData().getShouxi(), "shouxi"));
        nameLeft_nameRight_titleLocal_list.add(new MyStatusListBean.DataBean.StatusBean("圣经阅读", myStatusBean.getData().getShengjing(), "shengjing"));
        nameLeft_nameRight_titleLocal_list.add(new MyStatusListBean.DataBean.StatusBean("每日灵修", myStatusBean.getData().getLingxiu(), "lingxiu"));

        nameRight.add(new MyStatusListBean.DataBean.StatusBean("吸烟", myStatusBean.getData().getSmoke(), "smoke"));
        nameRight.add(new MyStatusListBean.DataBean.StatusBean("喝酒", myStatusBean.getData().getWine(), "wine"));
        // The order of these adds sets each group's position in the data list, from index 0 to
        // index 3.
        dataList.add(new MyStatusListBean.DataBean(nameRight_nameLeft_titleL_list));
        dataList.add(new MyStatusListBean.DataBean(nameCenter));
        dataList.add(new MyStatusListBean.DataBean(nameLeft_nameRight_titleLocal_list));
        dataList.add(new MyStatusListBean.DataBean(nameRight));
        /*添加到需要的实体*/
        mBean.setData(dataList);
        return mBean;
    }

    @Override
    public void setVipStatus(Map<String, String> map) {
        // Writes into the caller's map, replacing any existing user_id with the current id. For
        // example, id 42 is stored as "42".
        map.put("user_id", UserInfo.getInstance().getUserId() + "");
        mView.showLoading();
        mModel.setVipStatus(map, new RxObservable<SucessBean>() {
            @Override
            public void onSuccess(SucessBean sucessBean) {
                mView.hideLoading();

                // The reply message is toasted without checking its code, so a rejected update
                // looks the same as a successful one.
                mView.toastShort(sucessBean.getMsg());
            }

            @Override
            public void onFail(String msg) {
                mView.hideLoading();
                mView.toastShort(msg);
            }
        });
    }
}
