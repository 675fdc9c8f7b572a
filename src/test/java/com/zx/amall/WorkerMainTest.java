/*
 * Checks the worker main screen under Robolectric. On opening, the screen may show a notification
 * prompt, send the push id, offer an update and request permissions. The tests also cover how the
 * four bottom tabs switch the pager and title bar, and how message rows open a project or its
 * records. The last test checks the counts on the work tab and the activity each entry starts.
 * Each test signs in as a builder account from the test server and opens WorkerMainActivity with
 * an empty intent. Started activities and services are then read back from the application shadow.
 * row() is package-visible and is reused by the other worker tests to find list rows by text.
 */
package com.zx.amall;

import android.Manifest;
import android.app.Dialog;
import android.app.NotificationManager;
import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.os.Looper;
import android.provider.Settings;
import android.support.v4.app.Fragment;
import android.support.v4.view.ViewPager;
import android.support.v7.app.AlertDialog;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.zx.amall.receiver.UpdateService;
import com.zx.amall.ui.activity.punchin.PunchInActivity;
import com.zx.amall.ui.activity.shopActivity.shopWoker.wokerOM.ShopProjectActivity;
import com.zx.amall.ui.activity.shopActivity.shopWoker.wokerOM.ShopProjectMatterActivity;
import com.zx.amall.ui.activity.shopActivity.shopWoker.wokerOM.ShopProjectPlanActivity;
import com.zx.amall.ui.activity.shopActivity.shopbook.QRCodeActivity;
import com.zx.amall.ui.activity.wallet.MyWalletActivity;
import com.zx.amall.ui.activity.workerActivity.WorkerMainActivity;
import com.zx.amall.ui.activity.workerActivity.repair.WorkRepairOrderListActivity;
import com.zx.amall.ui.activity.workerActivity.testcenter.TestCenterActivity;
import com.zx.amall.ui.activity.workerActivity.wokerstudy.WorkerStudyActivity;
import com.zx.amall.ui.activity.workerActivity.workerproject.WorkerProActivity;
import com.zx.amall.ui.fragment.GeneralNewsFragment;
import com.zx.amall.ui.fragment.WorkExeworkFragment;

import org.junit.Test;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowActivity;
import org.robolectric.shadows.ShadowDialog;

import java.util.Arrays;
import java.util.LinkedHashMap;
import java.util.Map;

import cn.jpush.android.api.JPushInterface;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

/** The worker's main screen: its tabs, push id and update check, the messages tab and the work tab. */
public class WorkerMainTest extends AppTest {

    /**
     * The permissions the main screen requests, in the order aDeniedPermissionIsNotAskedAgain
     * expects; two of the tests grant both before opening the screen.
     */
    private static final String[] PERMS = {Manifest.permission.WRITE_EXTERNAL_STORAGE, Manifest.permission.ACCESS_FINE_LOCATION};

    /**
     * Clicks, then drains the main looper so posted work has run before the next check.
     */
    private static void click(View v) {
        v.performClick();
        shadowOf(Looper.getMainLooper()).idle();
    }

    /** The row of the list whose texts contain the text, or null. */
    static View row(RecyclerView rv, String text) {
        // Only attached child views are searched, so a row not laid out is reported as null. Each
        // row's texts are joined with "|" so one contains call covers all of them; for example,
        // the texts [a, b] become "a|b".
        for (int i = 0; i < rv.getChildCount(); i++) {
            if (String.join("|", texts(rv.getChildAt(i))).contains(text)) return rv.getChildAt(i);
        }
        return null;
    }

    private static Intent next() {
        // Takes the next activity intent the application recorded, removing it, so successive
        // calls walk through the starts in order and give null when none is left.
        return shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity();
    }

    /** As SplashActivity and LoginNextActivity start it: no extras. */
    private WorkerMainActivity openMain(String account, String zxjlType) {
        signIn(account, zxjlType);
        return open(WorkerMainActivity.class, new Intent());
    }

