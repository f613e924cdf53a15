/*
 * Holds only the openid string; it does not extend SucessBean, so it has no code or msg.
 */
package com.dralero.jnmdi.mvp.bean;

public class QQReturnBean {
    private String openid;

    public String getOpenid() {
        return openid;
    }
}
