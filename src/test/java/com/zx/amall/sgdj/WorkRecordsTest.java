/*
 * Takes one stage through a full inspection cycle with three signed-in users, checking the
 * server's matters, workRecords and trades tables. audit signs in as the inspector and opens
 * WorkRecordsActivity straight from to-do extras, and the same path serves both the rejection and
 * the final pass. In between, the builder reaches that screen from the project page, adds a form
 * from the chooser and a picked photo, and hands the stage in. The hand-in creates a new matter
 * whose id is read from the last matters row, so the second audit must come after it. Screens are
 * started with start and destroyed by the test itself.
 */
package com.zx.amall.sgdj;

import android.Manifest;
import android.app.Activity;
import android.app.Dialog;
import android.content.Intent;
import android.net.Uri;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import com.zx.amall.AppTest;
import com.zx.amall.R;
import com.zx.amall.ui.activity.sgdj.FormChoiceActivity;
import com.zx.amall.ui.activity.sgdj.HistoricalRecordActivity;
import com.zx.amall.ui.activity.sgdj.SgdjH5Activity;
import com.zx.amall.ui.activity.sgdj.work.WorkRecordsActivity;
import com.zx.amall.ui.activity.shopActivity.shopWoker.wokerOM.ShopProjectActivity;

import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowActivity;
import org.robolectric.shadows.ShadowDialog;

import java.io.File;
import java.nio.file.Files;
import java.net.HttpURLConnection;
import java.net.URL;
import java.util.List;
import java.util.Map;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

/**
 * The inspector rejects a stage with a reason; the builder adds a form and a photo and hands it in
 * again; the inspector passes it and the stage's history shows it.
 */
public class WorkRecordsTest extends AppTest {
    /**
     * The seeded order's tid, used by every intent and every lookup here.
     */
    private static final String TID = "20240302002";

    @Test
    public void aStageIsRejectedResubmittedAndPassed() throws Exception {
        // Matter "2" is rejected first: any verdict other than "1", such as this "3", makes audit
        // tap tv_no_pass.
        audit("2", "3", "缺少门锁照片");
        Map<String, Object> rejected = server.find("matters", "id", "2");
        // A rejection stores workStatus "2" and saves the typed reason as projectSuggest.
        assertEquals("2", rejected.get("workStatus"));
        assertEquals("缺少门锁照片", rejected.get("projectSuggest"));

        signIn("13800000002", "2");
        // Grants the permissions on the application shadow before any screen opens, so they are
        // already held by the photo step later on.
        shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(Manifest.permission.CAMERA,
                Manifest.permission.WRITE_EXTERNAL_STORAGE, Manifest.permission.READ_EXTERNAL_STORAGE);
        ShopProjectActivity project = open(ShopProjectActivity.class,
                new Intent(RuntimeEnvironment.getApplication(), ShopProjectActivity.class).putExtra("tid", TID));
        TextView name = project.findViewById(R.id.project_name);
        // The project name appearing marks the project screen as loaded.
        waitFor(() -> "和平里502全屋智能安装".equals(name.getText().toString()));
        project.findViewById(R.id.common_annr).performClick();
        // common_annr starts WorkRecordsActivity. It is built with start instead of open so it can
        // be destroyed once the hand-in is done.
        ActivityController<WorkRecordsActivity> builder = start(WorkRecordsActivity.class,
                shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity());
        WorkRecordsActivity records = builder.get();
        RecyclerView forms = records.findViewById(R.id.rlv_project_dj), photos = records.findViewById(R.id.rlv_photo);
        // Each list starts with one existing entry plus the add cell at position 1. The hand-in
        // later carries both the old and the new entry of each kind.
        waitFor(() -> forms.getAdapter().getItemCount() == 2 && photos.getAdapter().getItemCount() == 2);

        // A form from the chooser.
        cell(records, forms, 1).performClick();
        FormChoiceActivity choice = openNext(FormChoiceActivity.class);
        RecyclerView templates = choice.findViewById(R.id.rlv_form_list);
        waitFor(() -> templates.getAdapter().getItemCount() == 7);
        // Creates the template rows so their text can be matched.
        FormsTest.layout(choice);
        for (int i = 0; i < templates.getChildCount(); i++) {
            if (texts(templates.getChildAt(i)).contains("安装交接单")) templates.getChildAt(i).performClick();
        }
        // Saving the chosen form's page adds it to the forms list, which grows from 2 to 3.
        FormsTest.save(openNext(SgdjH5Activity.class), "<html>交接 完成</html>");
        waitFor(() -> forms.getAdapter().getItemCount() == 3);

        // A photo from the picker.
        cell(records, photos, 1).performClick();
        // The cast selects the ShadowActivity overload of shadowOf.
        ShadowActivity shadow = shadowOf((Activity) records);
        ShadowActivity.IntentForResult picker;
        // Tapping the photo cell may start several activities for result, so they are drained
        // until the ACTION_GET_CONTENT one turns up. When none is left, picker becomes null and
        // the loop fails with a NullPointerException.
        do {
            picker = shadow.getNextStartedActivityForResult();
        } while (!Intent.ACTION_GET_CONTENT.equals(picker.intent.getAction()));
        // A three-byte file in the cache directory is handed back as the picked content through
        // its file Uri.
        File photo = new File(records.getCacheDir(), "lock.jpg");
        Files.write(photo.toPath(), new byte[]{1, 2, 3});
        // Delivers RESULT_OK with that Uri to the screen's onActivityResult for the picker's
        // request.
        shadow.receiveResult(picker.intent, Activity.RESULT_OK, new Intent().setData(Uri.fromFile(photo)));
        waitFor(() -> photos.getAdapter().getItemCount() == 3);

        // tv_sure opens the reason dialog, and confirm fills it with the hand-in note.
        records.findViewById(R.id.tv_sure).performClick();
        confirm("已补拍门锁");
        TextView sure = records.findViewById(R.id.tv_sure);
        // The button text changing shows the hand-in was accepted.
        waitFor(() -> "审核中".equals(sure.getText().toString()));
        // The builder's screen is torn down before the inspector's screen opens.
        builder.pause().stop().destroy();
        List<Map<String, Object>> work = server.table("workRecords");
        // The hand-in is the newest row in workRecords, and it is saved with workStatus "0".
        Map<String, Object> handedIn = work.get(work.size() - 1);
        assertEquals("0", handedIn.get("workStatus"));
        assertEquals("已补拍门锁", handedIn.get("context"));
        // The seeded photo comes first, followed by the upload stored under a server-made
        // f<digits>.jpg name, joined by a comma.
        assertTrue(String.valueOf(handedIn.get("images")).matches("/imageService/uploadFiles/seed-work-1\\.jpg,/imageService/uploadFiles/f\\d+\\.jpg"));
        for (String image : String.valueOf(handedIn.get("images")).split(",")) {
            // Each image is fetched by its file name under the server's uploads URL, so both files
            // must really be served with HTTP 200.
            String address = server.uploadsUrl() + image.substring(image.lastIndexOf('/') + 1);
            assertEquals(200, ((HttpURLConnection) new URL(address).openConnection()).getResponseCode());
        }
        // Two form ids: the one the stage already had and the one added from the chooser.
        assertEquals(2, String.valueOf(handedIn.get("bilsIds")).split(",").length);
        List<Map<String, Object>> matters = server.table("matters");
        // The resubmission created a new matter, and its id (the last row's) is the one the pass
        // acts on.
        String matterId = String.valueOf(matters.get(matters.size() - 1).get("id"));

        audit(matterId, "1", "合格");
        // After the pass, the next started activity is expected to be the stage history.
        HistoricalRecordActivity history = openNext(HistoricalRecordActivity.class);
        waitFor(() -> texts(history.getWindow().getDecorView()).contains("已补拍门锁"));
        FormsTest.layout(history);
        // The history shows the hand-in note and both forms, and the trade's jdStatus has moved to
        // "3".
        assertTrue(texts(history.getWindow().getDecorView()).containsAll(java.util.Arrays.asList("设备材料清单", "安装交接单")));
        assertEquals("3", server.find("trades", "tid", TID).get("jdStatus"));
    }

