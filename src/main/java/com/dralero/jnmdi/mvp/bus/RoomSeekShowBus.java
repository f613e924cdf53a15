/*
 * Both private strings are fixed and have no accessors, so callers can read nothing but the type.
 */
package com.dralero.jnmdi.mvp.bus;

public class RoomSeekShowBus {
    private String sdfsdf="通知搜索房间界面显示历史和热门搜索";
    private String type="roomshow";

    public RoomSeekShowBus(){
    }
}
