/*
 * Room list reply. Each row carries the owner's user id and avatar, a room title and image, a
 * second title field, a room time string and an affiliations count. No row has setters, so rows
 * are read-only after parsing.
 */
package com.dralero.jnmdi.mvp.bean;

import java.util.List;

public class RoomListBean extends SucessBean {
    private List<DataBean> data;

    public List<DataBean> getData() {
        return data;
    }

    public static class DataBean {
        private int user_id;
        private String room_title;
        /**
         * A separate field from room_title, filled from a different key of the reply.
         */
        private String title;
        private String room_img;
        private String avatar;
        private String room_time;
        /**
         * A plain int, so a key missing from the reply parses as 0.
         */
        private int affiliations_count;

        public int getUser_id() {
            return user_id;
        }

        public String getRoom_title() {
            return room_title;
        }

        public String getTitle() {
            return title;
        }

        public String getRoom_img() {
            return room_img;
        }

        public String getAvatar() {
            return avatar;
        }

        public String getRoom_time() {
            return room_time;
        }

        public int getAffiliations_count() {
            return affiliations_count;
        }
    }
}
