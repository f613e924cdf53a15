/*
 * Extends SucessBean with a list of id and title pairs. The pairs can also be built locally
 * through the two-argument constructor.
 */
package com.dralero.jnmdi.mvp.bean;

import java.io.Serializable;
import java.util.List;

public class CommunityTabCodesBean extends SucessBean {
    private List<DataBean> data;

    public List<DataBean> getData() {
        return data;
    }

    /**
     * Serializable, so a DataBean can be put into an Intent or Bundle as a whole.
     */
    public static class DataBean implements Serializable {
        private int id;
        private String title;

        public DataBean(int id, String title) {
            this.id = id;
            this.title = title;
        }

        /**
         * The no-argument constructor leaves id at 0 and title null.
         */
        public DataBean() {
        }

        public int getId() {
            return id;
        }

        public String getTitle() {
            return title;
        }
    }
}
