package com.dralero.jnmdi.mvp.bean;

import java.util.List;

public class FriendsBean extends SucessBean {
    private List<DataBean> data;

    public List<DataBean> getData() {
        return data;
    }

    public static class DataBean {
        private String user_id;
        private String nickname;
        private String avatar;
        private int is_online;

        // Header rows of the contact list: their letter in place of the nickname, and no user (id 0).
        public DataBean(String nickname) {
            this.nickname = nickname;
            user_id = "0";
        }

        public String getUser_id() {
            return user_id;
        }

        public String getNickname() {
            return nickname;
        }

        public String getAvatar() {
            return avatar;
        }

        public int getIs_online() {
            return is_online;
        }
    }
}
