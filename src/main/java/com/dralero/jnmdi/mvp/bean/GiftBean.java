/*
 * Extends SucessBean with a list of gifts. Unlike the other beans here, its list can be replaced
 * through setData, and each gift carries a local selection flag next to the values read from the
 * response.
 */
package com.dralero.jnmdi.mvp.bean;

import java.io.Serializable;
import java.util.List;

public class GiftBean extends SucessBean {
    private List<DataBean> data;

    public List<DataBean> getData() {
        return data;
    }

    /**
     * Stores the given list reference itself, so later changes to that list show through
     * getData().
     */
    public void setData(List<DataBean> data) {
        this.data = data;
    }

    /**
     * Serializable, so a gift can travel in an Intent or Bundle together with its selected flag.
     */
    public static class DataBean implements Serializable {
        private int gift_id;
        private String title;
        private String icon;
        /**
         * Kept as a string as sent, not as a number.
         */
        private String jinbi;
        // Local: the gift picked in the panel.
        private boolean selected;

        public int getGift_id() {
            return gift_id;
        }

        public String getTitle() {
            return title;
        }

        public String getIcon() {
            return icon;
        }

        public String getJinbi() {
            return jinbi;
        }

        public boolean isSelected() {
            return selected;
        }

        /**
         * Nothing here clears the other gifts, so a single selection has to be kept by whoever
         * calls this.
         */
        public void setSelected(boolean selected) {
            this.selected = selected;
        }
    }
}
