/*
 * Drives a stage's list of construction records as the seeded builder, against the fake server.
 * openRecords signs in and passes the tid, stage, inspector id 3 and a project name as extras,
 * then waits for the expected number of laid-out rows, which row and list read afterwards. Uploads
 * go through ShopProjectUpLoadActivity, opened from the list after the needed permissions are
 * granted, with a picked image or a registered content uri as the media. Each test then checks
 * both the server tables (records, comments, matters) and the refreshed list.
 */
package com.zx.amall;

import android.Manifest;
import android.content.Intent;
import android.net.Uri;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.view.inputmethod.EditorInfo;
import android.widget.EditText;
import android.widget.GridView;
import android.widget.TextView;

import com.zx.amall.ui.activity.shopActivity.shopWoker.wokerOM.ShopProjectPlanActivity;
import com.zx.amall.ui.activity.shopActivity.shopWoker.wokerOM.ShopProjectUpLoadActivity;
import com.zx.amall.ui.activity.shopActivity.shopWoker.wokerOM.VideoPlayerActivity;

import org.junit.Test;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.util.ReflectionHelpers;

import java.io.ByteArrayInputStream;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.nio.file.Paths;
import java.util.Arrays;
import java.util.Map;

import static com.zx.amall.ShopOrdersTest.click;
import static com.zx.amall.ShopOrdersTest.grant;
import static com.zx.amall.ShopOrdersTest.latestDialog;
import static com.zx.amall.ShopOrdersTest.pick;
import static com.zx.amall.ShopOrdersTest.picture;
import static com.zx.amall.ShopOrdersTest.tap;
import static org.junit.Assert.assertArrayEquals;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

/** A stage's construction records as a builder sees them: likes, comments, inspection, uploads. */
public class RecordsTest extends AppTest {
    static final String TID = "20240302002";

    /** Signs in the seeded builder and opens a stage's records as a matter's page does. */
    private ShopProjectPlanActivity openRecords(String tid, String stage, int rows) throws Exception {
        signIn("13800000002", "2");
        Intent intent = new Intent().putExtra("pName", "工程").putExtra("tid", tid).putExtra("jdStatus", stage)
                .putExtra("zjUserId", "3");
        ShopProjectPlanActivity plan = open(ShopProjectPlanActivity.class, intent);
        // rows is the expected number of laid-out rows; the wait ends only when the list shows
        // exactly that many.
        waitFor(() -> list(plan).getChildCount() == rows);
        return plan;
    }

    private static RecyclerView list(ShopProjectPlanActivity plan) {
        return (RecyclerView) plan.findViewById(R.id.sg_recycle);
    }

    private static View row(ShopProjectPlanActivity plan, int i) {
        return list(plan).getChildAt(i);
    }

    private static Intent next() {
        return shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity();
    }

    @Test
    public void aBuilderLikesCommentsAndAppliesForInspection() throws Exception {
        server.find("matters", "id", 2).put("workStatus", "3");  // the stage's request was withdrawn
        ShopProjectPlanActivity plan = openRecords(TID, "2", 1);
        // Liking raises the count from 1 to 2 and adds the builder's id 2 to praisedBy. Row 0 is
        // checked for null because the list is rebuilt after the server replies.
        assertEquals("1", ((TextView) row(plan, 0).findViewById(R.id.zan_text)).getText().toString());
        click(row(plan, 0).findViewById(R.id.zan_text));
        waitFor(() -> row(plan, 0) != null && "2".equals(((TextView) row(plan, 0).findViewById(R.id.zan_text)).getText().toString()));
        assertEquals("1,2", server.find("records", "id", 1).get("praisedBy"));

        // The comment is sent with IME_ACTION_SEND and shows in the row as name:text. Tapping it
        // offers deletion, which leaves one row in the comments table.
        click(row(plan, 0).findViewById(R.id.message_images));
        EditText comment = (EditText) plan.findViewById(R.id.edit_message);
        shadowOf(plan).setCurrentFocus(comment);
        comment.setText("已完成布线");
        comment.onEditorAction(EditorInfo.IME_ACTION_SEND);
        waitFor(() -> row(plan, 0) != null && texts(row(plan, 0)).contains("李师傅:已完成布线"));
        tap(row(plan, 0), "李师傅:已完成布线");
        tap(latestDialog(), "删除评论");
        waitFor(() -> server.table("comments").size() == 1 && row(plan, 0) != null && !texts(row(plan, 0)).contains("李师傅:已完成布线"));

        // Applying for inspection changes the label to the in-progress text. It creates matter 3
        // with applyUserId 2, workStatus 0 and jdStatus 2, the stage shown.
        TextView apply = (TextView) plan.findViewById(R.id.zjsq_text);
        assertEquals("申请质检", apply.getText().toString());
        click(apply);
        waitFor(() -> "质检中…".equals(apply.getText().toString()));
        Map<String, Object> matter = server.find("matters", "id", 3);
        assertEquals(Arrays.asList("2", "0", "2"), Arrays.asList(String.valueOf(matter.get("applyUserId")),
                matter.get("workStatus"), matter.get("jdStatus")));
    }

