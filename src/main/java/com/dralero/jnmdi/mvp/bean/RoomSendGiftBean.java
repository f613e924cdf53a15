/*
 * Value object holding a gift name, an icon and a description, all fixed by the constructor. It
 * does not extend SucessBean, so it carries no code or msg.
 */
package com.dralero.jnmdi.mvp.bean;

public class RoomSendGiftBean {
    private String giftName;
    private String giftIcon;
    private String describe;

    public RoomSendGiftBean(String giftName, String giftIcon, String describe) {
        this.giftName = giftName;
        this.giftIcon = giftIcon;
        this.describe = describe;
    }

    public String getGiftName() {
        return giftName;
    }

    public String getGiftIcon() {
        return giftIcon;
    }

    public String getDescribe() {
        return describe;
    }
}
