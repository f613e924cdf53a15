/*
 * Draws a copy of the nearest header row over the top of a RecyclerView, so the current section's
 * header stays visible while scrolling. onDrawOver finds the header for the top visible row and
 * gets a bound, measured copy from headerView. That copy is cached by adapter and position, and an
 * observer invalidates it whenever the data changes. The adapter marks headers through
 * StickHeaderInterface; without it, nothing is drawn.
 */
package com.dralero.jnmdi.mvp.view.adapter.myadapter;

import android.graphics.Canvas;
import android.support.v7.widget.RecyclerView;
import android.view.View;

/**
 * Keeps the header row of the section at the top of the list pinned over it; the next header
 * pushes it up as it arrives. Header rows are ordinary rows the adapter marks with isStick.
 */
public class StickHeaderDecoration extends RecyclerView.ItemDecoration {
    private final RecyclerView recyclerView;
    private RecyclerView.Adapter adapter;
    /**
     * One holder reused for every header. It is created with the view type of the first header
     * seen, so all header rows are expected to share that type.
     */
    private RecyclerView.ViewHolder header;
    /**
     * Position currently bound into header; -1 means nothing is bound and forces a rebind.
     */
    private int headerPosition = -1;

    public StickHeaderDecoration(RecyclerView recyclerView) {
        this.recyclerView = recyclerView;
    }

    @Override
    public void onDrawOver(Canvas c, RecyclerView parent, RecyclerView.State state) {
        RecyclerView.Adapter adapter = recyclerView.getAdapter();
        if (parent.getChildCount() == 0 || !(adapter instanceof StickHeaderInterface)) {
            return;
        }
        StickHeaderInterface stick = (StickHeaderInterface) adapter;
        // getChildAdapterPosition returns -1 when the row has no adapter position; the walk below
        // is then skipped and no header is drawn.
        int first = parent.getChildAdapterPosition(parent.getChildAt(0));
        int position = first;
        while (position >= 0 && !stick.isStick(position)) {
            position--;
        }
        // No header at or above the top row, as when the list starts with ordinary rows.
        if (position < 0) {
            return;
        }
        View view = headerView(adapter, position, parent);
        int offset = 0;
        for (int i = 1; i < parent.getChildCount(); i++) {
            View next = parent.getChildAt(i);
            int nextPosition = parent.getChildAdapterPosition(next);
            if (nextPosition > first && stick.isStick(nextPosition) && next.getTop() < view.getHeight()) {
                // Example: a 60px header and a next header whose top is at 20 give offset -40, so
                // the pinned header's bottom edge meets the next header.
                offset = next.getTop() - view.getHeight();
                break;
            }
        }
        c.save();
        c.translate(parent.getPaddingLeft(), offset);
        view.draw(c);
        c.restore();
    }

    /**
     * A detached copy of the header row at position, bound and laid out at the list's width.
     */
    @SuppressWarnings("unchecked")
    private View headerView(RecyclerView.Adapter adapter, int position, RecyclerView parent) {
        if (adapter != this.adapter) {
            this.adapter = adapter;
            header = adapter.createViewHolder(parent, adapter.getItemViewType(position));
            headerPosition = -1;
            // new data may put another header at the same position
            adapter.registerAdapterDataObserver(new RecyclerView.AdapterDataObserver() {
                @Override
                public void onChanged() {
                    headerPosition = -1;
                }

                @Override
                public void onItemRangeChanged(int positionStart, int itemCount) {
                    headerPosition = -1;
                }

                @Override
                public void onItemRangeInserted(int positionStart, int itemCount) {
                    headerPosition = -1;
                }

                @Override
                public void onItemRangeRemoved(int positionStart, int itemCount) {
                    headerPosition = -1;
                }

                @Override
                public void onItemRangeMoved(int fromPosition, int toPosition, int itemCount) {
                    headerPosition = -1;
                }
            });
        }
        if (position != headerPosition) {
            adapter.bindViewHolder(header, position);
            headerPosition = position;
            View view = header.itemView;
            int width = parent.getWidth() - parent.getPaddingLeft() - parent.getPaddingRight();
            // Width is fixed to the list's inner width (1080 minus 24 and 24 padding is 1032); the
            // height is unspecified so the row takes its natural height.
            view.measure(View.MeasureSpec.makeMeasureSpec(width, View.MeasureSpec.EXACTLY),
                    View.MeasureSpec.makeMeasureSpec(0, View.MeasureSpec.UNSPECIFIED));
            view.layout(0, 0, view.getMeasuredWidth(), view.getMeasuredHeight());
        }
        return header.itemView;
    }

    public interface StickHeaderInterface {
        boolean isStick(int position);
    }
}
