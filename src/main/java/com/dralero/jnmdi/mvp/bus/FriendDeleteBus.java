/*
 * Both private fields have fixed values and no accessors, so only the type conveys anything.
 */
package com.dralero.jnmdi.mvp.bus;

public class FriendDeleteBus {
    private String delete = "好尴尬，被删除了";

    private boolean deletes = true;


    public FriendDeleteBus() {
    }
}
