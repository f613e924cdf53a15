/*
 * Member entry made through its constructor from a name, an avatar and an int location. It has no
 * setters, so all three values are fixed once the entry is built.
 */
package com.dralero.jnmdi.mvp.bean;

public class RoomMemberBean {
    private String name;
    private String avatar;
    private int location;

    public RoomMemberBean(String name, String avatar, int location) {
        this.name = name;
        this.avatar = avatar;
        this.location = location;
    }

    public String getName() {
        return name;
    }

    public String getAvatar() {
        return avatar;
    }

    public int getLocation() {
        return location;
    }
}
