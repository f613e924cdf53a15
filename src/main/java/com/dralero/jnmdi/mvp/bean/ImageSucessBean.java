/*
 * Extends SucessBean with a single top-level avatar string and no data object.
 */
package com.dralero.jnmdi.mvp.bean;

public class ImageSucessBean extends SucessBean {
    private String avatar;

    public String getAvatar() {
        return avatar;
    }
}