    /** The inspector opens the matter's records from the to-do list and passes ("1") or rejects ("2") it. */
    private void audit(String matterId, String verdict, String reason) throws Exception {
        signIn("13800000003", "3");
        // The to-do entry's data is passed as extras directly. The inspector controls (ll_zj)
        // becoming visible shows that the screen has loaded them.
        ActivityController<WorkRecordsActivity> inspector = start(WorkRecordsActivity.class,
                new Intent(RuntimeEnvironment.getApplication(), WorkRecordsActivity.class).putExtra("pName", "和平里502全屋智能安装")
                        .putExtra("tid", TID).putExtra("jdStatus", "2").putExtra("zjUserId", "3")
                        .putExtra("fromDaiBan", true).putExtra("id", matterId));
        WorkRecordsActivity records = inspector.get();
        waitFor(() -> records.findViewById(R.id.ll_zj).getVisibility() == View.VISIBLE);
        // Only verdict "1" taps tv_pass.
        records.findViewById("1".equals(verdict) ? R.id.tv_pass : R.id.tv_no_pass).performClick();
        confirm(reason);
        // The screen finishing shows the verdict was sent, and it is then destroyed before the
        // next sign-in.
        waitFor(records::isFinishing);
        inspector.pause().stop().destroy();
    }

    /** Types the reason into the AuditWhyDialog and confirms it. */
    private static void confirm(String reason) {
        // Takes the latest dialog, so this must run right after the click that shows it.
        Dialog why = ShadowDialog.getLatestDialog();
        ((EditText) why.findViewById(R.id.et_input)).setText(reason);
        why.findViewById(R.id.tv_sure).performClick();
    }

    /** A screen this test destroys itself, so that it stops hearing the event bus once the user left it. */
    private static <T extends Activity> ActivityController<T> start(Class<T> type, Intent intent) {
        // setup brings the screen up to resumed and visible. The caller keeps the controller and
        // must pause, stop and destroy it.
        return Robolectric.buildActivity(type, intent).setup();
    }

    private static View cell(Activity a, RecyclerView list, int position) {
        // Positions have no views until a layout pass has run.
        FormsTest.layout(a);
        return list.getLayoutManager().findViewByPosition(position);
    }
}
