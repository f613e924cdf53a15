/*
 * Sorts contact beans by the string their getFirstChar() returns, keeping "@" entries at the front
 * and "#" entries at the end.
 */
package com.dralero.jnmdi.widget.sidebar;

import com.dralero.jnmdi.mvp.presenter.PMessageFriendImpl;

import java.util.Comparator;

/**
 * 根据拼音首字母排序
 */
public class PinyinComparator implements Comparator<PMessageFriendImpl.PinYinBean> {

    @Override
    public int compare(PMessageFriendImpl.PinYinBean o1, PMessageFriendImpl.PinYinBean o2) {
        if (o1.getFirstChar().equals(o2.getFirstChar())) {
            return 0;
        } else if (o1.getFirstChar().equals("@") || o2.getFirstChar().equals("#")) {
            return -1;
        } else if (o1.getFirstChar().equals("#") || o2.getFirstChar().equals("@")) {
            return 1;
        } else {
            // Each first char must be non-empty for charAt(0). When only o1 starts with A–Z, o1 is
            // lowercased and o2 is left as it is, so "B" against "a" compares "b" with "a" and
            // gives a positive result.
            if (((o1.getFirstChar().charAt(0)>='A')&&(o1.getFirstChar().charAt(0)<='Z'))&&((o2.getFirstChar().charAt(0)<'A')||(o2.getFirstChar().charAt(0)>'Z'))){
                return o1.getFirstChar().toLowerCase().compareTo(o2.getFirstChar());
            }else if (((o2.getFirstChar().charAt(0)>='A')&&(o2.getFirstChar().charAt(0)<='Z'))&&((o1.getFirstChar().charAt(0)<'A')||(o1.getFirstChar().charAt(0)>'Z'))) {
                return o1.getFirstChar().toLowerCase().compareTo(o2.getFirstChar().toLowerCase());
            }else {
                return o1.getFirstChar().compareTo(o2.getFirstChar());
            }
        }
    }
}
