package com.dralero.jnmdi.widget.gift;

/**
 * Holds the gift page type GiftFragment.newInstance hands out.
 */
public class GiftView {

    /**
     * A gift page: the top-level GiftFragment under the name newInstance uses.
     */
    public static class GiftFragment extends com.dralero.jnmdi.widget.gift.GiftFragment {
    }
}
