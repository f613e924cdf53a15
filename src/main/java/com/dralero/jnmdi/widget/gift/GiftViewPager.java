/*
 * Builds its own pages from one GiftBean: init splits the gift list into pages of numColumns
 * items, each a four-column RecyclerView grid with its own adapter over a subList of the shared
 * list. Selection spans all pages, because a tap clears the flag on every gift, marks the tapped
 * one, stores it in dataBean for getDataBean and refreshes every page adapter before calling the
 * listener. Each page view is tagged with its item count. When a page is selected, that count goes
 * into heightflag and the pager lays out again, and measureHeight doubles the height for one-row
 * pages.
 */
package com.dralero.jnmdi.widget.gift;

import android.content.Context;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.support.v4.view.ViewPager;
import android.support.v7.widget.GridLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.util.AttributeSet;
import android.util.Log;
import android.view.View;
import android.widget.ImageView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.dralero.jnmdi.R;
import com.dralero.jnmdi.mvp.bean.GiftBean;
import com.dralero.jnmdi.utils.glide.GlideUtils;
import com.dralero.jnmdi.widget.recyclerviewhelper.GridSpacingItemDecoration;

import java.util.ArrayList;
import java.util.List;

public class GiftViewPager extends ViewPager {
    private GiftPagerAdapter pagerAdapter;
    /**
     * Items per page, not grid columns; the grid width is recyclerViewNumColumns, so a full page
     * is two rows of four.
     */
    private int numColumns = 8;
    private int recyclerViewNumColumns = 4;
    private SelectGiftListener selectGiftListener;
    private GiftBean.DataBean dataBean;
    /**
     * Page count from the last getGroupGridViews call; it stays 1 until init runs.
     */
    private int itemContent = 1;
    /**
     * Item count of the page being shown; at 4 or fewer the page fits in one grid row, and
     * measureHeight then doubles the height.
     */
    private int heightflag;

    public interface SelectGiftListener {
        void selected(GiftBean.DataBean dataBean);
    }

    public void setSelectGiftListener(SelectGiftListener selectGiftListener) {
        this.selectGiftListener = selectGiftListener;
    }

    public GiftViewPager(@NonNull Context context) {
        this(context, null);
    }

    public GiftBean.DataBean getDataBean() {
        return dataBean;
    }

    public void clearDataBean(){
        dataBean=null;
    }

    public GiftViewPager(@NonNull Context context, @Nullable AttributeSet attrs) {
        super(context, attrs);
        /*为viewpager设置页面改变事件*/
        addOnPageChangeListener(new OnPageChangeListener() {
            @Override
            public void onPageScrolled(int position, float positionOffset, int positionOffsetPixels) {
            }

            @Override
            public void onPageSelected(int position) {
                // Expects the page view to carry the Integer item count that getGroupGridViews set
                // as its tag.
                View mChildView = pagerAdapter.getItemView(position);
                heightflag = (int) mChildView.getTag();
                GiftViewPager.this.requestLayout();
            }

            @Override
            public void onPageScrollStateChanged(int state) {
            }
        });
    }


    public void init(GiftBean giftGroupList) {
        if (giftGroupList == null) {
            throw new NullPointerException("giftGroupList is null");
        }
        pagerAdapter = new GiftPagerAdapter(getGroupGridViews(giftGroupList));
        this.setAdapter(pagerAdapter);
    }


