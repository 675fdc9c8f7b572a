/*
 * Exam center screen. The user picks an exam grade in a single-choice dialog, and the chosen label
 * is written into mExamGrade. Entering an exam reads that label back and refuses to proceed while
 * it is blank. Otherwise it opens WorkerEnterExamActivity with the label under the key
 * "examgrade". Checking scores opens WorkerCheckScoreActivity with no extras, and the toolbar's
 * left image closes the screen.
 */
package com.zx.amall.ui.activity.workerActivity.testcenter;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.Button;
import android.widget.TextView;

import butterknife.Bind;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.afollestad.materialdialogs.MaterialDialog;
import com.zx.amall.R;
import com.zx.amall.base.BaseActivity;
import com.zx.amall.view.GuToolBar;

/**
 * 考试中心
 */
public class TestCenterActivity extends BaseActivity {
    @Bind(R.id.guToolBar)
    GuToolBar mGuToolBar;
    /**
     * The displayed text is the only record of the chosen grade; the enter branch reads it back
     * from here.
     */
    @Bind(R.id.exam_grade)
    TextView mExamGrade;
    @Bind(R.id.enter_exam)
    Button mEnterExam;
    @Bind(R.id.check_score)
    Button mCheckScore;

    @Override
    protected int bindLayout() {
        return R.layout.activity_test_center;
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
        // The toolbar's left image finishes the activity.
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

    }

    /**
     * One handler for three views, dispatched on the clicked view's id.
     */
    @OnClick({R.id.exam_grade, R.id.enter_exam, R.id.check_score})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            // Opens a dialog listing R.array.items with item 0 preselected. It cannot be
            // cancelled, so it closes only through its choose button.
            case R.id.exam_grade:
                //材质Ui中的单选框
                new MaterialDialog.Builder(TestCenterActivity.this)
                        .title(R.string.exam_grade_title)
                        .items(R.array.items)
                        .itemsCallbackSingleChoice(0, new MaterialDialog.ListCallbackSingleChoice() {
                            @Override
                            public boolean onSelection(MaterialDialog dialog, View view, int which, CharSequence text) {
                                mExamGrade.setText(text);
                                return true;
                            }
                        })
                        .cancelable(false)
                        .positiveText(R.string.choose)
                        .show();
                break;
            case R.id.enter_exam:
                // A blank label means no grade was chosen, so a toast asks for one and no exam
                // starts.
                String exam_grade = mExamGrade.getText().toString();
                if (exam_grade.isEmpty()) {
                    showtoast("请先选择考试等级！");
                    break;
                }
                Intent enterExamIntent = new Intent(mActivity, WorkerEnterExamActivity.class);
                Bundle bundle = new Bundle();
                // The grade goes over as its displayed label text, not as an item index.
                bundle.putString("examgrade", exam_grade);
                enterExamIntent.putExtras(bundle);
                startActivity(enterExamIntent);
                break;
            case R.id.check_score:
                // Scores need no input from this screen, so the intent carries no extras.
                Intent checkIntent = new Intent(mActivity, WorkerCheckScoreActivity.class);
                startActivity(checkIntent);
                break;
        }
    }
}
