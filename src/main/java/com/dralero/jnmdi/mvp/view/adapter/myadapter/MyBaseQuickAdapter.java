/*
 * Binds a list of PinYinBean friends to RecyclerView rows showing nickname, avatar and online
 * state. A row is a section header when its nickname starts with an uppercase character or is
 * exactly "#"; isStick reports this to StickHeaderDecoration, and onBindViewHolder uses it to gray
 * the row and hide its photo and online label. getPositionForSection finds the first entry whose
 * first character matches a given letter. Click listeners are read when a click happens, so they
 * can be set after binding.
 */
package com.dralero.jnmdi.mvp.view.adapter.myadapter;

import android.content.Context;
import android.support.v4.content.ContextCompat;
import android.support.v7.widget.RecyclerView;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import com.dralero.jnmdi.R;
import com.dralero.jnmdi.mvp.presenter.PMessageFriendImpl;
import com.dralero.jnmdi.utils.glide.GlideUtils;

import java.util.ArrayList;
import java.util.List;

public class MyBaseQuickAdapter extends RecyclerView.Adapter<MyBaseQuickAdapter.InnerHolder> implements StickHeaderDecoration.StickHeaderInterface {


    private Context activity;
    private List<PMessageFriendImpl.PinYinBean> dates;
    private OnItemClickListener onItemClickListener;
    private OnLongItemClickListener onLongItemClickListener;

    public MyBaseQuickAdapter(Context activity, List<PMessageFriendImpl.PinYinBean> checkFriends) {
        // Stable ids are on, but getItemId returns the position, so an id follows the slot rather
        // than the friend after an insert.
        setHasStableIds(true);
        this.activity = activity;
        dates = checkFriends;
    }

    public MyBaseQuickAdapter(Context activity) {
        setHasStableIds(true);
        this.activity = activity;
        dates = new ArrayList<>();
    }

    public void setOnItemClickListener(OnItemClickListener onItemClickListener) {
        this.onItemClickListener = onItemClickListener;
    }

    public void setOnLongItemClickListener(OnLongItemClickListener onLongList) {
        this.onLongItemClickListener = onLongList;
    }

    public List<PMessageFriendImpl.PinYinBean> getDates() {
        return dates;
    }

    /**
     * Swaps in the given list by reference and redraws all rows; a null list is ignored, leaving
     * the current one shown.
     */
    public void setNewDates(List<PMessageFriendImpl.PinYinBean> friends) {
        if (dates != null && friends != null) {
            dates = friends;
            notifyDataSetChanged();
        }
    }

    /**
     * Inserts without any notify call, so the caller must notify the adapter; positon must lie in
     * 0 to size or List.add throws.
     */
    public void addItem(PMessageFriendImpl.PinYinBean pinYinBean, int positon) {
        if (dates != null) {
            dates.add(positon, pinYinBean);
        }
    }


    /**
     * Same value as getItemCount; getPositionForSection uses it as its scan bound.
     */
    public int getCount() {
        return dates.size();
    }

    @Override
    public InnerHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        View view = LayoutInflater.from(activity).inflate(R.layout.item_recyclerview_messagefriend, parent, false);
        InnerHolder innerHolder = new InnerHolder(view);
        return innerHolder;
    }

    @Override
    public void onBindViewHolder(InnerHolder holder, int position) {
        if (isStick(position)) {
            holder.itemView.setBackgroundResource(R.color.msgGrayf2);//悬浮头部item颜色
            holder.ivPhoto.setVisibility(View.GONE);
        } else {
            holder.itemView.setBackgroundResource(R.color.colorWhite);//普通item颜色
            holder.ivPhoto.setVisibility(View.VISIBLE);
        }
        holder.tvText.setText(dates.get(position).getEaseUser().getNickname());
        // 显示在线状态
        if (isStick(position)) {
            holder.tvOnline.setVisibility(View.GONE);
        } else {
            holder.tvOnline.setVisibility(View.VISIBLE);
            // Any is_online value above zero counts as online with a red label; zero or below
            // shows offline in gray.
            if (dates.get(position).getEaseUser().getIs_online() > 0) {
                holder.tvOnline.setText("[在线]");
                holder.tvOnline.setTextColor(ContextCompat.getColor(activity, R.color.mainRed));
            } else {
                holder.tvOnline.setText("[离线]");
                holder.tvOnline.setTextColor(ContextCompat.getColor(activity, R.color.colorGray68));
            }
        }

        GlideUtils.setBackgroudCircle(holder.ivPhoto, dates.get(position).getEaseUser().getAvatar());

        // The listener is read at click time, so one set after binding still gets clicks; nothing
        // happens while it is null.
        holder.itemView.setOnClickListener(view -> {
            if (onItemClickListener != null) {
                onItemClickListener.onItemClick(this, view, position);
            }
        });

        holder.itemView.setOnLongClickListener(view -> {
            if (onLongItemClickListener != null) {
                onLongItemClickListener.onlongItemClick(MyBaseQuickAdapter.this, view, position);
            }
            // Returning true consumes the long press even with no listener, so a normal click does
            // not follow it.
            return true;
        });
    }

    /**
     * 昵称首字符为大写字母或昵称为"#"时，该项是悬浮头部
     */
    @Override
    public boolean isStick(int position) {
        // Positions past the end count as non-headers instead of throwing.
        if (position > dates.size() - 1) {
            return false;
        }
        return isUpperCase(dates.get(position).getEaseUser().getNickname());
    }


    /**
     * Example: "Bob" gives true from 'B', "bob" gives false, "#" gives true, and "" or null give
     * false; any uppercase first character counts, not only A to Z.
     */
    private boolean isUpperCase(String content) {
        boolean flag = false;
        if (content != null && !TextUtils.isEmpty(content)) {
            char ch = content.toCharArray()[0];
            flag = (Character.isUpperCase(ch) || "#".equals(content)) ? true : false;
        }
        return flag;
    }

    @Override
    public int getItemCount() {
        return dates.size();
    }

    /**
     * 根据分类首字母的Char值获取该分类第一次出现的位置，没有时返回-1
     */
    public int getPositionForSection(int section) {
        // Linear scan from the top, so the first match wins; e.g. section 'B' (66) matches the
        // first entry whose getFirstChar is "b" or "B".
        for (int i = 0; i < getCount(); i++) {
            String sortStr = dates.get(i).getFirstChar().toUpperCase();
            char firstChar = sortStr.charAt(0);
            if (firstChar == section) {
                return i;
            }
        }
        return -1;
    }

    private String getAlpha(String str) {
        String sortStr = str.trim().substring(0, 1).toUpperCase();
        if (sortStr.matches("[A-Z]")) {
            return sortStr;
        } else {
            return "#";
        }
    }

    @Override
    public long getItemId(int position) {
        return position;
    }
    /**
     * Looks up the three row views once per holder so binding does not search the view tree again.
     */
    class InnerHolder extends RecyclerView.ViewHolder {
        TextView tvText, tvOnline;
        ImageView ivPhoto;

        public InnerHolder(View itemView) {
            super(itemView);
            tvText = itemView.findViewById(R.id.tvName);
            tvOnline = itemView.findViewById(R.id.tvOnline);
            ivPhoto = itemView.findViewById(R.id.ivPhoto);
        }
    }

    /**
     * Both callbacks receive this adapter, the row view and the position the row had when it was
     * bound.
     */
    public interface OnItemClickListener {
        void onItemClick(MyBaseQuickAdapter baseQuickAdapter, View view, int position);
    }

    public interface OnLongItemClickListener {
        void onlongItemClick(MyBaseQuickAdapter baseQuickAdapter, View v, int position);
    }
}
