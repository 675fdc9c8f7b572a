/*
 * Shows one person's profile, fetched from the server, and lets the user go back, call that person
 * or open a private chat with them. initData reads the person's id and chat title from the bundle.
 * getDataNet then sends that id, encrypted, to scanBuilder, and on success setInfo fills the bound
 * views from the response. onViewClicked uses two fields that only setInfo fills, the phone number
 * and the display name. Until the request succeeds, a tap on phone finds no number and only shows
 * a toast.
 */
package com.zx.amall.ui.activity.shopActivity.shopbook;

import android.content.Context;
import android.os.Bundle;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Bind;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.alibaba.fastjson.JSONObject;
import com.lzy.ninegrid.ImageInfo;
import com.lzy.ninegrid.preview.NineGridViewClickAdapter;
import com.zx.amall.R;
import com.zx.amall.base.BaseActivity;
import com.zx.amall.bean.wokerBean.ScanBuilder;
import com.zx.amall.net.ApiCallback;
import com.zx.amall.rongyun.Friend;
import com.zx.amall.utils.AesEncryptionUtil;
import com.zx.amall.utils.CallPhoneDiaUtil;
import com.zx.amall.utils.LogUtils;
import com.zx.amall.utils.PicassoUtils;
import com.zx.amall.utils.SPUtils;
import com.zx.amall.view.GuNineGridView;
import com.zx.amall.view.GuPublicView;

import de.hdodenhof.circleimageview.CircleImageView;

import io.rong.imkit.RongIM;
import io.rong.imlib.model.Conversation;
import io.rong.imlib.model.UserInfo;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

public class MyFriendDetailActivity extends BaseActivity {
    /**
     * Id of the person shown; it is the only request parameter and also the target id of the chat
     * conversation.
     */
    private String mId;
    /**
     * Phone number from the response; it stays null until setInfo runs, which the phone click
     * checks for.
     */
    private String mMoble;

    private String targetName;
    private String muserName;
    /**
     * Entries served to the chat library's user info provider; each message click appends one, and
     * a lookup returns the first entry whose id matches.
     */
    private List<Friend> userIdList = new ArrayList<>();
    /**
     * Starts empty so the chat entry always has a non-null logo, even when the response has no
     * images.
     */
    private String userlogo ="";
    @Override
    protected void initData(Bundle savedInstanceState) {
       mId = savedInstanceState.getString("id");
       targetName =savedInstanceState.getString("targetName");
    }

    @Override
    protected void getDataNet() {

        userDetails();
    }
    /**
     * Builds the one-entry map {"id": mId}, serializes it with fastjson and encrypts the JSON, so
     * mId "42" is sent as the encrypted form of {"id":"42"}.
     */
    private void userDetails() {
        Map<String, String> params = new HashMap<>();
        params.put("id", mId);
        LogUtils.e("mId=" + mId);

        String key = AesEncryptionUtil.encrypt(JSONObject.toJSONString(params));
        LogUtils.e("key=" + key);

        // Only the nested object of the response reaches the views; the outer ScanBuilder is not
        // kept.
        getNetDataSub(mShopApiStores.scanBuilder(key), new ApiCallback<ScanBuilder>() {

            @Override
            public void onSuccess(ScanBuilder scanBuilder) {

                setInfo(scanBuilder.getObject());

            }

            @Override
            public void onFailure(String msg) {
                LogUtils.e("userDetails:"+msg);
            }
        });


    }

