/*
 * Shows a shop's profile read-only: logo, name, hotline, service area, address, hours, description
 * and a grid of licence images. The caller passes the shop data as a serializable object under the
 * "userinfo" key, and initData stores it. doBusiness then copies each value into the bound views,
 * so it relies on initData having run first. onCreate binds the annotated fields through
 * ButterKnife after super.onCreate returns. The toolbar's left image simply closes the screen.
 */
package com.zx.amall.ui.activity.shopActivity.shopMy;

import android.content.Context;
import android.os.Bundle;
import android.view.View;
import android.widget.TextView;

import butterknife.Bind;
import butterknife.ButterKnife;

import com.lzy.ninegrid.ImageInfo;
import com.lzy.ninegrid.preview.NineGridViewClickAdapter;
import com.zx.amall.R;
import com.zx.amall.base.BaseActivity;
import com.zx.amall.bean.shopBean.shopbook.UserDetailsBean;
import com.zx.amall.utils.PicassoUtils;
import com.zx.amall.view.GuNineGridView;
import com.zx.amall.view.GuPublicView;
import com.zx.amall.view.GuToolBar;

import de.hdodenhof.circleimageview.CircleImageView;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

public class ShopInfoActivity extends BaseActivity {

    @Bind(R.id.guToolBar)
    GuToolBar mGuToolBar;
    @Bind(R.id.logolmage)
    CircleImageView mLogolmage;
    @Bind(R.id.shopname)
    GuPublicView mShopname;
    @Bind(R.id.shopphone)
    GuPublicView mShopphone;
    @Bind(R.id.shopServerArea)
    GuPublicView mShopServerArea;
    @Bind(R.id.shopaddress)
    GuPublicView mShopaddress;
    @Bind(R.id.shopHours)
    GuPublicView mShopHours;
    @Bind(R.id.shopProfile)
    TextView mShopProfile;
    @Bind(R.id.nineGrid)
    GuNineGridView mNineGrid;
    /**
     * Shop details from the launching bundle; null until initData runs, and doBusiness
     * dereferences it without a check.
     */
    private UserDetailsBean.ObjectBean mUserinfo;

    @Override
    protected int bindLayout() {
        return R.layout.activity_shop_info;
    }

    @Override
    protected void initData(Bundle bundle) {
        // The bundle must be non-null; a value of another type under "userinfo" makes this cast
        // throw ClassCastException.
        mUserinfo = (UserDetailsBean.ObjectBean) bundle.getSerializable("userinfo");
    }

    @Override
    public void initView(Bundle savedInstanceState, View contentView) {
        mGuToolBar.setLeftImageClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                finish();
            }
        });
    }

    @Override
    protected void getDataNet() {

    }

    @Override
    protected void doBusiness(Context mContext) {
        // getImage() must not be null here; an empty string skips the load and leaves the logo as
        // the layout draws it.
        if (!mUserinfo.getImage().isEmpty()) {
            PicassoUtils.loadFitImages(mActivity, mUserinfo.getImage(), mLogolmage);
        }
        mShopname.setRightText(mUserinfo.getTitle());
        mShopphone.setRightText(mUserinfo.getServiceHotline());
        mShopaddress.setRightText(mUserinfo.getAddress());
        mShopHours.setRightText(mUserinfo.getOfficeHours());
        mShopProfile.setText(mUserinfo.getTtdesc());
        // The service-area row shows only the province value.
        mShopServerArea.setRightText(mUserinfo.getProvince());
        //设置营业执照
        if (!mUserinfo.getYyzzImage().isEmpty()) {
            // Licence images arrive as one comma-separated string, so "a.jpg,b.jpg" yields two
            // grid entries; split also drops trailing empty pieces, so "a.jpg," yields one.
            List<String> myyzzImages = Arrays.asList(mUserinfo.getYyzzImage().split(","));
            ArrayList<ImageInfo> imageInfo = new ArrayList<>();
            for (String url : myyzzImages) {
                ImageInfo info = new ImageInfo();
                info.setThumbnailUrl(url);
                // The same URL serves as both the thumbnail and the full-size preview image.
                info.setBigImageUrl(url);
                imageInfo.add(info);
            }
            // The grid is only given an adapter when at least one licence string is present;
            // otherwise it keeps whatever it showed before.
            mNineGrid.setAdapter(new NineGridViewClickAdapter(mActivity, imageInfo));
        }

    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Fills the @Bind fields through the generated ShopInfoActivity$$ViewBinder.
        ButterKnife.bind(this);
    }
}
