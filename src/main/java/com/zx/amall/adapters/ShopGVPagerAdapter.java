/*
 * Pages a ViewPager through views built beforehand. instantiateItem adds the view at a position to
 * the container and returns that view as the page key. isViewFromObject matches by identity, and
 * destroyItem removes the view again.
 */
package com.zx.amall.adapters;

import android.support.annotation.NonNull;
import android.support.v4.view.PagerAdapter;
import android.view.View;
import android.view.ViewGroup;

import java.util.ArrayList;

/**
 * ViewPager adapter whose pages are the given views, one per page.
 */
public class ShopGVPagerAdapter extends PagerAdapter {
    /**
     * The same view objects are reused each time a page is shown. Each one must have no other
     * parent when its page is instantiated, since addView rejects a child that already has one.
     */
    private ArrayList<View> viewList;

    public ShopGVPagerAdapter(ArrayList<View> viewList) {
        this.viewList = viewList;
    }

    @Override
    public int getCount() {
        return viewList.size();
    }

    @Override
    public boolean isViewFromObject(@NonNull View view, @NonNull Object object) {
        // The key returned by instantiateItem is the view itself, so identity is the whole test.
        return view == object;
    }

    @NonNull
    @Override
    public Object instantiateItem(@NonNull ViewGroup container, int position) {
        View view = viewList.get(position);
        container.addView(view);
        return view;
    }

    @Override
    public void destroyItem(@NonNull ViewGroup container, int position, @NonNull Object object) {
        container.removeView((View) object);
    }
}
