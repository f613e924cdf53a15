/*
 * The private msg field has no accessor, so instances convey only their type.
 */
package com.dralero.jnmdi.mvp.bus;

public class MsgBus {
    private String msg = "";

    public MsgBus() {
    }

}
