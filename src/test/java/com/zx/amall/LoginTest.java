/*
 * Drives the app's entry screens under Robolectric: the splash, consent, role choice, login,
 * account cancel, logout and a token taken over by a newer login. For each screen the tests check
 * what it stores in SPUtils, which screen it starts next and what the fake server holds. Each test
 * sets preferences or signs in through AppTest helpers, then opens an activity. It presses views
 * through click, so the main looper runs after each press. It then reads the application shadow's
 * queue of started activities through started or getNextStartedActivity. started asserts and also
 * removes the head of that queue, so a test expecting several launches must take them off in the
 * order they happened.
 */
package com.zx.amall;

import android.app.AlertDialog;
import android.app.Dialog;
import android.content.Intent;
import android.os.Looper;
import android.support.v7.widget.RecyclerView;
import android.text.Spanned;
import android.text.style.ClickableSpan;
import android.view.View;
import android.widget.PopupWindow;
import android.widget.RadioButton;
import android.widget.TextView;


import com.raizlabs.android.dbflow.sql.language.SQLite;
import com.zx.amall.database.LoginUserModle;
import com.zx.amall.database.LoginUserModle_Table;
import com.zx.amall.ui.DialogActivity;
import com.zx.amall.ui.activity.AccountCancelActivity;
import com.zx.amall.ui.activity.SplashActivity;
import com.zx.amall.ui.activity.ZxjlH5Activity;
import com.zx.amall.ui.activity.loginActivity.LoginActivity;
import com.zx.amall.ui.activity.loginActivity.LoginNextActivity;
import com.zx.amall.ui.activity.loginActivity.ResetPassActivity;
import com.zx.amall.ui.activity.shopActivity.ShopMainActivity;
import com.zx.amall.ui.activity.shopActivity.shopMy.ShopSettingActivity;
import com.zx.amall.ui.activity.workerActivity.AccountSecurityActivity;
import com.zx.amall.ui.activity.workerActivity.WorkerMainActivity;
import com.zx.amall.utils.SPUtils;
import com.zx.amall.view.GuPublicView;

import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowAlertDialog;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

/** Start, consent, role choice, login, account cancel, logout and the login taken over elsewhere. */
public class LoginTest extends AppTest {

    /**
     * Reads a value by key from the same SPUtils store that the screens under test write, so tests
     * can see what a step saved or cleared.
     */
    static String sp(String key) {
        return SPUtils.getInstance().getString(key);
    }

    /** Types into a form row (GuPublicView) of the screen. */
    static void type(android.app.Activity a, int row, String text) {
        ((GuPublicView) a.findViewById(row)).setCenterEdit(text);
    }

    /**
     * Clicks and lets the main looper run: ButterKnife ignores a click until the one before has
     * let the looper run, and dialog buttons answer through it.
     */
    static void click(View v) {
        v.performClick();
        shadowOf(Looper.getMainLooper()).idle();
    }

    /**
     * The counterpart of type: reads back the text a GuPublicView row holds, used to check what a
     * screen filled in by itself.
     */
    static String field(android.app.Activity a, int row) {
        return ((GuPublicView) a.findViewById(row)).getCentertext().toString();
    }

    /** The screen the app started last, asserted by class and taken off the queue. */
    static Intent started(Class<?> expected) {
        // getNextStartedActivity removes the intent it returns, so each call uses up one launch. A
        // null intent is compared as a null class name, so a missing launch fails the assertion
        // with the expected class in the message instead of throwing.
        Intent next = shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity();
        assertEquals(expected.getName(), next == null ? null : next.getComponent().getClassName());
        return next;
    }

    static void waitStarted() throws Exception {
        // Peeks rather than takes, so the awaited intent stays on the queue for the started call
        // that follows.
        waitFor(() -> shadowOf(RuntimeEnvironment.getApplication()).peekNextStartedActivity() != null);
    }

