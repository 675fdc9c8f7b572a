/*
 * Shows a worker's personal page: a background chosen by role, profile details from the server,
 * links to four screens, and a cached profile kept current by bus events. initView reads the role
 * code ZxjlType from SPUtils and picks the background. doBusiness calls getUserDetails, which
 * sends the AES-encrypted user id to scanBuilder. On success the response object is kept in
 * mBuilder and setuserInfo fills the views. setuserInfo also reads mZxjlType, so it needs initView
 * to have run first. The tagged subscriber methods copy values posted from other screens into
 * mBuilder, and skip that step if no profile has loaded yet.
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

import com.alibaba.fastjson.JSONObject;
import com.zx.amall.R;
import com.zx.amall.base.BaseFragment;
import com.zx.amall.bean.EventBusBean.EventBusPublicBean;
import com.zx.amall.bean.wokerBean.ScanBuilder;
import com.zx.amall.net.ApiCallback;
import com.zx.amall.ui.activity.shopActivity.shopMy.ShopSettingActivity;
import com.zx.amall.ui.activity.shopActivity.shopWoker.wokerOM.ShopProjectCommitActivity;
import com.zx.amall.ui.activity.workerActivity.WorkerInfoActivity;
import com.zx.amall.ui.activity.workerActivity.integral.MyIntegralActivity;
import com.zx.amall.utils.AesEncryptionUtil;
import com.zx.amall.utils.GradeUtils;
import com.zx.amall.utils.LogUtils;
import com.zx.amall.utils.PicassoUtils;
import com.zx.amall.utils.SPUtils;
import com.zx.amall.view.GuPublicView;

import de.hdodenhof.circleimageview.CircleImageView;

import java.util.HashMap;

import org.simple.eventbus.Subscriber;

/**
 * 执行个人中心
 */

public class WorkExeMeFragment extends BaseFragment {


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
    @Bind(R.id.grade)
    TextView mGrade;
    @Bind(R.id.rzimage)
    ImageView mRzimage;
    @Bind(R.id.project_appraisal)
    GuPublicView mProjectAppraisal;
    @Bind(R.id.woeker_score)
    TextView mWoekerScore;
    @Bind(R.id.bg_image)
    ImageView mBgImage;
    @Bind(R.id.my_integral)
    GuPublicView myIntegral;
    /**
     * Profile from the last successful request; it stays null until then, which is why every
     * subscriber that writes to it checks for null first.
     */
    private ScanBuilder.ObjectBean mBuilder;
    /**
     * Role code read in initView; "2" and "3" select backgrounds, and "2" also shows the score in
     * setuserInfo.
     */
    private String mZxjlType;

    @Override
    public int bindLayout() {
        return R.layout.worker_my_fragment;
    }

    @Override
    public void initView(Bundle savedInstanceState, View view) {

        mZxjlType = SPUtils.getInstance().getString("ZxjlType");
        // Any other code keeps the background set in the layout.
        if (mZxjlType.equals("2")) {
            mBgImage.setImageResource(R.mipmap.shigong_bg);
        } else if (mZxjlType.equals("3")) {
            mBgImage.setImageResource(R.mipmap.zhijian_bg);
        }
    }

    @Override
    public void initData(Bundle savedInstanceState) {

    }

    @Override
    public void doBusiness(Context mContext) {
        getUserDetails();
    }

    private void getUserDetails() {

        // The request body is a JSON object holding only the stored user id, for example
        // {"id":"42"}, and it is encrypted before it is sent.
        HashMap<String, String> maps = new HashMap<>();
        maps.put("id", SPUtils.getInstance().getString("userid"));
        String jsons = JSONObject.toJSONString(maps);    //map转json
        String encrypt = AesEncryptionUtil.encrypt(jsons);
        getNetDataSub(mShopApiStores.scanBuilder(encrypt), new ApiCallback<ScanBuilder>() {
            @Override
            public void onSuccess(ScanBuilder model) {
                mBuilder = model.getObject();
                //设置用户信息
                setuserInfo(mBuilder);
            }

            // On failure the error is only logged, and the views keep their layout defaults.
            @Override
            public void onFailure(String msg) {
                LogUtils.e(msg);
            }
        });


    }

