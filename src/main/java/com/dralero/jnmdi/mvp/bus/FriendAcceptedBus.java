package com.dralero.jnmdi.mvp.bus;

/**
 * A friend request the current user sent was accepted; the friend list reloads.
 */
public class FriendAcceptedBus {
}
