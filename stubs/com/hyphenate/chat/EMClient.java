/*
 * Stand-in for the Hyphenate IM and conference SDK's EMClient: an in-process IM service.
 * One service per process keeps every account's data (password set by its first login, conversations,
 * contacts, invitations, blacklist), the chat rooms and the conferences; the client is the account
 * logged in now. Events for that account reach the registered listeners. Events for another account
 * wait for its next login (messages, contact events) or are dropped (room and conference events).
 * Every callback and listener event is posted to the main looper after the call returns; blocking calls
 * (contacts, fetchChatRoomFromServer) answer on the calling thread. No audio is carried.
 *
 * Stand-in-only hooks for tests and the backend stand-in (no app code calls them):
 * - EMClient.actAs(user, runnable): every call the runnable makes on this thread acts for account `user`
 *   (no login needed), e.g. a message or an invitation from another account:
 *   EMClient.actAs("7", () -> EMClient.getInstance().chatManager().sendMessage(EMMessage.createTxtSendMessage("hi", "5")));
 *   EMClient.actAs("7", () -> EMClient.getInstance().contactManager().addContact("5", "hello")); (throws HyphenateException)
 *   Callbacks given inside it run later, as the logged-in account.
 * - EMClient.disconnect(error): the service drops the logged-in account with that error (206, 207, 216, 217,
 *   305): onDisconnected(error) reaches the connection listeners and the session ends.
 * - EMClient.reset(): forgets all accounts, rooms and conferences and ends the session; listeners stay.
 * To wait for callbacks, run the main looper (Robolectric: shadowOf(Looper.getMainLooper()).idle()).
 */
package com.hyphenate.chat;

import android.os.Handler;
import android.os.Looper;

import com.hyphenate.EMCallBack;
import com.hyphenate.EMConnectionListener;
import com.hyphenate.EMValueCallBack;
import com.hyphenate.exceptions.HyphenateException;

import java.util.ArrayList;
import java.util.Collection;
import java.util.HashMap;
import java.util.HashSet;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;
import java.util.Set;
import java.util.concurrent.CopyOnWriteArrayList;
import java.util.concurrent.atomic.AtomicLong;

public class EMClient {
    static final String APP_KEY = "standin#jnmdi";
    private static final AtomicLong ids = new AtomicLong(System.currentTimeMillis());
    private static final EMClient instance = new EMClient();

    /** One account's data on the service. */
    static class Account {
        final Map<String, EMConversation> conversations = new LinkedHashMap<>();
        final Set<String> contacts = new HashSet<>(), blacklist = new HashSet<>();
        final Map<String, String> invitations = new HashMap<>();
        final List<Runnable> pending = new ArrayList<>();
        final Map<String, EMConferenceStream> subscribed = new HashMap<>();
        String conference;
    }

    final Map<String, String> passwords = new HashMap<>();
    final Map<String, Account> accounts = new HashMap<>();
    final Map<String, EMChatRoom> rooms = new HashMap<>();
    final Map<String, EMConference> conferences = new HashMap<>();
    String current;
    private final ThreadLocal<String> acting = new ThreadLocal<>();

    private final List<EMConnectionListener> connectionListeners = new CopyOnWriteArrayList<>();
    private final EMChatManager chatManager = new EMChatManager(this);
    private final EMChatRoomManager chatroomManager = new EMChatRoomManager(this);
    private final EMContactManager contactManager = new EMContactManager(this);
    private final EMGroupManager groupManager = new EMGroupManager();
    private final EMPushManager pushManager = new EMPushManager(this);
    private final EMConferenceManager conferenceManager = new EMConferenceManager(this);

    public static EMClient getInstance() {
        return instance;
    }

    public static void actAs(String user, Runnable action) {
        String was = instance.acting.get();
        instance.acting.set(user);
        try {
            action.run();
        } finally {
            instance.acting.set(was);
        }
    }

    public static void disconnect(int error) {
        synchronized (instance) {
            instance.endSession();
        }
        post(() -> {
            for (EMConnectionListener l : instance.connectionListeners) l.onDisconnected(error);
        });
    }

