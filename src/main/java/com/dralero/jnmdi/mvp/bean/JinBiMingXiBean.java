/*
 * Extends SucessBean with a list of entries. Each entry has values, type, money and dates, all
 * strings.
 */
package com.dralero.jnmdi.mvp.bean;

import java.util.List;

public class JinBiMingXiBean extends SucessBean {
    private List<DataBean> data;

    public List<DataBean> getData() {
        return data;
    }

    public static class DataBean {
        private String values;
        /**
         * type is a string, so comparisons against it must use equals.
         */
        private String type;
        private String money;
        private String dates;

        public String getValues() {
            return values;
        }

        public String getType() {
            return type;
        }

        public String getMoney() {
            return money;
        }

        public String getDates() {
            return dates;
        }
    }
}
