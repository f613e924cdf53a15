/*
 * Loads a user's room list for a given type and unfollows rooms, relaying each MRoomItemKeepImpl
 * result to the view. Refresh and load-more send the same request with the current user's id and
 * differ only in which indicator they close and which view callback receives the data. Neither
 * checks the response code, so any successful response is passed on as data.
 */
package com.dralero.jnmdi.mvp.presenter;

import android.content.Context;

import com.dralero.jnmdi.mvp.base.BasePresenter;
import com.dralero.jnmdi.mvp.bean.RoomListBean;
import com.dralero.jnmdi.mvp.bean.SucessBean;
import com.dralero.jnmdi.mvp.contract.CRoomItemKeep;
import com.dralero.jnmdi.mvp.model.MRoomItemKeepImpl;
import com.dralero.jnmdi.mvp.status.UserInfo;
import com.dralero.jnmdi.utils.rxhelper.RxObservable;

public class PRoomItemKeepImpl extends BasePresenter<CRoomItemKeep.IVRoomItemKeep, MRoomItemKeepImpl> implements CRoomItemKeep.IPRoomItemKeep {

    public PRoomItemKeepImpl(Context context, CRoomItemKeep.IVRoomItemKeep ivRoomItemKeep) {
        super(context, ivRoomItemKeep, new MRoomItemKeepImpl());
    }

    @Override
    public void refreshRoomList(int type) {
        mModel.getRoomList(UserInfo.getInstance().getUserId(), type, new RxObservable<RoomListBean>() {
            @Override
            public void onSuccess(RoomListBean roomListBean) {
                // The refresh indicator is closed on both outcomes so it never stays spinning.
                mView.finishRefresh();
                mView.refreshRoomSucess(roomListBean);
            }

            @Override
            public void onFail(String err) {
                mView.finishRefresh();
                mView.toastShort(err);
            }
        });
    }

    @Override
    public void loadRoomList(int type) {
        mModel.getRoomList(UserInfo.getInstance().getUserId(), type, new RxObservable<RoomListBean>() {
            @Override
            public void onSuccess(RoomListBean roomListBean) {
                mView.finishLoadMore();
                mView.loadMoreRoomSucess(roomListBean);
            }

            @Override
            public void onFail(String err) {
                mView.finishLoadMore();
                mView.toastShort(err);
            }
        });
    }

    @Override
    public void unFollowRoom(int lt_id, int user_id) {
        // The loading state shown here is hidden on both outcomes. The server's message is toasted
        // whatever its code, and only code "0" reports the unfollow as done.
        mView.showLoading();
        mModel.unFollow(lt_id, user_id, new RxObservable<SucessBean>() {
            @Override
            public void onSuccess(SucessBean sucessBean) {
                mView.hideLoading();
                mView.toastShort(sucessBean.getMsg());
                if ("0".equals(sucessBean.getCode())) {
                    mView.unFollowRoomSucess();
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
