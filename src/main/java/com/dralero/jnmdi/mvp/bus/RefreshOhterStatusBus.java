/*
 * Has no fields at all, so an instance can be told apart only by its type.
 */
package com.dralero.jnmdi.mvp.bus;

public class RefreshOhterStatusBus {

    public RefreshOhterStatusBus() {
    }
}
