/*
 * Extends SucessBean with an int data and a nested score object whose money and num are both
 * strings.
 */
package com.dralero.jnmdi.mvp.bean;

public class GetMsgBean extends SucessBean {
    private int data;
    /**
     * Null when the response has no score object.
     */
    private ScoreBean score;

    public int getData() {
        return data;
    }

    public ScoreBean getScore() {
        return score;
    }

    public static class ScoreBean {
        private String money;
        private String num;

        public String getMoney() {
            return money;
        }

        public String getNum() {
            return num;
        }
    }
}
