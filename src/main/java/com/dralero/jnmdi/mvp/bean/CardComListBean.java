/*
 * Extends SucessBean with a list of entries holding avatar, nickname, dates and content, all as
 * strings.
 */
package com.dralero.jnmdi.mvp.bean;

import java.util.List;

public class CardComListBean extends SucessBean {
    private List<DataBean> data;

    public List<DataBean> getData() {
        return data;
    }

    public static class DataBean {
        private String avatar;
        private String nickname;
        /**
         * Kept as the raw string sent, with no date parsing.
         */
        private String dates;
        private String content;

        public String getAvatar() {
            return avatar;
        }

        public String getNickname() {
            return nickname;
        }

        public String getDates() {
            return dates;
        }

        public String getContent() {
            return content;
        }
    }
}
