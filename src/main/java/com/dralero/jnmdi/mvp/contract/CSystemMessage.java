/*
 * Declares paged system-message contracts: refresh and load each take an int page, and the view
 * receives a SystemMsgListBean from each through its own callback.
 */
package com.dralero.jnmdi.mvp.contract;

import com.dralero.jnmdi.mvp.base.IBasePresenter;
import com.dralero.jnmdi.mvp.base.IBaseView;
import com.dralero.jnmdi.mvp.bean.SystemMsgListBean;

public interface CSystemMessage {
    interface IVSystemMessage extends IBaseView{
        void refreshMsgListSucess(SystemMsgListBean refreshSucess);
        void loadMsgListSucess(SystemMsgListBean loadSucess);
        void deleteSystemMsgListSucess(int code);
    }
    interface IPSystemMessage extends IBasePresenter{
        void refreshMsgList(int page);
        void loadMsgList(int page);
        /**
         * Takes an int code, the same type the view's deleteSystemMsgListSucess receives.
         */
        void deleteSystemMsgList(int code);
    }
}