    @Test
    public void aPassedRecordIsSharedAndItsAuthorDeletesIt() throws Exception {
        // Stage 5 of trade 20240215004 holds one record. Sharing starts a launch whose wrapped
        // EXTRA_INTENT text ends with the record's page for id 2.
        ShopProjectPlanActivity plan = openRecords("20240215004", "5", 1);
        click(row(plan, 0).findViewById(R.id.share_images));
        Intent send = next().getParcelableExtra(Intent.EXTRA_INTENT);
        assertTrue(send.getStringExtra(Intent.EXTRA_TEXT).endsWith("sgjl.html?id=2"));

        // The author's delete, confirmed in the dialog, removes record 2 from the server and
        // leaves the list empty.
        click(row(plan, 0).findViewById(R.id.cancel_images));
        tap(latestDialog(), "确定");
        waitFor(() -> server.find("records", "id", 2) == null && list(plan).getChildCount() == 0);
    }

    private ShopProjectUpLoadActivity openUpload(ShopProjectPlanActivity plan, String source) throws Exception {
        // Grants camera, storage and audio permissions up front, so no runtime request is pending
        // when a source is picked.
        grant(Manifest.permission.CAMERA, Manifest.permission.WRITE_EXTERNAL_STORAGE,
                Manifest.permission.READ_EXTERNAL_STORAGE, Manifest.permission.RECORD_AUDIO);
        click(plan.findViewById(R.id.right_image));
        ShopProjectUpLoadActivity up = openNext(ShopProjectUpLoadActivity.class);
        // The upload screen receives the inspector id 3 that the list was opened with.
        assertEquals("3", up.getIntent().getStringExtra("zjUserId"));
        ((GridView) up.findViewById(R.id.images_recycle)).performItemClick(null, 0, 0);
        tap(latestDialog(), source);
        return up;
    }

    @Test
    public void anUploadedRecordIsListed() throws Exception {
        ShopProjectPlanActivity plan = openRecords(TID, "2", 1);
        ShopProjectUpLoadActivity up = openUpload(plan, "从手机相册选择");
        // picture and pick hand a test image to the upload screen as the album's result.
        pick(up, picture("wiring.png"));
        ((TextView) up.findViewById(R.id.record_edit)).setText("线管已敷设");
        click(up.findViewById(R.id.gu_right_text));
        waitFor(up::isFinishing);
        // The new record is id 3, holding the text as context and an image path under /files/. The
        // refreshed list shows two items with this one first.
        Map<String, Object> record = server.find("records", "id", 3);
        assertEquals("线管已敷设", record.get("context"));
        assertTrue(String.valueOf(record.get("images")).startsWith("/files/"));
        waitFor(() -> list(plan).getAdapter().getItemCount() == 2 && texts(row(plan, 0)).contains("线管已敷设"));
    }

    @Test
    public void anUploadedVideoPlaysFromTheList() throws Exception {
        ShopProjectPlanActivity plan = openRecords(TID, "2", 1);
        ShopProjectUpLoadActivity up = openUpload(plan, "选择拍摄小视频");
        byte[] video = "a short video".getBytes(StandardCharsets.UTF_8);
        Uri uri = Uri.parse("content://com.zx.amall.test.videos/lock.mp4");
        // The video's bytes are served from a content uri registered on the resolver. mVideo_path
        // being set shows the screen has taken in the picked video.
        shadowOf(RuntimeEnvironment.getApplication().getContentResolver())
                .registerInputStreamSupplier(uri, () -> new ByteArrayInputStream(video));
        pick(up, uri);
        waitFor(() -> ReflectionHelpers.getField(up, "mVideo_path") != null);
        ((TextView) up.findViewById(R.id.record_edit)).setText("门锁调试");
        click(up.findViewById(R.id.gu_right_text));
        waitFor(up::isFinishing);
        // The stored record's video path ends with .mp4.
        assertTrue(String.valueOf(server.find("records", "id", 3).get("video")).endsWith(".mp4"));

        // mvideoMap in the adapter fills after the list refresh. Once it is non-empty, the play
        // button starts VideoPlayerActivity with a local file path whose bytes equal the picked
        // video.
        waitFor(() -> list(plan).getAdapter().getItemCount() == 2
                && !((Map<?, ?>) ReflectionHelpers.getField(list(plan).getAdapter(), "mvideoMap")).isEmpty());
        click(row(plan, 0).findViewById(R.id.play_video));
        Intent play = next();
        assertEquals(VideoPlayerActivity.class.getName(), play.getComponent().getClassName());
        assertArrayEquals(video, Files.readAllBytes(Paths.get(play.getStringExtra("path"))));
    }
}
