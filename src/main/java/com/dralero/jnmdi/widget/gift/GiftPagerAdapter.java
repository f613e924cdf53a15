/*
 * Pages are views the caller already built; they are added to the container when the pager asks
 * and removed when it lets them go. setPrimaryItem records the page being shown, which
 * getmCurrentView returns so the pager can measure to it. getmCurrentView returns null until the
 * pager has set a primary item.
 */
package com.dralero.jnmdi.widget.gift;

import android.support.annotation.NonNull;
import android.support.v4.view.PagerAdapter;
import android.view.View;
import android.view.ViewGroup;

import java.util.List;

/**
 * One ready-made view per page; remembers the page on screen so the pager can size itself to it.
 */
public class GiftPagerAdapter extends PagerAdapter {
    private final List<View> views;
    private View mCurrentView;

    public GiftPagerAdapter(List<View> views) {
        this.views = views;
    }

    public View getItemView(int position) {
        return views.get(position);
    }

    public View getmCurrentView() {
        return mCurrentView;
    }

    @Override
    public int getCount() {
        return views.size();
    }

    @Override
    public boolean isViewFromObject(@NonNull View view, @NonNull Object object) {
        return view == object;
    }

    @NonNull
    @Override
    public Object instantiateItem(@NonNull ViewGroup container, int position) {
        // The same instance goes back in after destroyItem removed it, so each view must have no
        // other parent at this point.
        container.addView(views.get(position));
        return views.get(position);
    }

    @Override
    public void destroyItem(@NonNull ViewGroup container, int position, @NonNull Object object) {
        container.removeView((View) object);
    }

    @Override
    public void setPrimaryItem(@NonNull ViewGroup container, int position, @NonNull Object object) {
        super.setPrimaryItem(container, position, object);
        // The pager calls this when it settles its pages, so mCurrentView follows the page in
        // front.
        mCurrentView = (View) object;
    }
}
