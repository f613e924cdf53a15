/*
 * Loads the album, VIP status and profile of the member with the given uid, and requests room
 * details through joinRoom, passing each reply to the view. Every callback treats code "0" as
 * success and otherwise shows the server message. getVipStatus does not forward the raw bean:
 * getListBean flattens its data into a MyStatusListBean of four labeled groups that the view can
 * render section by section. joinRoom also clears the loading indicator in both outcomes and
 * reports failures with a long toast instead of the short one used elsewhere.
 */
package com.dralero.jnmdi.mvp.presenter;

import android.content.Context;

import com.dralero.jnmdi.mvp.base.BasePresenter;
import com.dralero.jnmdi.mvp.bean.MyStatusBean;
import com.dralero.jnmdi.mvp.bean.MyStatusListBean;
import com.dralero.jnmdi.mvp.bean.PhotoListBean;
import com.dralero.jnmdi.mvp.bean.RoomDetailsBean;
import com.dralero.jnmdi.mvp.contract.COtherMemberShip;
import com.dralero.jnmdi.mvp.model.MOtherMemberShipImpl;
import com.dralero.jnmdi.mvp.status.UserInfo;
import com.dralero.jnmdi.utils.rxhelper.RxObservable;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

public class POtherMemberShipImpl extends BasePresenter<COtherMemberShip.IVOtherMemberShip, MOtherMemberShipImpl> implements COtherMemberShip.IPOtherMemberShip {

    public POtherMemberShipImpl(Context mContext, COtherMemberShip.IVOtherMemberShip mView) {
        super(mContext, mView, new MOtherMemberShipImpl());
    }

    @Override
    public void albumList(int uid) {
        // Album results go to the view without conversion, and no loading indicator is touched
        // here.
        mModel.albumList(uid, new RxObservable<PhotoListBean>() {
            @Override
            public void onSuccess(PhotoListBean r) {
                // Calling equals on the "0" literal means a null code counts as failure instead of
                // throwing.
                if ("0".equals(r.getCode())) {
                    mView.albumListSucess(r);
                } else {
                    mView.toastShort(r.getMsg());
                }
            }

            @Override
            public void onFail(String msg) {
                mView.toastShort(msg);
            }
        });
    }

    @Override
    public void getVipStatus(int uid) {
        mModel.getVipStatus(uid, new RxObservable<MyStatusBean>() {
            @Override
            public void onSuccess(MyStatusBean r) {
                if ("0".equals(r.getCode())) {
                    // The reply is converted before it reaches the view, so the view only ever
                    // sees the grouped list form.
                    mView.getVipStatus(getListBean(r));
                } else {
                    mView.toastShort(r.getMsg());
                }
            }

            @Override
            public void onFail(String msg) {
                mView.toastShort(msg);
            }
        });
    }

    @Override
    public void joinRoom(int roomId) {
        // Request parameters travel as a string map, and the signed-in user's id from UserInfo is
        // sent under user_id.
        Map<String, String> map = new HashMap<>();
        map.put("user_id", String.valueOf(UserInfo.getInstance().getUserId()));
        mModel.joinRoom(map, new RxObservable<RoomDetailsBean>() {
            @Override
            public void onSuccess(RoomDetailsBean r) {
                if ("0".equals(r.getCode())) {
                    mView.getRoomDetails(r);
                } else {
                    mView.toastShort(r.getMsg());
                }
                // hideLoading runs after either branch, so the indicator is cleared whether or not
                // the code was "0".
                mView.hideLoading();
            }

            @Override
            public void onFail(String msg) {
                mView.hideLoading();
                mView.toastLong(msg);
            }
        });
    }

