/*
 * Presenter that forwards daily-data, bottom-bar and paged list requests from the view to
 * MFSeekImpl and routes the results back. Both list methods send the same shenqingList request
 * with the current user id and a page number. They parse the JsonObject reply into NewFriendsBean
 * with Gson and treat a code of "0" as success. They differ only in which view callback receives
 * the page and in whether a network failure is toasted. Bottom-bar changes skip the model and go
 * out as a DataBottomItemBus event on the default EventBus.
 */
package com.dralero.jnmdi.mvp.presenter;

import android.content.Context;

import com.google.gson.Gson;
import com.google.gson.JsonObject;
import com.dralero.jnmdi.mvp.base.BasePresenter;
import com.dralero.jnmdi.mvp.bean.EveryDayBean;
import com.dralero.jnmdi.mvp.bean.NewFriendsBean;
import com.dralero.jnmdi.mvp.bus.DataBottomItemBus;
import com.dralero.jnmdi.mvp.contract.CFSeek;
import com.dralero.jnmdi.mvp.model.MFSeekImpl;
import com.dralero.jnmdi.mvp.status.UserInfo;
import com.dralero.jnmdi.utils.rxhelper.RxObservable;

import org.greenrobot.eventbus.EventBus;

public class PFSeekImpl extends BasePresenter<CFSeek.IVSeek, MFSeekImpl> implements CFSeek.IPSeek {

    public PFSeekImpl(Context context, CFSeek.IVSeek view) {
        super(context, view, new MFSeekImpl());
    }

    @Override
    public void showEveryDayDialog() {
        // On success the daily bean is passed unchanged to the view to show a dialog; on failure
        // no view method is called.
        mModel.everyDay(new RxObservable<EveryDayBean>() {
            @Override
            public void onSuccess(EveryDayBean o) {
                mView.showEveryDayDialog(o);
            }

            @Override
            public void onFail(String errorMsg) {

            }
        });
    }

    @Override
    public void setBottomBarItem(int position) {
        // Every subscriber registered on the default EventBus receives this event, not only this
        // presenter's view.
        EventBus.getDefault().post(getOttoBusData(position));
    }

    @Override
    public void refreshTuiJainList(int tuijianpage) {
        mModel.shenqingList(UserInfo.getInstance().getUserId(), tuijianpage, new RxObservable<JsonObject>() {
            @Override
            public void onSuccess(JsonObject o) {
                mView.hideLoading();
                Gson gson=new Gson();
                NewFriendsBean newFriendsBean=gson.fromJson(o, NewFriendsBean.class);
                // Putting the literal first avoids a NullPointerException when the reply has no
                // code; any other code toasts the server message and the page is not delivered.
                if ("0".equals(newFriendsBean.getCode())){
                    mView.refreshTuiJainListSucess(newFriendsBean);
                }else {
                    mView.toastShort(newFriendsBean.getMsg());
                }
            }

            @Override
            public void onFail(String errorMsg) {
                mView.hideLoading();
            }
        });
    }

    @Override
    public void loadMoreTuiJainList(int tuijianpage) {
        mModel.shenqingList(UserInfo.getInstance().getUserId(), tuijianpage, new RxObservable<JsonObject>() {
            @Override
            public void onSuccess(JsonObject o) {
                mView.hideLoading();
                Gson gson=new Gson();
                NewFriendsBean newFriendsBean=gson.fromJson(o, NewFriendsBean.class);
                if ("0".equals(newFriendsBean.getCode())){
                    mView.loadMoreTuiJainListSucess(newFriendsBean);
                }else {
                    mView.toastShort(newFriendsBean.getMsg());
                }
            }

            @Override
            public void onFail(String errorMsg) {
                mView.hideLoading();
                mView.toastShort(errorMsg);
            }
        });
    }

    /**
     * Each call makes a new DataBottomItemBus that holds only the given position.
     */
    public DataBottomItemBus getOttoBusData(int position) {
        DataBottomItemBus dataBottomItemBus = new DataBottomItemBus(position);
        return dataBottomItemBus;
    }
}
