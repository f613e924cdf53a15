/*
 * The text field is private and unreadable by callers, so instances carry only their type.
 */
package com.dralero.jnmdi.mvp.bus;

public class JiFenBus {
    //积分发生改变通知界面
    private String text = "积分发生改变";

    public JiFenBus() {
    }
}
