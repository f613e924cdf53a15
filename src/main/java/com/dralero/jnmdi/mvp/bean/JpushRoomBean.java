/*
 * Does not extend SucessBean. It holds just two ints, type and num, each 0 when missing.
 */
package com.dralero.jnmdi.mvp.bean;

public class JpushRoomBean {
    private int type;
    private int num;

    public int getType() {
        return type;
    }

    public int getNum() {
        return num;
    }
}
