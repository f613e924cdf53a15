/*
 * No accessor exposes the private content text, so the type alone is the message.
 */
package com.dralero.jnmdi.mvp.bus;

public class DataChangeRoomBus {
    private String  content="就是提醒下该弹出历史记录了";

    public DataChangeRoomBus() {
    }
}
