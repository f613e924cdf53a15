/*
 * The private text has no getter, so the type alone carries the signal.
 */
package com.dralero.jnmdi.mvp.bus;

public class SetHxUserBus {
    private String text= "环信消息做修改了";

    public SetHxUserBus() {
    }
}
