/*
 * Presenter that searches strangers using filter criteria held in a SeekPeopleBean, either from
 * the first page (refresh) or from a given page (load more). Both paths build the same request map
 * through getMap. They differ only in the page number and in which view callback receives a
 * "0"-code reply. Each reply hides loading first, and other codes or failures are shown as a short
 * toast.
 */
package com.dralero.jnmdi.mvp.presenter;

import android.content.Context;
import android.text.TextUtils;

import com.dralero.jnmdi.mvp.base.BasePresenter;
import com.dralero.jnmdi.mvp.bean.SeekPeopleBean;
import com.dralero.jnmdi.mvp.bean.StrangerBean;
import com.dralero.jnmdi.mvp.contract.CAddStrangers;
import com.dralero.jnmdi.mvp.model.MAddStrangersImpl;
import com.dralero.jnmdi.mvp.status.UserInfo;
import com.dralero.jnmdi.utils.rxhelper.RxObservable;

import java.util.HashMap;
import java.util.Map;

public class PAddStrangersImpl extends BasePresenter<CAddStrangers.IVAddStrangers, MAddStrangersImpl> implements CAddStrangers.IPAddStrangers {

    public PAddStrangersImpl(Context cContext, CAddStrangers.IVAddStrangers vIView) {
        super(cContext, vIView, new MAddStrangersImpl());
    }

    @Override
    public void refreshFriendList(SeekPeopleBean strPeople) {
        // Refresh always requests page 1, whatever page the view last loaded.
        mModel.getFriendList(getMap(strPeople, 1),new RxObservable<StrangerBean>() {
            @Override
            public void onSuccess(StrangerBean seekPeopleBean) {
                mView.hideLoading();
                if("0".equals(seekPeopleBean.getCode())){
                    mView.refreshFriendListSucess(seekPeopleBean);
                }else{
                    mView.toastShort(seekPeopleBean.getMsg());
                }
            }

            @Override
            public void onFail(String err) {
                mView.hideLoading();
                mView.toastShort(err);

            }
        });
    }

    @Override
    public void loadMoreFriendList(SeekPeopleBean strPeople, int page) {
        // The presenter keeps no page counter, so the caller must pass the page to load next.
        mModel.getFriendList(getMap(strPeople, page),new RxObservable<StrangerBean>() {
            @Override
            public void onSuccess(StrangerBean seekPeopleBean) {
                mView.hideLoading();
                if("0".equals(seekPeopleBean.getCode())){
                    mView.loadMoreFriendListSucess(seekPeopleBean);
                }else{
                    mView.toastShort(seekPeopleBean.getMsg());
                }
            }

            @Override
            public void onFail(String err) {
                mView.hideLoading();
                mView.toastShort(err);
            }
        });

    }

    /**
     * Builds the request map. user_id and page are always present, and each filter is added only
     * when it holds text. Example: minage "20", maxage "", jiguan "不限" yields just user_id, page
     * and minage.
     */
    private Map<String , String> getMap(SeekPeopleBean strPeople , int page){
        Map<String , String> map = new HashMap<>();
        // The user id comes from the UserInfo singleton, not from the bean, and is converted to a
        // string like every map value.
        map.put("user_id", String.valueOf(UserInfo.getInstance().getUserId()));
        map.put("page", String.valueOf(page));
        //最小年龄
        if (strPeople.getMinage()!=null && !TextUtils.isEmpty(strPeople.getMinage())){
            map.put("minage",strPeople.getMinage());
        }
        //最大年龄
        if (strPeople.getMaxage()!=null && !TextUtils.isEmpty(strPeople.getMaxage())) {
            map.put("maxage",strPeople.getMaxage());
        }
        //性别
        if (strPeople.getSex() !=null && !TextUtils.isEmpty(strPeople.getSex()) ){
            map.put("sex",strPeople.getSex());
        }
        //身高
        if (strPeople.getHeight() !=null && !TextUtils.isEmpty(strPeople.getHeight()) ){
            map.put("height",strPeople.getHeight());
        }

        //地区
        if (strPeople.getJiguan()!=null && !TextUtils.isEmpty(strPeople.getJiguan()) && !"不限".equals(strPeople.getJiguan())){
            map.put("jiguan",strPeople.getJiguan());
        }
        //收入
        if (strPeople.getShouru()!=null && !TextUtils.isEmpty(strPeople.getShouru()) && !"不限".equals(strPeople.getShouru())){
            map.put("shouru",strPeople.getShouru());
        }
        //现居住地
        if (strPeople.getXianjuzhudi()!=null && !TextUtils.isEmpty(strPeople.getXianjuzhudi())
                && !"不限".equals(strPeople.getXianjuzhudi()) ){
            map.put("xianjuzhudi",strPeople.getXianjuzhudi());
        }
        //婚姻状况
        if (strPeople.getWedlock()!=null && !TextUtils.isEmpty(strPeople.getWedlock())
                && !"不限".equals(strPeople.getWedlock()) ){
            map.put("wedlock",strPeople.getWedlock());
        }
        //学历
        if (strPeople.getXueli()!=null && !TextUtils.isEmpty(strPeople.getXueli())
                && !"不限".equals(strPeople.getXueli()) ){
            map.put("xueli",strPeople.getXueli());
        }

        return map;
    }
}
