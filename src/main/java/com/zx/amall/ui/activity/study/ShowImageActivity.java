/*
 * Shows a single image full screen. initView reads its URL from the intent extra "img" and loads
 * it into a PhotoView through PicassoUtils. A tap on the image finishes the activity.
 */
package com.zx.amall.ui.activity.study;

import android.content.Context;
import android.os.Bundle;
import android.view.View;

import butterknife.Bind;
import butterknife.ButterKnife;
import butterknife.OnClick;

import uk.co.senab.photoview.PhotoView;
import com.zx.amall.R;
import com.zx.amall.base.BaseActivity;
import com.zx.amall.utils.PicassoUtils;

public class ShowImageActivity extends BaseActivity {



    @Bind(R.id.image)
    PhotoView image;

    private String img;

    @Override
    protected void initData(Bundle savedInstanceState) {

    }

    @Override
    protected void getDataNet() {
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Attaches the image field and its tap handler via ShowImageActivity$$ViewBinder.
        ButterKnife.bind(this);

    }

    @Override
    public void initView(Bundle savedInstanceState, View contentView) {
        // The URL comes from the launching Intent, not from the Bundle argument.
        img = getIntent().getStringExtra("img");
        PicassoUtils.loadCaschImages(this, img, image);
    }

    @Override
    protected void doBusiness(Context mContext) {

    }

    @Override
    protected int bindLayout() {
        return R.layout.activity_show_img;
    }



    @OnClick(R.id.image)
    public void onViewClicked() {
        // Closing the activity is the only action a tap on the image takes.
        finish();
    }
}
