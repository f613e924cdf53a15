/*
 * Room details reply. Unlike most replies, the fields sit directly on the bean rather than under
 * data. Only the title and description have setters, so those two are the values that can be
 * changed in place on an already-parsed object; every other field stays as parsed.
 */
package com.dralero.jnmdi.mvp.bean;

public class RoomDetailsBean extends SucessBean {
    private String lt_id;
    private String room_ids;
    private int user_id;
    private String room_title;
    private String room_desc;
    private String room_img;
    private String avatar;
    private String nickname;
    private String room_time;
    private int cnt;

    public String getLt_id() {
        return lt_id;
    }

    public String getRoom_ids() {
        return room_ids;
    }

    public int getUser_id() {
        return user_id;
    }

    public String getRoom_title() {
        return room_title;
    }

    /**
     * Changes the in-memory copy only; no request is made here.
     */
    public void setRoom_title(String room_title) {
        this.room_title = room_title;
    }

    public String getRoom_desc() {
        return room_desc;
    }

    /**
     * Same as the title setter: an in-memory change only.
     */
    public void setRoom_desc(String room_desc) {
        this.room_desc = room_desc;
    }

    public String getRoom_img() {
        return room_img;
    }

    public String getAvatar() {
        return avatar;
    }

    public String getNickname() {
        return nickname;
    }

    public String getRoom_time() {
        return room_time;
    }

    public int getCnt() {
        return cnt;
    }
}
