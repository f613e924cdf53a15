/*
 * Extends SucessBean with a single top-level content string.
 */
package com.dralero.jnmdi.mvp.bean;

public class JiFenBean extends SucessBean {
    private String content;

    public String getContent() {
        return content;
    }
}
