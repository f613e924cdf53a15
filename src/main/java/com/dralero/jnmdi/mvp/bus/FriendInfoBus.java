/*
 * The constructor takes nothing, and the private txt has no getter, so only the type matters.
 */
package com.dralero.jnmdi.mvp.bus;

public class FriendInfoBus {
    public FriendInfoBus() {
    }
    private String txt = "通知绘画列表刷新页面";
}
