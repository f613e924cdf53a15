/*
 * The private txt field has no accessor, so instances differ only by type.
 */
package com.dralero.jnmdi.mvp.bus;

public class ClearEditBus {
    public ClearEditBus() {
    }

    private String txt="ClearEditBus";
}
