package com.dralero.jnmdi.zthirdparty.chat;

import android.app.Activity;
import android.content.Context;
import android.os.Handler;
import android.os.Looper;
import android.widget.EditText;
import android.widget.Toast;

import com.hyphenate.EMCallBack;
import com.hyphenate.EMContactListener;
import com.hyphenate.EMMessageListener;
import com.hyphenate.chat.EMClient;
import com.hyphenate.chat.EMMessage;
import com.dralero.jnmdi.R;
import com.dralero.jnmdi.mvp.bean.FriendsBean;
import com.dralero.jnmdi.mvp.bean.SucessBean;
import com.dralero.jnmdi.mvp.bus.FriendAcceptedBus;
import com.dralero.jnmdi.mvp.bus.FriendAddBus;
import com.dralero.jnmdi.mvp.bus.FriendDeleteBus;
import com.dralero.jnmdi.mvp.bus.FriendInvitedBus;
import com.dralero.jnmdi.mvp.bus.MsgBus;
import com.dralero.jnmdi.mvp.bus.SetHxUserBus;
import com.dralero.jnmdi.mvp.model.MFriendRequestModel;
import com.dralero.jnmdi.mvp.status.UserInfo;
import com.dralero.jnmdi.utils.SharedPreferencesUtils;
import com.dralero.jnmdi.utils.rxhelper.RxObservable;
import com.dralero.jnmdi.widget.alertdialog.DialogUtils;
import com.dralero.jnmdi.zthirdparty.chat.db.DemoDBManager;
import com.dralero.jnmdi.zthirdparty.chat.domain.RobotUser;
import com.dralero.jnmdi.zthirdparty.chat.parse.MessageListener;
import com.dralero.jnmdi.zthirdparty.chat.parse.UserProfileManager;

import java.util.List;
import java.util.Map;

import io.reactivex.Completable;
import io.reactivex.schedulers.Schedulers;

import org.greenrobot.eventbus.EventBus;

/**
 * 描    述：聊天帮助类：当前聊天账号、好友和陌生人缓存，
 * 以及把联系人和消息事件转成 EventBus 事件的全局监听
 */
public class DemoHelper {
    private static final DemoHelper instance = new DemoHelper();
    private static final String KEY_USERNAME = "app_hxusername";

    private final UserProfileManager userProfileManager = new UserProfileManager();

    // The chat service calls these on the main thread, where the subscribers touch views.
    private final EMMessageListener messageListener = new MessageListener() {
        @Override
        public void onMessageReceived(List<EMMessage> messages) {
            for (EMMessage message : messages) {
                // Only private chats are listed in the message tab; room traffic and the rooms'
                // control messages (mic requests, muting) are not new messages there.
                if (message.getChatType() == EMMessage.ChatType.Chat
                        && message.getStringAttribute("em_conference_op", "").isEmpty()
                        && message.getStringAttribute("em_member_jinyan", "").isEmpty()) {
                    EventBus.getDefault().post(new MsgBus());
                    return;
                }
            }
        }
    };

    private final EMContactListener contactListener = new EMContactListener() {
        @Override
        public void onContactAdded(String username) {
            EventBus.getDefault().post(new FriendAddBus());
        }

        @Override
        public void onContactDeleted(String username) {
            getStrangerMap().put(username, getFriendsMap().remove(username));
            EventBus.getDefault().post(new FriendDeleteBus());
        }

        @Override
        public void onContactInvited(String username, String reason) {
            EventBus.getDefault().post(new FriendInvitedBus());
        }

        @Override
        public void onFriendRequestAccepted(String username) {
            EventBus.getDefault().post(new FriendAcceptedBus());
        }

        @Override
        public void onFriendRequestDeclined(String username) {
        }
    };

    public static DemoHelper getInstance() {
        return instance;
    }

    /**
     * Called by the application. Registering again (a new application in the same process) keeps
     * one registration of each listener.
     */
    public void init(Context context) {
        EMClient.getInstance().chatManager().addMessageListener(messageListener);
        EMClient.getInstance().contactManager().setContactListener(contactListener);
    }