    @SuppressWarnings("unchecked")
    private <T extends Fragment> T fragment(WorkerMainActivity main, Class<T> type) {
        // Returns the first attached fragment of the type, or fails the test; callers then take
        // its view, which is null until the fragment has been created.
        for (Fragment f : main.getSupportFragmentManager().getFragments()) if (type.isInstance(f)) return (T) f;
        throw new AssertionError("no " + type.getSimpleName());
    }

    @SuppressWarnings("unchecked")
    private Map<String, Object> version() throws Exception {
        // Reaches the server's private db map by reflection to change its version row. This ties
        // the test to the field name db and to the key version.
        java.lang.reflect.Field db = server.getClass().getDeclaredField("db");
        db.setAccessible(true);
        return (Map<String, Object>) ((Map<String, Object>) db.get(server)).get("version");
    }

    @Test
    public void theMainScreenReportsThePushIdAndOffersTheUpdate() throws Exception {
        // The server's version is set so that the update check finds a newer one, as the 检测到新版本！
        // dialog later shows.
        version().put("version", "5.12");
        shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(PERMS);
        // With notifications turned off, the screen first shows its own prompt; its confirm button
        // starts the app notification settings.
        shadowOf((NotificationManager) RuntimeEnvironment.getApplication().getSystemService(Context.NOTIFICATION_SERVICE))
                .setNotificationsEnabled(false);
        WorkerMainActivity main = openMain("13800000002", "2");

        Dialog prompt = ShadowDialog.getShownDialogs().get(0);
        click(prompt.findViewById(R.id.tv_my_dialog_confirm));
        assertEquals(Settings.ACTION_APP_NOTIFICATION_SETTINGS, next().getAction());

        // The push id is read from the same push library the activity uses, then the test waits
        // for user 2's row on the server to hold it.
        String pushId = JPushInterface.getRegistrationID(main);
        waitFor(() -> pushId.equals(server.find("users", "id", 2).get("pushId")));
        // The update dialog comes after the prompt, so the latest dialog is polled until it is an
        // AlertDialog.
        waitFor(() -> ShadowDialog.getLatestDialog() instanceof AlertDialog);
        AlertDialog update = (AlertDialog) ShadowDialog.getLatestDialog();
        assertTrue(texts(update.getWindow().getDecorView()).contains("检测到新版本！"));
        // Confirming the update starts UpdateService as a service, not as an activity.
        click(update.getButton(DialogInterface.BUTTON_POSITIVE));
        assertEquals(UpdateService.class.getName(),
                shadowOf(RuntimeEnvironment.getApplication()).getNextStartedService().getComponent().getClassName());

        // Four tabs, the work tab first; the contacts tab has the scan icon.
        assertEquals(1, ((ViewPager) main.findViewById(R.id.shop_vp)).getCurrentItem());
        // The tab layout's first child holds one view per tab, in display order, so index 2 is 通讯录
        // and 0 is 消息.
        ViewGroup tabs = (ViewGroup) ((ViewGroup) main.findViewById(R.id.shop_commonTab)).getChildAt(0);
        assertEquals(Arrays.asList("消息", "工作", "通讯录", "我"), texts(tabs));
        click(tabs.getChildAt(2));
        assertEquals(2, ((ViewPager) main.findViewById(R.id.shop_vp)).getCurrentItem());
        assertEquals("通讯录", ((TextView) main.findViewById(R.id.gu_center_title)).getText().toString());
        // Only the contacts tab shows the right image. Tapping it starts the QR code screen, and
        // switching back to 消息 hides the image again.
        click(main.findViewById(R.id.right_image));
        assertEquals(QRCodeActivity.class.getName(), next().getComponent().getClassName());
        click(tabs.getChildAt(0));
        assertEquals("消息", ((TextView) main.findViewById(R.id.gu_center_title)).getText().toString());
        assertEquals(View.GONE, main.findViewById(R.id.right_image).getVisibility());
    }

