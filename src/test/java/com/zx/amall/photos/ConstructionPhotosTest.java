/*
 * Covers adding construction records from the project screen. After the project name loads,
 * add_images opens ShopProjectAddImagesActivity with zjUserId "3". A photo goes into one grid
 * section and a video into another. Each is chosen from the section's dialog, and the picker
 * intent is answered with a file from the cache. Each pick adds one row to the server's files
 * table. Committing with a note writes one record per section, read as the last two rows of the
 * records table.
 */
package com.zx.amall.photos;

import android.Manifest;
import android.app.Activity;
import android.app.Application;
import android.app.Dialog;
import android.content.Intent;
import android.net.Uri;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.GridView;
import android.widget.TextView;

import com.zx.amall.AppTest;
import com.zx.amall.R;
import com.zx.amall.ui.activity.shopActivity.shopWoker.wokerOM.ShopProjectActivity;
import com.zx.amall.ui.activity.workerActivity.ShopProjectAddImagesActivity;

import org.junit.Test;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowActivity;
import org.robolectric.shadows.ShadowDialog;

import java.io.File;
import java.nio.file.Files;
import java.util.List;
import java.util.Map;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

/** A builder adds photos to one section and a video to another, then commits them as records. */
public class ConstructionPhotosTest extends AppTest {

    @Test
    public void aBuilderCommitsPhotosAndAVideo() throws Exception {
        signIn("13800000002", "2");
        Application app = RuntimeEnvironment.getApplication();
        // Granted up front, because pick() expects the picker intent to be started, not a
        // permission request.
        shadowOf(app).grantPermissions(Manifest.permission.CAMERA, Manifest.permission.WRITE_EXTERNAL_STORAGE,
                Manifest.permission.READ_EXTERNAL_STORAGE, Manifest.permission.RECORD_AUDIO);
        ShopProjectActivity project = open(ShopProjectActivity.class,
                new Intent(app, ShopProjectActivity.class).putExtra("tid", "20240302002"));
        TextView name = project.findViewById(R.id.project_name);
        waitFor(() -> "和平里502全屋智能安装".equals(name.getText().toString()));
        project.findViewById(R.id.add_images).performClick();
        ShopProjectAddImagesActivity add = openNext(ShopProjectAddImagesActivity.class);
        assertEquals("3", add.getIntent().getStringExtra("zjUserId"));

        // Waiting for the files table to reach 1, then 2, keeps the second pick and the commit
        // from starting before the previous upload is stored.
        pick(add, R.id.aznr_recycle, "从手机相册选择", file("door.jpg"));
        waitFor(() -> server.table("files").size() == 1);
        pick(add, R.id.jcsg_recycle, "选择拍摄小视频", file("site.mp4"));
        waitFor(() -> server.table("files").size() == 2);
        ((EditText) add.findViewById(R.id.aznr_edit)).setText("门锁已安装");
        // Commit is tapped only once the latest dialog is gone or hidden, so the tap reaches the
        // activity.
        waitFor(() -> ShadowDialog.getLatestDialog() == null || !ShadowDialog.getLatestDialog().isShowing());
        add.findViewById(R.id.commit_btn).performClick();
        waitFor(add::isFinishing);

        List<Map<String, Object>> records = server.table("records");
        // The photo record comes before the video record. jdStatus "2" and "3" belong to the two
        // sections, and the note goes only to the photo record.
        Map<String, Object> photos = records.get(records.size() - 2), video = records.get(records.size() - 1);
        assertEquals("2", photos.get("jdStatus"));
        assertEquals("门锁已安装", photos.get("context"));
        assertTrue(String.valueOf(photos.get("images")).endsWith("door.jpg"));
        assertEquals("3", video.get("jdStatus"));
        assertTrue(String.valueOf(video.get("video")).endsWith(".mp4"));
    }

    /** Taps the section's add cell, picks the dialog's item and hands the file back from the picker. */
    private static void pick(ShopProjectAddImagesActivity add, int grid, String item, File file) throws Exception {
        GridView section = add.findViewById(grid);
        // The last cell of a section's grid is the add cell, hence count minus 1.
        section.performItemClick(null, section.getAdapter().getCount() - 1, 0);
        Dialog choice = ShadowDialog.getLatestDialog();
        // The dialog's content holds a container whose first child lists the choices. The text
        // views among them are matched by label, so this depends on that layout.
        ViewGroup items = (ViewGroup) ((ViewGroup) choice.findViewById(android.R.id.content)).getChildAt(0);
        ViewGroup choices = (ViewGroup) items.getChildAt(0);
        for (int i = 0; i < choices.getChildCount(); i++) {
            if (choices.getChildAt(i) instanceof TextView && item.equals(((TextView) choices.getChildAt(i)).getText().toString())) {
                choices.getChildAt(i).performClick();
            }
        }
        ShadowActivity shadow = shadowOf((Activity) add);
        ShadowActivity.IntentForResult picker;
        // Other intents started for result are skipped until the ACTION_GET_CONTENT one. If none
        // is found, picker becomes null and the loop throws a NullPointerException.
        do {
            picker = shadow.getNextStartedActivityForResult();
        } while (!Intent.ACTION_GET_CONTENT.equals(picker.intent.getAction()));
        shadow.receiveResult(picker.intent, Activity.RESULT_OK, new Intent().setData(Uri.fromFile(file)));
    }

    private static File file(String name) throws Exception {
        // Three bytes make a file that exists; the extension in the name is what the assertions on
        // images and video later check.
        File f = new File(RuntimeEnvironment.getApplication().getCacheDir(), name);
        Files.write(f.toPath(), new byte[]{1, 2, 3});
        return f;
    }
}
