/*
 * Recommended-people reply: a list of rows with id, nickname and avatar. Each row also holds a
 * tick flag that is set through setChecked, so the ticks live on the row objects themselves.
 */
package com.dralero.jnmdi.mvp.bean;

import java.util.List;

public class RecommendFriendBean extends SucessBean {
    private List<DataBean> data;

    public List<DataBean> getData() {
        return data;
    }

    public static class DataBean {
        private int user_id;
        private String nickname;
        private String avatar;
        // Local: ticked in the list.
        private boolean checked;

        public int getUser_id() {
            return user_id;
        }

        public String getNickname() {
            return nickname;
        }

        public String getAvatar() {
            return avatar;
        }

        public boolean isChecked() {
            return checked;
        }

        /**
         * Changes only this in-memory row; nothing here sends the choice anywhere.
         */
        public void setChecked(boolean checked) {
            this.checked = checked;
        }
    }
}
