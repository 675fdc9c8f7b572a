/*
 * Robolectric tests that walk the sign-up and password-reset screens against the stub server and
 * then check both the stored user row and what the login screen shows afterwards. Each flow moves
 * from one screen to the next by tapping its public_btn. When a tap sends a request, `next` waits
 * for the app to start its following screen before taking it. Role choice lives in SPUtils under
 * "ZxjlType", and the login screen is opened after that value is stored. Shared helpers `click`,
 * `type`, `field`, `started` and `waitStarted` come from LoginTest. Screen access and the `server`
 * stub come from AppTest.
 */
package com.zx.amall;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.view.ViewGroup;
import android.webkit.WebView;
import android.widget.EditText;
import android.widget.ListView;
import android.widget.TextView;

import com.zx.amall.bean.AreaBean;
import com.zx.amall.bean.offlineShopBean;
import com.zx.amall.ui.activity.loginActivity.AreaActivity;
import com.zx.amall.ui.activity.loginActivity.LoginNextActivity;
import com.zx.amall.ui.activity.loginActivity.OfflineActivity;
import com.zx.amall.ui.activity.loginActivity.RegisterActivity;
import com.zx.amall.ui.activity.loginActivity.RegisterActivityThree;
import com.zx.amall.ui.activity.loginActivity.RegisterActivityTwo;
import com.zx.amall.ui.activity.loginActivity.ResetPassActivity;
import com.zx.amall.ui.activity.loginActivity.ResetPassActivityThree;
import com.zx.amall.ui.activity.loginActivity.ResetPassActivityTwo;
import com.zx.amall.ui.activity.loginActivity.UserAgreeActivity;
import com.zx.amall.ui.activity.workerActivity.WorkerMainActivity;
import com.zx.amall.utils.SPUtils;

import org.junit.Test;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

import java.util.Map;

import static com.zx.amall.LoginTest.click;
import static com.zx.amall.LoginTest.field;
import static com.zx.amall.LoginTest.started;
import static com.zx.amall.LoginTest.type;
import static com.zx.amall.LoginTest.waitStarted;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

/** Registration in three steps, password reset in three steps, and the user agreement. */
public class RegisterTest extends AppTest {

    /**
     * Number used for new sign-ups; the refused-submit test asserts no user row exists for it, so
     * the tests need it to be absent from the server's seed.
     */
    private static final String PHONE = "13700000009";

    /**
     * Stores the role under "ZxjlType" before opening LoginNextActivity with no intent, so the
     * preference is already set when the screen is created; the tests pass "2" and "3".
     */
    private LoginNextActivity loginAs(String zxjlType) {
        SPUtils.getInstance().put("ZxjlType", zxjlType);
        return open(LoginNextActivity.class, null);
    }

    /** The next screen the app started, once the request before it has answered. */
    private <T extends Activity> T next(Class<T> type) throws Exception {
        // Waiting first matters: the screen is started only after the request behind the tap
        // answers, so taking it at once would find nothing.
        waitStarted();
        return openNext(type);
    }

    /**
     * Rows are either area entries, matched by region name, or offline shops, matched by title;
     * any other row type fails the cast. The list fills asynchronously, so it waits for at least
     * one row first. performItemClick passes the position as the id too, and a name that is not
     * listed fails with an AssertionError naming it.
     */
    private static void pick(ListView list, String name) throws Exception {
        waitFor(() -> list.getCount() > 0);
        for (int i = 0; i < list.getCount(); i++) {
            Object row = list.getItemAtPosition(i);
            String text = row instanceof AreaBean.ListBean ? ((AreaBean.ListBean) row).getRegionName()
                    : ((offlineShopBean.ListBean) row).getTitle();
            if (text.equals(name)) {
                list.performItemClick(null, i, i);
                return;
            }
        }
        throw new AssertionError(name + " is not listed");
    }

    /** Picks a province and city on the area screen that the third step opens. */
    private AreaActivity chooseArea(RegisterActivityThree three, String province, String city) throws Exception {
        click(three.findViewById(R.id.guView_area));
        AreaActivity area = openNext(AreaActivity.class);
        // The city list is filled from the chosen province, which is why `pick` waits again before
        // matching the city.
        pick(area.findViewById(R.id.provincelist), province);
        pick(area.findViewById(R.id.citylist), city);
        return area;
    }

