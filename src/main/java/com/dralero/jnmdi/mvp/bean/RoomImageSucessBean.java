/*
 * Reply whose extra field imgs is a single string, not a list.
 */
package com.dralero.jnmdi.mvp.bean;

public class RoomImageSucessBean extends SucessBean {
    private String imgs;

    public String getImgs() {
        return imgs;
    }
}
