/*
 * Covers the study centre's path from its counters through a category, a sub-category and an
 * article, then a pull-to-refresh that the server first refuses. Screens.click and shows find
 * views by their visible text. pullDown sends a down, move and up touch sequence on the list from
 * y=10 to y=400. In the reading test the main-looper clock is moved on 60 seconds, after which one
 * new studyLogs row and a completion toast are expected.
 */
package com.zx.amall.worker;

import android.content.Intent;
import android.os.Looper;
import android.os.SystemClock;
import android.view.MotionEvent;
import android.view.View;
import android.widget.TextView;

import com.zx.amall.AppTest;
import com.zx.amall.R;
import com.zx.amall.ui.activity.study.WorkerStudyNewDetailActivity;
import com.zx.amall.ui.activity.study.WorkerStudyThreeActivity;
import com.zx.amall.ui.activity.workerActivity.wokerstudy.WorkerStudyActivity;
import com.zx.amall.ui.activity.workerActivity.wokerstudy.WorkerStudyTwoActivity;

import org.junit.Test;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowToast;

import java.time.Duration;
import java.util.Map;

import static com.zx.amall.worker.Screens.click;
import static com.zx.amall.worker.Screens.shows;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

/** The study centre: counters, categories, an article collected and read to the end of its time. */
public class StudyTest extends AppTest {

    @Test
    public void anArticleFromACategoryIsCollectedAndRead() throws Exception {
        signIn("13800000002", "2");
        WorkerStudyActivity study = open(WorkerStudyActivity.class, new Intent(RuntimeEnvironment.getApplication(), WorkerStudyActivity.class));
        // The seeded counters: 5 points and one collected article.
        waitFor(() -> "5".equals(((TextView) study.findViewById(R.id.tv_my_intergral)).getText().toString())
                && shows(study, "安装规范") && shows(study, "常见智能设备的型号区别"));
        assertEquals("1", ((TextView) study.findViewById(R.id.tv_my_collection)).getText().toString());

        click(study, "安装规范");
        WorkerStudyTwoActivity category = openNext(WorkerStudyTwoActivity.class);
        waitFor(() -> shows(category, "门锁安装") && shows(category, "网关入网与信号排查"));
        click(category, "门锁安装");
        WorkerStudyThreeActivity sub = openNext(WorkerStudyThreeActivity.class);
        waitFor(() -> shows(sub, "智能门锁开孔与安装要点"));
        // The sub-category lists only its own article, not the one from the other sub-category.
        assertEquals(false, shows(sub, "网关入网与信号排查"));

        // The category screen is still present underneath, so its article is clicked there
        // directly.
        click(category, "网关入网与信号排查");
        WorkerStudyNewDetailActivity article = openNext(WorkerStudyNewDetailActivity.class);
        waitFor(() -> shows(article, "网关入网与信号排查") && shows(article, "收藏"));
        // gu_right_text collects the article, and the newest collects row then has studyId 2.
        article.findViewById(R.id.gu_right_text).performClick();
        waitFor(() -> shows(article, "已收藏"));
        Map<String, Object> collect = server.table("collects").get(server.table("collects").size() - 1);
        assertEquals("2", String.valueOf(collect.get("studyId")));

        // The row count before reading, so exactly one new log can be checked for.
        int logs = server.table("studyLogs").size();
        // Runs every main-looper task that falls due within the next 60 seconds.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(60));
        waitFor(() -> server.table("studyLogs").size() == logs + 1 && "阅读完成".equals(String.valueOf(ShadowToast.getTextOfLatestToast())));
    }

    /** A finger pulls the list down from its top. */
    private static void pullDown(View v) {
        long t = SystemClock.uptimeMillis();
        // Down, move and up are spaced 100 ms apart on one downTime, so they form a single gesture
        // that moves down by 390 pixels.
        v.dispatchTouchEvent(MotionEvent.obtain(t, t, MotionEvent.ACTION_DOWN, 50f, 10f, 0));
        v.dispatchTouchEvent(MotionEvent.obtain(t, t + 100, MotionEvent.ACTION_MOVE, 50f, 200f, 0));
        v.dispatchTouchEvent(MotionEvent.obtain(t, t + 200, MotionEvent.ACTION_UP, 50f, 400f, 0));
    }

    @Test
    public void aRefreshTheServerRefusesEndsSoThatTheNextOneLoads() throws Exception {
        signIn("13800000002", "2");
        Intent i = new Intent(RuntimeEnvironment.getApplication(), WorkerStudyTwoActivity.class).putExtra("id", "1").putExtra("title", "安装规范");
        WorkerStudyTwoActivity category = open(WorkerStudyTwoActivity.class, i);
        waitFor(() -> shows(category, "网关入网与信号排查"));
        View list = category.findViewById(R.id.recyclerView);

        Map<String, Object> type = server.find("studyTypes", "id", 1);
        // With category 1 gone, the refresh is refused. lastActive rising shows the server
        // received and answered that request.
        assertTrue(server.table("studyTypes").remove(type));
        long before = server.lastActive;
        pullDown(list);
        waitFor(() -> server.lastActive > before);
        // Restoring the category and removing article 2 gives the next pull a visibly different
        // list. The list changing shows the refused refresh ended and did not block the next one.
        server.table("studyTypes").add(type);
        server.table("studies").remove(server.find("studies", "id", 2));
        pullDown(list);
        waitFor(() -> !shows(category, "网关入网与信号排查"));
    }
}
