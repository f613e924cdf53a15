/*
 * Reply that adds a single string data field to the common envelope.
 */
package com.dralero.jnmdi.mvp.bean;

public class RenZhengBean extends SucessBean {
    private String data;

    public String getData() {
        return data;
    }
}
