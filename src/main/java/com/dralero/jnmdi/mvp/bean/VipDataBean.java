/*
 * Value object built in code from a key, a values string, a name and an int changeType. It has no
 * setters and no reply envelope.
 */
package com.dralero.jnmdi.mvp.bean;

public class VipDataBean {
    private String key;
    private String values;
    private String name;
    private int changeType;

    public VipDataBean(String key, String values, String name, int changeType) {
        this.key = key;
        this.values = values;
        this.name = name;
        this.changeType = changeType;
    }

    public String getKey() {
        return key;
    }

    public String getValues() {
        return values;
    }

    public String getName() {
        return name;
    }

    public int getChangeType() {
        return changeType;
    }
}
