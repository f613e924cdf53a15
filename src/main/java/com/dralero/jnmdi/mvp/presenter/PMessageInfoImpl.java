/*
 * Gives the message screen the chat SDK's local conversations, newest first, and also fetches
 * system messages and sends certification actions through the model. getConversation builds the
 * list synchronously via loadConversationList. That method also totals unread counts into msgnumb,
 * which getMsgnumb reads afterwards. refreshMsgList and renZheng report to the view through the
 * model's callbacks.
 */
package com.dralero.jnmdi.mvp.presenter;

import android.content.Context;
import android.util.Pair;

import com.hyphenate.chat.EMClient;
import com.hyphenate.chat.EMConversation;
import com.dralero.jnmdi.mvp.base.BasePresenter;
import com.dralero.jnmdi.mvp.bean.RenZhengBean;
import com.dralero.jnmdi.mvp.bean.SystemMsgListBean;
import com.dralero.jnmdi.mvp.bus.SetUserInfoBus;
import com.dralero.jnmdi.mvp.contract.CMessageInfo;
import com.dralero.jnmdi.mvp.model.MMessageInfoImpl;
import com.dralero.jnmdi.mvp.status.UserInfo;
import com.dralero.jnmdi.utils.rxhelper.RxObservable;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;
import java.util.Map;

import org.greenrobot.eventbus.EventBus;

public class PMessageInfoImpl extends BasePresenter<CMessageInfo.IVMessageInfo, MMessageInfoImpl> implements CMessageInfo.IPMessageInfo {
    public PMessageInfoImpl(Context mContext, CMessageInfo.IVMessageInfo mView) {
        super(mContext, mView, new MMessageInfoImpl());
    }

    @Override
    public void getConversation() {
        mView.getConversation(loadConversationList());
    }

    protected List<EMConversation> loadConversationList() {
        // 获取所有会话，包括陌生人
        Map<String, EMConversation> conversations = EMClient.getInstance().chatManager().getAllConversations();
        // 过滤掉messages size为0的conversation
        /**
         * 如果在排序过程中有新消息收到，lastMsgTime会发生变化
         * 影响排序过程，Collection.sort会产生异常
         * 保证Conversation在Sort过程中最后一条消息的时间不变
         * 避免并发问题
         */
        List<Pair<Long, EMConversation>> sortList = new ArrayList<Pair<Long, EMConversation>>();
        synchronized (conversations) {
            for (EMConversation conversation : conversations.values()) {
                // Conversations with no messages are skipped, so getLastMessage is only read on
                // conversations that hold messages.
                if (conversation.getAllMessages().size() != 0) {
                    sortList.add(new Pair<Long, EMConversation>(conversation.getLastMessage().getMsgTime(), conversation));
                }
            }
        }
        // If sorting throws, the exception is printed and the list keeps its current order, so a
        // list is still returned.
        try {
            sortConversationByLastChatTime(sortList);
        } catch (Exception e) {
            e.printStackTrace();
        }

        List<EMConversation> list = new ArrayList<EMConversation>();
        // msgnumb is reset on every load, so it covers only the conversations returned now; chat
        // rooms are excluded from both the list and the count.
        msgnumb = 0;
        for (Pair<Long, EMConversation> sortItem : sortList) {
            if (sortItem.second.getType() != EMConversation.EMConversationType.ChatRoom) {
                list.add(sortItem.second);
                msgnumb += sortItem.second.getUnreadMsgCount();
            }
        }
        return list;
    }

    private int msgnumb;

    /**
     * Holds 0 until getConversation has run at least once.
     */
    public int getMsgnumb() {
        return msgnumb;
    }

    private void sortConversationByLastChatTime(List<Pair<Long, EMConversation>> conversationList) {
        // Sorts newest first: for times 100 and 300 the comparator returns 1 when the second is
        // later, so 300 goes ahead of 100. equals is used because the boxed Long values would be
        // compared by reference with ==.
        Collections.sort(conversationList, (con1, con2) -> {
            if (con1.first.equals(con2.first)) {
                return 0;
            } else if (con2.first > con1.first) {
                return 1;
            } else {
                return -1;
            }
        });
    }

    //系统消息列表
    @Override
    public void refreshMsgList(int page) {
        // Hides loading on both outcomes even though this method never shows it; a "0" code passes
        // the bean to the view, otherwise the server message is toasted.
        mModel.getSystemMsgList(UserInfo.getInstance().getUserId(), page, new RxObservable<SystemMsgListBean>() {
            @Override
            public void onSuccess(SystemMsgListBean bean) {
                mView.hideLoading();
                if ("0".equals(bean.getCode())) {
                    mView.refreshMsgListSucess(bean);
                } else {
                    mView.toastShort(bean.getMsg());
                }
            }

            @Override
            public void onFail(String error) {
                mView.hideLoading();
                mView.toastShort(error);
            }
        });
    }

    //认证
    @Override
    public void renZheng(String message_id, String type) {
        // Only a "0" code posts SetUserInfoBus on the default EventBus; other codes and failures
        // just hide loading without a message.
        mView.showLoading();
        mModel.renZheng(message_id, UserInfo.getInstance().getUserId(), type, new RxObservable<RenZhengBean>() {
            @Override
            public void onSuccess(RenZhengBean bean) {
                mView.hideLoading();
                if ("0".equals(bean.getCode())) {
                    EventBus.getDefault().post(new SetUserInfoBus());
                }
            }

            @Override
            public void onFail(String error) {
                mView.hideLoading();
            }
        });
    }
}
