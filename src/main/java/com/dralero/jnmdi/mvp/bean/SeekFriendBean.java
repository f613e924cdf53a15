/*
 * User search reply: each row gives id, nickname, avatar, sex and age, which AddFriendActivity
 * shows in its result list.
 */
package com.dralero.jnmdi.mvp.bean;

import java.util.List;

public class SeekFriendBean extends SucessBean {
    private List<DataBean> data;

    public List<DataBean> getData() {
        return data;
    }

    public static class DataBean {
        private int user_id;
        private String nickname;
        private String avatar;
        /**
         * A string. AddFriendActivity compares it with 女 and shows the male icon for any other
         * value, null included.
         */
        private String sex;
        private int age;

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

        public int getAge() {
            return age;
        }
    }
}