    /**
     * 将一组GiftBean数据分组为RecyclerView页面，每numColumns个数据放进一个页面
     */
    public List<View> getGroupGridViews(GiftBean presentsEntityList) {
        List<View> viewsParent = new ArrayList<>();
        List<BaseQuickAdapter<GiftBean.DataBean, BaseViewHolder>> listAdapter = new ArrayList<>();
        int groupCount;
        // Rounds the page count up: 19 gifts give 19/8 = 2 full pages plus one partial page, so 3
        // pages holding 8, 8 and 3; an empty list gives no pages.
        if (presentsEntityList.getData().size() % numColumns == 0) {
            groupCount = presentsEntityList.getData().size() / numColumns;
        } else {
            groupCount = presentsEntityList.getData().size() / numColumns + 1;
        }
        for (int i = 0; i < groupCount; i++) {
            View view_recycler = View.inflate(getContext(), R.layout.view_gift_recyclerview, null);
            RecyclerView recyclerView = view_recycler.findViewById(R.id.recyclerView);
            int nums = numColumns;
            if (i == groupCount - 1 && presentsEntityList.getData().size() % numColumns != 0) {
                nums = presentsEntityList.getData().size() % numColumns;
            }
            // The first page is shown before any page change fires, so its count seeds heightflag.
            if (i == 0) {
                heightflag = nums;
            }

            view_recycler.setTag(nums);
            // For page 2 of 19 gifts this is subList(16, 19); the sublist shares its elements with
            // the full list, so flags cleared through the full list show on every page.
            List<GiftBean.DataBean> values = presentsEntityList.getData().subList(i * numColumns, i * numColumns + nums);
            BaseQuickAdapter<GiftBean.DataBean, BaseViewHolder> adapter = new BaseQuickAdapter<GiftBean.DataBean, BaseViewHolder>(R.layout.item_onetextview, values) {
                @Override
                protected void convert(BaseViewHolder holder, GiftBean.DataBean item) {
                    if (item.isSelected()) {
                        holder.getView(R.id.linout).setBackgroundResource(R.mipmap.gift_bg);
                    } else {
                        holder.getView(R.id.linout).setBackgroundResource(R.color.colorGray);
                    }
                    holder.setText(R.id.tv, item.getJinbi() + "金币");
                    GlideUtils.setBackgroud((ImageView) holder.getView(R.id.ivGift), item.getIcon());
                }
            };
            listAdapter.add(adapter);
            recyclerView.setLayoutManager(new GridLayoutManager(getContext(), recyclerViewNumColumns));
            recyclerView.setAdapter(adapter);
            recyclerView.addItemDecoration(new GridSpacingItemDecoration(10, 5, 5, 10));
            adapter.setOnItemClickListener((adapter1, view, position) -> {
                GiftBean.DataBean dataBean = adapter.getItem(position);
                // Clears across the whole list rather than only this page, so a gift picked
                // earlier on another page loses its highlight once all adapters redraw.
                for (int j = 0; j < presentsEntityList.getData().size(); j++) {
                    presentsEntityList.getData().get(j).setSelected(false);
                }
                dataBean.setSelected(true);
                this.dataBean = dataBean;
                for (int j = 0; j < listAdapter.size(); j++) {
                    if (listAdapter.get(j) != null) {
                        listAdapter.get(j).notifyDataSetChanged();
                    }
                }
                if (selectGiftListener != null) {
                    selectGiftListener.selected(dataBean);
                }
            });
            viewsParent.add(view_recycler);
        }
        itemContent = viewsParent.size();
        return viewsParent;
    }

    public int getItemContent() {
        return itemContent;
    }


    @Override
    protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        super.onMeasure(widthMeasureSpec, heightMeasureSpec);
        View view = null;
        if (pagerAdapter != null) {
            view = pagerAdapter.getmCurrentView();
        }

        if (view != null) {
            //先测量当前页面，再由measureHeight根据不同的mode调整高度
            view.measure(widthMeasureSpec, heightMeasureSpec);
        }
        int width = getMeasuredWidth();
        int height = measureHeight(heightMeasureSpec, view);
        setMeasuredDimension(width, height);

    }

    // 校正高度
    private int measureHeight(int measureSpec, View view) {
        int specMode = MeasureSpec.getMode(measureSpec);
        int specSize = MeasureSpec.getSize(measureSpec);
        // An EXACTLY spec skips the branch below and keeps the given size.
        int result = specSize;
        //不是精确值
        if (specMode != MeasureSpec.EXACTLY) {
            int childHeight = 0;
            if (view != null) {
                //使用测量后的高度
                childHeight = view.getMeasuredHeight();
            }
            //mode为最大值模式时
            if (specMode == MeasureSpec.AT_MOST) {
                // AT_MOST caps the page's height at the limit and then doubles it for a one-row
                // page: a child of 200 with a limit of 600 gives 200, or 400 when heightflag is 4
                // or less.
                result = Math.min(childHeight, specSize);
                if (heightflag <= 4) {
                    result *= 2;
                }
            }
            //mode为未指定模式时
            else if (specMode == MeasureSpec.UNSPECIFIED && heightflag <= 4) {
                // UNSPECIFIED with a one-row page doubles the measured child, so 180 becomes 360.
                result = childHeight * 2;
            } else {
                // Reached only for UNSPECIFIED with more than 4 items, which uses the child's
                // height unchanged.
                result = childHeight;
            }
        }
        Log.e("giftView", "" + heightflag);

        return result;
    }
}