    public static void reset() {
        synchronized (instance) {
            instance.current = null;
            instance.passwords.clear();
            instance.accounts.clear();
            instance.rooms.clear();
            instance.conferences.clear();
        }
    }

    public EMChatManager chatManager() {
        return chatManager;
    }

    public EMChatRoomManager chatroomManager() {
        return chatroomManager;
    }

    public EMContactManager contactManager() {
        return contactManager;
    }

    public EMGroupManager groupManager() {
        return groupManager;
    }

    public EMPushManager pushManager() {
        return pushManager;
    }

    public EMConferenceManager conferenceManager() {
        return conferenceManager;
    }

    public EMOptions getOptions() {
        return new EMOptions();
    }

    /** The account calls act for: the one of actAs on this thread, else the logged-in one. */
    public String getCurrentUser() {
        String user = acting.get();
        return user != null ? user : current;
    }

    /** Error 200 while an account is logged in. The first login of a name registers it with its password. */
    public synchronized void login(String username, String password, EMCallBack callback) {
        if (current != null) {
            fail(callback, 200, "User is already login");
            return;
        }
        if (username == null || username.isEmpty() || password == null || password.isEmpty()) {
            fail(callback, 101, "username or password is empty");
            return;
        }
        String known = passwords.get(username);
        if (known != null && !known.equals(password)) {
            fail(callback, 202, "wrong password");
            return;
        }
        passwords.put(username, password);
        current = username;
        post(callback::onSuccess);
        post(() -> {
            for (EMConnectionListener l : connectionListeners) l.onConnected();
        });
        Account me = account(username);
        for (Runnable event : me.pending) post(event);
        me.pending.clear();
    }

    /** Leaves the rooms and the conference of the logged-in account and ends its session. */
    public synchronized void logout(boolean unbindToken, EMCallBack callback) {
        endSession();
        if (callback != null) post(callback::onSuccess);
    }

    public void addConnectionListener(EMConnectionListener listener) {
        if (!connectionListeners.contains(listener)) connectionListeners.add(listener);
    }

    public void removeConnectionListener(EMConnectionListener listener) {
        connectionListeners.remove(listener);
    }

    private void endSession() {
        if (current == null) return;
        for (EMChatRoom room : new ArrayList<>(rooms.values())) chatroomManager.leave(room, current);
        EMConference conference = conferenceManager.of(current);
        if (conference != null) conferenceManager.leave(conference, current);
        current = null;
    }

    // ---- service helpers shared by the managers ----

    static String newId() {
        return String.valueOf(ids.incrementAndGet());
    }

    static void post(Runnable r) {
        new Handler(Looper.getMainLooper()).post(r);
    }

    static void fail(EMCallBack callback, int code, String error) {
        if (callback != null) post(() -> callback.onError(code, error));
    }

    static <T> void succeed(EMValueCallBack<T> callback, T value) {
        if (callback != null) post(() -> callback.onSuccess(value));
    }

    static void fail(EMValueCallBack<?> callback, int code, String error) {
        if (callback != null) post(() -> callback.onError(code, error));
    }

    synchronized Account account(String user) {
        Account a = accounts.get(user);
        if (a == null) accounts.put(user, a = new Account());
        return a;
    }

    Account me() {
        return account(getCurrentUser());
    }

    /** The acting account, or a HyphenateException when there is none. */
    String user() throws HyphenateException {
        String me = getCurrentUser();
        if (me == null) throw new HyphenateException("User is not logged in");
        return me;
    }

    /** Delivers an event for `user`: now if logged in, else at its next login if kept. */
    synchronized void to(String user, boolean keep, Runnable event) {
        if (user.equals(current)) post(event);
        else if (keep) account(user).pending.add(event);
    }

    /** Delivers a live event about `actor` to the logged-in account if it is among `members`. */
    void others(Collection<String> members, String actor, Runnable event) {
        if (current != null && !current.equals(actor) && members.contains(current)) post(event);
    }
}
