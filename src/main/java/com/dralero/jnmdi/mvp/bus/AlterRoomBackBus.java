package com.dralero.jnmdi.mvp.bus;

/**
 * The new room background URL, posted once the upload or pick succeeds.
 */
public class AlterRoomBackBus {
    private String back;

    public AlterRoomBackBus(String back) {
        this.back = back;
    }

    public String getBack() {
        return back;
    }
}
