/*
 * Checks the worker's points page, collected-articles list and reading-record list against the
 * test server's studies, collects and studyLogs tables. row builds a table row from alternating
 * keys and values, collected counts one user's collects rows, and tick clicks the check box of the
 * row that shows a title. The collection tests add rows before opening the screen. They then drive
 * paging, batch mode and the confirm dialog, and check both the list and the server table
 * afterwards.
 */
package com.zx.amall.worker;

import android.app.Application;
import android.content.Intent;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.TextView;

import com.zx.amall.AppTest;
import com.zx.amall.R;
import com.zx.amall.ui.activity.workerActivity.integral.MyCollectionActivity;
import com.zx.amall.ui.activity.workerActivity.integral.MyIntegralActivity;
import com.zx.amall.ui.activity.workerActivity.integral.StudyRecordActivity;

import org.junit.Test;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowDialog;

import java.util.LinkedHashMap;
import java.util.Map;

import static com.zx.amall.worker.Screens.find;
import static com.zx.amall.worker.Screens.shows;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

/** The worker's points, collected articles and reading records (reached from the study centre). */
public class PointsTest extends AppTest {

    /**
     * The application context that every screen intent is built on.
     */
    private final Application app = RuntimeEnvironment.getApplication();

    /**
     * Keys sit at even and values at odd indexes, so row("id", 4, "typeId", "2") gives {id=4,
     * typeId=2} in that order. An odd count throws ArrayIndexOutOfBoundsException on the last key,
     * and a key that is not a String throws ClassCastException.
     */
    private static Map<String, Object> row(Object... pairs) {
        Map<String, Object> m = new LinkedHashMap<>();
        for (int i = 0; i < pairs.length; i += 2) m.put((String) pairs[i], pairs[i + 1]);
        return m;
    }

    private long collected(int userId) {
        // userId is compared as text, so rows stored with 2 or with "2" both count.
        return server.table("collects").stream().filter(c -> String.valueOf(c.get("userId")).equals("" + userId)).count();
    }

    @Test
    public void thePointsShowTotalsAndEachChange() throws Exception {
        signIn("13800000002", "2");
        MyIntegralActivity points = open(MyIntegralActivity.class, new Intent(app, MyIntegralActivity.class));
        // The total of 5 is the sum of the two parts asserted below, 2 and 3. The wait also covers
        // the change entries' texts.
        waitFor(() -> "5".equals(((TextView) points.findViewById(R.id.now_intergral)).getText().toString())
                && shows(points, "打卡积分") && shows(points, "学习积分")
                && shows(points, "+2分") && shows(points, "当前积分: 5分") && shows(points, "当前积分: 3分"));
        assertEquals("2", ((TextView) points.findViewById(R.id.daka_intergral)).getText().toString());
        assertEquals("3", ((TextView) points.findViewById(R.id.study_intergral)).getText().toString());
    }

