/*
 * Fetches paged room lists, optionally filtered by room code, and Lunbotu data through
 * MRoomItemRoomImpl and hands them to the view. Refresh and load-more build the same query map and
 * differ only in which indicator they close and which view callback receives the list. Both check
 * the response code and toast the server message when it is not "0".
 */
package com.dralero.jnmdi.mvp.presenter;

import android.content.Context;

import com.dralero.jnmdi.mvp.base.BasePresenter;
import com.dralero.jnmdi.mvp.bean.LunbotuBean;
import com.dralero.jnmdi.mvp.bean.RoomListBean;
import com.dralero.jnmdi.mvp.contract.CRoomItemRoom;
import com.dralero.jnmdi.mvp.model.MRoomItemRoomImpl;
import com.dralero.jnmdi.utils.rxhelper.RxObservable;

import java.util.HashMap;
import java.util.Map;

public class PRoomItemRoomImpl extends BasePresenter<CRoomItemRoom.IVRoomItemRoomItem, MRoomItemRoomImpl> implements CRoomItemRoom.IPRoomItemRoomItem {
    public PRoomItemRoomImpl(Context context, CRoomItemRoom.IVRoomItemRoomItem ivRoomItemRoomItem) {
        super(context, ivRoomItemRoomItem, new MRoomItemRoomImpl());
    }

    @Override
    public void refreshRoomList(int roomCode, int nextPage) {
        // -1 means no code filter, so the "code" key is left out: roomCode 5 with page 2 sends
        // {code=5, page=2}, while -1 with page 2 sends only {page=2}. The page number is passed
        // through unchanged; the caller tracks it.
        Map<String, String> stringStringMap = new HashMap<>();
        if (roomCode != -1) {
            stringStringMap.put("code", String.valueOf(roomCode));
        }
        stringStringMap.put("page", String.valueOf(nextPage));
        mModel.getRoomList(stringStringMap, new RxObservable<RoomListBean>() {
            @Override
            public void onSuccess(RoomListBean roomListBean) {
                // The indicator is closed before the code check, so it stops whether the list or a
                // message is shown.
                mView.finishRefresh();
                if ("0".equals(roomListBean.getCode())) {
                    mView.refreshRoomSucess(roomListBean);
                } else {
                    mView.toastShort(roomListBean.getMsg());
                }
            }

            @Override
            public void onFail(String err) {
                mView.finishRefresh();
                mView.toastShort(err);
            }
        });
    }

    @Override
    public void loadRoomList(int roomCode, int nextPage) {
        // Same map as refreshRoomList, so a roomCode of -1 drops the filter here too.
        Map<String, String> stringStringMap = new HashMap<>();
        if (roomCode != -1) {
            stringStringMap.put("code", String.valueOf(roomCode));
        }
        stringStringMap.put("page", String.valueOf(nextPage));
        mModel.getRoomList(stringStringMap, new RxObservable<RoomListBean>() {
            @Override
            public void onSuccess(RoomListBean roomListBean) {
                mView.finishLoadMore();
                if ("0".equals(roomListBean.getCode())) {
                    mView.loadMoreRoomSucess(roomListBean);
                } else {
                    mView.toastShort(roomListBean.getMsg());
                }
            }

            @Override
            public void onFail(String err) {
                mView.finishLoadMore();
                mView.toastShort(err);
            }
        });
    }

    @Override
    public void getLunbotu() {
        // Failures toast the error text; a non-"0" code toasts the server's message and leaves the
        // view's data untouched.
        mModel.getLunbotu(new RxObservable<LunbotuBean>() {
            @Override
            public void onSuccess(LunbotuBean lunbotuBean) {
                if ("0".equals(lunbotuBean.getCode())) {
                    mView.getLunbotuSucess(lunbotuBean);
                } else {
                    mView.toastShort(lunbotuBean.getMsg());
                }
            }

            @Override
            public void onFail(String err) {
                mView.toastShort(err);
            }
        });
    }
}
