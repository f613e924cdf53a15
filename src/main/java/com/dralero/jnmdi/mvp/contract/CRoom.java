/*
 * Groups a view interface declaring createRoom with a nickname, an int sex and a boolean fee flag,
 * and a presenter interface declaring a no-argument CreateRoomDialog.
 */
package com.dralero.jnmdi.mvp.contract;

import com.dralero.jnmdi.mvp.base.IBasePresenter;
import com.dralero.jnmdi.mvp.base.IBaseView;

public interface CRoom {
    interface IVRoom extends IBaseView{
        void createRoom(String nickname, int sex, boolean isFee);
    }
    interface IPRoom extends IBasePresenter{
        void CreateRoomDialog();
    }
}
