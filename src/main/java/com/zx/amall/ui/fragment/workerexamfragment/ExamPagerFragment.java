/*
 * Shows one exam question on a pager page. setData must run before initView, which reads the
 * question bean to fill the title, list the options and work out the correct answer set. Tapping
 * an option row toggles its check mark and adds or removes its position in my_keys. The next
 * button compares my_keys with the correct positions and adds to the stored correctNum when they
 * match. It then moves the shared view pager forward, or on the last page opens the score screen
 * and closes the host activity.
 */
package com.zx.amall.ui.fragment.workerexamfragment;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AdapterView;
import android.widget.BaseAdapter;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.ListView;
import android.widget.TextView;

import butterknife.Bind;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.zx.amall.R;
import com.zx.amall.base.BaseFragment;
import com.zx.amall.bean.wokerBean.ExamDoingBean;
import com.zx.amall.ui.activity.workerActivity.testcenter.WorkerExamScoreActivity;
import com.zx.amall.utils.SPUtils;
import com.zx.amall.view.GuNoslipViewPager;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

public class ExamPagerFragment extends BaseFragment implements AdapterView.OnItemClickListener, View.OnClickListener {

    private Context mContext;
    /**
     * mPager is this page's zero-based index and mSize the number of questions; the last page is
     * the one where mPager + 1 equals mSize.
     */
    private int mPager, mSize;
    private ExamDoingBean.ListBean mExamListBean;
    private String[] mRight_key_arr;
    /**
     * Both hold option positions as strings, so they can be compared by value: mKeys holds the
     * correct ones and my_keys the ones currently ticked.
     */
    private List<String> mKeys, my_keys = new ArrayList<>();
    private GuNoslipViewPager mExamViewPager;
    private int mCorrectNum = 0;
    private String mGrade = "";

    @Override
    public int bindLayout() {
        return R.layout.exam_item;
    }

    public void setData(Context context, int pager, ExamDoingBean.ListBean bean, int size, GuNoslipViewPager viewPager, String grade) {
        mContext = context;
        mPager = pager;
        mExamListBean = bean;
        mSize = size;
        mExamViewPager = viewPager;
        mGrade = grade;
    }

    @Override
    public void initView(Bundle savedInstanceState, View view) {
        //存放正确答案
        mRight_key_arr = mExamListBean.getANSWER().split(",");
        mKeys = new ArrayList<>();
        for (String s : mRight_key_arr) {
            // ANSWER is one-based while list positions start at zero, so "1,3" becomes ["0","2"];
            // a part that is not a number makes parseInt throw.
            mKeys.add((Integer.parseInt(s) - 1) + "");
        }
        if ((mPager + 1) == mSize) {
            mButtonNext.setText("完成");
        } else {
            mButtonNext.setText("下一题");
        }
        //题目
        String title = mExamListBean.getCONTENT();
        mTitle.setText((1 + mPager) + " : " + title);
        //选项A,B,C,D
        String optionA_B_C_D = mExamListBean.getANSWERCONTENT();
        // Options are split on '#', one list row per part, so "a#b#c" gives rows at positions 0 to
        // 2.
        List<String> options_A_B_C_D = Arrays.asList(optionA_B_C_D.split("#"));
        ExamPagerListViewAdapter lvAdapter = new ExamPagerListViewAdapter(mContext, options_A_B_C_D);
        mExamOptionListview.setAdapter(lvAdapter);
        mExamOptionListview.setOnItemClickListener(this);
        //下一个
        mButtonNext.setOnClickListener(this);
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View view = super.onCreateView(inflater, container, savedInstanceState);
        ButterKnife.bind(this, view);
        return view;
    }

    @Override
    public void initData(Bundle savedInstanceState) {
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        ButterKnife.unbind(this);
    }

    @Override
    public void doBusiness(Context mContext) {
    }

