package com.dralero.jnmdi.mvp.bean;

import java.io.Serializable;
import java.util.List;

/**
 * Profile reply for one user. data holds the id, nickname, avatar and background, sex and age,
 * place, counters, several int flags, a photo list and a list of coloured codes. Every nested type
 * is Serializable, so the whole object graph, lists included, can be serialized when UserInfo
 * caches the bean.
 */
public class UserInfoBean extends SucessBean {
    private DataBean data;

    public DataBean getData() {
        return data;
    }

    /**
     * Serializing the bean walks into data and both lists, so this class and both element types
     * must be Serializable.
     */
    public static class DataBean implements Serializable {
        /**
         * UserInfo.getUserId falls back to this id only when no id was stored at login.
         */
        private int user_id;
        private String nickname;
        private String avatar;
        private String background;
        private String sex;
        private int age;
        private String provice;
        private String city;
        private String desc;
        private String dates;
        /**
         * UserInfo.isRenzheng treats any value other than 0 as set.
         */
        private int is_true;
        /**
         * UserInfo.isVip counts only the value 1 as VIP; 0, 2 or any other value counts as not
         * VIP.
         */
        private int is_vip;
        private String vip_date;
        /**
         * An int here; UserInfo.getJinBi widens it to double.
         */
        private int jinbi;
        private int fens;
        private int follows;
        private int leves;
        private int is_line;
        // 2: frozen.
        private int dongjie;
        // "0": no room of one's own.
        private String lt_id;
        /**
         * Unlike the other fields, this list has a setter, so it can be replaced on a cached bean.
         */
        private List<XiangcesBean> xiangces;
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

        public int getAge() {
            return age;
        }

        public String getProvice() {
            return provice;
        }

        public String getCity() {
            return city;
        }

        public String getDesc() {
            return desc;
        }

        public String getDates() {
            return dates;
        }

        public int getIs_true() {
            return is_true;
        }

        public int getIs_vip() {
            return is_vip;
        }

        public String getVip_date() {
            return vip_date;
        }

        public int getJinbi() {
            return jinbi;
        }

        public int getFens() {
            return fens;
        }

        public int getFollows() {
            return follows;
        }

        public int getLeves() {
            return leves;
        }

        public int getIs_line() {
            return is_line;
        }

        public int getDongjie() {
            return dongjie;
        }

        public String getLt_id() {
            return lt_id;
        }

        public List<XiangcesBean> getXiangces() {
            return xiangces;
        }

        /**
         * Replaces the list object itself; anyone still holding the old list keeps seeing the old
         * contents.
         */
        public void setXiangces(List<XiangcesBean> xiangces) {
            this.xiangces = xiangces;
        }

        public List<CodeBean> getCode() {
            return code;
        }

        /**
         * One photo entry: just an icon string.
         */
        public static class XiangcesBean implements Serializable {
            private String icon;

            public String getIcon() {
                return icon;
            }
        }

        /**
         * One code with id, title and color. It has the same shape as UserCodesBean's entries,
         * minus the selected flag.
         */
        public static class CodeBean implements Serializable {
            private int id;
            private String title;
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
