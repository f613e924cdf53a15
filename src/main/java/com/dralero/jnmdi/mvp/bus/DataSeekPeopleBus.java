package com.dralero.jnmdi.mvp.bus;

/**
 * Search text for the people tab (posted by PSeekImpl for pages other than 0); nothing subscribes.
 */
public class DataSeekPeopleBus {
    private String content;

    public DataSeekPeopleBus(String content) {
        this.content = content;
    }
}
