// Stand-in for BaseRecyclerViewAdapterHelper 2.x (com.chad.library.adapter.base): a RecyclerView
// adapter over the caller's own list (kept, never copied), one row layout bound by convert(), an
// optional header and footer row, row clicks and an alpha-in load animation.
// Positions given to listeners and getItem() count data rows only (the header is left out).
// All fields are private so that names used inside the app's anonymous subclasses keep
// resolving to the enclosing class.
package com.chad.library.adapter.base;

import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.support.v7.widget.GridLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import java.util.ArrayList;
import java.util.Collection;
import java.util.List;

public abstract class BaseQuickAdapter<T, K extends BaseViewHolder> extends RecyclerView.Adapter<K> {
    private static final int ROW = 0, HEADER = 1, FOOTER = 2;
    private final int layoutResId;
    private List<T> data;
    private View header, footer;
    private boolean headerFlow, footerFlow, animate;
    private int lastAnimated = -1;
    private OnItemClickListener itemClick;

    public interface OnItemClickListener {
        void onItemClick(BaseQuickAdapter adapter, View view, int position);
    }

    public BaseQuickAdapter(int layoutResId) {
        this(layoutResId, null);
    }

    public BaseQuickAdapter(int layoutResId, @Nullable List<T> data) {
        this.layoutResId = layoutResId;
        this.data = data == null ? new ArrayList<>() : data;
    }

    protected abstract void convert(K helper, T item);

    @Nullable
    public T getItem(int position) {
        return position >= 0 && position < data.size() ? data.get(position) : null;
    }

    public List<T> getData() {
        return data;
    }

    public void setNewData(@Nullable List<T> data) {
        this.data = data == null ? new ArrayList<>() : data;
        lastAnimated = -1;
        notifyDataSetChanged();
    }

    public void addData(@NonNull T item) {
        data.add(item);
        notifyItemInserted(headers() + data.size() - 1);
    }

    public void addData(int position, @NonNull T item) {
        data.add(position, item);
        notifyItemInserted(headers() + position);
    }

    public void addData(@NonNull Collection<? extends T> newData) {
        int start = data.size();
        data.addAll(newData);
        notifyItemRangeInserted(headers() + start, newData.size());
    }

    /** One header row before the data; this adapter keeps a single header, so index is returned as is. */
    public int setHeaderView(View header, int index) {
        this.header = header;
        notifyDataSetChanged();
        return index;
    }

    /** true: the header fills one grid cell instead of a full row. */
    public void setHeaderViewAsFlow(boolean flow) {
        headerFlow = flow;
    }

    public int setFooterView(View footer) {
        this.footer = footer;
        notifyDataSetChanged();
        return 0;
    }

    /** true: the footer fills one grid cell instead of a full row. */
    public void setFooterViewAsFlow(boolean flow) {
        footerFlow = flow;
    }

    /** Data rows fade in the first time each one is shown. */
    public void openLoadAnimation() {
        animate = true;
    }

    public void setOnItemClickListener(OnItemClickListener listener) {
        itemClick = listener;
    }

    private int headers() {
        return header == null ? 0 : 1;
    }

    @Override
    public int getItemCount() {
        return headers() + data.size() + (footer == null ? 0 : 1);
    }

    @Override
    public int getItemViewType(int position) {
        if (header != null && position == 0) return HEADER;
        return footer != null && position == getItemCount() - 1 ? FOOTER : ROW;
    }

    @SuppressWarnings("unchecked")
    @Override
    public K onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        View view = viewType == HEADER ? header : viewType == FOOTER ? footer
                : LayoutInflater.from(parent.getContext()).inflate(layoutResId, parent, false);
        if (view.getLayoutParams() == null) {
            // A header or footer inflated without a parent still spans its row (or grid cell).
            view.setLayoutParams(new RecyclerView.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT,
                    ViewGroup.LayoutParams.WRAP_CONTENT));
        }
        K holder = (K) new BaseViewHolder(view);
        if (viewType == ROW) {
            view.setOnClickListener(v -> {
                int position = holder.getAdapterPosition() - headers();
                if (itemClick != null && position >= 0 && position < data.size()) {
                    itemClick.onItemClick(this, v, position);
                }
            });
        }
        return holder;
    }

    @Override
    public void onBindViewHolder(@NonNull K holder, int position) {
        if (holder.getItemViewType() == ROW) convert(holder, data.get(position - headers()));
    }

    @Override
    public void onViewAttachedToWindow(@NonNull K holder) {
        int position = holder.getLayoutPosition();
        if (animate && holder.getItemViewType() == ROW && position > lastAnimated) {
            lastAnimated = position;
            holder.itemView.setAlpha(0f);
            holder.itemView.animate().alpha(1f).setDuration(300).start();
        }
    }

    @Override
    public void onAttachedToRecyclerView(@NonNull RecyclerView recyclerView) {
        RecyclerView.LayoutManager manager = recyclerView.getLayoutManager();
        if (manager instanceof GridLayoutManager) {
            GridLayoutManager grid = (GridLayoutManager) manager;
            grid.setSpanSizeLookup(new GridLayoutManager.SpanSizeLookup() {
                @Override
                public int getSpanSize(int position) {
                    int type = getItemViewType(position);
                    boolean full = type == HEADER && !headerFlow || type == FOOTER && !footerFlow;
                    return full ? grid.getSpanCount() : 1;
                }
            });
        }
    }
}
