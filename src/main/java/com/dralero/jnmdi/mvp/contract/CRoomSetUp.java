/*
 * Declares the contracts for a room screen built on the imported com.hyphenate.chat conference
 * types. View methods take EMConferenceStream, EMMessage, a list of user accounts and bean types.
 * Presenter methods cover conference listener registration, text messages, leaving the room or
 * conference, room details, room changes and gifts.
 */
package com.dralero.jnmdi.mvp.contract;

import com.hyphenate.chat.EMConferenceStream;
import com.hyphenate.chat.EMMessage;
import com.dralero.jnmdi.mvp.base.IBasePresenter;
import com.dralero.jnmdi.mvp.base.IBaseView;
import com.dralero.jnmdi.mvp.bean.GiftBean;
import com.dralero.jnmdi.mvp.bean.RoomDetailsBean;
import com.dralero.jnmdi.mvp.bean.RoomSendGiftBean;
import com.dralero.jnmdi.mvp.bean.StreamInfo;

import java.util.List;

public interface CRoomSetUp {
    interface IVRoomSetUp extends IBaseView{
        void finishView();
        void updateOnline(int joinCount);
        void onStreamUpdate(EMConferenceStream emConferenceStream);
        void onSpeakers(List<String> userAccounts);
        void joinRoomHttpSucess(RoomDetailsBean roomDetailsSucess);
        void msgLoadMore(EMMessage emMessage);
        void getGiftListSucess(GiftBean giftListSucess);
        void showGiftView();
        void waveViewSwitch(boolean isOpen);
        void sendGiftSucess(int codeId);
        void receiveGift(RoomSendGiftBean roomSendGiftBean);
        void subscribeStream(EMConferenceStream stream);
        void unsubscribeStream(EMConferenceStream stream);
        /**
         * Returns a List of StreamInfo, and it is the only method in this view interface that
         * hands data back to its caller; every other one returns void.
         */
        List<StreamInfo> getStreams();
    }
    interface IPRoomSetUp extends IBasePresenter{
        void setRoomType();
        /**
         * Registration and unregistration are declared as a separate pair, so an implementation
         * can tie each one to a matching point in the view's lifecycle.
         */
        void registerConferenceListener();
        void unRegisterConferenceListener();
        /**
         * Takes the room id together with the content, unlike CRoomSetUpOthers, whose
         * sendTextMessage takes only the content.
         */
        void sendTextMessage(String roomId, String content);
        void exitRoom();
        void exitConference();
        void joinRoomHttp();
        void AlterRoom(String roomId, String oldPwd);
        void getGiftList();
        /**
         * Takes a RoomSendGiftBean, an int codeId and a GiftBean.DataBean, and the view's
         * sendGiftSucess takes an int codeId as well.
         */
        void sendGift(RoomSendGiftBean roomSendGiftBean, int codeId, GiftBean.DataBean dataBean);
    }
}
