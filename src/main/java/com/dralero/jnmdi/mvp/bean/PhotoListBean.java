/*
 * Photo list reply with rows of iid and icon. Each row also carries a tick flag that screens
 * change through setCheck, so the tick state lives on the row objects themselves.
 */
package com.dralero.jnmdi.mvp.bean;

import java.util.List;

public class PhotoListBean extends SucessBean {
    private List<DataBean> data;

    public List<DataBean> getData() {
        return data;
    }

    /**
     * Replaces the whole list; getData then returns exactly what was set, null included.
     */
    public void setData(List<DataBean> data) {
        this.data = data;
    }

    public static class DataBean {
        private int iid;
        private String icon;
        // Local: ticked for deletion.
        private boolean check;

        public int getIid() {
            return iid;
        }

        public String getIcon() {
            return icon;
        }

        public boolean isCheck() {
            return check;
        }

        public void setCheck(boolean check) {
            this.check = check;
        }
    }
}