    public void setCurrentUserName(String username) {
        SharedPreferencesUtils.setParam(KEY_USERNAME, username);
    }

    public String getCurrentUsernName() {
        return SharedPreferencesUtils.getParamString(KEY_USERNAME, null);
    }

    public Map<String, RobotUser> getFriendsMap() {
        return DemoDBManager.getInstance().getFriends();
    }

    public Map<String, RobotUser> getStrangerMap() {
        return DemoDBManager.getInstance().getStrangers();
    }

    public boolean isFriend(String userId) {
        return getFriendsMap().get(userId) != null;
    }

    /**
     * The friend list from the server replaces the cached friends.
     */
    public void setUserInfo(FriendsBean bean) {
        getFriendsMap().clear();
        for (FriendsBean.DataBean item : bean.getData()) {
            RobotUser user = new RobotUser(item.getUser_id());
            user.setNickname(item.getNickname());
            user.setAvatar(item.getAvatar());
            user.setShenfen("1");
            getFriendsMap().put(item.getUser_id(), user);
            getStrangerMap().remove(item.getUser_id());
        }
        EventBus.getDefault().post(new SetHxUserBus());
    }

    /**
     * The request goes to the app server first; once it is recorded there, the chat service
     * invites the user (a blocking call, so on an io thread). The server's answer is toasted.
     */
    public void addFriend(String userId, String reason, Context context) {
        new MFriendRequestModel().getNewFriend(UserInfo.getInstance().getUserId(), userId, reason, "1", new RxObservable<SucessBean>() {
            @Override
            public void onSuccess(SucessBean bean) {
                Toast.makeText(context, bean.getMsg(), Toast.LENGTH_SHORT).show();
                if ("0".equals(bean.getCode())) {
                    Completable.fromAction(() -> EMClient.getInstance().contactManager().addContact(userId, reason))
                            .subscribeOn(Schedulers.io())
                            .subscribe(() -> {
                            }, e -> {
                                e.printStackTrace();
                                new Handler(Looper.getMainLooper()).post(() ->
                                        Toast.makeText(context, String.valueOf(e.getMessage()), Toast.LENGTH_SHORT).show());
                            });
                }
            }

            @Override
            public void onFail(String msg) {
                Toast.makeText(context, msg, Toast.LENGTH_SHORT).show();
            }
        });
    }

    /**
     * Asks for the request text (the field's hint when left empty, as SeekFragment does), then
     * sends the request with addFriend.
     */
    public void askFriend(String userId, Context context) {
        DialogUtils.showDialog(context, R.layout.dialog_recommendfriend, dialog -> {
            EditText edit = dialog.findViewById(R.id.edit_);
            dialog.findViewById(R.id.tvConfirm).setOnClickListener(view -> {
                String value = edit.getText().toString().trim();
                addFriend(userId, value.isEmpty() ? edit.getHint().toString().trim() : value, context);
                dialog.dismiss();
            });
            dialog.findViewById(R.id.tvCancel).setOnClickListener(view -> dialog.dismiss());
        });
    }

    /**
     * Ends the chat session and clears the cached users and the chat account name. The callback,
     * if any, runs on the main thread.
     */
    public void logout(boolean unbindDeviceToken, final EMCallBack callback) {
        EMClient.getInstance().logout(unbindDeviceToken, new EMCallBack() {
            @Override
            public void onSuccess() {
                DemoDBManager.getInstance().closeDB();
                setCurrentUserName(null);
                if (callback != null) {
                    new Handler(Looper.getMainLooper()).post(callback::onSuccess);
                }
            }

            @Override
            public void onError(int code, String error) {
                if (callback != null) {
                    new Handler(Looper.getMainLooper()).post(() -> callback.onError(code, error));
                }
            }

            @Override
            public void onProgress(int progress, String status) {
            }
        });
    }

    /** Nothing here reads which chat screens are in front (no notifications), so these keep no list. */
    public void pushActivity(Activity activity) {
    }

    public void popActivity(Activity activity) {
    }

    public UserProfileManager getUserProfileManager() {
        return userProfileManager;
    }
}
