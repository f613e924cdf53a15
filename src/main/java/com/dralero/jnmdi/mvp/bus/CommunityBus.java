/*
 * Carries one search string, seek, which is set at construction and can be read or replaced
 * through the accessors.
 */
package com.dralero.jnmdi.mvp.bus;

public class CommunityBus {
    private String seek;

    public CommunityBus(String seek) {
        this.seek = seek;
    }

    public String getSeek() {
        return seek;
    }

    public void setSeek(String seek) {
        this.seek = seek;
    }
}
