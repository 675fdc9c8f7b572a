package com.zx.amall.adapters;

import android.content.Context;

import com.zx.amall.bean.StudyIndexTwo;
import com.zx.amall.ui.activity.study.WorkerStudyThreeActivity;

import java.util.List;

/** 学习子分类宫格: the category grid for sub-categories, whose tap opens WorkerStudyThreeActivity. */
public class CenterGridViewTwoAdapter extends CenterGridViewAdapter {

    public CenterGridViewTwoAdapter(Context context, List<StudyIndexTwo.ListBean> list) {
        super(context, list, WorkerStudyThreeActivity.class);
    }
}
