package com.dralero.jnmdi.mvp.bean;

import java.io.Serializable;

/**
 * The backend's reply envelope, and the base of every response bean: code "0" is success, msg is
 * shown to the user. Serializable because some subclasses are cached or put in Bundles.
 */
public class SucessBean implements Serializable {
    private String code;
    private String msg;

    public String getCode() {
        return code;
    }

    public String getMsg() {
        return msg;
    }
}
