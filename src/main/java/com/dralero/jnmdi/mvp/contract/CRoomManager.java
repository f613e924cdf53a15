/*
 * Pairs a presenter that accepts a File through setImageInfo, a nickname and avatar string through
 * createRoomHttp, and a no-argument joinRoomHttp, with a view exposing setRoomAvatar and a
 * joinRoomHttpSucess that receives a RoomDetailsBean.
 */
package com.dralero.jnmdi.mvp.contract;

import com.dralero.jnmdi.mvp.base.IBasePresenter;
import com.dralero.jnmdi.mvp.base.IBaseView;
import com.dralero.jnmdi.mvp.bean.RoomDetailsBean;

import java.io.File;

public interface CRoomManager {
    interface IVRoomManager extends IBaseView{
        void setRoomAvatar();
        void joinRoomHttpSucess(RoomDetailsBean roomDetailsSucess);
    }
    interface IPRoomManager extends IBasePresenter{
        void setImageInfo(File file);
        void createRoomHttp(String nickname, String avatar);
        void joinRoomHttp();
    }
}
