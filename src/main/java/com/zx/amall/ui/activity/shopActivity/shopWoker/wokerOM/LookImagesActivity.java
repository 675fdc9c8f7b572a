/*
 * Full-screen image viewer that pages through a list of image URLs handed in through a Bundle.
 * initData reads the URL list and the starting index, and initView builds one zoomable PhotoView
 * per URL, wraps them in ImagePageAdapter and shows the starting page. The toolbar title shows the
 * one-based page number and the total. A page change listener keeps both the title and
 * currPosition in step as the user swipes.
 */
package com.zx.amall.ui.activity.shopActivity.shopWoker.wokerOM;

import android.content.Context;
import android.os.Bundle;
import android.support.v4.view.PagerAdapter;
import android.support.v4.view.ViewPager;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import butterknife.Bind;
import butterknife.ButterKnife;

import com.zx.amall.R;
import com.zx.amall.base.BaseActivity;
import com.zx.amall.utils.PicassoUtils;
import com.zx.amall.view.GuToolBar;
import com.zx.amall.view.ViewPagerFixed;

import java.util.ArrayList;
import java.util.List;

import uk.co.senab.photoview.PhotoView;

public class LookImagesActivity extends BaseActivity {

    @Bind(R.id.gu_toolbar)
    GuToolBar guToolbar;
    @Bind(R.id.view_page)
    ViewPagerFixed viewPage;

    /**
     * Replaced by the "imgList" array from the bundle in initData; the key must match the one the
     * launching screen writes.
     */
    private List<String> imagesList = new ArrayList<>();
    private int currPosition;


    @Override
    protected void initData(Bundle bundle) {
        currPosition = bundle.getInt("currPosition");    //当前页的position
        imagesList = bundle.getStringArrayList("imgList");  //所有url大图集合
    }

    @Override
    public void initView(Bundle savedInstanceState, View contentView) {
        // Builds listViews in URL order, so page i shows imagesList.get(i); if the list is empty,
        // listViews stays null and the adapter reports zero pages.
        for (int i = 0; i < imagesList.size(); i++) {
            initListViews(imagesList.get(i));
        }

        adapter = new ImagePageAdapter(listViews);//构造adapter
        viewPage.setAdapter(adapter);//设置适配器
        // setCurrentItem comes after setAdapter because the pager can only move to a page its
        // adapter provides.
        viewPage.setCurrentItem(currPosition);
        // A limit equal to the page count keeps every PhotoView attached, so pages are not torn
        // down and reloaded while swiping.
        viewPage.setOffscreenPageLimit(listViews.size());
        // One-based counter: currPosition 0 with 5 images shows "1/5".
        guToolbar.setCenterTitle((currPosition + 1) + "/" + imagesList.size());
        guToolbar.setLeftImageClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                finish();
            }
        });
        viewPage.addOnPageChangeListener(new ViewPager.OnPageChangeListener() {
            @Override
            public void onPageScrolled(int position, float positionOffset, int positionOffsetPixels) {
            }

            @Override
            public void onPageSelected(int position) {
                //滑动页面时，标题显示选中的position（即哪张图）
                guToolbar.setCenterTitle((position + 1) + "/" + imagesList.size());
                currPosition = position;
            }

            @Override
            public void onPageScrollStateChanged(int state) {
            }
        });
    }

    @Override
    protected int bindLayout() {
        return R.layout.activity_look_images;
    }

    @Override
    protected void getDataNet() {

    }

    @Override
    protected void doBusiness(Context mContext) {

    }

    private ArrayList<View> listViews;
    private ImagePageAdapter adapter; // 滑动适配器

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        ButterKnife.bind(this);
    }


    /**
     * 初始化滑动  每个ImageView加载一张网络图片
     */
    private void initListViews(String uri) {
        // Created on the first call so that initView can append one view per URL.
        if (listViews == null)
            listViews = new ArrayList<>();

        PhotoView image = new PhotoView(this);//构造PhotoView对象
        image.setBackgroundColor(0xff000000);
        PicassoUtils.loadYTImages(mActivity, uri, image);
        image.setLayoutParams(new ViewGroup.LayoutParams(
                ViewGroup.LayoutParams.MATCH_PARENT,
                ViewGroup.LayoutParams.MATCH_PARENT));

        image.setScaleType(ImageView.ScaleType.FIT_CENTER);

        listViews.add(image);//添加view

    }

    public class ImagePageAdapter extends PagerAdapter {

        private ArrayList<View> listImageViews;
        /**
         * Cached when the list is set, and getCount returns this value, so later changes to the
         * list are not seen until setListViews is called.
         */
        private int size;//页数

        public ImagePageAdapter(ArrayList<View> listImageViews) {
            super();
            this.listImageViews = listImageViews;
            size = listImageViews == null ? 0 : listImageViews.size();
        }


        public void setListViews(ArrayList<View> listImageViews) {
            this.listImageViews = listImageViews;
            size = listImageViews == null ? 0 : listImageViews.size();
        }

        @Override
        public int getCount() {
            return size;
        }


        @Override
        public Object instantiateItem(View container, int position) {
            // Positions passed by the pager are always below getCount, so position % size leaves
            // the index unchanged. For example, 2 % 5 is 2.
            try {
                ((ViewPagerFixed) container).addView(listImageViews.get(position % size),
                        0);
            } catch (Exception e) {
            }
            // Returns the page view itself as the key object, which isViewFromObject then matches
            // by identity; an exception from addView is dropped and the view is still returned.
            return listImageViews.get(position % size);
        }

        @Override
        public void destroyItem(View container, int position, Object object) {
            ((ViewPagerFixed) container).removeView(listImageViews.get(position % size));
        }

        @Override
        public void finishUpdate(ViewGroup container) {
            super.finishUpdate(container);
        }

        @Override
        public int getItemPosition(Object object) {
            // POSITION_NONE makes the pager treat every page as changed on notifyDataSetChanged
            // and create it again.
            return PagerAdapter.POSITION_NONE;
        }

        @Override
        public boolean isViewFromObject(View view, Object object) {
            return view == object;
        }

    }
}
