/*
 * A holder type whose only member is an empty nested DataBean class.
 */
package com.dralero.jnmdi.mvp.bean;

public class CommunityBean {
    public static class DataBean{
    }
}
