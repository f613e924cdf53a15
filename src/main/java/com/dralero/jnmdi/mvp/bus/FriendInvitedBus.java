package com.dralero.jnmdi.mvp.bus;

/**
 * Someone asked to be the current user's friend; subscribers show the badge or reload requests.
 */
public class FriendInvitedBus {
}
