/*
 * Shows a seller's shop profile and lets the user call the shop, open a private chat with it or
 * view its company profile. The seller id read in initData is sent AES-encrypted to the seller
 * detail endpoint when getDataNet runs. The success callback fills the header, address,
 * description and licence image grid. It also stores the title, logo, hotline and shop id that
 * onViewClicked later reads. Taps that arrive before the response see the defaults: an empty
 * hotline and a null title, logo and shop id.
 */
package com.zx.amall.ui.activity.shopActivity.shopbook;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Bind;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.alibaba.fastjson.JSONObject;
import com.lzy.ninegrid.ImageInfo;
import com.lzy.ninegrid.NineGridView;
import com.lzy.ninegrid.preview.NineGridViewClickAdapter;
import com.zx.amall.R;
import com.zx.amall.base.BaseActivity;
import com.zx.amall.bean.SellerDetailBean;
import com.zx.amall.net.ApiCallback;
import com.zx.amall.rongyun.Friend;
import com.zx.amall.ui.activity.workerActivity.CompanyProfileActivity;
import com.zx.amall.utils.AesEncryptionUtil;
import com.zx.amall.utils.CallPhoneDiaUtil;
import com.zx.amall.utils.LogUtils;
import com.zx.amall.utils.PicassoUtils;
import com.zx.amall.view.GuPublicView;

import de.hdodenhof.circleimageview.CircleImageView;

import io.rong.imkit.RongIM;
import io.rong.imlib.model.Conversation;
import io.rong.imlib.model.UserInfo;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.HashMap;
import java.util.List;

public class MyFriendShopDetailActivity extends BaseActivity {


    @Bind(R.id.back)
    ImageView mBack;
    @Bind(R.id.phone)
    ImageView mPhone;
    @Bind(R.id.message)
    ImageView mMessage;
    @Bind(R.id.circle_image)
    CircleImageView mCircleImage;
    @Bind(R.id.name)
    TextView mName;
    @Bind(R.id.program_num)
    TextView mProgramNum;
    @Bind(R.id.location)
    GuPublicView mLocation;
    @Bind(R.id.companyprofile)
    TextView mCompanyprofile;
    @Bind(R.id.company_profile_layout)
    LinearLayout mCompanyProfileLayout;
    @Bind(R.id.nineGrid)
    NineGridView mNineGrid;
    @Bind(R.id.apply_admission)
    Button mApplyAdmission;
    /**
     * Seller id from the incoming Bundle; it is both the request parameter and the chat target id.
     */
    private String mShopid;
    private String mTitle;
    private String mLogo;
    /**
     * Starts empty, so a phone tap before the detail loads shows the no-number toast.
     */
    private String mServicehotline="";
    /**
     * Grows by one entry per message tap; the chat user-info provider searches this list.
     */
    private List<Friend> userIdList = new ArrayList<>();
    /**
     * Shop id taken from the response, separate from mShopid; it is passed to the company profile
     * screen.
     */
    private String mShop_id;

    @Override
    protected void initData(Bundle savedInstanceState) {
        // Reads the key "userId" from the Bundle handed to initData.
        mShopid = savedInstanceState.getString("userId");
    }

    @Override
    protected void getDataNet() {
        userDetails();
    }

