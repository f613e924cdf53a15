/*
 * Withdrawal history reply: each row has a money string, an int jifen, an int status and a date
 * string.
 */
package com.dralero.jnmdi.mvp.bean;

import java.util.List;

public class WithdrawalBean extends SucessBean {
    private List<DataBean> data;

    public List<DataBean> getData() {
        return data;
    }

    public static class DataBean {
        /**
         * Kept as a string, so it is shown as the server formats it, with no numeric parsing.
         */
        private String money;
        private int jifen;
        private int status;
        private String dates;

        public String getMoney() {
            return money;
        }

        public int getJifen() {
            return jifen;
        }

        public int getStatus() {
            return status;
        }

        public String getDates() {
            return dates;
        }
    }
}
