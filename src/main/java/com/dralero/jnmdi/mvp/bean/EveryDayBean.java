/*
 * Extends SucessBean with data as a plain string. OnlineQuery's minute report receives this type
 * and ignores it.
 */
package com.dralero.jnmdi.mvp.bean;

public class EveryDayBean extends SucessBean {
    private String data;

    public String getData() {
        return data;
    }
}
