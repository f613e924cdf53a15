// Stand-in for the Hyphenate conference SDK's EMConferenceManager: conferences with their members, roles
// and streams, without audio (see EMClient). An account is in one conference at a time; the creator is its
// Admin, joiners are Audience until the Admin grants them Talker, which may publish. When the creator exits
// or destroys it, the conference ends and the others get onPassiveLeave.
package com.hyphenate.chat;

import com.hyphenate.EMConferenceListener;
import com.hyphenate.EMValueCallBack;

import java.util.ArrayList;
import java.util.List;
import java.util.Map;
import java.util.concurrent.CopyOnWriteArrayList;

/**
 * Runs conferences inside the service under the client lock, with no media connection as the real
 * SDK sets up. Joining and leaving keep the roles, the account's conference id and its
 * subscriptions in step. Publish, subscribe and the voice toggles change only stream records.
 * Events reach listeners only for the logged-in account, and only when it takes part.
 */
public class EMConferenceManager {
    public enum EMConferenceType {LiveStream}

    public enum EMConferenceRole {
        Audience(1), Talker(3), Admin(7);

        public final int code;

        EMConferenceRole(int code) {
            this.code = code;
        }
    }

    private final EMClient client;
    private final List<EMConferenceListener> listeners = new CopyOnWriteArrayList<>();

    EMConferenceManager(EMClient client) {
        this.client = client;
    }

    private interface Event {
        void to(EMConferenceListener l);
    }

    private Runnable all(Event event) {
        return () -> {
            for (EMConferenceListener l : listeners) event.to(l);
        };
    }

    EMConference of(String user) {
        String id = client.account(user).conference;
        return id == null ? null : client.conferences.get(id);
    }

    private static EMConferenceMember member(String user) {
        // The extension is passed as null, and the member id is the plain user name.
        return new EMConferenceMember(EMClient.APP_KEY + "_" + user, user, null);
    }

    public void addConferenceListener(EMConferenceListener listener) {
        if (!listeners.contains(listener)) listeners.add(listener);
    }

    public void removeConferenceListener(EMConferenceListener listener) {
        listeners.remove(listener);
    }

    public void createAndJoinConference(EMConferenceType type, String password, EMValueCallBack<EMConference> callback) {
        String me = client.getCurrentUser();
        if (me == null) {
            EMClient.fail(callback, 201, "User is not logged in");
            return;
        }
        synchronized (client) {
            EMConference conference = new EMConference(EMClient.newId(), password, me);
            client.conferences.put(conference.id, conference);
            join(conference, me, EMConferenceRole.Admin, callback);
        }
    }

    public void joinConference(String confId, String password, EMValueCallBack<EMConference> callback) {
        String me = client.getCurrentUser();
        synchronized (client) {
            EMConference conference = client.conferences.get(confId);
            if (me == null) EMClient.fail(callback, 201, "User is not logged in");
            else if (conference == null) EMClient.fail(callback, 1, "no conference " + confId);
            else if (!conference.password.equals(password)) EMClient.fail(callback, 1, "wrong password");
            else join(conference, me, me.equals(conference.creator) ? EMConferenceRole.Admin : EMConferenceRole.Audience, callback);
        }
    }

    /** Joining another conference leaves the current one. The joiner then gets the streams already there. */
    private void join(EMConference conference, String me, EMConferenceRole role, EMValueCallBack<EMConference> callback) {
        EMConference old = of(me);
        if (old != conference) {
            if (old != null) leave(old, me);
            conference.roles.put(me, role);
            client.account(me).conference = conference.id;
            client.others(conference.roles.keySet(), me, all(l -> l.onMemberJoined(member(me))));
        }
        EMClient.succeed(callback, conference);
        if (me.equals(client.current))
            for (EMConferenceStream s : conference.streams.values())
                if (!me.equals(s.username)) EMClient.post(all(l -> l.onStreamAdded(s)));
    }

    public void exitConference(EMValueCallBack<String> callback) {
        synchronized (client) {
            EMConference conference = of(client.getCurrentUser());
            if (conference == null) {
                EMClient.fail(callback, 1, "not in a conference");
                return;
            }
            leave(conference, client.getCurrentUser());
            EMClient.succeed(callback, conference.id);
        }
    }

    void leave(EMConference conference, String user) {
        for (EMConferenceStream s : new ArrayList<>(conference.streams.values()))
            if (user.equals(s.username)) remove(conference, s);
        conference.roles.remove(user);
        drop(user);
        client.others(conference.roles.keySet(), user, all(l -> l.onMemberExited(member(user))));
        if (user.equals(conference.creator)) end(conference);
    }