    /**
     * The role is stored before the screen is created, so the screen starts with it. In these
     * tests 1 leads to the shop's main screen and 3 to the inspector's.
     */
    private LoginNextActivity loginAs(String zxjlType) {
        SPUtils.getInstance().put("ZxjlType", zxjlType);
        return open(LoginNextActivity.class, null);
    }

    @Test
    public void aLauncherRelaunchOverRunningScreensOpensNothing() throws Exception {
        // An intent shaped like a tap on the launcher icon, aimed at the splash.
        Intent launch = new Intent(Intent.ACTION_MAIN).addCategory(Intent.CATEGORY_LAUNCHER)
                .setClassName(RuntimeEnvironment.getApplication(), SplashActivity.class.getName());
        ActivityController<SplashActivity> c = Robolectric.buildActivity(SplashActivity.class, launch);
        // Marking the splash as not the task root makes this launch a relaunch over screens
        // already running. The test expects the splash to finish and start nothing.
        shadowOf(c.get()).setIsTaskRoot(false);
        c.setup();
        // Waits 2.5 seconds of real time, so a start delayed by less than that would already have
        // been posted before the queue is checked.
        Thread.sleep(2500);
        waitFor(() -> true);
        assertTrue(c.get().isFinishing());
        // A null intent here means no activity was started at all.
        assertNull(shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity());
        c.pause().stop().destroy();
    }

    @Test
    public void aSplashLeftBeforeItsTimeOpensNothing() throws Exception {
        // Destroying the splash right after setup stands for the user leaving it early. The sleep
        // then covers the delay, and the check shows that nothing is started once the splash is
        // gone.
        Robolectric.buildActivity(SplashActivity.class).setup().pause().stop().destroy();
        Thread.sleep(2500);
        waitFor(() -> true);
        assertNull(shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity());
    }

    @Test
    public void consentIsAskedUntilAgreedAndItsLinksOpenTheTexts() {
        open(LoginActivity.class, null);
        // With no consent stored, opening the login screen shows the consent dialog, taken here as
        // the latest dialog.
        Dialog consent = ShadowDialog.getLatestDialog();
        // Declining leaves the dialog showing and stores nothing under
        // isNeedShowUserAuthorization.
        click(consent.findViewById(R.id.tv_no_sure));
        assertTrue(consent.isShowing());
        assertEquals("", sp("isNeedShowUserAuthorization"));

        TextView text = consent.findViewById(R.id.tv_user_auth);
        // The consent text carries exactly two clickable spans. The second one starts
        // ZxjlH5Activity with a title extra and an http url for the privacy text.
        ClickableSpan[] links = ((Spanned) text.getText()).getSpans(0, text.length(), ClickableSpan.class);
        assertEquals(2, links.length);
        links[1].onClick(text);
        Intent h5 = started(ZxjlH5Activity.class);
        assertEquals("A猫工程端隐私政策", h5.getStringExtra("title"));
        assertTrue(h5.getStringExtra("url").startsWith("http"));

        // Agreeing dismisses the dialog. Reopening the screen then shows no new dialog, so the
        // latest dialog is still this same object.
        click(consent.findViewById(R.id.tv_sure));
        assertFalse(consent.isShowing());
        open(LoginActivity.class, null);
        assertSame(consent, ShadowDialog.getLatestDialog());
    }

    @Test
    public void theRoleIsRequiredStoredAndRestored() {
        // Storing the agreed consent value first keeps the consent dialog from covering the role
        // buttons.
        SPUtils.getInstance().put("isNeedShowUserAuthorization", "userAuthorization");
        LoginActivity login = open(LoginActivity.class, null);
        // Pressing the main button with no role chosen shows a toast and starts nothing.
        click(login.findViewById(R.id.public_btn));
        assertEquals("请选择您的身份", ShadowToast.getTextOfLatestToast());
        assertNull(shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity());

        // Choosing the inspector stores 3 under ZxjlType and starts LoginNextActivity. A fresh
        // LoginActivity then checks the inspector radio button from the stored value.
        click(login.findViewById(R.id.inspector_btn));
        click(login.findViewById(R.id.public_btn));
        assertEquals("3", sp("ZxjlType"));
        started(LoginNextActivity.class);
        LoginActivity again = open(LoginActivity.class, null);
        assertTrue(((RadioButton) again.findViewById(R.id.inspector_btn)).isChecked());
    }

