/*
 * A mutable holder for one order line: an id, a price and a second amount, all kept as strings,
 * plus an int changeType. The constructor sets all four, and plain getters and setters read or
 * replace each one afterwards.
 */
package com.dralero.jnmdi.mvp.bean;

public class OrderDataBean {
    private String jb_id;//商品id
    private String money;//价格
    private String jinbi;
    private int changeType;

    /**
     * Arguments are stored as given, with no null or format checks, so a money value such as "abc"
     * is accepted.
     */
    public OrderDataBean(String jb_id, String money, String jinbi,int changeType) {
        this.jb_id = jb_id;
        this.money = money;
        this.jinbi = jinbi;
        this.changeType = changeType;
    }

    public String getJb_id() {
        return jb_id;
    }

    public void setJb_id(String jb_id) {
        this.jb_id = jb_id;
    }

    public String getMoney() {
        return money;
    }

    public void setMoney(String money) {
        this.money = money;
    }

    public String getJinbi() {
        return jinbi;
    }

    public void setJinbi(String jinbi) {
        this.jinbi = jinbi;
    }

    public int getChangeType() {
        return changeType;
    }

    public void setChangeType(int changeType) {
        this.changeType = changeType;
    }
}
