/*
 * Declares the contracts for a room screen with more members. The view covers UI updates from a
 * RoomDetailsBean, gift lists tagged by a string, conference streams and speakers, online count,
 * muting, messages, background and role type. The presenter covers leaving through HTTP,
 * conference listener registration, menus and dialogs, messaging, joining by room id, gifts,
 * requests and follow status.
 */
package com.dralero.jnmdi.mvp.contract;

import android.support.v4.app.FragmentManager;

import com.hyphenate.chat.EMConferenceStream;
import com.hyphenate.chat.EMMessage;
import com.dralero.jnmdi.mvp.base.IBasePresenter;
import com.dralero.jnmdi.mvp.base.IBaseView;
import com.dralero.jnmdi.mvp.bean.GiftBean;
import com.dralero.jnmdi.mvp.bean.RoomDetailsBean;
import com.dralero.jnmdi.mvp.bean.RoomSendGiftBean;

import java.util.List;

public interface CRoomSetUpOthers {
    interface IVRoomSetUpOthers extends IBaseView{
        void updateUi(RoomDetailsBean roomDetailsSucess);
        void getGiftListSucess(String tag, GiftBean giftBean);
        void ownerintoRoom();
        void receiveGift(RoomSendGiftBean roomSendGiftBean);
        void onStreamUpdate(EMConferenceStream emConferenceStream);
        void onSpeakers(List<String> userAccounts);
        void updateOnline(int joinCount);
        void subscribeStream(EMConferenceStream stream);
        void unsubscribeStream(EMConferenceStream stream);
        void showFloatWindow();
        /**
         * Takes a picture URL string, as does setIvBackground.
         */
        void exitConference(String mPicUrl);
        void shutUp(String userAccount);
        void showGiftView();
        void msgLoadMore(EMMessage emMessage);
        void closeRoom();
        void setIvBackground(String mPicUrl);
        void setRoleType(int i);
        void sendGiftSucess(int codeId);
        /**
         * Takes an int, despite the parameter name jsonString.
         */
        void checkOtherStatus(int jsonString);
    }
    interface IPRoomSetUpOthers extends IBasePresenter{
        void exitRoomHttp();
        void registerConferenceListener();
        void unRegisterConferenceListener();
        /**
         * Takes the user account, a FragmentManager, an int room type and then nickname, avatar,
         * int sex, int age and room description. Several neighbouring parameters share a type, so
         * argument order must be kept exactly.
         */
        void showPersonMenu(String userAccoutn, FragmentManager supportFragmentManager, int roomType, String nickname, String avatar, int sex, int age, String roomDescription);
        void showReportDialog();
        void sendTextMessage(String content);
        void joinRoom(int roomId);
        void sendGift(RoomSendGiftBean roomSendGiftBean, int codeId, GiftBean.DataBean dataBean);
        /**
         * Takes recipient and sender strings, an extra message string and an int type.
         */
        void sendRequestMessage(String to, String from, String extMsg, int type);
        /**
         * Takes a user id and an int status, mirroring the id-plus-status shape of unFollowRoom in
         * CRoomItemKeep.
         */
        void follow(int uid, int status);
    }
}