    @Override
    public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
        ImageView isCcheck = (ImageView) view.findViewById(R.id.isCheck);
        // The tag doubles as the row's checked state; an untagged image counts as 0, so tapping an
        // untagged row checks it.
        Integer tag = (Integer) isCcheck.getTag();
        if ((tag == null ? 0 : tag) != R.mipmap.exam_option_checked) {
            isCcheck.setImageResource(R.mipmap.exam_option_checked);
            isCcheck.setTag(R.mipmap.exam_option_checked);
            // Only checking adds a position and only unchecking removes it, so my_keys holds each
            // ticked position once.
            my_keys.add(position + "");
        } else {
            isCcheck.setImageResource(R.mipmap.exam_option_nomal);
            isCcheck.setTag(R.mipmap.exam_option_nomal);
            if (my_keys.contains(position + "")) {
                my_keys.remove(position + "");
            }
        }
    }

    @Override
    public void onClick(View v) {
        // With nothing ticked the page stays put and only a toast is shown.
        if (my_keys.size() == 0) {
            mActivity.showtoast("此题，未选择答案");

        } else {
            //对比答案
            if (mKeys.containsAll(my_keys) && my_keys.containsAll(mKeys)) {
                mCorrectNum++;
                String num = SPUtils.getInstance().getString("correctNum");
                // When the stored count is "0" it is replaced by this page's tally; otherwise the
                // tally is added to it, so stored "2" plus 1 gives "3".
                if (num.equals("0")) {
                    SPUtils.getInstance().put("correctNum", "" + mCorrectNum);
                } else {
                    int n = Integer.parseInt(num) + mCorrectNum;
                    SPUtils.getInstance().put("correctNum", "" + n);
                }

            }
            //清除选项答案
            my_keys.clear();
            //跳转下一页
            mExamViewPager.setCurrentItem((mPager + 1), false);
            //判断页面是否结束
            if ((mPager + 1) == mSize) {
                //考试结束页面
                Intent intent = new Intent(mContext, WorkerExamScoreActivity.class);
                // The score screen receives the grade passed to setData and the question count.
                Bundle bundle = new Bundle();
                bundle.putString("grade", mGrade);
                bundle.putInt("size", mSize);
                intent.putExtras(bundle);
                startActivity(intent);
                getActivity().finish();
            }
        }
    }

    /**
     * Lists one question's options; row text comes from the option strings and the ticks from the
     * enclosing fragment's my_keys.
     */
    public class ExamPagerListViewAdapter extends BaseAdapter {

        @Bind(R.id.isCheck)
        ImageView mIsCheck;
        @Bind(R.id.option_answer)
        TextView mOptionAnswer;

        private Context mContext;

        List<String> mExamList = new ArrayList<>();

        public ExamPagerListViewAdapter(Context mContext, List<String> titleList) {
            this.mContext = mContext;
            this.mExamList = titleList;
        }

        @Override
        public int getCount() {
            return mExamList.size();
        }

        @Override
        public String getItem(int position) {
            return mExamList.get(position);
        }

        @Override
        public long getItemId(int position) {
            return position;
        }

        @Override
        public View getView(int position, View convertView, ViewGroup parent) {
            // A new row is inflated on every call and convertView is never reused. The checked
            // state is restored from my_keys.
            View view = View.inflate(mContext, R.layout.exam_option_item, null);
            ButterKnife.bind(this, view);
            // Rows absent from my_keys keep the layout's own image and carry no tag, which
            // onItemClick reads as unchecked.
            if (my_keys.contains(position + "")) {
                mIsCheck.setImageResource(R.mipmap.exam_option_checked);
                mIsCheck.setTag(R.mipmap.exam_option_checked);
            }
            String bean = getItem(position);
            // Every position gets its option text.
            switch (position) {
                case 0:
                    mOptionAnswer.setText(bean);
                    break;
                case 1:
                    mOptionAnswer.setText(bean);
                    break;
                case 2:
                    mOptionAnswer.setText(bean);
                    break;
                case 3:
                    mOptionAnswer.setText(bean);
                    break;
                case 4:
                default:
                    mOptionAnswer.setText(bean);
                    break;
            }
            return view;
        }
    }

    @OnClick(R.id.button_next)
    public void onViewClicked() {
    }

    @Bind(R.id.title)
    TextView mTitle;
    @Bind(R.id.exam_option_listview)
    ListView mExamOptionListview;
    @Bind(R.id.button_next)
    Button mButtonNext;
}
