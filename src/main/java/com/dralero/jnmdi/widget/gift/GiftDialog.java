/*
 * Splits a GiftBean's gift list into fragment pages of eight and records the gift that a page
 * reports through the SelectGiftListener callback.
 */
package com.dralero.jnmdi.widget.gift;

import android.content.Context;
import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentManager;

import com.dralero.jnmdi.mvp.bean.GiftBean;

import java.util.ArrayList;
import java.util.List;

public class GiftDialog implements GiftViewPager.SelectGiftListener {
    private GiftBean.DataBean dataBean;

    public void showDialot(Context context, FragmentManager fragmentManager, String type, GiftBean giftBean) {

    }

    public List<Fragment> getData(GiftBean giftBean) {

        List<Fragment> fragments = new ArrayList<>();
        // Ceiling of size/8 in integer arithmetic: 19 gifts give (19+7)/8 = 3 pages holding 8, 8
        // and 3; an empty list gives 0 pages and an empty result.
        int size = (giftBean.getData().size() + 7) / 8;

        for (int k = 0; k < size; k++) {
            GiftBean gb = new GiftBean();
            List<GiftBean.DataBean> dataBeans = new ArrayList<>();
            int jj = 8;
            if (k == size - 1 && giftBean.getData().size() % 8 != 0) {
                jj = giftBean.getData().size() % 8;
            }
            for (int i = k * 8; i < k * 8 + jj; i++) {
                dataBeans.add(giftBean.getData().get(i));
            }
            gb.setData(dataBeans);

            fragments.add(GiftFragment.newInstance("fragment" + k, gb, this));
            // With a single page, a second fragment tagged "fragment1" is added over the same
            // GiftBean, so 5 gifts still yield two pages.
            if (k == size - 1 && fragments.size() == 1) {
                fragments.add(GiftFragment.newInstance("fragment" + 1, gb, this));
            }
        }
        return fragments;
    }

    @Override
    public void selected(GiftBean.DataBean dataBean) {
        this.dataBean = dataBean;
    }
}
