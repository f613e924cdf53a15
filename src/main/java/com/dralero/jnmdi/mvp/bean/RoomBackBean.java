/*
 * Reply whose only extra field is pic, a string read through getPic.
 */
package com.dralero.jnmdi.mvp.bean;

public class RoomBackBean extends SucessBean {
    private String pic;

    public String getPic() {
        return pic;
    }
}
