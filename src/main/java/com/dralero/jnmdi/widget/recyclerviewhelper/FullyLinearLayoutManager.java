package com.dralero.jnmdi.widget.recyclerviewhelper;

import android.content.Context;
import android.support.v7.widget.LinearLayoutManager;

/**
 * Vertical linear layout that gives a wrap_content list the height of all its rows inside a
 * scroll view, where the list is measured without a height limit: support 28's auto-measure
 * (on by default) does the full measuring, so this only names the use.
 */
public class FullyLinearLayoutManager extends LinearLayoutManager {

    public FullyLinearLayoutManager(Context context) {
        super(context);
    }
}
