package com.dralero.jnmdi.mvp.bean;

import java.util.List;

/**
 * Does not extend SucessBean and is not read from a response shape. It is filled through setters
 * for the header values and constructors for its nested groups.
 */
public class MyStatusListBean {
    private String avatar;
    /**
     * nickName is camel-case, unlike the nickname field in the response beans.
     */
    private String nickName;
    private String qidao;
    private int age;
    private int isvip;
    /**
     * Null until setData is called.
     */
    private List<DataBean> data;

    public String getAvatar() {
        return avatar;
    }

    public void setAvatar(String avatar) {
        this.avatar = avatar;
    }

    public String getNickName() {
        return nickName;
    }

    public void setNickName(String nickName) {
        this.nickName = nickName;
    }

    public String getQidao() {
        return qidao;
    }

    public void setQidao(String qidao) {
        this.qidao = qidao;
    }

    public void setAge(int age) {
        this.age = age;
    }

    public void setIsvip(int isvip) {
        this.isvip = isvip;
    }

    public List<DataBean> getData() {
        return data;
    }

    /**
     * Stores the given list reference itself, so later changes to it show through getData().
     */
    public void setData(List<DataBean> data) {
        this.data = data;
    }

    /**
     * One group of rows, held as a list of StatusBean.
     */
    public static class DataBean {
        private List<StatusBean> status;

        /**
         * Keeps the caller's list as is, without copying it.
         */
        public DataBean(List<StatusBean> status) {
            this.status = status;
        }

        public List<StatusBean> getStatus() {
            return status;
        }

        /**
         * One row made of three strings, name, values and key, all fixed at construction since
         * there are no setters.
         */
        public static class StatusBean {
            private String name;
            private String values;
            private String key;

            /**
             * The argument order is name, values, key, and all three are plain strings with no
             * null check.
             */
            public StatusBean(String name, String values, String key) {
                this.name = name;
                this.values = values;
                this.key = key;
            }

            public String getName() {
                return name;
            }

            public String getValues() {
                return values;
            }
        }
    }
}
