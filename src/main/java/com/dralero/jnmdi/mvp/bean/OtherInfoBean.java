/*
 * Extends SucessBean with one data object: scalar ints and strings, plus two nested lists,
 * xiangces and code. xiangces is the only field in the object with a setter.
 */
package com.dralero.jnmdi.mvp.bean;

import java.util.List;

public class OtherInfoBean extends SucessBean {
    /**
     * Null when the response lacks data, so check getData() first.
     */
    private DataBean data;

    public DataBean getData() {
        return data;
    }

    public static class DataBean {
        private int user_id;
        private String nickname;
        private String avatar;
        /**
         * background is a string read just like avatar, null when missing.
         */
        private String background;
        private String sex;
        private String desc;
        /**
         * A raw string, not parsed into a date.
         */
        private String dates;
        /**
         * age, is_true, is_vip and is_line are ints, each 0 when its key is missing. Nothing here
         * restricts them to 0 or 1.
         */
        private int age;
        private int is_true;
        private int is_vip;
        private int is_line;
        /**
         * fens, follows and guanzhu are plain ints, fixed after parsing since no setters exist for
         * them.
         */
        private int fens;
        private int follows;
        private int guanzhu;
        /**
         * Null when absent. setXiangces can swap in another list, and whatever reference it is
         * given is what getXiangces returns from then on.
         */
        private List<XiangcesBean> xiangces;
        /**
         * A list of CodeBean, each with an id, a title and a color. It is null when the key is
         * absent.
         */
        private List<CodeBean> code;

        public int getUser_id() {
            return user_id;
        }

        public String getNickname() {
            return nickname;
        }

        public String getAvatar() {
            return avatar;
        }

        public String getBackground() {
            return background;
        }

        public String getSex() {
            return sex;
        }

        public String getDesc() {
            return desc;
        }

        public String getDates() {
            return dates;
        }

        public int getAge() {
            return age;
        }

        public int getIs_true() {
            return is_true;
        }

        public int getIs_vip() {
            return is_vip;
        }

        public int getIs_line() {
            return is_line;
        }

        public int getFens() {
            return fens;
        }

        public int getFollows() {
            return follows;
        }

        public int getGuanzhu() {
            return guanzhu;
        }

        public List<XiangcesBean> getXiangces() {
            return xiangces;
        }

        /**
         * Replaces the list reference itself rather than copying it in.
         */
        public void setXiangces(List<XiangcesBean> xiangces) {
            this.xiangces = xiangces;
        }

        public List<CodeBean> getCode() {
            return code;
        }

        /**
         * Holds one icon string per entry.
         */
        public static class XiangcesBean {
            private String icon;

            public String getIcon() {
                return icon;
            }
        }

        /**
         * One tag made of an int id and two strings.
         */
        public static class CodeBean {
            private int id;
            private String title;
            /**
             * color is kept as a raw string; it is not parsed or checked here.
             */
            private String color;

            public int getId() {
                return id;
            }

            public String getTitle() {
                return title;
            }

            public String getColor() {
                return color;
            }
        }
    }
}
