/*
 * The constructor takes nothing and the field s is private, so only the type matters.
 */
package com.dralero.jnmdi.mvp.bus;

public class SetOtherInfoBus {
    private String s="通知其他人页面刷新数据";

    public SetOtherInfoBus() {
    }
}
