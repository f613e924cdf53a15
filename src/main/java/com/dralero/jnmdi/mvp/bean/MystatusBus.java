/*
 * No state is exposed: the private text field has no accessor, so only the type carries meaning.
 */
package com.dralero.jnmdi.mvp.bean;

public class MystatusBus {
    private String text = "刷新列表吧";

    public MystatusBus() {
    }
}
