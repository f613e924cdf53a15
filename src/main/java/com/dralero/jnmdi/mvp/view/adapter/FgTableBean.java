package com.dralero.jnmdi.mvp.view.adapter;

/**
 * One pager tab: its fragment, title and (for server-defined tabs) the category id.
 */
public class FgTableBean<T> {
    private T fragment;
    private String title;
    private int id;

    public T getFragment() {
        return fragment;
    }

    public void setFragment(T fragment) {
        this.fragment = fragment;
    }

    public String getTitle() {
        return title;
    }

    public void setTitle(String title) {
        this.title = title;
    }

    public void setId(int id) {
        this.id = id;
    }
}
