/*
 * Extends SucessBean with a list of entries that each hold a single iconss string.
 */
package com.dralero.jnmdi.mvp.bean;

import java.util.List;

public class LunbotuBean extends SucessBean {
    private List<DataBean> data;

    public List<DataBean> getData() {
        return data;
    }

    public static class DataBean {
        private String iconss;

        public String getIconss() {
            return iconss;
        }
    }
}
