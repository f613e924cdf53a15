/*
 * Extends SucessBean with a list of entries holding ints for ids, a status flag and counts, plus
 * codes and content strings.
 */
package com.dralero.jnmdi.mvp.bean;

import java.util.List;

public class MyCardListBean extends SucessBean {
    private List<DataBean> data;

    public List<DataBean> getData() {
        return data;
    }

    public static class DataBean {
        private int tid;
        private int user_id;
        private String codes;
        private String content;
        /**
         * sh_flag is a plain int, 0 when missing. The values it may take are not checked here.
         */
        private int sh_flag;
        /**
         * com_num, signup_num and looks are read-only ints; nothing here updates them after
         * parsing.
         */
        private int com_num;
        private int signup_num;
        private int looks;

        public int getTid() {
            return tid;
        }

        public int getUser_id() {
            return user_id;
        }

        public String getCodes() {
            return codes;
        }

        public String getContent() {
            return content;
        }

        public int getSh_flag() {
            return sh_flag;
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
    }
}
