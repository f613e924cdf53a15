/*
 * Pairs a view contract and a presenter contract for a messages screen. The presenter loads a
 * system message page by number, and renZheng takes a name and an ID card string. getConversation
 * fetches conversations, which the view receives as Hyphenate EMConversation objects.
 */
package com.dralero.jnmdi.mvp.contract;

import com.hyphenate.chat.EMConversation;
import com.dralero.jnmdi.mvp.base.IBasePresenter;
import com.dralero.jnmdi.mvp.base.IBaseView;
import com.dralero.jnmdi.mvp.bean.SystemMsgListBean;

import java.util.List;

public interface CMessageInfo {
    interface IVMessageInfo extends IBaseView {
        void refreshMsgListSucess(SystemMsgListBean bean);
        void getConversation(List<EMConversation> list);
    }

    interface IPMessageInfo extends IBasePresenter {
        void refreshMsgList(int page);
        void renZheng(String name,String idCard);
        void getConversation();
    }
}
