/*
 * Extends SucessBean with a list of entries, each holding an int jb_id and two strings, money and
 * jinbi.
 */
package com.dralero.jnmdi.mvp.bean;

import java.util.List;

public class OrderListBean extends SucessBean {
    private List<DataBean> data;

    public List<DataBean> getData() {
        return data;
    }

    public static class DataBean {
        private int jb_id;
        /**
         * money and jinbi are strings, so any arithmetic on them needs explicit parsing first.
         */
        private String money;
        private String jinbi;

        public int getJb_id() {
            return jb_id;
        }

        public String getMoney() {
            return money;
        }

        public String getJinbi() {
            return jinbi;
        }
    }
}