    /**
     * Fixes the layout first (certificate section shown, score row and shop row hidden), then
     * copies each response field into its view.
     */
    private void setInfo(ScanBuilder.ObjectBean objectBean) {
        mMycertificateLayout.setVisibility(View.VISIBLE);
        mScoreLinearLayout.setVisibility(View.GONE);
        mServerShop.setVisibility(View.GONE);
        mServerShop.setRightText(null);
        // The whole images string goes to the avatar loader and into userlogo, while the grid
        // below splits the same string on commas.
        if (objectBean.getImages() != null && !objectBean.getImages().isEmpty()) {
            PicassoUtils.loadFitImages(mActivity, objectBean.getImages(), mCircleImage);
             userlogo = objectBean.getImages();
        }
        muserName = objectBean.getName();
        mName.setText(muserName);
        // getStar() is concatenated with the suffix 分, so a star value of 4 is shown as "4分".
        mScore.setText(objectBean.getStar() + "分");
        // Only status 1 and 2 change the icon and the text; any other value leaves both unchanged,
        // but the colour and size below are applied in every case.
        int strpus = objectBean.getStauts();
        if (strpus == 1) {
            mIdentification.setImageResource(R.mipmap.grxx_wrz);
            mPlatformLicense.setRightText("未认证");
        } else if (strpus == 2) {
            mIdentification.setImageResource(R.mipmap.grxx_yrz);
            mPlatformLicense.setRightText("已认证");
        }
        mPlatformLicense.setRightTextColor(getResources().getColor(R.color.color_FF773C));
        mPlatformLicense.setRightTextsize(15);

        mMoble = objectBean.getMoble();
        mGuViewphone.setRightText(mMoble);


        mServerArea.setRightText(objectBean.getProvince());

        // Grades 0 to 6 write the same label into both the grade row and the header; any other
        // value leaves both unchanged.
        switch (objectBean.getGrade()) {
            case 0:
                mGradeName.setRightText("未考试");
                mGrade.setText("未考试");
                break;
            case 1:
                mGradeName.setRightText("初级技工");
                mGrade.setText("初级技工");
                break;
            case 2:
                mGradeName.setRightText("中级技工");
                mGrade.setText("中级技工");
                break;
            case 3:
                mGradeName.setRightText("高级技工");
                mGrade.setText("高级技工");
                break;
            case 4:
                mGradeName.setRightText("技师");
                mGrade.setText("技师");
                break;
            case 5:
                mGradeName.setRightText("高级技师");
                mGrade.setText("高级技师");
                break;
            case 6:
                mGradeName.setRightText("项目经理");
                mGrade.setText("项目经理");
                break;

        }
        // A null or empty number shows "无" rather than a blank row.
        if (objectBean.getSgzbh() != null && !objectBean.getSgzbh().isEmpty()) {
            mWorkLicense.setRightText(objectBean.getSgzbh());
        } else{
            mWorkLicense.setRightText("无");
        }
        // Sex arrives as a string code; only "1" and "2" set the text, and any other value leaves
        // the row unchanged.
        String sex = objectBean.getSex();
        if ("1".equals(sex)) {
            mSex.setRightText("男");
        } else if ("2".equals(sex)) {
            mSex.setRightText("女");
        }
        mAge.setRightText(objectBean.getAge());
        // Appending "" turns the seniority value into the String that setRightText takes.
        mWorkTime.setRightText(objectBean.getSeniority() + "");
        mSpecialPro.setRightText(objectBean.getBrand());
        mProgramNum.setText("工程项目数量: " + objectBean.getProjectNum());
        if (objectBean.getImages() != null && !objectBean.getImages().isEmpty()) {

            // Each comma-separated piece is used as both thumbnail and full image, so
            // "a.jpg,b.jpg" gives two grid entries; with no images no adapter is set at all.
            List<String> localUrl = Arrays.asList(objectBean.getImages().split(","));

            ArrayList<ImageInfo> imageInfos = new ArrayList<>();
            for (String s : localUrl) {
                ImageInfo itemBean = new ImageInfo();
                itemBean.setThumbnailUrl(s);
                itemBean.setBigImageUrl(s);
                imageInfos.add(itemBean);
            }
            NineGridViewClickAdapter adapter = new NineGridViewClickAdapter(mActivity, imageInfos);
            mCertificateGrid.setAdapter(adapter);
        }


    }

    @Override
    protected void doBusiness(Context mContext) {

    }

    @Override
    public void initView(Bundle savedInstanceState, View contentView) {

    }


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
    @Bind(R.id.grade)
    TextView mGrade;
    @Bind(R.id.score)
    TextView mScore;
    @Bind(R.id.program_num)
    TextView mProgramNum;
    @Bind(R.id.identification)
    ImageView mIdentification;
    @Bind(R.id.server_area)
    GuPublicView mServerArea;
    @Bind(R.id.server_shop)
    GuPublicView mServerShop;
    @Bind(R.id.grade_name)
    GuPublicView mGradeName;
    @Bind(R.id.work_license)
    GuPublicView mWorkLicense;
    @Bind(R.id.platform_license)
    GuPublicView mPlatformLicense;
    @Bind(R.id.sex)
    GuPublicView mSex;
    @Bind(R.id.age)
    GuPublicView mAge;
    @Bind(R.id.work_time)
    GuPublicView mWorkTime;
    @Bind(R.id.special_pro)
    GuPublicView mSpecialPro;
    @Bind(R.id.score_LinearLayout)
    LinearLayout mScoreLinearLayout;
    @Bind(R.id.guViewphone)
    GuPublicView mGuViewphone;
    @Bind(R.id.certificateGrid)
    GuNineGridView mCertificateGrid;
    @Bind(R.id.mycertificate_Layout)
    LinearLayout mMycertificateLayout;

    @Override
    protected int bindLayout() {
        return R.layout.activity_my_friend_detail;
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Runs after super.onCreate returns and fills the @Bind fields through the generated
        // binder, so setInfo must not run before this call.
        ButterKnife.bind(this);
    }

    /**
     * One handler for the three clickable views; the binder also routes all three here.
     */
    @OnClick({R.id.back, R.id.phone, R.id.message})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.back:
                finish();
                break;
            case R.id.phone:
                // Dials only when setInfo has stored a non-empty number; otherwise it shows a
                // toast saying the number is empty.
                if (mMoble != null && !mMoble.isEmpty()){
                    CallPhoneDiaUtil.getintance().callphone(mActivity, muserName, mMoble, mActivity);
                }else {
                    showtoast("手机号码为空");
                }
                break;
            case R.id.message:
                if (RongIM.getInstance() != null) {
                    SPUtils.getInstance().getString("userid");
                    // Registers the shown person under mId with the name and logo that setInfo
                    // stored, so the chat screen can look them up.
                    userIdList.add(new Friend(mId,muserName,userlogo));

                    // The provider scans userIdList for the requested id and returns null for any
                    // id it does not hold.
                    RongIM.setUserInfoProvider(new RongIM.UserInfoProvider() {
                        @Override
                        public UserInfo getUserInfo(String userId) {
                            for (Friend user : userIdList) {
                                if (user.getUserId().equals(userId)) {
                                    return new UserInfo(user.getUserId(), user.getUserName(), user.getLogo());
                                }
                            }
                            return null;
                        }
                    }, true);

                    // Opens a private conversation whose target id is mId and whose title is the
                    // targetName from the bundle.
                    RongIM.getInstance().startConversation(mActivity, Conversation.ConversationType.PRIVATE, mId, targetName);

                }
                break;
        }
    }
}