    /**
     * Copies the summary fields (age, avatar, VIP flag, qidao, nickname) to the top level. It then
     * builds four groups in a fixed order: basic details with nine entries, personal information
     * with seven, faith with five and habits with two. The returned list keeps that order, so
     * index 0 is the basic group and index 3 the habits group.
     */
    private MyStatusListBean getListBean(MyStatusBean bean) {
        MyStatusListBean myStatusListBean = new MyStatusListBean();
        myStatusListBean.setAge(bean.getData().getAge()); //年龄
        myStatusListBean.setAvatar(bean.getData().getAvatar()); //头像
        myStatusListBean.setIsvip(bean.getData().getIs_vip()); //是否vip
        myStatusListBean.setQidao(bean.getData().getQidao());
        myStatusListBean.setNickName(bean.getData().getNickname()); //昵称
        List<MyStatusListBean.DataBean> listBeans = new ArrayList<>();
        //生活状态
        List<MyStatusListBean.DataBean.StatusBean> basicFragmentItems = new ArrayList<>();
        //个人信息
        List<MyStatusListBean.DataBean.StatusBean> personalInfoItems = new ArrayList<>();
        //信仰状态
        List<MyStatusListBean.DataBean.StatusBean> personalBeliefsItems = new ArrayList<>();
        //生活习惯
        List<MyStatusListBean.DataBean.StatusBean> personalHabitsItems = new ArrayList<>();
        // Each StatusBean holds a display label, the shown value and a field key; height and
        // weight go through String.valueOf, while the other values are passed unchanged.
        basicFragmentItems.add(new MyStatusListBean.DataBean.StatusBean("生日日期", bean.getData().getBirthday(), "birthday")); //生日日期
        basicFragmentItems.add(new MyStatusListBean.DataBean.StatusBean("身高", String.valueOf(bean.getData().getHeight()), "height"));  //身高
        basicFragmentItems.add(new MyStatusListBean.DataBean.StatusBean("体重", String.valueOf(bean.getData().getWeight()), "weight")); //体重
        basicFragmentItems.add(new MyStatusListBean.DataBean.StatusBean("生肖", bean.getData().getShengxiao(), "shengxiao")); //生肖
        basicFragmentItems.add(new MyStatusListBean.DataBean.StatusBean("星座", bean.getData().getXingzuo(), "xingzuo")); //星座
        basicFragmentItems.add(new MyStatusListBean.DataBean.StatusBean("血型", bean.getData().getXuexing(), "xuexing")); //血型
        basicFragmentItems.add(new MyStatusListBean.DataBean.StatusBean("民族", bean.getData().getMinzu(), "minzu"));  //民族
        basicFragmentItems.add(new MyStatusListBean.DataBean.StatusBean("籍贯", bean.getData().getJiguan(), "jiguan")); //籍贯
        // Province and city are joined with no separator, so A and B give AB, and this entry is
        // keyed xianjuzhudi instead of after either getter.
        basicFragmentItems.add(new MyStatusListBean.DataBean.StatusBean("生活所在地", bean.getData().getProvice() + bean.getData().getCity(), "xianjuzhudi")); //生活所在地
        personalInfoItems.add(new MyStatusListBean.DataBean.StatusBean("学历", bean.getData().getXueli(), "xueli"));// 学历
        personalInfoItems.add(new MyStatusListBean.DataBean.StatusBean("收入", bean.getData().getShouru(), "shouru")); //收入
        personalInfoItems.add(new MyStatusListBean.DataBean.StatusBean("住房情况", bean.getData().getZhufang(), "zhufang")); //住房情况
        personalInfoItems.add(new MyStatusListBean.DataBean.StatusBean("购车情况", bean.getData().getCar(), "car"));
        personalInfoItems.add(new MyStatusListBean.DataBean.StatusBean("婚姻情况", bean.getData().getWedlock(), "wedlock"));
        personalInfoItems.add(new MyStatusListBean.DataBean.StatusBean("有无子女", bean.getData().getChildren(), "children"));
        personalInfoItems.add(new MyStatusListBean.DataBean.StatusBean("交友类别", bean.getData().getClasss(), "classs"));
        personalBeliefsItems.add(new MyStatusListBean.DataBean.StatusBean("我的信仰", bean.getData().getFaith(), "faith"));
        personalBeliefsItems.add(new MyStatusListBean.DataBean.StatusBean("开始日期", bean.getData().getDays(), "days"));
        personalBeliefsItems.add(new MyStatusListBean.DataBean.StatusBean("受洗否", bean.getData().getShouxi(), "shouxi"));
        personalBeliefsItems.add(new MyStatusListBean.DataBean.StatusBean("圣经阅读", bean.getData().getShengjing(), "shengjing"));
        personalBeliefsItems.add(new MyStatusListBean.DataBean.StatusBean("每日灵修", bean.getData().getLingxiu(), "lingxiu"));
        personalHabitsItems.add(new MyStatusListBean.DataBean.StatusBean("吸烟", bean.getData().getSmoke(), "smoke"));
        personalHabitsItems.add(new MyStatusListBean.DataBean.StatusBean("喝酒", bean.getData().getWine(), "wine"));

        // Reordering these adds changes which section sits at each index of the data list the view
        // receives.
        listBeans.add(new MyStatusListBean.DataBean(basicFragmentItems));
        listBeans.add(new MyStatusListBean.DataBean(personalInfoItems));
        listBeans.add(new MyStatusListBean.DataBean(personalBeliefsItems));
        listBeans.add(new MyStatusListBean.DataBean(personalHabitsItems));
        myStatusListBean.setData(listBeans);
        return myStatusListBean;
    }
}
