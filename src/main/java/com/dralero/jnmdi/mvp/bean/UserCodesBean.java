/*
 * Reply of grouped entries. Each group has a name and a list of entries with id, title and color.
 * Every entry also keeps a selected flag that code flips through setSelected, so the selection
 * state lives on the parsed objects.
 */
package com.dralero.jnmdi.mvp.bean;

import java.util.List;

public class UserCodesBean extends SucessBean {
    private List<DataBean> data;

    public List<DataBean> getData() {
        return data;
    }

    /**
     * One named group. Its list is null if the reply leaves the key out.
     */
    public static class DataBean {
        private String name;
        private List<ListBean> list;

        public String getName() {
            return name;
        }

        public List<ListBean> getList() {
            return list;
        }

        public static class ListBean {
            private int id;
            private String title;
            private String color;
            // Local: ticked in the editor.
            private boolean selected;

            public int getId() {
                return id;
            }

            public String getTitle() {
                return title;
            }

            public String getColor() {
                return color;
            }

            public boolean isSelected() {
                return selected;
            }

            /**
             * Changes only this in-memory entry; collecting the chosen entries is left to the
             * caller.
             */
            public void setSelected(boolean selected) {
                this.selected = selected;
            }
        }
    }
}
