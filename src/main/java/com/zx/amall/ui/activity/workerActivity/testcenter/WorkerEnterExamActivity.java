/*
 * Runs one exam attempt at a chosen grade. initData takes the grade name from the incoming Bundle.
 * initView sets the title, resets the stored correct-answer count to "0", turns off swiping and
 * turns the grade name into a number with getExamGrade. getDataNet then posts that number,
 * encrypted, to fetch the questions. On success one ExamPagerFragment per question is built and
 * handed to a FragmentStatePagerAdapter, and onPageSelected keeps the toolbar title at
 * "current/total", while the back icon asks before finishing and so dropping the attempt.
 */
package com.zx.amall.ui.activity.workerActivity.testcenter;

import android.content.Context;
import android.os.Bundle;
import android.support.v4.app.FragmentManager;
import android.support.v4.app.FragmentStatePagerAdapter;
import android.support.v4.view.ViewPager;
import android.view.View;

import butterknife.Bind;

import com.alibaba.fastjson.JSONObject;
import com.wevey.selector.dialog.DialogInterface;
import com.wevey.selector.dialog.NormalAlertDialog;
import com.zx.amall.R;
import com.zx.amall.base.BaseActivity;
import com.zx.amall.bean.wokerBean.ExamDoingBean;
import com.zx.amall.net.ApiCallback;
import com.zx.amall.ui.fragment.workerexamfragment.ExamPagerFragment;
import com.zx.amall.utils.AesEncryptionUtil;
import com.zx.amall.utils.SPUtils;
import com.zx.amall.view.GuNoslipViewPager;
import com.zx.amall.view.GuToolBar;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

/**
 * 进入真是考试界面
 */

public class WorkerEnterExamActivity extends BaseActivity implements ViewPager.OnPageChangeListener {

    @Bind(R.id.guToolBar)
    GuToolBar mGuToolBar;
    @Bind(R.id.examViewPager)
    GuNoslipViewPager mExamViewPager;

    /**
     * Holds the selected page index plus one, e.g. selecting position 2 stores 3; it is written
     * only in onPageSelected.
     */
    private int nextPosition = 0;//记录当前的滑动位置
    private String mToken;
    private List<ExamPagerFragment> mExamPager;
    private List<ExamDoingBean.ListBean> mExamList;
    private String mExamgrade = "";
    private String mGrade;

    /**
     * The Bundle must carry "examgrade": getExamGrade switches on this string, and a switch on a
     * null String throws NullPointerException.
     */
    @Override
    protected void initData(Bundle savedInstanceState) {
        //获取测试等级
        mExamgrade = savedInstanceState.getString("examgrade");
    }

