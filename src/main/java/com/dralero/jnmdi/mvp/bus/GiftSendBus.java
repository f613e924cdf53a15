package com.dralero.jnmdi.mvp.bus;

import com.dralero.jnmdi.mvp.bean.GiftBean;

/**
 * A gift picked on one gift page; type names that page so the other pages clear their selection.
 */
public class GiftSendBus {
    private GiftBean.DataBean dataBean;
    private String type;

    public GiftSendBus(GiftBean.DataBean dataBean, String type) {
        this.dataBean = dataBean;
        this.type = type;
    }

    public String getType() {
        return type;
    }
}
