/*
 * Score-check page that loads the worker's profile and exam score list through two independent
 * requests started from getDataNet. The profile request builds JSON holding the stored user id,
 * encrypts it with AesEncryptionUtil and sends it to scanBuilder. Its result fills the avatar,
 * name, license number and grade. The score request sends the stored token to findExam and shows
 * the returned list through CheckScoreListviewAdapter. Both replies update separate views, so
 * their order of arrival does not matter.
 */
package com.zx.amall.ui.activity.workerActivity.testcenter;

import android.content.Context;
import android.os.Bundle;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.ListView;
import android.widget.TextView;

import butterknife.Bind;
import butterknife.ButterKnife;

import com.alibaba.fastjson.JSONObject;
import com.zx.amall.R;
import com.zx.amall.adapters.CheckScoreListviewAdapter;
import com.zx.amall.base.BaseActivity;
import com.zx.amall.bean.wokerBean.FindExamBean;
import com.zx.amall.bean.wokerBean.ScanBuilder;
import com.zx.amall.net.ApiCallback;
import com.zx.amall.utils.AesEncryptionUtil;
import com.zx.amall.utils.PicassoUtils;
import com.zx.amall.utils.SPUtils;
import com.zx.amall.view.GuToolBar;

import de.hdodenhof.circleimageview.CircleImageView;

import java.util.HashMap;
import java.util.List;

/**
 * 查分页面
 */
public class WorkerCheckScoreActivity extends BaseActivity {
    @Bind(R.id.guToolBar)
    GuToolBar mGuToolBar;
    @Bind(R.id.head_sculpture)
    CircleImageView mHeadSculpture;
    @Bind(R.id.username)
    TextView mUsername;
    @Bind(R.id.work_license)
    TextView mWorkLicense;
    @Bind(R.id.rank)
    TextView mRank;
    @Bind(R.id.personalInfor)
    LinearLayout mPersonalInfor;
    @Bind(R.id.check_listview)
    ListView mCheckListview;
    @Bind(R.id.activity_check_score)
    LinearLayout mActivityCheckScore;
    /**
     * Read from SPUtils in initView; getPersonalInfo puts this value into the request body.
     */
    private String mUserid;
    private String mToken;
    private String mUserlogo;

    @Override
    protected int bindLayout() {
        return R.layout.activity_worker_check_score;
    }

    @Override
    protected void initData(Bundle savedInstanceState) {

    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        ButterKnife.bind(this);
    }

    @Override
    public void initView(Bundle savedInstanceState, View contentView) {
        // User id and token come from SPUtils under the keys "userid" and "token".
        mUserid = SPUtils.getInstance().getString("userid");
        mToken = SPUtils.getInstance().getString("token");

        mGuToolBar.setLeftImageClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                finish();
            }
        });
    }

    @Override
    protected void getDataNet() {
        // Both requests are started back to back; neither waits for the other.
        getPersonalInfo();
        getScoreInfo();
    }

    private void getScoreInfo() {
        // The token is read from SPUtils at call time rather than from mToken.
        getNetDataSub(mWorkerApiStores.findExam(SPUtils.getInstance().getString("token")), new ApiCallback<FindExamBean>() {
            @Override
            public void onSuccess(FindExamBean model) {
                // The returned list goes straight into a new adapter; each success replaces the
                // list's adapter.
                List<FindExamBean.ListBean> bean = model.getList();
                CheckScoreListviewAdapter adapter = new CheckScoreListviewAdapter(mActivity, bean);
                mCheckListview.setAdapter(adapter);
            }

            // On failure nothing is shown, and the list keeps whatever adapter it had, if any.
            @Override
            public void onFailure(String msg) {

            }
        });
    }

    private void getPersonalInfo() {
        // The body is a single-entry map; with a user id of "42" it serializes to {"id":"42"}
        // before encryption.
        HashMap hashMap = new HashMap<>();
        hashMap.put("id", mUserid);
        String data = JSONObject.toJSONString(hashMap);
        // Only the encrypted string is sent to scanBuilder, never the plain JSON.
        String aesData = AesEncryptionUtil.encrypt(data);
        getNetDataSub(mShopApiStores.scanBuilder(aesData), new ApiCallback<ScanBuilder>() {
            @Override
            public void onSuccess(ScanBuilder model) {
                ScanBuilder.ObjectBean bean = model.getObject();
                String headPic = bean.getImages();
                // The avatar is loaded only for a non-empty URL; otherwise the view keeps its
                // layout image.
                if (headPic != null && !headPic.isEmpty()) {
                    PicassoUtils.loadFitImages(mActivity, bean.getImages(), mHeadSculpture);
                }
                mUsername.setText(bean.getName());
                mWorkLicense.setText(bean.getSgzbh());
                // String.valueOf turns the grade into text whatever its type, so setText gets a
                // string; a null object grade would show as "null".
                mRank.setText(String.valueOf(bean.getGrade()));
            }

            // On failure the profile views keep their layout defaults.
            @Override
            public void onFailure(String msg) {
            }
        });
    }
}
