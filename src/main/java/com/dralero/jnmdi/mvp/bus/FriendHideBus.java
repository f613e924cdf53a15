/*
 * The private field s has no accessor, so an instance signals only through its type.
 */
package com.dralero.jnmdi.mvp.bus;

public class FriendHideBus {
    private String s="好朋界面都看过了。。";

    public FriendHideBus() {
    }
}
