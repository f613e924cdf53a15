/*
 * Neither private text field has an accessor, so the type is all the object carries.
 */
package com.dralero.jnmdi.mvp.bus;

public class OtherStatusBus {
    private String text = "更新数据吧";
    private String text1 = "更新otherstatus的数据吧^_^";
    public OtherStatusBus() {
    }
}