    private void userDetails() {
        // The request body is {"sellerId": id} serialised as JSON, then encrypted with
        // AesEncryptionUtil before it goes to sellerDetail.
        HashMap map = new HashMap();
        map.put("sellerId", mShopid);
        String params = JSONObject.toJSONString(map);
        String jiami = AesEncryptionUtil.encrypt(params);
        getNetDataSub(mShopApiStores.sellerDetail(jiami), new ApiCallback<SellerDetailBean>() {
                    @Override
                    public void onSuccess(SellerDetailBean model) {
                        SellerDetailBean.MapBean map = model.getMap();
                        SellerDetailBean.MapBean.ShopBean shop = map.getShop();
                        mShop_id = shop.getId();

                        int projectNum = map.getProjectNum();
                        // A null hotline is normalised to an empty string, so the phone handler
                        // needs only its empty check.
                        if (shop.getServiceHotline()==null) {
                            mServicehotline="";
                        }else{
                            mServicehotline=shop.getServiceHotline();
                        }

                        mTitle = shop.getTitle();


                        // Falls back to the shop name when the title is null or empty; this value
                        // becomes the display name, the call dialog title and the chat title.
                        if (mTitle==null||mTitle.isEmpty()){
                            mTitle=shop.getName();
                        }
                        // The logo is stored and loaded only when non-empty; otherwise mLogo keeps
                        // its earlier value, null on first load, and the chat entry gets no
                        // avatar.
                        if (shop.getImage() != null && !shop.getImage().isEmpty()) {
                            mLogo = shop.getImage();
                            PicassoUtils.loadFitImages(mActivity, mLogo, mCircleImage);
                        }

                        mName.setText(mTitle);
                        // For example, a count of 3 shows as 工程数量: 3.
                        mProgramNum.setText("工程数量: " + projectNum);
                        mLocation.setLeftText(shop.getAddress(), getResources().getColor(R.color.color_666666), 15);
                        mCompanyprofile.setText(shop.getTtdesc());
                        String yyzzImage = shop.getYyzzImage();

                        // Licence images arrive as one comma-separated string, so "a.jpg,b.jpg"
                        // yields two ImageInfo entries. Each entry uses the same URL for thumbnail
                        // and big image. A null or empty string leaves the grid with no adapter.
                        if (yyzzImage != null && !yyzzImage.isEmpty()) {
                            List<String> list = Arrays.asList(yyzzImage.split(","));
                            ArrayList<ImageInfo> imageInfo = new ArrayList<>();

                            for (String bean : list) {
                                ImageInfo info = new ImageInfo();
                                info.setThumbnailUrl(bean);
                                info.setBigImageUrl(bean);
                                imageInfo.add(info);
                                LogUtils.e(bean);
                            }
                            mNineGrid.setAdapter(new NineGridViewClickAdapter(mActivity, imageInfo));
                        }
                    }

                    @Override
                    public void onFailure(String msg) {
                        // Failure is only logged; the views keep their layout defaults.
                        LogUtils.e(msg);
                    }
                });

    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Fills the @Bind fields and wires onViewClicked through
        // MyFriendShopDetailActivity$$ViewBinder.
        ButterKnife.bind(this);

    }

    @Override
    public void initView(Bundle savedInstanceState, View contentView) {
    }

    @Override
    protected void doBusiness(Context mContext) {

    }

    @Override
    protected int bindLayout() {
        return R.layout.activity_my_friend_shop_detail;
    }



    /**
     * All six clickable ids route here, but only four have a case below.
     */
    @OnClick({R.id.back, R.id.location, R.id.apply_admission, R.id.company_profile_layout, R.id.phone, R.id.message})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.back:
                finish();
                break;
            case R.id.company_profile_layout:
                // 企业简介
                Intent intent1 = new Intent(mActivity, CompanyProfileActivity.class);
                Bundle bundle = new Bundle();
                bundle.putString("shopid", ""+mShop_id);
                intent1.putExtras(bundle);
                startActivity(intent1);

                break;
            case R.id.phone:
                // 客服电话
                if (mServicehotline != null && !mServicehotline.isEmpty()) {
                    CallPhoneDiaUtil.getintance().callphone(mActivity, mTitle, mServicehotline, mActivity);
                } else {
                    showtoast("暂无电话信息!");
                }
                break;
            case R.id.message:
                // 消息
                if (RongIM.getInstance() != null) {
                    // Each tap appends a Friend with the current id, title and logo; the provider
                    // returns the first match, so earlier entries win for the same id.
                    userIdList.add(new Friend(mShopid, mTitle, mLogo));

                    // The provider resolves chat user ids against userIdList and returns null for
                    // unknown ids; the true argument asks RongIM to cache what it returns.
                    RongIM.setUserInfoProvider(new RongIM.UserInfoProvider() {
                        @Override
                        public UserInfo getUserInfo(String s) {
                            for (Friend user : userIdList) {
                                if (user.getUserId().equals(s)) {
                                    return new UserInfo(user.getUserId(), user.getUserName(), user.getLogo());
                                }
                            }
                            return null;
                        }
                    }, true);

                    // Opens a private conversation with the seller id as target and the resolved
                    // title as its title.
                    RongIM.getInstance().startConversation(mActivity, Conversation.ConversationType.PRIVATE, mShopid, mTitle);

                }
                break;

        }

    }


}
