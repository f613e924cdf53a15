/*
 * Payment reply whose only field beyond code and msg is one data string.
 */
package com.dralero.jnmdi.mvp.bean;

public class PayForBean extends SucessBean {
    private String data;

    public String getData() {
        return data;
    }
}
