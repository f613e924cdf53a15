/*
 * Extends SucessBean with a list of entries. Each entry carries ids and counts as ints, plus text
 * fields as strings.
 */
package com.dralero.jnmdi.mvp.bean;

import java.util.List;

public class CardListBean extends SucessBean {
    /**
     * Null when the key is absent; an empty JSON array gives an empty list instead.
     */
    private List<DataBean> data;

    public List<DataBean> getData() {
        return data;
    }

    public static class DataBean {
        /**
         * tid and user_id are plain ints and default to 0 when missing, so 0 cannot be told apart
         * from an absent id.
         */
        private int tid;
        private int user_id;
        private String nickname;
        private String avatar;
        private String dates;
        /**
         * codes is kept as a string, unlike the numeric ids beside it.
         */
        private String codes;
        private String title;
        private String content;
        /**
         * com_num, signup_num, looks and follw are read-only ints; nothing here changes them after
         * parsing.
         */
        private int com_num;
        private int signup_num;
        private int looks;
        private int follw;

        public int getTid() {
            return tid;
        }

        public int getUser_id() {
            return user_id;
        }

        public String getNickname() {
            return nickname;
        }

        public String getAvatar() {
            return avatar;
        }

        public String getDates() {
            return dates;
        }

        public String getCodes() {
            return codes;
        }

        public String getTitle() {
            return title;
        }

        public String getContent() {
            return content;
        }

        public int getCom_num() {
            return com_num;
        }

        public int getSignup_num() {
            return signup_num;
        }

        public int getLooks() {
            return looks;
        }

        public int getFollw() {
            return follw;
        }
    }
}
