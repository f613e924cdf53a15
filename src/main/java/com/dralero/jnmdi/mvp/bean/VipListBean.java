/*
 * Reply whose data object holds three strings under the keys aaa, bbb and ccc, each read through
 * its own getter.
 */
package com.dralero.jnmdi.mvp.bean;

public class VipListBean extends SucessBean {
    private DataBean data;

    public DataBean getData() {
        return data;
    }

    public static class DataBean {
        private String aaa;
        private String bbb;
        private String ccc;

        public String getAaa() {
            return aaa;
        }

        public String getBbb() {
            return bbb;
        }

        public String getCcc() {
            return ccc;
        }
    }
}
