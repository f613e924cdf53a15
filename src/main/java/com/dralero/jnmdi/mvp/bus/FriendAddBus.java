package com.dralero.jnmdi.mvp.bus;

/**
 * A contact was added to the current user's friends; the friend list reloads.
 */
public class FriendAddBus {
}