    @Test
    public void aDeniedPermissionIsNotAskedAgain() throws Exception {
        // Nothing is granted in this test, so opening the screen requests both permissions.
        WorkerMainActivity main = openMain("13800000003", "3");
        ShadowActivity.PermissionsRequest asked = shadowOf(main).getLastRequestedPermission();
        assertEquals(Arrays.asList(PERMS), Arrays.asList(asked.requestedPermissions));

        // -1 is PackageManager.PERMISSION_DENIED for both. The last request stays the same object
        // afterwards, so the activity has not asked a second time.
        main.onRequestPermissionsResult(asked.requestCode, PERMS, new int[]{-1, -1});
        waitFor(() -> true);
        assertSame(asked, shadowOf(main).getLastRequestedPermission());
    }

    @Test
    public void aMessageOpensItsProjectOrItsRecords() throws Exception {
        // Copies message 2 with a new id, this user and another title, so both rows carry the same
        // project; the copy is in the server table before the screen opens.
        Map<String, Object> m = new LinkedHashMap<>(server.find("messages", "id", 2));
        m.put("id", 9);
        m.put("userId", "2");
        m.put("title", "施工记录更新");
        server.table("messages").add(m);
        WorkerMainActivity main = openMain("13800000002", "2");
        RecyclerView list = (RecyclerView) fragment(main, GeneralNewsFragment.class).getView().findViewById(R.id.xlv_general_news);
        waitFor(() -> row(list, "新工程派工") != null && row(list, "施工记录更新") != null);

        // 新工程派工 starts ShopProjectActivity with the project number as tid; the intent is only
        // checked, not opened.
        click(row(list, "新工程派工"));
        Intent project = next();
        assertEquals(ShopProjectActivity.class.getName(), project.getComponent().getClassName());
        assertEquals("20240302002", project.getStringExtra("tid"));

        // The copy differs from message 2 only in id, user and title, yet it starts the plan
        // screen with tid, jdStatus and pName extras instead.
        click(row(list, "施工记录更新"));
        ShopProjectPlanActivity plan = openNext(ShopProjectPlanActivity.class);
        assertEquals("20240302002", plan.getIntent().getStringExtra("tid"));
        assertEquals("2", plan.getIntent().getStringExtra("jdStatus"));
        assertEquals("和平里502全屋智能安装", plan.getIntent().getStringExtra("pName"));
        assertEquals("安装内容", ((TextView) plan.findViewById(R.id.gu_center_title)).getText().toString());
        // Shown messages are read now.
        assertEquals("1", server.find("messages", "id", 9).get("isflag"));
    }

    @Test
    public void theWorkTabCountsAndOpensEachEntry() throws Exception {
        shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(PERMS);
        WorkerMainActivity main = openMain("13800000002", "2");
        View work = fragment(main, WorkExeworkFragment.class).getView();
        TextView waiting = (TextView) work.findViewById(R.id.text_waiting_num);
        // Builder 2: one project waiting for entry, one under way, one open matter, one repair.
        waitFor(() -> "1".equals(waiting.getText().toString()) && "1".equals(((TextView) work.findViewById(R.id.repair_num)).getText().toString()));
        assertEquals("1", ((TextView) work.findViewById(R.id.working_num)).getText().toString());
        assertEquals("1", ((TextView) work.findViewById(R.id.waterdoing_num)).getText().toString());

        // Each pair is a view id on the work tab and the activity its click must start. The loop
        // clicks each one and takes the started intent at once. An entry that starts nothing
        // therefore fails on assertNotNull instead of being matched against a later entry's
        // intent.
        Object[][] entries = {
                {R.id.rl_waiting_to, WorkerProActivity.class}, {R.id.rl_working, WorkerProActivity.class},
                {R.id.rl_waiting_to_thing, ShopProjectMatterActivity.class}, {R.id.rl_repair_to_thing, WorkRepairOrderListActivity.class},
                {R.id.workerpro, WorkerProActivity.class}, {R.id.workeritem, ShopProjectMatterActivity.class},
                {R.id.wm_my_wallet, MyWalletActivity.class}, {R.id.testcenter, TestCenterActivity.class},
                {R.id.workerstudy, WorkerStudyActivity.class}, {R.id.daka, PunchInActivity.class}};
        for (Object[] e : entries) {
            click(work.findViewById((Integer) e[0]));
            Intent started = next();
            assertNotNull(started);
            assertEquals(((Class<?>) e[1]).getName(), started.getComponent().getClassName());
        }
    }
}
