/*
 * Detail screen for one work-stage record of a project, chosen by the id, tid and jdStatus values
 * read in initData. initView reads the login values from SPUtils, sets up the two lists and picks
 * a heading from jdStatus. getDataNet then sends an encrypted request, and setDatas fills in the
 * author, time, description, image grid and comment list from the first returned record. Tapping a
 * grid image opens LookImagesActivity at that index, and ck_text opens ShopProjectActivity for the
 * same tid.
 */
package com.zx.amall.ui.activity.shopActivity.shopWoker.wokerOM;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.support.v7.widget.GridLayoutManager;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Bind;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.alibaba.fastjson.JSONObject;
import com.zhy.adapter.recyclerview.MultiItemTypeAdapter;
import com.zx.amall.R;
import com.zx.amall.adapters.MatterCommitAdapter;
import com.zx.amall.adapters.ShopProjectChildImageAdapter;
import com.zx.amall.base.BaseActivity;
import com.zx.amall.bean.shopBean.ShopProjectSCBean;
import com.zx.amall.net.ApiCallback;
import com.zx.amall.utils.AesEncryptionUtil;
import com.zx.amall.utils.LogUtils;
import com.zx.amall.utils.PicassoUtils;
import com.zx.amall.utils.SPUtils;
import com.zx.amall.utils.TimeUtils;
import com.zx.amall.view.GuToolBar;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.HashMap;
import java.util.List;

public class ProMatterSgActivity extends BaseActivity {
    @Bind(R.id.gu_toolbar)
    GuToolBar guToolbar;
    @Bind(R.id.project_name)
    TextView projectName;
    @Bind(R.id.ck_text)
    TextView ckText;
    @Bind(R.id.touxiang_images)
    ImageView touxiangImages;
    @Bind(R.id.name_text)
    TextView nameText;
    @Bind(R.id.time_text)
    TextView timeText;
    @Bind(R.id.child_recycle)
    RecyclerView childRecycle;
    @Bind(R.id.msnr_text)
    TextView msnrText;
    @Bind(R.id.commit_recycle)
    RecyclerView commitRecycle;

    /**
     * id, tid and jdStatus come from the bundle, while token, userId and userType come from
     * SPUtils in initView.
     */
    private String token, userId, userType, tid, id, jdStatus;
    private String type, title;
    /**
     * Request page sent to queryShigongNR; this class never changes it, so only the first page is
     * fetched.
     */
    int page = 1;

    @Override
    protected int bindLayout() {
        return R.layout.activity_pro_matter_sg;
    }

    @Override
    protected void initData(Bundle bundle) {
        id = bundle.getString("id");
        tid = bundle.getString("tid");
        jdStatus = bundle.getString("jdStatus");
    }