    @Override
    public void initView(Bundle savedInstanceState, View contentView) {

        mGuToolBar.setCenterTitle(mExamgrade + "考试");
        //获取用户token
        mToken = SPUtils.getInstance().getString("token");
        //开始考试  考试得分为0
        SPUtils.getInstance().put("correctNum", "0");

        //返回
        mGuToolBar.setLeftImageClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                //提示是否放弃
                isFinishDialog();
            }
        });
        //设置ViewPager滑动监听
        mExamViewPager.addOnPageChangeListener(this);
        //控制ViewPager不能滑动
        mExamViewPager.setPagingEnabled(false);

        //将汉字等级转为数字
        getExamGrade();
    }

    /**
     * Maps the six grade names in order to "1" through "6", e.g. "技师" gives "4", and stores the
     * digit under "examGrade_num". Any other name matches no case, leaving mGrade null and nothing
     * stored.
     */
    private void getExamGrade() {
        //将汉字等级根据不同 转为数字
        switch (mExamgrade) {
            case "初级技工":
                mGrade = "1";
                //将等级数字状态存入本地
                SPUtils.getInstance().put("examGrade_num", mGrade);
                break;
            case "中级技工":
                mGrade = "2";
                //将等级数字状态存入本地
                SPUtils.getInstance().put("examGrade_num", mGrade);
                break;
            case "高级技工":
                mGrade = "3";
                //将等级数字状态存入本地
                SPUtils.getInstance().put("examGrade_num", mGrade);
                break;
            case "技师":
                mGrade = "4";
                //将等级数字状态存入本地
                SPUtils.getInstance().put("examGrade_num", mGrade);
                break;
            case "高级技师":
                mGrade = "5";
                //将等级数字状态存入本地
                SPUtils.getInstance().put("examGrade_num", mGrade);
                break;
            case "项目经理":
                mGrade = "6";
                //将等级数字状态存入本地
                SPUtils.getInstance().put("examGrade_num", mGrade);
                break;
        }
    }

    /**
     * 提示用户是否放弃考试
     */
    private void isFinishDialog() {
        // Cancel only closes the dialog, while confirm closes it and finishes the activity,
        // abandoning the attempt. Touches outside the dialog do not close it.
        new NormalAlertDialog.Builder(mActivity)
                .setTitleVisible(true)
                .setTitleText("提示")
                .setTitleTextColor(R.color.color_030303)
                .setTitleTextSize(17)
                .setContentText("您确定放弃本次考试吗？")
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
                        dialog.dismiss();
                        finish();
                    }
                })
                .setCanceledOnTouchOutside(false)
                .build()
                .show();
    }

    @Override
    protected int bindLayout() {
        return R.layout.activity_worker_enter_exam;
    }

    @Override
    protected void getDataNet() {
        //获取考试题
        getExamQuestionsNet();
    }

    @Override
    protected void doBusiness(Context mContext) {
    }

    /**
     * 获取考试题
     */
    private void getExamQuestionsNet() {
        // The request body is the JSON {"grade": mGrade} encrypted by AesEncryptionUtil, sent
        // together with the stored token.
        Map<String, Object> map = new HashMap<>();
        map.put("grade", mGrade);
        String str = JSONObject.toJSONString(map);
        String reqBody = AesEncryptionUtil.encrypt(str);
        getNetDataSub(mWorkerApiStores.queryExamList(SPUtils.getInstance().getString("token"), reqBody), new ApiCallback<ExamDoingBean>() {
            @Override
            public void onSuccess(ExamDoingBean model) {
                // With 10 questions the title becomes "1/10", and fragments 0 to 9 each get their
                // index, their question, the total 10, the pager and the grade. The adapter is
                // attached only after the whole list is built.
                mExamList = model.getList();
                mGuToolBar.setCenterTitle(1 + "/" + mExamList.size());
                mExamPager = new ArrayList<>();
                for (int i = 0; i < mExamList.size(); i++) {
                    ExamPagerFragment examPagerFragment = new ExamPagerFragment();
                    examPagerFragment.setData(mActivity, i, mExamList.get(i), mExamList.size(), mExamViewPager, mGrade);
                    mExamPager.add(examPagerFragment);
                }
                MyExamAdapter adapter = new MyExamAdapter(getSupportFragmentManager(), mExamPager);

                mExamViewPager.setAdapter(adapter);
            }

            @Override
            public void onFailure(String msg) {
                showtoast(msg);
            }
        });
    }

    @Override
    public void onPageScrolled(int position, float positionOffset, int positionOffsetPixels) {
    }

    @Override
    public void onPageSelected(int position) {
        //设置题目总描述
        mGuToolBar.setCenterTitle((position + 1) + "/" + mExamList.size());
        nextPosition = position + 1;
    }

    @Override
    public void onPageScrollStateChanged(int state) {

    }

    /**
     * Serves the prebuilt fragment list instead of creating pages on demand, so getItem returns
     * the same instance each time for a given position.
     */
    public class MyExamAdapter extends FragmentStatePagerAdapter {
        private List<ExamPagerFragment> fragmentList;


        public MyExamAdapter(FragmentManager fm, List<ExamPagerFragment> fragmentList) {
            super(fm);
            this.fragmentList = fragmentList;
        }

        @Override
        public int getCount() {
            // A null or empty list yields 0 pages, so the pager never asks getItem for any
            // position.
            if (null != fragmentList && fragmentList.size() > 0) {
                return fragmentList.size();
            }
            return 0;
        }

        @Override
        public ExamPagerFragment getItem(int position) {
            return fragmentList.get(position);
        }
    }
}
