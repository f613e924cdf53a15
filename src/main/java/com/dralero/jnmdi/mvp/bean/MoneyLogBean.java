/*
 * Extends SucessBean with an int last_page and a list of entries, each holding an icon string and
 * an int cnt.
 */
package com.dralero.jnmdi.mvp.bean;

import java.util.List;

public class MoneyLogBean extends SucessBean {
    /**
     * Defaults to 0 when the key is absent.
     */
    private int last_page;
    private List<DataBean> data;

    public int getLast_page() {
        return last_page;
    }

    public List<DataBean> getData() {
        return data;
    }

    public static class DataBean {
        private String icon;
        private int cnt;

        public String getIcon() {
            return icon;
        }

        public int getCnt() {
            return cnt;
        }
    }
}
