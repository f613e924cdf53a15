// Stand-in for the Hyphenate IM SDK's EMContactManager: contacts, invitations and blacklist (see EMClient).
// Calls block (they answer at once); contact events reach the other account as the service would bring them.
package com.hyphenate.chat;

import com.hyphenate.EMContactListener;
import com.hyphenate.exceptions.HyphenateException;

import java.util.ArrayList;
import java.util.List;

/**
 * Changes both accounts' records in one locked step and delivers events through the service, which
 * holds them for an account that is not logged in. It keeps only one contact listener, the last
 * one set, and runs the events on it when they arrive.
 */
public class EMContactManager {
    private final EMClient client;
    private EMContactListener listener;

    EMContactManager(EMClient client) {
        this.client = client;
    }

    public void setContactListener(EMContactListener listener) {
        this.listener = listener;
    }

    private interface Event {
        void to(EMContactListener l);
    }

    private void tell(String user, Event event) {
        client.to(user, true, () -> {
            if (listener != null) event.to(listener);
        });
    }

    public void addContact(String user, String reason) throws HyphenateException {
        synchronized (client) {
            String me = client.user();
            if (me.equals(user)) throw new HyphenateException("can't add yourself");
            client.account(user).invitations.put(me, reason);
            tell(user, l -> l.onContactInvited(me, reason));
        }
    }

    /** Makes both contacts, whether or not an invitation is still pending. */
    public void acceptInvitation(String user) throws HyphenateException {
        synchronized (client) {
            String me = client.user();
            client.me().invitations.remove(user);
            client.me().contacts.add(user);
            client.account(user).contacts.add(me);
            tell(user, l -> l.onFriendRequestAccepted(me));
            tell(user, l -> l.onContactAdded(me));
            tell(me, l -> l.onContactAdded(user));
        }
    }

    public void declineInvitation(String user) throws HyphenateException {
        synchronized (client) {
            String me = client.user();
            if (client.me().invitations.remove(user) != null) tell(user, l -> l.onFriendRequestDeclined(me));
        }
    }

    public void deleteContact(String user) throws HyphenateException {
        synchronized (client) {
            String me = client.user();
            client.me().contacts.remove(user);
            if (client.account(user).contacts.remove(me)) tell(user, l -> l.onContactDeleted(me));
        }
    }

    /** Messages from a blacklisted user no longer reach this account. */
    public void addUserToBlackList(String user, boolean both) throws HyphenateException {
        synchronized (client) {
            client.user();
            client.me().blacklist.add(user);
        }
    }

    public void removeUserFromBlackList(String user) throws HyphenateException {
        synchronized (client) {
            client.user();
            client.me().blacklist.remove(user);
        }
    }

    public List<String> getAllContactsFromServer() throws HyphenateException {
        synchronized (client) {
            client.user();
            return new ArrayList<>(client.me().contacts);
        }
    }

    public List<String> getBlackListFromServer() throws HyphenateException {
        synchronized (client) {
            client.user();
            return new ArrayList<>(client.me().blacklist);
        }
    }
}
