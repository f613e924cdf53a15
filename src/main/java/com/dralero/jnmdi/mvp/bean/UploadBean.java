/*
 * Upload reply: data is one object holding a path, a content string and a vercode string.
 */
package com.dralero.jnmdi.mvp.bean;

public class UploadBean extends SucessBean {
    private DataBean data;

    public DataBean getData() {
        return data;
    }

    public static class DataBean {
        private String vercode;
        private String content;
        private String path;

        public String getVercode() {
            return vercode;
        }

        public String getContent() {
            return content;
        }

        public String getPath() {
            return path;
        }
    }
}