    private void setuserInfo(ScanBuilder.ObjectBean mBuilder) {
        // The avatar loads only when the image string is non-null and non-empty; otherwise the
        // layout's default image stays.
        if (mBuilder.getImages() != null && !mBuilder.getImages().isEmpty())
            PicassoUtils.loadFitImages(mActivity, mBuilder.getImages(), mHeadimage);
        mName.setText(mBuilder.getName());

        // With province "A" and city "B" the text is "AB"; with no city it is just "A".
        if (mBuilder.city != null) {
            mLocation.setText(mBuilder.getProvince() + mBuilder.city);
        } else {
            mLocation.setText(mBuilder.getProvince());
        }

        GradeUtils.setGrade(mBuilder.getGrade(), mGrade);

        // Status 1 and 2 each pick their own icon; any other value keeps the image from the
        // layout.
        int state = mBuilder.getStauts();
        if (state == 1) {
            mRzimage.setImageResource(R.mipmap.grxx_wrz);
        } else if (state == 2) {
            mRzimage.setImageResource(R.mipmap.grxx_yrz);
        }

        // The score is made visible only for role "2"; for other roles it keeps its layout
        // visibility.
        if (mZxjlType.equals("2")) {
            mWoekerScore.setVisibility(View.VISIBLE);
            mWoekerScore.setText(mBuilder.getStar());
        }
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View view = super.onCreateView(inflater, container, savedInstanceState);
        // Binding runs after super returns the inflated view, so the @Bind fields are null until
        // this point.
        ButterKnife.bind(this, view);
        return view;
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        // Clears the bound fields, so view code must not run on this fragment after this call.
        ButterKnife.unbind(this);
    }

    @OnClick({R.id.linearLayout, R.id.guViewSetting, R.id.project_appraisal, R.id.my_integral})
    public void onViewClicked(View view) {
        // The four cases match the ids in @OnClick; any other id does nothing.
        switch (view.getId()) {
            case R.id.linearLayout://个人信息
                startActivity(new Intent(mActivity, WorkerInfoActivity.class));
                break;
            case R.id.guViewSetting://设置
                startActivity(new Intent(mActivity, ShopSettingActivity.class));
                break;
            case R.id.project_appraisal:
                startActivity(new Intent(getActivity(), ShopProjectCommitActivity.class));
                break;
            case R.id.my_integral:
                startActivity(new Intent(getActivity(), MyIntegralActivity.class));
                break;

        }
    }


    @Subscriber(tag = "name")
    public void updataname(EventBusPublicBean eventBusPublicBean) {
        if (mBuilder != null) mBuilder.setName(eventBusPublicBean.getkeyword());
        // The name is the only profile field shown here, so it updates the text even when the
        // cache is still null.
        mName.setText(eventBusPublicBean.getkeyword());
    }

    @Subscriber(tag = "tel")
    public void updatatel(EventBusPublicBean eventBusPublicBean) {
        // Phone, sex, age, seniority and brand are kept only in the cache, and no view on this
        // page shows them.
        if (mBuilder != null) mBuilder.setMoble(eventBusPublicBean.getkeyword());
    }

    @Subscriber(tag = "sex")
    public void updatasex(EventBusPublicBean eventBusPublicBean) {
        if (mBuilder != null) mBuilder.setSex(eventBusPublicBean.getkeyword());
    }

    @Subscriber(tag = "age")
    public void updataage(EventBusPublicBean eventBusPublicBean) {
        if (mBuilder != null) mBuilder.setAge(eventBusPublicBean.getkeyword());
    }

    @Subscriber(tag = "seniorty")
    public void updatagl(EventBusPublicBean eventBusPublicBean) {
        if (mBuilder != null) mBuilder.setSeniority(eventBusPublicBean.getkeyword());
    }

    @Subscriber(tag = "brandidname")
    public void updatabrandidname(EventBusPublicBean eventBusPublicBean) {
        if (mBuilder != null) mBuilder.setBrand(eventBusPublicBean.getkeyword());
    }

    @Subscriber(tag = "image")
    public void updataimage(EventBusPublicBean eventBusPublicBean) {//用户头像
        // The avatar is reloaded straight from the posted value; mBuilder is not changed.
        PicassoUtils.loadFitImages(mActivity, eventBusPublicBean.getkeyword(), mHeadimage);
    }

    @Subscriber(tag = "files")
    public void updatacertificate(EventBusPublicBean eventBusPublicBean) {
        //营业执照
        if (mBuilder == null) return;
        String yyzzImage = mBuilder.getYyzzImage();
        String str = "";
        // New files are added as a comma-separated list: with existing "a.jpg" and posted "b.jpg"
        // the result is "a.jpg,b.jpg", and with none it is just "b.jpg".
        if (yyzzImage.isEmpty()) {
            str = eventBusPublicBean.getkeyword();
        } else {
            str = yyzzImage + "," + eventBusPublicBean.getkeyword();
        }
        mBuilder.setYyzzImage(str);
    }

}
