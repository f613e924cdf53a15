/*
 * Carries an optional money string, which stays null until setMoney is called because the
 * constructor takes no arguments.
 */
package com.dralero.jnmdi.mvp.bus;

public class MoneyBus {
    private String money;
    private String text = "更新金币ui";

    public MoneyBus() {
    }

    public String getMoney() {
        return money;
    }

    public void setMoney(String money) {
        this.money = money;
    }
}
