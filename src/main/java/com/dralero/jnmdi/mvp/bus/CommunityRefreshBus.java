/*
 * Has the same shape as CommunityBus: it wraps a single seek string, with no null or empty check.
 */
package com.dralero.jnmdi.mvp.bus;

public class CommunityRefreshBus {
    private String seek;

    public CommunityRefreshBus(String seek) {
        this.seek = seek;
    }

    public String getSeek() {
        return seek;
    }

    public void setSeek(String seek) {
        this.seek = seek;
    }
}
