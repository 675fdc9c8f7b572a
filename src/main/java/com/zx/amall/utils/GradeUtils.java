package com.zx.amall.utils;

import android.widget.TextView;

/**
 * Shows a worker's grade code as its title.
 */
public class GradeUtils {

    private static final String[] GRADES = {
            "未考试", "初级技工", "中级技工", "高级技工", "技师", "高级技师", "项目经理"
    };

    private GradeUtils() {
    }

    /**
     * Grade 0 to 6 sets the matching title; any other value leaves the text as it is.
     */
    public static void setGrade(int grade, TextView textView) {
        if (grade >= 0 && grade < GRADES.length) {
            textView.setText(GRADES[grade]);
        }
    }
}
