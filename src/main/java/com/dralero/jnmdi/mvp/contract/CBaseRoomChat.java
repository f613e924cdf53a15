/*
 * The presenter sends text messages and registers or removes listeners, while the view receives an
 * online count through uploadOnline and earlier EMMessage items through msgLoadMore. Registration
 * and removal are separate calls, so unRegisterMessageListener must be invoked to undo
 * registerMessageListener.
 */
package com.dralero.jnmdi.mvp.contract;

import com.hyphenate.chat.EMMessage;
import com.dralero.jnmdi.mvp.base.IBasePresenter;
import com.dralero.jnmdi.mvp.base.IBaseView;

public interface CBaseRoomChat {
    interface IVBaseRoomChat extends IBaseView {

        void uploadOnline(int count);

        void msgLoadMore(EMMessage message);

    }

    interface IPBaseRoomChat extends IBasePresenter {
        void sendTextMessage(String edttext);

        void registerMessageListener();

        void unRegisterMessageListener();

        void unRegisterChatRoomListener();

    }
}
