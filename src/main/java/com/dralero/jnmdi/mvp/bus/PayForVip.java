/*
 * The private vip field is never exposed, so an instance signals only by its type.
 */
package com.dralero.jnmdi.mvp.bus;

public class PayForVip {
    private String vip = "";

    public PayForVip() {
    }
}