    @Test
    public void aBuilderRegistersAndThenLogsInWithThatPhone() throws Exception {
        // Role "2" is stored first; the saved user's role is later asserted to be the same "2".
        LoginNextActivity login = loginAs("2");
        click(login.findViewById(R.id.register));
        RegisterActivity one = openNext(RegisterActivity.class);
        type(one, R.id.guView_phone, PHONE);
        type(one, R.id.guView_pass, "abc123");
        click(one.findViewById(R.id.public_btn));

        RegisterActivityTwo two = next(RegisterActivityTwo.class);
        TextView send = two.findViewById(R.id.send_code);
        click(send);
        // Sending the code turns the button label into a countdown, so its text ends with the
        // seconds unit.
        assertTrue(send.getText().toString().endsWith("秒"));
        // The stub server generates the code; the test reads it back rather than assuming a fixed
        // value.
        waitFor(() -> server.codeFor(PHONE) != null);
        ((EditText) two.findViewById(R.id.inputCode)).setText(server.codeFor(PHONE));
        click(two.findViewById(R.id.public_btn));

        RegisterActivityThree three = next(RegisterActivityThree.class);
        type(three, R.id.guView_name, "钱师傅");
        AreaActivity area = chooseArea(three, "北京市", "北京城区");
        click(three.findViewById(R.id.guView_servershop));
        OfflineActivity shops = openNext(OfflineActivity.class);
        // The shop list is opened with the chosen city's code as its "code" extra, so it shows
        // shops of that city only.
        assertEquals("110100", shops.getIntent().getStringExtra("code"));
        pick(shops.findViewById(R.id.shoplist), "朝阳家装体验店");
        // Choosing a shop closes both the shop list and the area screen, returning straight to
        // step three.
        assertTrue(area.isFinishing() && shops.isFinishing());
        click(three.findViewById(R.id.public_btn));

        // Submitting closes step three and also the two earlier steps, so the user is back on the
        // login screen.
        waitFor(three::isFinishing);
        assertTrue(one.isFinishing() && two.isFinishing());
        Map<String, Object> user = server.find("users", "account", PHONE);
        assertEquals("钱师傅", user.get("name"));
        assertEquals("2", user.get("role"));
        assertEquals("110100", user.get("city"));
        assertEquals("2", user.get("shopId"));
        // The login screen comes back filled in with the new account and password, so one tap logs
        // in.
        assertEquals(PHONE, field(login, R.id.GuViewphone));
        assertEquals("abc123", field(login, R.id.GuViewpass));

        click(login.findViewById(R.id.public_btn));
        waitStarted();
        started(WorkerMainActivity.class);
        // A successful login stores the phone under "userphone".
        assertEquals(PHONE, SPUtils.getInstance().getString("userphone"));
    }

    @Test
    public void aRegisteredPhoneOrAWrongCodeIsRefused() throws Exception {
        SPUtils.getInstance().put("ZxjlType", "2");
        Bundle type = new Bundle();
        type.putString("woekertype", "1");
        // Opened directly with the "woekertype" extra that the login screen would otherwise pass.
        RegisterActivity one = open(RegisterActivity.class, new Intent().putExtras(type));
        type(one, R.id.guView_phone, "13800000002");
        type(one, R.id.guView_pass, "abc123");
        click(one.findViewById(R.id.public_btn));
        // This number is already registered, so step one stays open with a toast instead of moving
        // on.
        waitFor(() -> "该手机号已注册".equals(ShadowToast.getTextOfLatestToast()));

        // Only the phone changes; the password typed earlier is kept.
        type(one, R.id.guView_phone, PHONE);
        click(one.findViewById(R.id.public_btn));
        RegisterActivityTwo two = next(RegisterActivityTwo.class);
        click(two.findViewById(R.id.send_code));
        waitFor(() -> server.codeFor(PHONE) != null);
        ((EditText) two.findViewById(R.id.inputCode)).setText(server.codeFor(PHONE).equals("000000") ? "111111" : "000000");
        click(two.findViewById(R.id.public_btn));
        waitFor(() -> "验证码错误".equals(ShadowToast.getTextOfLatestToast()));
        // A wrong code starts no further screen.
        assertNull(shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity());
    }

