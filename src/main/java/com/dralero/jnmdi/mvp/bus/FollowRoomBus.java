/*
 * The fixed private text cannot be read from outside, so only the type conveys meaning.
 */
package com.dralero.jnmdi.mvp.bus;

public class FollowRoomBus {
    private String text="关注的房间发生变化";

    public FollowRoomBus() {
    }
}
