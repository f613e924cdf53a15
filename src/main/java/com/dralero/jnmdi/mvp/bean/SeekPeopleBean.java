/*
 * A serializable set of ten string search criteria, such as age bounds, sex and height, used to
 * find people. Each setter returns this, so a caller can build a filter in one chained expression.
 * The whole object is passed to the refresh and load-more calls of the IPAddStrangers presenter.
 */
package com.dralero.jnmdi.mvp.bean;

import java.io.Serializable;

/**
 * Implementing Serializable lets the bean be written out whole, and since every field is a String,
 * no custom serialization is needed.
 */
public class SeekPeopleBean implements Serializable{
    /**
     * The age bounds are strings, so nothing checks them as numbers or ties minage to maxage; a
     * minage of "40" with a maxage of "30" is stored as given.
     */
    private String minage;
    private String maxage;
    private String sex;
    private String height;
    private String jiguan;
    private String shouru;
    private String xianjuzhudi;
    private String wedlock;
    private String xueli;
    private String xxz;

    public String getMinage() {
        return minage;
    }

    /**
     * Returning this allows chaining, for example new
     * SeekPeopleBean().setMinage("20").setMaxage("30"). Any criterion never set stays null.
     */
    public SeekPeopleBean setMinage(String minage) {
        this.minage = minage;
        return this;
    }

    public String getMaxage() {
        return maxage;
    }

    public SeekPeopleBean setMaxage(String maxage) {
        this.maxage = maxage;
        return this;
    }

    public String getSex() {
        return sex;
    }

    public SeekPeopleBean setSex(String sex) {
        this.sex = sex;
        return this;
    }

    public String getHeight() {
        return height;
    }

    public SeekPeopleBean setHeight(String height) {
        this.height = height;
        return this;
    }

    public String getJiguan() {
        return jiguan;
    }

    public SeekPeopleBean setJiguan(String jiguan) {
        this.jiguan = jiguan;
        return this;
    }

    public String getShouru() {
        return shouru;
    }

    public SeekPeopleBean setShouru(String shouru) {
        this.shouru = shouru;
        return this;
    }

    public String getXianjuzhudi() {
        return xianjuzhudi;
    }

    public SeekPeopleBean setXianjuzhudi(String xianjuzhudi) {
        this.xianjuzhudi = xianjuzhudi;
        return this;
    }

    public String getWedlock() {
        return wedlock;
    }

    public SeekPeopleBean setWedlock(String wedlock) {
        this.wedlock = wedlock;
        return this;
    }

    public String getXueli() {
        return xueli;
    }

    public SeekPeopleBean setXueli(String xueli) {
        this.xueli = xueli;
        return this;
    }

    public String getXxz() {
        return xxz;
    }

    public SeekPeopleBean setXxz(String xxz) {
        this.xxz = xxz;
        return this;
    }
}
