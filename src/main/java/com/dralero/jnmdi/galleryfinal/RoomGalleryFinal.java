/*
 * Defines the string keys for passing a room listing's fields between components; unlike the
 * others, KEY_ROOM_PWD's value has no key_room_ prefix, so always refer to the constant.
 */
package com.dralero.jnmdi.galleryfinal;

public class RoomGalleryFinal {

    /**
     * 房源的title
     */
    public static final String KEY_ROOM_TITLE = "key_room_title";
    /**
     * 房源的城市-区域-小区
     */
    public static final String KEY_ROOM_CODEID = "key_room_codeid";
    /**
     * 房源的备注
     */
    public static final String KEY_ROOM_PWD = "password";
    /**
     * 房源的create
     */
    public static final String KEY_ROOM_CREATE = "key_room_create";
}
