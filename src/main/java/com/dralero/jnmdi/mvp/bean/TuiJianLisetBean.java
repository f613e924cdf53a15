/*
 * Reply listing rows that pair an sid with a user's id, nickname and avatar, a content string and
 * an int flag. All fields are read-only after parsing.
 */
package com.dralero.jnmdi.mvp.bean;

import java.util.List;

public class TuiJianLisetBean extends SucessBean {
    private List<DataBean> data;

    public List<DataBean> getData() {
        return data;
    }

    public static class DataBean {
        private int sid;
        private int user_id;
        /**
         * A plain int, so a missing key reads as 0.
         */
        private int flag;
        private String nickname;
        private String avatar;
        private String content;

        public int getSid() {
            return sid;
        }

        public int getUser_id() {
            return user_id;
        }

        public int getFlag() {
            return flag;
        }

        public String getNickname() {
            return nickname;
        }

        public String getAvatar() {
            return avatar;
        }

        public String getContent() {
            return content;
        }
    }
}
