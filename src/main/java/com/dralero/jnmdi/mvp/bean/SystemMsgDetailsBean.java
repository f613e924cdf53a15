/*
 * Reply for one system message: data is a single object rather than a list, holding a title, the
 * content and a date string.
 */
package com.dralero.jnmdi.mvp.bean;

public class SystemMsgDetailsBean extends SucessBean {
    private DataBean data;

    public DataBean getData() {
        return data;
    }

    public static class DataBean {
        private String title;
        private String content;
        private String dates;

        public String getTitle() {
            return title;
        }

        public String getContent() {
            return content;
        }

        public String getDates() {
            return dates;
        }
    }
}