    @Test
    public void aShopLogsInAndItsAccountIsRemembered() throws Exception {
        LoginNextActivity login = loginAs("1");
        type(login, R.id.GuViewphone, "13800000001");
        type(login, R.id.GuViewpass, "shop123");
        // A successful shop login starts ShopMainActivity and finishes the login screen. It stores
        // user id 1, the password under shoppassword and a non-empty token.
        click(login.findViewById(R.id.public_btn));
        waitStarted();
        started(ShopMainActivity.class);
        assertTrue(login.isFinishing());
        assertEquals("1", sp("userid"));
        assertEquals("shop123", sp("shoppassword"));
        assertFalse(sp("token").isEmpty());

        // The next login screen fills the saved account and offers it in the history list.
        LoginNextActivity again = loginAs("1");
        assertEquals("13800000001", field(again, R.id.GuViewphone));
        type(again, R.id.GuViewphone, "");
        type(again, R.id.GuViewpass, "");
        // The drop-down arrow is the right_image view inside the phone row, not the screen's own
        // right_image.
        View dropDown = again.findViewById(R.id.GuViewphone).findViewById(R.id.right_image);
        click(dropDown);
        RecyclerView list = popupList();
        assertEquals("[13800000001]", texts(list).toString());
        // Picking the saved account fills its password back in, so the history keeps each
        // account's password along with it.
        click(list.getChildAt(0));
        assertEquals("shop123", field(again, R.id.GuViewpass));

        // Deleting the only saved account removes its LoginUserModle row and hides the drop-down
        // arrow, since no history is left to offer.
        type(again, R.id.GuViewphone, "");
        click(dropDown);
        click(popupList().getChildAt(0).findViewById(R.id.iv_delete));
        assertNull(SQLite.select().from(LoginUserModle.class).where(LoginUserModle_Table.account.eq("13800000001")).querySingle());
        assertEquals(View.GONE, dropDown.getVisibility());
    }

    private static RecyclerView popupList() {
        PopupWindow popup = shadowOf(RuntimeEnvironment.getApplication()).getLatestPopupWindow();
        // A RecyclerView inside a popup gets no layout pass in the test, and until it is laid out
        // it has no child views. Measuring it at 480 wide and at most 800 high, then laying it
        // out, lets getChildAt return the rows.
        RecyclerView list = popup.getContentView().findViewById(R.id.rlv_account);
        list.measure(View.MeasureSpec.makeMeasureSpec(480, View.MeasureSpec.EXACTLY),
                View.MeasureSpec.makeMeasureSpec(800, View.MeasureSpec.AT_MOST));
        list.layout(0, 0, 480, 800);
        return list;
    }

    @Test
    public void anInspectorLogsInThroughLoginBuilder() throws Exception {
        LoginNextActivity login = loginAs("3");
        type(login, R.id.GuViewphone, "13800000003");
        type(login, R.id.GuViewpass, "check123");
        // The inspector login starts WorkerMainActivity. It stores userType 4 and userGrade 5, and
        // the history row records type 4, not the ZxjlType 3 the screen was opened with.
        click(login.findViewById(R.id.public_btn));
        waitStarted();
        started(WorkerMainActivity.class);
        assertEquals("check123", sp("zjpassword"));
        assertEquals("4", sp("userType"));
        assertEquals("5", sp("userGrade"));
        assertEquals("4", SQLite.select().from(LoginUserModle.class).where(LoginUserModle_Table.account.eq("13800000003")).querySingle().getType());
    }

