/*
 * Takes the grade-4 exam twice against the test server: once with answers that pass and once after
 * an empty answer and wrong choices. enter picks the grade in the dialog and waits for a
 * three-question ViewPager. answer waits until the pager shows the given question, ticks options
 * and presses next, and page finds a question's view by its title prefix. After the third answer
 * the score screen opens, and its confirm records the result in examScores. The user's grade in
 * users is then checked: raised to 4 on a pass, left at 3 on a fail.
 */
package com.zx.amall.worker;

import android.content.Intent;
import android.support.v4.view.ViewPager;
import android.view.View;
import android.widget.ListView;
import android.widget.TextView;

import com.afollestad.materialdialogs.DialogAction;
import com.afollestad.materialdialogs.MaterialDialog;
import com.zx.amall.AppTest;
import com.zx.amall.R;
import com.zx.amall.ui.activity.workerActivity.testcenter.TestCenterActivity;
import com.zx.amall.ui.activity.workerActivity.testcenter.WorkerCheckScoreActivity;
import com.zx.amall.ui.activity.workerActivity.testcenter.WorkerEnterExamActivity;
import com.zx.amall.ui.activity.workerActivity.testcenter.WorkerExamScoreActivity;

import org.junit.Test;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

import java.util.List;
import java.util.Map;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

/** A builder takes the exam of a grade from the test centre: answers, score, result and record. */
public class ExamTest extends AppTest {

    /** Picks the grade in the test centre's dialog and enters the exam. */
    private WorkerEnterExamActivity enter(TestCenterActivity center, int grade) throws Exception {
        center.findViewById(R.id.exam_grade).performClick();
        waitFor(() -> true);  // ButterKnife takes one click per main-looper turn
        MaterialDialog dialog = (MaterialDialog) ShadowDialog.getLatestDialog();
        // Grades are 1-based but the dialog list is 0-based, so grade 4 selects index 3.
        dialog.setSelectedIndex(grade - 1);
        // The positive button fixes the choice before enter_exam is pressed.
        dialog.getActionButton(DialogAction.POSITIVE).performClick();
        center.findViewById(R.id.enter_exam).performClick();
        WorkerEnterExamActivity exam = openNext(WorkerEnterExamActivity.class);
        ViewPager pager = exam.findViewById(R.id.examViewPager);
        // The exam is loaded once the pager has an adapter with three pages.
        waitFor(() -> pager.getAdapter() != null && pager.getAdapter().getCount() == 3);
        return exam;
    }

    /** Ticks the given options (0-based) on the shown question and goes on. */
    private void answer(WorkerEnterExamActivity exam, int question, int... options) throws Exception {
        ViewPager pager = exam.findViewById(R.id.examViewPager);
        // question is 1-based and the pager 0-based. Both conditions are needed because page only
        // searches the pager's attached children.
        waitFor(() -> pager.getCurrentItem() == question - 1 && page(pager, question) != null);
        View page = page(pager, question);
        ListView list = page.findViewById(R.id.exam_option_listview);
        // Each listed position gets an item click on the option list. When no options are passed,
        // nothing is ticked.
        for (int o : options) shadowOf(list).performItemClick(o);
        page.findViewById(R.id.button_next).performClick();
    }

    /**
     * Pages are matched by title rather than child index; for question 2 the title must start with
     * "2 : ". Returns null when no attached page matches.
     */
    private static View page(ViewPager pager, int question) {
        for (int i = 0; i < pager.getChildCount(); i++) {
            View p = pager.getChildAt(i);
            if (((TextView) p.findViewById(R.id.title)).getText().toString().startsWith(question + " : ")) return p;
        }
        return null;
    }

    @Test
    public void aPassedExamIsRecordedAndRaisesTheGrade() throws Exception {
        signIn("13800000004", "2");
        TestCenterActivity center = open(TestCenterActivity.class, new Intent(RuntimeEnvironment.getApplication(), TestCenterActivity.class));
        WorkerEnterExamActivity exam = enter(center, 4);
        // The passing set: option 1 for question 1, options 0, 1 and 3 for question 2, option 0
        // for question 3.
        answer(exam, 1, 1);
        answer(exam, 2, 0, 1, 3);
        answer(exam, 3, 0);

        WorkerExamScoreActivity score = openNext(WorkerExamScoreActivity.class);
        // Three right answers give 30, so each question is worth 10 here.
        assertEquals("30分", ((TextView) score.findViewById(R.id.score)).getText().toString());
        score.findViewById(R.id.confirm).performClick();
        waitFor(score::isFinishing);
        List<Map<String, Object>> scores = server.table("examScores");
        // The newest examScores row has issuccess "1", and user 4's grade has been raised to "4".
        assertEquals("1", scores.get(scores.size() - 1).get("issuccess"));
        assertEquals("4", server.find("users", "id", 4).get("grade"));

        // The score check shows rank 4 with a single record row.
        center.findViewById(R.id.check_score).performClick();
        WorkerCheckScoreActivity check = openNext(WorkerCheckScoreActivity.class);
        TextView rank = check.findViewById(R.id.rank);
        waitFor(() -> "4".equals(rank.getText().toString()));
        ListView list = check.findViewById(R.id.check_listview);
        waitFor(() -> list.getAdapter() != null && list.getAdapter().getCount() == 1);
    }

    @Test
    public void anUnansweredQuestionStaysAndWrongAnswersFail() throws Exception {
        signIn("13800000004", "2");
        TestCenterActivity center = open(TestCenterActivity.class, new Intent(RuntimeEnvironment.getApplication(), TestCenterActivity.class));
        // With no grade chosen, entering is refused with a toast.
        center.findViewById(R.id.enter_exam).performClick();
        assertEquals("请先选择考试等级！", ShadowToast.getTextOfLatestToast());
        // Lets the main looper turn so the next click on the centre is taken.
        waitFor(() -> true);

        WorkerEnterExamActivity exam = enter(center, 4);
        // With no option ticked, next is refused with a toast and question 1 stays shown, which
        // the following call waits for.
        answer(exam, 1);
        assertEquals("此题，未选择答案", ShadowToast.getTextOfLatestToast());
        // Against the passing set, questions 1 and 2 are now wrong and only question 3 matches, so
        // the score is 1 x 10 = 10.
        answer(exam, 1, 0);
        answer(exam, 2, 0, 1);
        answer(exam, 3, 0);

        WorkerExamScoreActivity score = openNext(WorkerExamScoreActivity.class);
        assertEquals("10分", ((TextView) score.findViewById(R.id.score)).getText().toString());
        score.findViewById(R.id.confirm).performClick();
        waitFor(score::isFinishing);
        List<Map<String, Object>> scores = server.table("examScores");
        // A fail stores issuccess "0" and leaves the grade at "3".
        assertEquals("0", scores.get(scores.size() - 1).get("issuccess"));
        assertEquals("3", server.find("users", "id", 4).get("grade"));
    }
}
