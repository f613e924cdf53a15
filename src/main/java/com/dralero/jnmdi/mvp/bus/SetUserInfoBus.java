/*
 * The private info field has no accessor, so an instance conveys only its type.
 */
package com.dralero.jnmdi.mvp.bus;

public class SetUserInfoBus {
    private String info = "修改个人信息了";//修改了个人信息

    public SetUserInfoBus() {
    }
}
