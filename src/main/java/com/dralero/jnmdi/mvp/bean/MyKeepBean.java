/*
 * Extends SucessBean with an int last_page and a list of entries holding user_id, nickname, avatar
 * and sex.
 */
package com.dralero.jnmdi.mvp.bean;

import java.util.List;

public class MyKeepBean extends SucessBean {
    /**
     * Defaults to 0 when absent; the list itself stays null in that case only if its own key is
     * missing too.
     */
    private int last_page;
    private List<DataBean> data;

    public int getLast_page() {
        return last_page;
    }

    public List<DataBean> getData() {
        return data;
    }

    public static class DataBean {
        private int user_id;
        private String nickname;
        private String avatar;
        /**
         * Kept as a string, so compare it with equals.
         */
        private String sex;

        public int getUser_id() {
            return user_id;
        }

        public String getNickname() {
            return nickname;
        }

        public String getAvatar() {
            return avatar;
        }

        public String getSex() {
            return sex;
        }
    }
}
