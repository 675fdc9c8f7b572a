/*
 * Shows the shop user's profile page (avatar, name, location and project count), plus entries to
 * the profile detail and settings screens. initView reads stored values from SPUtils to pick the
 * background and, for user type "5", a manager name. doBusiness then requests the user details,
 * and setuserInfo fills the views and keeps the result in mUser for the profile click. Clicks
 * reach onViewClicked through the listeners ButterKnife attaches in onCreateView.
 */
package com.zx.amall.ui.fragment;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Bind;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.zx.amall.R;
import com.zx.amall.base.BaseFragment;
import com.zx.amall.bean.shopBean.shopbook.UserDetailsBean;
import com.zx.amall.net.ApiCallback;
import com.zx.amall.ui.activity.shopActivity.shopMy.ShopInfoActivity;
import com.zx.amall.ui.activity.shopActivity.shopMy.ShopSettingActivity;
import com.zx.amall.utils.PicassoUtils;
import com.zx.amall.utils.SPUtils;
import com.zx.amall.view.GuPublicView;

import de.hdodenhof.circleimageview.CircleImageView;

public class ShopMeFragment extends BaseFragment {

    @Bind(R.id.headimage)
    CircleImageView mHeadimage;
    @Bind(R.id.linearLayout)
    LinearLayout mLinearLayout;
    @Bind(R.id.guViewSetting)
    GuPublicView mGuViewSetting;
    @Bind(R.id.name)
    TextView mName;
    @Bind(R.id.program_num)
    TextView mProgramNum;
    @Bind(R.id.location)
    TextView mLocation;
    @Bind(R.id.bg_image)
    ImageView mBgImage;
    private String mToken;
    private String mUserid;

    /**
     * The stored "ZxjlType" value: "1" shows the fuwu_bg background and any other value hides the
     * image.
     */
    private String ZXJLTYPE;

    @Override
    public int bindLayout() {
        return R.layout.shop_my_layout;
    }

    @Override
    public void initView(Bundle savedInstanceState, View view) {
        mToken = SPUtils.getInstance().getString("token");
        mUserid = SPUtils.getInstance().getString("userid");
        String userType = SPUtils.getInstance().getString("userType");
        ZXJLTYPE = SPUtils.getInstance().getString("ZxjlType");
        if(ZXJLTYPE.equals("1")){
            mBgImage.setImageResource(R.mipmap.fuwu_bg);
        }else{
            mBgImage.setVisibility(View.GONE);
        }
        //userType 为 5 时显示 manager
        if ("5".equals(userType)){
            // For type "5" the stored manager name is shown at once; setuserInfo later replaces
            // mName's text with the fetched title.
            mName.setText(SPUtils.getInstance().getString("manager"));
        }
    }

    @Override
    public void initData(Bundle savedInstanceState) {

    }

    @Override
    public void doBusiness(Context mContext) {
            getUserDetails();
    }

    //查询用户详情
    private void getUserDetails() {
        getNetDataSub(mShopApiStores.queryUser(SPUtils.getInstance().getString("token")), new ApiCallback<UserDetailsBean>() {
            @Override
            public void onSuccess(UserDetailsBean model) {
                //获取到用户信息

                  mUser = model.getObject();
                // mUser is kept as a field so a later tap on the profile row can pass it on; it
                // stays unset until this reply arrives.
                setuserInfo(mUser);
            }

            // On failure the views keep what initView set.
            @Override
            public void onFailure(String msg) {

            }
        });
    }

    //设置用户信息
    private void setuserInfo(UserDetailsBean.ObjectBean mUser) {
        // Empty image text skips both loading and storing, so any earlier "userlogo" value stays
        // in SPUtils.
        if (!mUser.getImage().isEmpty()) {
            PicassoUtils.loadFitImages(mActivity,mUser.getImage(), mHeadimage);
            SPUtils.getInstance().put("userlogo",mUser.getImage());
        }

        mName.setText(mUser.getTitle());     //姓名
        mLocation.setText(mUser.getProvince());    //位置
        // projectNum is joined to a text suffix; for example, 4 gives "4个工程".
        mProgramNum.setText(mUser.projectNum+"个工程");     //已服务几个
    }

    /**
     * The last fetched user, written by the network callback and read by the profile-row click.
     */
    private UserDetailsBean.ObjectBean mUser;
    @OnClick({R.id.linearLayout, R.id.guViewSetting,})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.linearLayout:
                String userType = SPUtils.getInstance().getString("userType");
                //userType 为 5 时不打开详情
                if (!"5".equals(userType)){
                    Intent intent = new Intent(mActivity, ShopInfoActivity.class);
                    //传递用户信息
                    Bundle bundle1 = new Bundle();
                    // The whole user object goes in as a Serializable extra under "userinfo";
                    // before the details reply arrives this value is null.
                    bundle1.putSerializable("userinfo", mUser);
                    intent.putExtras(bundle1);
                    startActivity(intent);
                }
                break;
            case R.id.guViewSetting:       //设置界面
                  // Settings opens for every user type.
                  startActivity(new Intent(mActivity, ShopSettingActivity.class));
                  break;
        }
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View view = super.onCreateView(inflater, container, savedInstanceState);
        // Binding here also attaches the click listeners that call onViewClicked.
        ButterKnife.bind(this, view);
        return view;
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        // Nulls the view fields bound in onCreateView.
        ButterKnife.unbind(this);
    }
}
