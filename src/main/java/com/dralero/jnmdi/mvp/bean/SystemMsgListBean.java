/*
 * System message list reply: each row has an sid, a title, the content, a date string and a read
 * flag.
 */
package com.dralero.jnmdi.mvp.bean;

import com.google.gson.annotations.SerializedName;
import java.util.List;

public class SystemMsgListBean extends SucessBean {
    private List<DataBean> data;

    public List<DataBean> getData() {
        return data;
    }

    /**
     * Row fields are read-only; the read flag is changed by the server, not through this object.
     */
    public static class DataBean {
        private int sid;
        private String title;
        private String content;
        private String dates;
        // 0 unread, 1 read.
        @SerializedName("new")
        private int newX;

        public int getSid() {
            return sid;
        }

        public String getTitle() {
            return title;
        }

        public String getContent() {
            return content;
        }

        public String getDates() {
            return dates;
        }

        /**
         * The field is named newX because new is a Java keyword. The SerializedName annotation
         * maps the reply key new onto it.
         */
        public int getNewX() {
            return newX;
        }
    }
}
