/*
 * Wraps a single string, edittext, which the constructor sets and setEdittext can replace; a null
 * value is stored as given.
 */
package com.dralero.jnmdi.mvp.bus;

public class SeekEditBus {
    private String edittext;
    public SeekEditBus(String edittext) {
        this.edittext = edittext;
    }
    public String getEdittext() {
        return edittext;
    }

    public void setEdittext(String edittext) {
        this.edittext = edittext;
    }
}
