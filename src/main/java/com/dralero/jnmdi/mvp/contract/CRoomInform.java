/*
 * Pairs a presenter that declares a no-argument joinRoomHttp with a view whose joinRoomHttpSucess
 * receives a RoomDetailsBean.
 */
package com.dralero.jnmdi.mvp.contract;

import com.dralero.jnmdi.mvp.base.IBasePresenter;
import com.dralero.jnmdi.mvp.base.IBaseView;
import com.dralero.jnmdi.mvp.bean.RoomDetailsBean;

public interface CRoomInform {
    interface IVRoomInform extends IBaseView{
        void joinRoomHttpSucess(RoomDetailsBean roomDetailsSucess);
    }
    interface IPRoomInform extends IBasePresenter{
        void joinRoomHttp();
    }
}
