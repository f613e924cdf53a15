/*
 * Extends SucessBean with a list of entries, each holding three strings: avatar, relname and
 * relphone.
 */
package com.dralero.jnmdi.mvp.bean;

import java.util.List;

public class BmListBean extends SucessBean {
    /**
     * Null when the response has no data key, so check it before iterating.
     */
    private List<DataBean> data;

    public List<DataBean> getData() {
        return data;
    }

    public static class DataBean {
        private String avatar;
        private String relname;
        private String relphone;

        public String getAvatar() {
            return avatar;
        }

        public String getRelname() {
            return relname;
        }

        public String getRelphone() {
            return relphone;
        }
    }
}
