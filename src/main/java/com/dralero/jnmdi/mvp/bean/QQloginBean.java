/*
 * Login reply that carries, beside code and msg, a userinfo object with a numeric user id and a
 * nickname.
 */
package com.dralero.jnmdi.mvp.bean;

public class QQloginBean extends SucessBean {
    private UserinfoBean userinfo;

    public UserinfoBean getUserinfo() {
        return userinfo;
    }

    public static class UserinfoBean {
        private int user_id;
        private String nickname;

        public int getUser_id() {
            return user_id;
        }

        public String getNickname() {
            return nickname;
        }
    }
}
