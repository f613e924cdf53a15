/*
 * Extends SucessBean with a list of entries that each hold one title string.
 */
package com.dralero.jnmdi.mvp.bean;

import java.util.List;

public class HostSeekBean extends SucessBean {
    private List<DataBean> data;

    public List<DataBean> getData() {
        return data;
    }

    public static class DataBean {
        private String title;

        public String getTitle() {
            return title;
        }
    }
}
