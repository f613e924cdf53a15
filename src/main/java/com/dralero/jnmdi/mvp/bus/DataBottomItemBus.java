package com.dralero.jnmdi.mvp.bus;

/**
 * Bottom-bar tab index MainActivity switches to.
 */
public class DataBottomItemBus {
    private int position;

    public DataBottomItemBus(int position) {
        this.position = position;
    }

    public int getPosition() {
        return position;
    }
}
