/*
 * Shows the chosen images in a full-screen swipeable pager, opening at a given index, and lets the
 * user delete the image on the current page. The screen reads the index and the list from the
 * bundle, then decodes each image into a PhotoView kept in listViews, which the inner adapter
 * serves by index. A deletion removes the same index from both mBitmapData and listViews, keeping
 * them aligned. It then posts the remaining list on "uploading_images" so the opening screen
 * updates, and deleting the last image also closes this screen.
 */
package com.zx.amall.ui.activity.shopActivity.shopWoker.wokerOM;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.Color;
import android.os.Bundle;
import android.support.v4.view.PagerAdapter;
import android.support.v4.view.ViewPager;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import butterknife.Bind;

import cn.finalteam.rxgalleryfinal.bean.MediaBean;

import com.wevey.selector.dialog.DialogInterface;
import com.wevey.selector.dialog.NormalAlertDialog;
import com.zx.amall.R;
import com.zx.amall.base.BaseActivity;
import com.zx.amall.bean.EventBusBean.EventBusUpLoadBean;
import com.zx.amall.view.GuToolBar;
import com.zx.amall.view.ViewPagerFixed;

import java.util.ArrayList;
import java.util.List;

import org.simple.eventbus.EventBus;

import uk.co.senab.photoview.PhotoView;

/**
 * 图片详情
 */

public class ImagesDetailsActivity extends BaseActivity {
    @Bind(R.id.gu_toolbar)
    GuToolBar guToolbar;
    @Bind(R.id.view_page)
    ViewPagerFixed viewPage;
    private List<MediaBean> mBitmapData;
    /**
     * Tracks the page being shown; the toolbar counter and the delete button both rely on it.
     */
    private int currPosition;
    private ImagePageAdapter adapter;
    /**
     * One view per entry of mBitmapData, in the same order.
     */
    private ArrayList<View> listViews;

    @Override
    protected int bindLayout() {
        return R.layout.activity_images_details;
    }

    @Override
    protected void initData(Bundle bundle) {
        // These keys match those put by the screen that opens this viewer.
        currPosition = bundle.getInt("position");
        mBitmapData = bundle.getParcelableArrayList("list");
    }

    @Override
    public void initView(Bundle savedInstanceState, View contentView) {
        listViews = new ArrayList<>();
        for (int i = 0; i < mBitmapData.size(); i++) {
            // Each file at the big-thumbnail path is decoded in full, once, before the pager is
            // set up.
            Bitmap bitmap = BitmapFactory.decodeFile(mBitmapData.get(i).getThumbnailBigPath());
            PhotoView photoView = new PhotoView(this);
            photoView.setBackgroundColor(Color.BLACK);
            photoView.setImageBitmap(bitmap);
            photoView.setLayoutParams(new ViewGroup.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT));
            photoView.setScaleType(ImageView.ScaleType.FIT_CENTER);
            listViews.add(photoView);
        }
        adapter = new ImagePageAdapter();
        viewPage.setAdapter(adapter);
        viewPage.setCurrentItem(currPosition);
        // A limit equal to the page count keeps every page attached instead of destroying
        // off-screen ones.
        viewPage.setOffscreenPageLimit(listViews.size());
        // The counter is 1-based, so index 2 of 5 images shows "3/5".
        guToolbar.setCenterTitle(currPosition + 1 + "/" + listViews.size());

        guToolbar.setLeftImageClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                finish();
            }
        });
        guToolbar.setRightImageClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Deletes whatever page onPageSelected last recorded as current.
                contactService(currPosition);
            }
        });


        viewPage.addOnPageChangeListener(new ViewPager.OnPageChangeListener() {
            @Override
            public void onPageSelected(int position) {
                guToolbar.setCenterTitle(position + 1 + "/" + listViews.size());
                currPosition = position;
            }

            @Override
            public void onPageScrolled(int position, float positionOffset, int positionOffsetPixels) {

            }

            @Override
            public void onPageScrollStateChanged(int state) {

            }
        });
    }

    private void contactService(int position) {
        new NormalAlertDialog.Builder(mActivity)
                .setTitleVisible(true)
                .setTitleText("确定删除图片？")
                .setTitleTextColor(R.color.color_030303)
                .setTitleTextSize(17)
                .setLeftButtonText("确定")
                .setLeftButtonTextColor(R.color.color_0076FF)
                .setRightButtonText("我再想想")
                .setRightButtonTextColor(R.color.color_0076FF)
                .setOnclickListener(new DialogInterface.OnLeftAndRightClickListener<NormalAlertDialog>() {
                    @Override
                    public void clickLeftButton(NormalAlertDialog baseDialog, View view) {
                        // With a single image left, nothing remains to show, so the screen reports
                        // the empty list and closes.
                        if (listViews.size() == 1) {
                            mBitmapData.remove(position);
                            baseDialog.dismiss();
                            setEventBusUpLoadBean();
                            finish();
                        } else {
                            // The same index is removed from both lists so that pages and data
                            // stay aligned. POSITION_NONE then makes the pager rebuild its pages,
                            // and the counter reads the pager's current item after that update.
                            mBitmapData.remove(position);
                            listViews.remove(position);
                            adapter.notifyDataSetChanged();
                            guToolbar.setCenterTitle(viewPage.getCurrentItem() + 1 + "/" + listViews.size());
                            baseDialog.dismiss();
                            setEventBusUpLoadBean();
                        }
                    }

                    @Override
                    public void clickRightButton(NormalAlertDialog baseDialog, View view) {
                        baseDialog.dismiss();
                    }
                })
                .setCanceledOnTouchOutside(false)
                .build()
                .show();
    }

    /**
     * 更新图片列表
     */
    public void setEventBusUpLoadBean() {
        EventBusUpLoadBean mEvent = new EventBusUpLoadBean();
        // Posts this screen's list object, which the receiving handler copies into its own list.
        mEvent.setBitmapData(mBitmapData);
        EventBus.getDefault().post(mEvent, "uploading_images");
    }


    @Override
    protected void getDataNet() {

    }

    @Override
    protected void doBusiness(Context mContext) {

    }

    /**
     * PagerAdapter
     */
    public class ImagePageAdapter extends PagerAdapter {
        @Override
        public int getCount() {
            return listViews.size();
        }

        @Override
        public Object instantiateItem(ViewGroup container, int position) {
            // Since getCount equals the list size, the modulo leaves the position unchanged, for
            // example 2 % 5 = 2.
            container.addView(listViews.get(position % listViews.size()), 0);
            return listViews.get(position % listViews.size());
        }

        @Override
        public void destroyItem(ViewGroup container, int position, Object object) {
            container.removeView((View) object);
        }

        @Override
        public void finishUpdate(ViewGroup container) {
            super.finishUpdate(container);
        }

        @Override
        public boolean isViewFromObject(View view, Object object) {
            // Each page object is its view, so a plain identity check is enough.
            return view == object;
        }

        @Override
        public int getItemPosition(Object object) {
            // Reporting every page as gone forces all pages to be recreated after
            // notifyDataSetChanged, which is how a deleted view leaves the pager.
            return POSITION_NONE;
        }
    }
}
