/*
 * The private field s is never exposed, so receivers can tell instances apart only by type.
 */
package com.dralero.jnmdi.mvp.bus;

public class MessageHideBus {

    private String s="消息页面都看过了";

    public MessageHideBus() {
    }
}