    @Override
    public void initView(Bundle savedInstanceState, View contentView) {
        token = SPUtils.getInstance().getString("token");
        userId = SPUtils.getInstance().getString("userid");
        userType = SPUtils.getInstance().getString("ZxjlType");
        // Images show three per row; comments stack in a single column.
        childRecycle.setLayoutManager(new GridLayoutManager(this, 3));
        commitRecycle.setLayoutManager(new LinearLayoutManager(this));
        guToolbar.setLeftImageClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                finish();
            }
        });

        // Heading by stage code: "2", "3" and "4" each have their own label, and any other value
        // falls to the last one.
        if (jdStatus.equals("2")) {
            projectName.setText("安装内容");
        } else if (jdStatus.equals("3")) {
            projectName.setText("进场施工");
        } else if (jdStatus.equals("4")) {
            projectName.setText("施工记录");
        } else {
            projectName.setText("调试移交");
        }
    }

    @Override
    protected void getDataNet() {
        setNetRequest();
    }

    @Override
    protected void doBusiness(Context mContext) {

    }

    public void setNetRequest() {
        // The parameters are serialised to JSON with fastjson and encrypted by AesEncryptionUtil;
        // only the encrypted string goes out as key, along with the token and page.
        HashMap<String, Object> map = new HashMap<>();
        map.put("tid", tid);
        map.put("jdStatus", jdStatus);
        map.put("userId", userId);
        map.put("id", id);
        String jsonStr = JSONObject.toJSONString(map);
        String key = AesEncryptionUtil.encrypt(jsonStr);
        LogUtils.e("key:::" + key);
        LogUtils.e("mao", "tid=" + tid);
        LogUtils.e("mao", "jdStatus=" + jdStatus);
        LogUtils.e("mao", "userId=" + userId);
        LogUtils.e("mao", "id=" + id);

        showPro("施工内容");
        getNetDataSub(mShopApiStores.queryShigongNR(SPUtils.getInstance().getString("token"), key, page), new ApiCallback<ShopProjectSCBean>() {
            @Override
            public void onSuccess(ShopProjectSCBean model) {
                dismissPro();
                // Only the first record is shown; an empty list leaves the screen as laid out,
                // with the progress indicator already dismissed.
                List<ShopProjectSCBean.ListBean> list = model.getList();
                if (list.size() > 0) {
                    ShopProjectSCBean.ListBean listBean = list.get(0);
                    setDatas(listBean);
                }
            }

            @Override
            public void onFailure(String msg) {
                dismissPro();
            }
        });
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        ButterKnife.bind(this);
    }

    public void setDatas(ShopProjectSCBean.ListBean listBean){
        // An empty avatar URL falls back to the bundled default avatar.
        if (listBean.getUserImg().equals("")) {
            touxiangImages.setImageResource(R.mipmap.avatar_sg);
        } else {
            PicassoUtils.loadFitImages(this, listBean.getUserImg(), touxiangImages);
        }

        nameText.setText(listBean.getUserName());
        timeText.setText(TimeUtils.millis2String(listBean.getCreateTime()));
        // Image URLs arrive as one comma-separated string, so "a.jpg,b.jpg" gives two grid cells;
        // an empty string gives a single empty entry.
        List<String> asList = Arrays.asList(listBean.getImages().split(","));
        // Copied into an ArrayList because Bundle.putStringArrayList needs one and Arrays.asList
        // returns a fixed-size list view.
        ArrayList<String> imageArrayList = new ArrayList<>(asList);
        // The grid and the viewer share the same order, so the clicked position indexes the same
        // URL in LookImagesActivity.
        ShopProjectChildImageAdapter adapter = new ShopProjectChildImageAdapter(this, R.layout.shop_pro_childimages, asList);
        childRecycle.setAdapter(adapter);

        msnrText.setText(listBean.getContext());
        List<ShopProjectSCBean.ListBean.PjListBean> pjList = listBean.getPjList();

        MatterCommitAdapter matterCommitAdapter = new MatterCommitAdapter(this, R.layout.commit_child_layout, pjList);
        commitRecycle.setAdapter(matterCommitAdapter);

        adapter.setOnItemClickListener(new MultiItemTypeAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(View view, RecyclerView.ViewHolder holder, int position) {
                //开启活动查看大图
                Intent intent = new Intent(mActivity, LookImagesActivity.class);
                Bundle bundle = new Bundle();
                // The keys "currPosition" and "imgList" are the ones LookImagesActivity.initData
                // reads.
                bundle.putInt("currPosition", position);
                bundle.putStringArrayList("imgList", imageArrayList);
                intent.putExtras(bundle);
                startActivity(intent);

            }

            @Override
            public boolean onItemLongClick(View view, RecyclerView.ViewHolder holder, int position) {
                return false;
            }
        });
    }

    @OnClick(R.id.ck_text)
    public void onViewClicked() {
        Intent intent = new Intent(mActivity, ShopProjectActivity.class);
        intent.putExtra("tid", tid);
        startActivity(intent);
    }
}
