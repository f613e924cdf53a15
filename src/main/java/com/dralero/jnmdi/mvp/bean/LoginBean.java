/*
 * Extends SucessBean with a userinfo object holding an int uid and a nickname.
 */
package com.dralero.jnmdi.mvp.bean;

public class LoginBean extends SucessBean {
    private UserinfoBean userinfo;

    /**
     * Null when the response carries no userinfo key.
     */
    public UserinfoBean getUserinfo() {
        return userinfo;
    }

    public static class UserinfoBean {
        private int uid;
        private String nickname;

        public int getUid() {
            return uid;
        }

        public String getNickname() {
            return nickname;
        }
    }
}
