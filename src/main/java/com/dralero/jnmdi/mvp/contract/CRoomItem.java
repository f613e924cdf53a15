/*
 * Pairs a view and a presenter interface. The presenter declares three requests that take no
 * arguments. The view declares createRoom with nickname, sex and fee flag, plus one success
 * callback each for a RoomCodeBean and a LunbotuBean.
 */
package com.dralero.jnmdi.mvp.contract;

import com.dralero.jnmdi.mvp.base.IBasePresenter;
import com.dralero.jnmdi.mvp.base.IBaseView;
import com.dralero.jnmdi.mvp.bean.LunbotuBean;
import com.dralero.jnmdi.mvp.bean.RoomCodeBean;

public interface CRoomItem {
    interface IVRoomItem extends IBaseView{
        void createRoom(String nickname, int sex, boolean isFee);
        void getRoomCodesSucess(RoomCodeBean roomCodesSucess);
        void getLunbotuSucess(LunbotuBean lunbotuSucess);
    }
    interface IPRoomItem extends IBasePresenter{
        void CreateRoomDialog();
        void getRoomCodes();
        void getLunbotu();
    }
}