    @Test
    public void aShopChosenBeforeTheCityChangesIsDropped() throws Exception {
        Bundle extras = new Bundle();
        extras.putString("woekertype", "1");
        extras.putString("phone", PHONE);
        extras.putString("password", "abc123");
        // Step three is opened directly with the extras the earlier steps would pass: role, phone
        // and password.
        RegisterActivityThree three = open(RegisterActivityThree.class, new Intent().putExtras(extras));
        type(three, R.id.guView_name, "钱师傅");
        chooseArea(three, "北京市", "北京城区");
        click(three.findViewById(R.id.guView_servershop));
        pick(openNext(OfflineActivity.class).findViewById(R.id.shoplist), "朝阳家装体验店");
        // Choosing another city after a shop clears that shop, because the shop belonged to the
        // old city.
        chooseArea(three, "江苏省", "南京市");

        click(three.findViewById(R.id.public_btn));
        assertEquals("请选择服务店！", ShadowToast.getTextOfLatestToast());
        // The refused submit must not create any user row.
        assertNull(server.find("users", "account", PHONE));
    }

    @Test
    public void anInspectorResetsThePasswordAndLogsInWithTheNewOne() throws Exception {
        // Role "3" is stored, and this account logs in after the reset.
        LoginNextActivity login = loginAs("3");
        click(login.findViewById(R.id.landing_pro));
        // The "landing_pro" tap shows a dialog; its option is found by label because it has no id
        // used here.
        View sheet = ShadowDialog.getLatestDialog().getWindow().getDecorView();
        click(withText(sheet, "重设密码"));
        ResetPassActivity one = openNext(ResetPassActivity.class);
        type(one, R.id.guView, "13800000003");
        click(one.findViewById(R.id.public_btn));

        ResetPassActivityTwo two = next(ResetPassActivityTwo.class);
        ((EditText) two.findViewById(R.id.inputCode)).setText(server.codeFor("13800000003"));
        click(two.findViewById(R.id.public_btn));
        ResetPassActivityThree three = openNext(ResetPassActivityThree.class);
        ((EditText) three.findViewById(R.id.GuViewPass)).setText("new456");
        ((EditText) three.findViewById(R.id.GuViewPassagain)).setText("new456");
        click(three.findViewById(R.id.public_btn));

        waitFor(three::isFinishing);
        assertTrue(one.isFinishing() && two.isFinishing());
        assertEquals("new456", server.find("users", "account", "13800000003").get("password"));
        // After the reset the login screen's password field holds the new password, but the phone
        // still has to be typed.
        assertEquals("new456", field(login, R.id.GuViewpass));
        type(login, R.id.GuViewphone, "13800000003");
        click(login.findViewById(R.id.public_btn));
        waitStarted();
        started(WorkerMainActivity.class);
        // The login stores the password under "zjpassword".
        assertEquals("new456", SPUtils.getInstance().getString("zjpassword"));
    }

    /**
     * Depth-first search that checks the view itself before its children, so the first exact text
     * match in child order wins; returns null when nothing matches.
     */
    private static View withText(View root, String text) {
        if (root instanceof TextView && text.equals(((TextView) root).getText().toString())) return root;
        if (root instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) root).getChildCount(); i++) {
                View v = withText(((ViewGroup) root).getChildAt(i), text);
                if (v != null) return v;
            }
        }
        return null;
    }

    @Test
    public void theUserAgreementShowsTheBundledText() throws Exception {
        Bundle type = new Bundle();
        type.putString("woekertype", "2");
        RegisterActivity one = open(RegisterActivity.class, new Intent().putExtras(type));
        click(one.findViewById(R.id.user_agree));
        UserAgreeActivity agree = openNext(UserAgreeActivity.class);
        // The agreement is loaded from the bundled asset URL rather than from the network.
        assertEquals("file:///android_asset/protocal.html",
                shadowOf((WebView) agree.findViewById(R.id.webview)).getLastLoadedUrl());
        // Opening the asset proves the file is packaged; a missing file throws and fails the test.
        RuntimeEnvironment.getApplication().getAssets().open("protocal.html").close();
    }
}
