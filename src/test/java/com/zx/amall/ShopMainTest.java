/*
 * Robolectric tests of the shop's main screen against the stub server: reporting the push id, the
 * update check, the storage permission it needs, and the work tab's counters and tiles.
 * `offerVersion` edits the stub's private version record before the screen opens, because the
 * check runs when the screen is created. The update check runs only once write access to storage
 * is granted. If the permission is already granted, the check starts on creation. Otherwise the
 * screen asks once, and only a grant starts the check. Taps use ShopOrdersTest's looper-idling
 * `click`.
 */
package com.zx.amall;

import android.Manifest;
import android.content.DialogInterface;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.support.v4.view.ViewPager;
import android.support.v7.app.AlertDialog;
import android.widget.TextView;

import com.zx.amall.receiver.UpdateService;
import com.zx.amall.stub.StubServer;
import com.zx.amall.ui.activity.shopActivity.ShopMainActivity;
import com.zx.amall.ui.activity.shopActivity.ShopOrderActivity;
import com.zx.amall.ui.activity.shopActivity.shopWoker.wokerOM.ShopProjectComplainActivity;

import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowActivity;
import org.robolectric.shadows.ShadowDialog;

import java.io.File;
import java.util.Arrays;
import java.util.Map;

import cn.jpush.android.api.JPushInterface;

import static com.zx.amall.ShopOrdersTest.click;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertSame;
import static org.robolectric.Shadows.shadowOf;

/** The shop's main screen: push id, update check, and the work tab's counters and tiles. */
public class ShopMainTest extends AppTest {

    /** Sets the version the server offers (the seed's is 5.11, the app's own). */
    @SuppressWarnings("unchecked")
    private void offerVersion(String version) throws Exception {
        // Reflection on StubServer's private "db" map; the "version" entry is a map whose
        // "version" key is what the server returns.
        java.lang.reflect.Field db = StubServer.class.getDeclaredField("db");
        db.setAccessible(true);
        ((Map<String, Object>) ((Map<String, Object>) db.get(server)).get("version")).put("version", version);
    }

    private ShopMainActivity openMain() {
        signIn("13800000001", "1");
        return open(ShopMainActivity.class, new Intent());
    }

    @Test
    public void theMainScreenReportsThePushIdAndOffersANewerVersion() throws Exception {
        // Granting beforehand means no permission request, so the update check runs directly.
        shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(Manifest.permission.WRITE_EXTERNAL_STORAGE);
        offerVersion("5.12");
        ShopMainActivity main = openMain();
        waitFor(() -> ShadowDialog.getLatestDialog() instanceof AlertDialog);
        // The main screen reports JPush's registration id as the user's "pushId".
        assertEquals(JPushInterface.getRegistrationID(main), server.find("users", "id", 1).get("pushId"));

        AlertDialog update = (AlertDialog) ShadowDialog.getLatestDialog();
        assertEquals(true, texts(update.getWindow().getDecorView()).contains("修复已知问题"));
        // Accepting starts UpdateService; Robolectric only records the intent, so the test runs
        // the service by hand next.
        click(update.getButton(DialogInterface.BUTTON_POSITIVE));
        Intent service = shadowOf(RuntimeEnvironment.getApplication()).getNextStartedService();
        assertEquals(UpdateService.class.getName(), service.getComponent().getClassName());
        Robolectric.buildIntentService(UpdateService.class, service).create().startCommand(0, 1);
        // The download is written as "amall.apk" in the app's external files directory.
        File apk = new File(main.getExternalFilesDir(null), "amall.apk");
        waitFor(() -> apk.length() > 0);
    }

    @Test
    public void anOlderVersionIsNotOffered() throws Exception {
        shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(Manifest.permission.WRITE_EXTERNAL_STORAGE);
        // The test expects 5.2 to count as older than 5.11, so versions must compare part by part
        // as numbers (2 < 11), not as text, where "5.2" sorts after "5.11".
        offerVersion("5.2");
        openMain();
        // The sleep lets the check's request answer, and waitFor then lets queued work run, so the
        // missing dialog is not just a slow one.
        Thread.sleep(300);
        waitFor(() -> true);
        assertNull(ShadowDialog.getLatestDialog());
    }

    @Test
    public void aDeniedStoragePermissionIsAskedOnceAndAGrantRunsTheUpdateCheck() throws Exception {
        offerVersion("5.12");
        ShopMainActivity main = openMain();
        // Without a grant, opening the screen asks for storage permission only.
        ShadowActivity.PermissionsRequest asked = shadowOf(main).getLastRequestedPermission();
        assertEquals(Arrays.asList(Manifest.permission.WRITE_EXTERNAL_STORAGE), Arrays.asList(asked.requestedPermissions));

        main.onRequestPermissionsResult(asked.requestCode, asked.requestedPermissions, new int[]{PackageManager.PERMISSION_DENIED});
        waitFor(() -> true);
        // A denial does not ask again and does not run the check.
        assertSame(asked, shadowOf(main).getLastRequestedPermission());
        assertNull(ShadowDialog.getLatestDialog());

        main.onRequestPermissionsResult(asked.requestCode, asked.requestedPermissions, new int[]{PackageManager.PERMISSION_GRANTED});
        // A grant runs the update check, which finds the newer version and shows the dialog.
        waitFor(() -> ShadowDialog.getLatestDialog() instanceof AlertDialog);
    }

    @Test
    public void theWorkTabCountsAndOpensTheOrdersOnTheirTabAndTheComplaints() throws Exception {
        ShopMainActivity main = openMain();
        TextView waitingDispatch = (TextView) main.findViewById(R.id.text_waiting_paigong);
        // The counters arrive from the server; once the first one shows, the others are checked
        // without waiting.
        waitFor(() -> "2".equals(waitingDispatch.getText().toString()));
        assertEquals("1", ((TextView) main.findViewById(R.id.text_waiting_num)).getText().toString());
        assertEquals("1", ((TextView) main.findViewById(R.id.working_num)).getText().toString());
        assertEquals("1", ((TextView) main.findViewById(R.id.waterdoing_num)).getText().toString());
        assertEquals("1", ((TextView) main.findViewById(R.id.repair_num)).getText().toString());

        click(main.findViewById(R.id.rl_waiting_jinchang));
        ShopOrderActivity orders = openNext(ShopOrderActivity.class);
        // The waiting-for-entry tile opens the orders screen on tab 2 instead of the default tab.
        assertEquals(2, ((ViewPager) orders.findViewById(R.id.order_vp)).getCurrentItem());
        waitFor(() -> ShopOrdersTest.tids(ShopOrdersTest.list(orders, 2)).equals(Arrays.asList("XX20240303003")));

        // The complaints tile opens the complaint list, whose seeded complaint shows once loaded.
        click(main.findViewById(R.id.wm_projectts));
        ShopProjectComplainActivity complaints = openNext(ShopProjectComplainActivity.class);
        waitFor(() -> texts(complaints.getWindow().getDecorView()).contains("施工时间比约定晚了半小时"));
    }
}