    @Test
    public void collectionsAreCancelledOneOrSeveralAcrossPages() throws Exception {
        signIn("13800000002", "2");
        for (int id = 4; id <= 12; id++) {
            // Nine more articles, ids 4 to 12, each with a createTime that grows with its id.
            server.table("studies").add(row("id", id, "typeId", "2", "title", "文章" + id, "image", "", "integral", "1",
                    "readTime", "0", "content", "<p>内容</p>", "createTime", 1706749200000L + id));
        }
        for (int id = 2; id <= 12; id++) {
            // Adds eleven collects for studies 2 to 12. Together with the user's seeded collect of
            // study 1 that makes twelve, two more than the first page of ten.
            server.table("collects").add(row("id", 100 + id, "userId", 2, "studyId", id, "createTime", 1709294400000L + id));
        }
        MyCollectionActivity list = open(MyCollectionActivity.class, new Intent(app, MyCollectionActivity.class));
        RecyclerView rows = list.findViewById(R.id.xlv_my_collection);
        waitFor(() -> rows.getAdapter().getItemCount() == 10);

        // The last page (two rows) comes in when the list is scrolled to its end.
        rows.scrollToPosition(9);
        // One looper turn after the scroll to row 9, then an idle scroll state prompts the list to
        // load its next page: 10 + 2 = 12.
        waitFor(() -> true);
        rows.onScrollStateChanged(RecyclerView.SCROLL_STATE_IDLE);
        waitFor(() -> rows.getAdapter().getItemCount() == 12);
        // Brings the last row into view so its title can be found.
        rows.scrollToPosition(11);
        waitFor(() -> shows(list, "智能门锁开孔与安装要点"));

        // gu_right_text switches to batch mode, which shows the bottom delete bar.
        list.findViewById(R.id.gu_right_text).performClick();
        waitFor(() -> list.findViewById(R.id.ll_bottom_delete).getVisibility() == View.VISIBLE);
        // These two titles are the rows of studies 1 and 2, as the check after the deletion shows.
        for (String title : new String[]{"智能门锁开孔与安装要点", "网关入网与信号排查"}) {
            tick(list, title);
        }
        list.findViewById(R.id.tv_delete).performClick();
        ShadowDialog.getLatestDialog().findViewById(R.id.tv_sure).performClick();
        // 12 - 2 = 10 both on the server and in the list.
        waitFor(() -> collected(2) == 10 && rows.getAdapter().getItemCount() == 10);
        assertTrue(server.table("collects").stream().noneMatch(c -> "1".equals("" + c.get("studyId")) || "2".equals("" + c.get("studyId"))));

        rows.scrollToPosition(0);
        // 文章12, whose collect has the largest createTime, is expected to show once the list is
        // back at its start.
        waitFor(() -> shows(list, "文章12"));
        View first = rows.findContainingItemView(find(list.getWindow().getDecorView(), "文章12"));
        // Cancelling a single row also asks for confirmation, taking the count from 10 to 9.
        first.findViewById(R.id.tv_cancel_collection).performClick();
        ShadowDialog.getLatestDialog().findViewById(R.id.tv_sure).performClick();
        waitFor(() -> collected(2) == 9 && !shows(list, "文章12"));
    }

    @Test
    public void aBatchChoiceTakenBackIsNotCancelled() throws Exception {
        signIn("13800000002", "2");
        // The user now has two collects: the seeded study 1 and this study 2.
        server.table("collects").add(row("id", 102, "userId", 2, "studyId", 2, "createTime", 1709294400002L));
        MyCollectionActivity list = open(MyCollectionActivity.class, new Intent(app, MyCollectionActivity.class));
        waitFor(() -> shows(list, "智能门锁开孔与安装要点") && shows(list, "网关入网与信号排查"));
        list.findViewById(R.id.gu_right_text).performClick();
        waitFor(() -> list.findViewById(R.id.ll_bottom_delete).getVisibility() == View.VISIBLE);
        tick(list, "智能门锁开孔与安装要点");
        list.findViewById(R.id.tv_delete).performClick();
        // Cancelling the dialog deletes nothing and leaves the tick in place, so the next tap on
        // the same row removes it.
        ShadowDialog.getLatestDialog().findViewById(R.id.tv_cancel).performClick();
        waitFor(() -> true);
        tick(list, "智能门锁开孔与安装要点");
        // Only the second article is ticked when delete is pressed.
        tick(list, "网关入网与信号排查");
        list.findViewById(R.id.tv_delete).performClick();
        ShadowDialog.getLatestDialog().findViewById(R.id.tv_sure).performClick();
        waitFor(() -> !shows(list, "网关入网与信号排查"));
        // The collect of study 1 remains, so the choice that was taken back was not cancelled.
        assertEquals("1", "" + server.find("collects", "userId", 2).get("studyId"));
        assertEquals(1, collected(2));
    }

    /** Taps the check box of the row that shows the title. */
    private static void tick(MyCollectionActivity list, String title) {
        RecyclerView rows = list.findViewById(R.id.xlv_my_collection);
        rows.findContainingItemView(find(list.getWindow().getDecorView(), title)).findViewById(R.id.cb_select).performClick();
    }

    @Test
    public void theStudyRecordsAreClearedAll() throws Exception {
        signIn("13800000002", "2");
        StudyRecordActivity records = open(StudyRecordActivity.class, new Intent(app, StudyRecordActivity.class));
        waitFor(() -> shows(records, "网关入网与信号排查"));
        records.findViewById(R.id.gu_right_text).performClick();
        // Clearing all must empty the whole studyLogs table, not only the rows on screen.
        ShadowDialog.getLatestDialog().findViewById(R.id.tv_sure).performClick();
        waitFor(() -> server.table("studyLogs").isEmpty() && !shows(records, "网关入网与信号排查"));
    }
}
