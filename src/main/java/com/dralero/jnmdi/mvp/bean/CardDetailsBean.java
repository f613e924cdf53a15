/*
 * Extends SucessBean with one detailed data object: ints, strings, and a list of image strings.
 */
package com.dralero.jnmdi.mvp.bean;

import java.util.List;

public class CardDetailsBean extends SucessBean {
    /**
     * Null when the response lacks data, so check getData() before reading any field.
     */
    private DataBean data;

    public DataBean getData() {
        return data;
    }

    public static class DataBean {
        /**
         * When parsed by the Gson converter that DevMvpApi installs, a missing int key leaves 0
         * and a non-numeric value fails the whole response.
         */
        private int fid;
        private int flag;
        private String nickname;
        private String avatar;
        private String relname;
        private String relphone;
        private String address;
        /**
         * The only collection here. It is null when the key is absent, so check it before counting
         * or iterating.
         */
        private List<String> imgarr;
        private String title;
        /**
         * Held as a plain string and not parsed into a date.
         */
        private String dates;
        private String content;
        /**
         * com_num, looks and signup_num are ints read as given. Nothing here keeps them in step
         * with any list.
         */
        private int com_num;
        private int looks;
        private int signup_num;

        public int getFid() {
            return fid;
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

        public String getRelname() {
            return relname;
        }

        public String getRelphone() {
            return relphone;
        }

        public String getAddress() {
            return address;
        }

        public List<String> getImgarr() {
            return imgarr;
        }

        public String getTitle() {
            return title;
        }

        public String getDates() {
            return dates;
        }

        public String getContent() {
            return content;
        }

        public int getCom_num() {
            return com_num;
        }

        public int getLooks() {
            return looks;
        }

        public int getSignup_num() {
            return signup_num;
        }
    }
}
