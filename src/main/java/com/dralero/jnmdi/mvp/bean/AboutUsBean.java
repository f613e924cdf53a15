/*
 * Extends SucessBean with one data object that holds a single content string.
 */
package com.dralero.jnmdi.mvp.bean;

public class AboutUsBean extends SucessBean {
    private DataBean data;

    public DataBean getData() {
        return data;
    }

    public static class DataBean {
        private String content;

        public String getContent() {
            return content;
        }
    }
}
