package com.dralero.jnmdi.widget.recyclerviewhelper;

import android.content.Context;
import android.content.res.TypedArray;
import android.graphics.Canvas;
import android.graphics.Rect;
import android.graphics.drawable.ColorDrawable;
import android.graphics.drawable.Drawable;
import android.support.v7.widget.RecyclerView;
import android.view.View;

/**
 * A rule after each item: under it in a vertically scrolling list, right of it in a horizontal
 * one. The direction is read from the list's layout manager: callers pass VERTICAL and
 * HORIZONTAL alike for their vertical lists, so the orientation argument does not decide it.
 * Without a size and colour the rule is the theme's listDivider (2 px if that has no height).
 */
public class RecycleViewDivider extends RecyclerView.ItemDecoration {
    private final Drawable divider;
    private final int size;

    public RecycleViewDivider(Context context, int orientation) {
        TypedArray a = context.obtainStyledAttributes(new int[]{android.R.attr.listDivider});
        divider = a.getDrawable(0);
        a.recycle();
        size = divider != null && divider.getIntrinsicHeight() > 0 ? divider.getIntrinsicHeight() : 2;
    }

    public RecycleViewDivider(Context context, int orientation, int heightPx, int color) {
        divider = new ColorDrawable(color);
        size = heightPx;
    }

    private static boolean vertical(RecyclerView parent) {
        return parent.getLayoutManager() == null || parent.getLayoutManager().canScrollVertically();
    }

    @Override
    public void getItemOffsets(Rect outRect, View view, RecyclerView parent, RecyclerView.State state) {
        if (vertical(parent)) {
            outRect.set(0, 0, 0, size);
        } else {
            outRect.set(0, 0, size, 0);
        }
    }

    @Override
    public void onDraw(Canvas c, RecyclerView parent, RecyclerView.State state) {
        if (divider == null) {
            return;
        }
        boolean vertical = vertical(parent);
        for (int i = 0; i < parent.getChildCount(); i++) {
            View child = parent.getChildAt(i);
            RecyclerView.LayoutParams params = (RecyclerView.LayoutParams) child.getLayoutParams();
            if (vertical) {
                int top = child.getBottom() + params.bottomMargin;
                divider.setBounds(child.getLeft(), top, child.getRight(), top + size);
            } else {
                int left = child.getRight() + params.rightMargin;
                divider.setBounds(left, child.getTop(), left + size, child.getBottom());
            }
            divider.draw(c);
        }
    }
}
