/*
 * Extends SucessBean with one data object of thirty read-only fields. All of them are strings
 * except age and is_vip, which are ints.
 */
package com.dralero.jnmdi.mvp.bean;

public class MyStatusBean extends SucessBean {
    /**
     * Null when the response has no data, so check getData() before calling any getter below.
     */
    private DataBean data;

    public DataBean getData() {
        return data;
    }

    public static class DataBean {
        private String avatar;
        private String nickname;
        /**
         * age and is_vip are ints, so a missing key gives 0, which cannot be told apart from a
         * real 0. When parsed by the Gson converter DevMvpApi installs, a non-numeric value fails
         * the whole response.
         */
        private int age;
        private int is_vip;
        /**
         * The fields from here down are strings and are null when missing. Callers that join them
         * into text must handle null themselves.
         */
        private String qidao;
        private String birthday;
        /**
         * height and weight are held as the text sent, with no unit handling or number parsing.
         */
        private String height;
        private String weight;
        private String shengxiao;
        private String xingzuo;
        private String xuexing;
        private String minzu;
        private String jiguan;
        private String xianjuzhudi;
        /**
         * provice and city are separate strings, and nothing here ties one to the other.
         */
        private String provice;
        private String city;
        private String xueli;
        private String shouru;
        private String zhufang;
        private String car;
        private String wedlock;
        private String children;
        /**
         * Under Gson's default naming, the key read into this field is spelled exactly as the
         * field name, so renaming it drops the value.
         */
        private String classs;
        private String faith;
        private String days;
        private String shouxi;
        private String shengjing;
        private String lingxiu;
        private String smoke;
        private String wine;

        public String getAvatar() {
            return avatar;
        }

        public String getNickname() {
            return nickname;
        }

        public int getAge() {
            return age;
        }

        public int getIs_vip() {
            return is_vip;
        }

        public String getQidao() {
            return qidao;
        }

        /**
         * A raw string: no date parsing or format check is done here.
         */
        public String getBirthday() {
            return birthday;
        }

        public String getHeight() {
            return height;
        }

        public String getWeight() {
            return weight;
        }

        public String getShengxiao() {
            return shengxiao;
        }

        public String getXingzuo() {
            return xingzuo;
        }

        public String getXuexing() {
            return xuexing;
        }

        public String getMinzu() {
            return minzu;
        }

        public String getJiguan() {
            return jiguan;
        }

        public String getXianjuzhudi() {
            return xianjuzhudi;
        }

        public String getProvice() {
            return provice;
        }

        public String getCity() {
            return city;
        }

        public String getXueli() {
            return xueli;
        }

        public String getShouru() {
            return shouru;
        }

        public String getZhufang() {
            return zhufang;
        }

        public String getCar() {
            return car;
        }

        public String getWedlock() {
            return wedlock;
        }

        public String getChildren() {
            return children;
        }

        public String getClasss() {
            return classs;
        }

        public String getFaith() {
            return faith;
        }

        public String getDays() {
            return days;
        }

        public String getShouxi() {
            return shouxi;
        }

        public String getShengjing() {
            return shengjing;
        }

        public String getLingxiu() {
            return lingxiu;
        }

        public String getSmoke() {
            return smoke;
        }

        public String getWine() {
            return wine;
        }
    }
}