    @Test
    public void anEmptyOrWrongEntryShowsTheMessage() throws Exception {
        LoginNextActivity login = loginAs("2");
        // With both fields empty, the screen refuses with a toast before sending anything.
        click(login.findViewById(R.id.public_btn));
        assertEquals("手机号或密码不能为空！", ShadowToast.getTextOfLatestToast());

        type(login, R.id.GuViewphone, "13800000002");
        type(login, R.id.GuViewpass, "wrong1");
        click(login.findViewById(R.id.public_btn));
        // The wrong-password toast only arrives after the server replies, so it is awaited.
        // Afterwards no token is stored and the screen stays open.
        waitFor(() -> "密码错误".equals(ShadowToast.getTextOfLatestToast()));
        assertEquals("", sp("token"));
        assertFalse(login.isFinishing());
    }

    @Test
    public void cancellingTheAccountClosesEverythingAndTheNextStartGoesToLogin() throws Exception {
        signIn("13800000002", "2");
        AccountSecurityActivity security = open(AccountSecurityActivity.class, null);
        click(security.findViewById(R.id.changePassword));
        // started removes the ResetPassActivity launch, so the LoginActivity launch after the
        // cancel is the head of the queue.
        started(ResetPassActivity.class);
        click(security.findViewById(R.id.zhuxiao));
        AccountCancelActivity cancel = openNext(AccountCancelActivity.class);
        // Cancelling needs the confirm in the cancel screen and then the positive button of an
        // AlertDialog. Afterwards both screens finish, the token is cleared and login starts.
        click(cancel.findViewById(R.id.tv_sure));
        click(ShadowAlertDialog.getLatestAlertDialog().getButton(AlertDialog.BUTTON_POSITIVE));
        assertTrue(security.isFinishing() && cancel.isFinishing());
        assertEquals("", sp("token"));
        started(LoginActivity.class);

        // With the token cleared, the splash goes straight to LoginActivity.
        open(SplashActivity.class, null);
        waitStarted();
        started(LoginActivity.class);
    }

    @Test
    public void loggingOutClosesEverythingAndOpensLogin() {
        signIn("13800000001", "1");
        ShopSettingActivity settings = open(ShopSettingActivity.class, null);
        // Quitting in the shop settings finishes the screen, clears the token and starts login,
        // with no dialog to confirm.
        click(settings.findViewById(R.id.quit));
        assertTrue(settings.isFinishing());
        assertEquals("", sp("token"));
        started(LoginActivity.class);
    }

    @Test
    public void aTokenReplacedByANewerLoginLeadsBackToLogin() throws Exception {
        signIn("13800000002", "2");
        SPUtils.getInstance().put("userphone", "13800000002");
        // The fake server issues a newer token for the same account, so the token the app holds no
        // longer matches.
        server.newToken(server.find("users", "account", "13800000002"));
        // The main screen's requests are refused, which starts DialogActivity. The polling get
        // throws away any launches queued before it.
        WorkerMainActivity main = open(WorkerMainActivity.class, null);
        waitFor(() -> {
            Intent next = shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity();
            return next != null && String.valueOf(next.getComponent()).contains(DialogActivity.class.getName());
        });
        // Robolectric does not create started activities, so the notice is opened by hand. Its
        // text names the phone stored under userphone.
        DialogActivity notice = open(DialogActivity.class, null);
        assertTrue(texts(notice.getWindow().getDecorView()).toString().contains("13800000002"));
        // Confirming the notice finishes both the main screen and the notice, and clears the
        // token.
        click(notice.findViewById(R.id.tv_sure));
        assertTrue(main.isFinishing() && notice.isFinishing());
        assertEquals("", sp("token"));
        // Other refused requests of the main screen may have opened the notice again before.
        Intent next;
        // The loop drops queued launches, such as repeated notices, until it reaches
        // LoginActivity. A null here means login was never started.
        do {
            next = shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity();
        } while (next != null && !String.valueOf(next.getComponent()).contains(LoginActivity.class.getName()));
        assertTrue(next != null);
    }
}
