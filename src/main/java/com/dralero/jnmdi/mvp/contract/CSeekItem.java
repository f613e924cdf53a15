/*
 * Pairs a presenter whose getRoomList takes a string-to-string map and whose getRoomCode takes
 * nothing with a view that receives a RoomListBean and a HostSeekBean through two success
 * callbacks.
 */
package com.dralero.jnmdi.mvp.contract;

import com.dralero.jnmdi.mvp.base.IBasePresenter;
import com.dralero.jnmdi.mvp.base.IBaseView;
import com.dralero.jnmdi.mvp.bean.HostSeekBean;
import com.dralero.jnmdi.mvp.bean.RoomListBean;

import java.util.Map;

public interface CSeekItem {
    interface IVSeekItem extends IBaseView{
        void getRoomLisetSucess(RoomListBean roomListSucess);
        void getRoomCodeSucess(HostSeekBean roomCodeSucess);
    }
    interface IPSeekItem extends IBasePresenter{
        void getRoomList(Map<String, String> map);
        void getRoomCode();
    }
}
