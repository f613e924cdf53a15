/*
 * Holds one chat user's nickname and avatar for lookup by ChatActivity. The username is set only
 * by the constructor and has no getter, and shenfen has a setter but no getter.
 */
package com.dralero.jnmdi.zthirdparty.chat.domain;

/**
 * 描    述：聊天用户的昵称和头像；shenfen "1" 为好友，"0" 为陌生人
 */
public class RobotUser {
    private String username;
    private String nickname;
    private String avatar;
    private String shenfen;

    public RobotUser(String username) {
        this.username = username;
    }

    /**
     * Null until setNickname is called; ChatActivity then shows the user id as the title instead.
     */
    public String getNick() {
        return nickname;
    }

    public void setNickname(String nickname) {
        this.nickname = nickname;
    }

    public String getAvatar() {
        return avatar;
    }

    public void setAvatar(String avatar) {
        this.avatar = avatar;
    }

    public void setShenfen(String shenfen) {
        this.shenfen = shenfen;
    }
}
