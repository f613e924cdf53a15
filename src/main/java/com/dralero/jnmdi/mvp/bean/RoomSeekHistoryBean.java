/*
 * Wraps a list of strings given to the constructor. setList replaces that list, and getList
 * returns the same list object, not a copy.
 */
package com.dralero.jnmdi.mvp.bean;

import java.util.List;

public class RoomSeekHistoryBean {
    private List<String> list;

    public RoomSeekHistoryBean(List<String> list) {
        this.list = list;
    }

    public List<String> getList() {
        return list;
    }

    public void setList(List<String> list) {
        this.list = list;
    }
}
