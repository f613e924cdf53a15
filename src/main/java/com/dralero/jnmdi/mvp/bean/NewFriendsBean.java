/*
 * Extends SucessBean with a list of entries mixing int fields (user_id, age) and string fields
 * such as sex, provice, height, xueli and shouru.
 */
package com.dralero.jnmdi.mvp.bean;

import java.util.List;

public class NewFriendsBean extends SucessBean {
    /**
     * Null when the key is absent, so check it before binding the list.
     */
    private List<DataBean> data;

    public List<DataBean> getData() {
        return data;
    }

    public static class DataBean {
        private int user_id;
        private String nickname;
        private String avatar;
        private String sex;
        private String provice;
        /**
         * age is an int and 0 when missing. The entries that follow stay strings, shown as sent.
         */
        private int age;
        /**
         * height is a string here, with no unit or number parsing.
         */
        private String height;
        private String xueli;
        private String shouru;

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

        public String getProvice() {
            return provice;
        }

        public int getAge() {
            return age;
        }

        public String getHeight() {
            return height;
        }

        public String getXueli() {
            return xueli;
        }

        public String getShouru() {
            return shouru;
        }
    }
}