    private void end(EMConference conference) {
        client.conferences.remove(conference.id);
        for (String user : conference.roles.keySet()) {
            drop(user);
            if (user.equals(client.current)) EMClient.post(all(l -> l.onPassiveLeave(1, "conference ended")));
        }
        conference.roles.clear();
    }

    private void drop(String user) {
        client.account(user).conference = null;
        client.account(user).subscribed.clear();
    }

    /** Ends the conference; only its Admin may. */
    public void destroyConference(EMValueCallBack<String> callback) {
        synchronized (client) {
            String me = client.getCurrentUser();
            EMConference conference = me == null ? null : of(me);
            if (conference == null || conference.roles.get(me) != EMConferenceRole.Admin) {
                EMClient.fail(callback, 1, "not the admin of a conference");
                return;
            }
            conference.roles.remove(me);
            drop(me);
            end(conference);
            EMClient.succeed(callback, conference.id);
        }
    }

    public void publish(EMStreamParam param, EMValueCallBack<String> callback) {
        synchronized (client) {
            String me = client.getCurrentUser();
            EMConference conference = me == null ? null : of(me);
            if (conference == null || conference.roles.get(me).code < EMConferenceRole.Talker.code) {
                EMClient.fail(callback, 1, "not allowed to publish");
                return;
            }
            EMConferenceStream s = new EMConferenceStream();
            s.streamId = EMClient.newId();
            s.streamName = param.name;
            s.username = me;
            s.memberName = EMClient.APP_KEY + "_" + me;
            s.extension = param.extension;
            s.audioOff = param.audioOff;
            s.streamType = param.streamType;
            conference.streams.put(s.streamId, s);
            EMClient.succeed(callback, s.streamId);
            client.others(conference.roles.keySet(), me, all(l -> l.onStreamAdded(s)));
        }
    }

    public void unpublish(String streamId, EMValueCallBack<String> callback) {
        synchronized (client) {
            String me = client.getCurrentUser();
            EMConference conference = me == null ? null : of(me);
            EMConferenceStream s = conference == null ? null : conference.streams.get(streamId);
            if (s == null || !me.equals(s.username)) {
                EMClient.fail(callback, 1, "no own stream " + streamId);
                return;
            }
            remove(conference, s);
            EMClient.succeed(callback, streamId);
        }
    }

    private void remove(EMConference conference, EMConferenceStream s) {
        conference.streams.remove(s.streamId);
        for (String user : conference.roles.keySet()) client.account(user).subscribed.remove(s.streamId);
        client.others(conference.roles.keySet(), s.username, all(l -> l.onStreamRemoved(s)));
    }

    /** The view would show video; there is none. */
    public void subscribe(EMConferenceStream stream, Object surfaceView, EMValueCallBack<String> callback) {
        synchronized (client) {
            String me = client.getCurrentUser();
            EMConference conference = me == null ? null : of(me);
            if (conference == null || !conference.streams.containsKey(stream.streamId)) {
                EMClient.fail(callback, 1, "no stream " + stream.streamId);
                return;
            }
            client.me().subscribed.put(stream.streamId, conference.streams.get(stream.streamId));
            EMClient.succeed(callback, stream.streamId);
        }
    }

    public Map<String, EMConferenceStream> getSubscribedStreamMap() {
        return client.me().subscribed;
    }

    /** The member is named as by EasyUtils.getMediaRequestUid; only the Admin may grant. */
    public void grantRole(String confId, EMConferenceMember member, EMConferenceRole role, EMValueCallBack<String> callback) {
        synchronized (client) {
            String me = client.getCurrentUser();
            EMConference conference = client.conferences.get(confId);
            String user = member.memberName.startsWith(EMClient.APP_KEY + "_") ? member.memberName.substring(EMClient.APP_KEY.length() + 1) : member.memberName;
            if (conference == null || conference.roles.get(me) != EMConferenceRole.Admin || !conference.roles.containsKey(user)) {
                EMClient.fail(callback, 1, "can't grant " + member.memberName);
                return;
            }
            conference.roles.put(user, role);
            EMClient.succeed(callback, member.memberName);
            if (user.equals(client.current)) EMClient.post(all(l -> l.onRoleChanged(role)));
        }
    }

    /**
     * Only the audioOff flag of the caller's own streams changes, and the others are told; no
     * microphone is opened or closed, as the real SDK's call would do.
     */
    public void openVoiceTransfer() {
        voice(false);
    }

    public void closeVoiceTransfer() {
        voice(true);
    }

    private void voice(boolean off) {
        synchronized (client) {
            String me = client.getCurrentUser();
            EMConference conference = me == null ? null : of(me);
            if (conference == null) return;
            for (EMConferenceStream s : conference.streams.values())
                if (me.equals(s.username)) {
                    s.audioOff = off;
                    client.others(conference.roles.keySet(), me, all(l -> l.onStreamUpdate(s)));
                }
        }
    }
}
