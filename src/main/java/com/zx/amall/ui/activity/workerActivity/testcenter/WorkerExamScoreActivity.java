/*
 * Shows the result of an exam and uploads it. initData reads the question total and grade from the
 * Bundle. initView reads the correct-answer count that the exam screen saved as "correctNum",
 * gives 10 points per right answer and marks a pass when at least 60% are right. The confirm
 * button sends the record once and turns itself back on when the upload fails, while the back icon
 * asks before leaving unless the record has already been sent.
 */
package com.zx.amall.ui.activity.workerActivity.testcenter;

import android.content.Context;
import android.os.Bundle;
import android.view.View;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Bind;
import butterknife.ButterKnife;

import com.alibaba.fastjson.JSONObject;
import com.wevey.selector.dialog.DialogInterface;
import com.wevey.selector.dialog.NormalAlertDialog;
import com.zx.amall.R;
import com.zx.amall.base.BaseActivity;
import com.zx.amall.bean.publicBean;
import com.zx.amall.net.ApiCallback;
import com.zx.amall.utils.AesEncryptionUtil;
import com.zx.amall.utils.SPUtils;
import com.zx.amall.view.GuToolBar;

import java.util.HashMap;
import java.util.Map;

public class WorkerExamScoreActivity extends BaseActivity implements View.OnClickListener {


    @Bind(R.id.guToolBar)
    GuToolBar mGuToolBar;
    @Bind(R.id.score)
    TextView mScore;
    @Bind(R.id.is_Tgimage)
    ImageView mIsTgimage;
    @Bind(R.id.confirm)
    Button mConfirm;
    private int mSize_sum;
    private String mMy_size_string;
    private String mToken;
    private String mUserid;
    /**
     * Holds 1 for a pass and 0 for a fail, uploaded as the string "issuccess".
     */
    private int issuccess = 0;
    private int mScore_sum;
    private String mGrade;
    @Bind(R.id.activity_exam_score)
    LinearLayout mActivityExamScore;
    /**
     * Set true only after the server answers with status "200"; setissend then skips its
     * confirmation.
     */
    private boolean issend = false;

    /**
     * getInt returns 0 when "size" is absent. The float division in initView then gives NaN for 0
     * right answers, which fails, and Infinity for any more, which passes.
     */
    @Override
    protected void initData(Bundle savedInstanceState) {
        //获取试题的总数 和 试题的等级
        mSize_sum = savedInstanceState.getInt("size");
        mGrade = savedInstanceState.getString("grade");

    }

    @Override
    public void initView(Bundle savedInstanceState, View contentView) {
        //获取用户Token
        mToken = SPUtils.getInstance().getString("token");
        //获取用户ID
        mUserid = SPUtils.getInstance().getString("userid");
        //返回
        mGuToolBar.setLeftImageClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                setissend();
            }
        });

        //获取用户此次考试回答正确的数量
        mMy_size_string = SPUtils.getInstance().getString("correctNum");

        // parseInt throws NumberFormatException unless "correctNum" holds an integer string. For
        // example, 7 right of 10 gives 70分, percent 70.0 and ratio 0.7, a pass. 6 of 10 gives
        // 0.6F, which widens to slightly above the double 0.6 and so also passes, while 5 of 10
        // fails.
        int correctCount = Integer.parseInt(mMy_size_string);
        //计算分数
        mScore_sum = correctCount * 10;
        //显示分数
        mScore.setText(mScore_sum + "分");
        //获取用户正确率（百分比）
        float percent = correctCount * 100.0F / mSize_sum;
        //获取用户正确率
        float ratio = percent / 100.0F;
        //如果正确率大于百分之60 则显示考试通过  否则显示考试未通过
        if (ratio >= 0.6) {
            //考试通过状态赋值1
            issuccess = 1;
            //显示考试通过图片
            mIsTgimage.setImageResource(R.mipmap.kstg);
        } else {
            //考试失败状态赋值0
            issuccess = 0;
            //显示考试失败图片
            mIsTgimage.setImageResource(R.mipmap.kswtg);
        }
    }

    /**
     * Before a successful upload, leaving needs confirmation in a dialog whose confirm button
     * finishes the activity and whose cancel button only closes it. After a successful upload the
     * activity finishes directly.
     */
    private void setissend() {
        if (!issend) {
            new NormalAlertDialog.Builder(mActivity)
                    .setTitleVisible(true)
                    .setTitleText("提示")
                    .setTitleTextColor(R.color.color_030303)
                    .setTitleTextSize(17)
                    .setContentText("是否放弃本次成绩上传")
                    .setContentTextColor(R.color.color_030303)
                    .setContentTextSize(13)
                    .setLeftButtonText("取消")
                    .setLeftButtonTextColor(R.color.color_0076FF)
                    .setRightButtonText("确定")
                    .setRightButtonTextColor(R.color.color_0076FF)
                    .setOnclickListener(new DialogInterface.OnLeftAndRightClickListener<NormalAlertDialog>() {
                        @Override
                        public void clickLeftButton(NormalAlertDialog dialog, View view) {
                            dialog.dismiss();
                        }

                        @Override
                        public void clickRightButton(NormalAlertDialog dialog, View view) {
                            finish();
                        }
                    })
                    .setCanceledOnTouchOutside(false)
                    .build()
                    .show();
        } else if (issend) {
            finish();
        }

    }

    @Override
    protected void getDataNet() {

    }

    @Override
    protected void doBusiness(Context mContext) {
        mConfirm.setOnClickListener(this);
    }

    @Override
    protected int bindLayout() {
        return R.layout.activity_worker_exam_score;
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        ButterKnife.bind(this);
    }

    @Override
    public void onClick(View v) {
        //添加考试记录
        mConfirm.setEnabled(false);
        // Disabling the button first stops repeated taps from sending duplicate records while a
        // request is pending; both failure paths turn it back on.
        addScore();
    }

    /**
     * 添加考试记录
     */
    private void addScore() {
        // Every value goes out as a string: the raw correctNum text, the score, the question
        // total, the pass flag, the user id and the grade. The map is encoded as JSON, encrypted
        // and sent with the stored token.
        Map<String, Object> map = new HashMap<>();
        map.put("truecount", mMy_size_string);
        map.put("score", mScore_sum + "");
        map.put("zcount", mSize_sum + "");
        map.put("issuccess", issuccess + "");
        map.put("userid", mUserid);
        map.put("grade", mGrade);
        String str = JSONObject.toJSONString(map);
        String reqBody = AesEncryptionUtil.encrypt(str);
        getNetDataSub(mWorkerApiStores.addScore(SPUtils.getInstance().getString("token"), reqBody), new ApiCallback<publicBean>() {
            @Override
            public void onSuccess(publicBean model) {
                // Only a status of exactly "200" counts as saved. Any other status is handled like
                // a network failure and lets the user retry.
                if (model.getStatus().equals("200")) {
                    issend  =true;
                    showtoast("成绩上传成功！");
                    finish();
                } else {
                    mConfirm.setEnabled(true);
                    showtoast("成绩上传失败，请重试");
                }
            }

            @Override
            public void onFailure(String msg) {
                mConfirm.setEnabled(true);
                showtoast("成绩上传失败，请重试");
            }
        });
    }
}
