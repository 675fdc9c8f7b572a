package com.zx.amall;

import android.app.Activity;
import android.content.Intent;
import android.os.Looper;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.zx.amall.stub.StubServer;
import com.zx.amall.utils.SPUtils;

import org.junit.After;
import org.junit.Before;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;

import java.util.ArrayList;
import java.util.List;
import java.util.concurrent.Callable;

import static org.robolectric.Shadows.shadowOf;

/** Base of the app's tests: a stub server of its own on a free port, the app pointed at it. */
@RunWith(RobolectricTestRunner.class)
public abstract class AppTest {
    protected StubServer server;
    private static StubServer current;
    private final List<ActivityController<?>> opened = new ArrayList<>();

    @Before
    public void startServer() throws Exception {
        // SPUtils keeps the first Application's preferences; each test has a new Application.
        java.lang.reflect.Field sp = SPUtils.class.getDeclaredField("instance");
        sp.setAccessible(true);
        sp.set(null, null);
        // ButterKnife ignores clicks until the main looper runs after one; a test may end first.
        java.lang.reflect.Field clicks = butterknife.internal.DebouncingOnClickListener.class.getDeclaredField("enabled");
        clicks.setAccessible(true);
        clicks.set(null, true);
        server = current = StubServer.start(0);
        System.setProperty("amall.api", server.baseUrl());
        System.setProperty("amall.images", server.uploadsUrl());
    }

    @After
    public void stopServer() {
        for (ActivityController<?> c : opened) {
            if (!c.get().isDestroyed()) c.pause().stop().destroy();
        }
        server.stop();
    }

    /** Logs in the way LoginNextActivity leaves the preferences. */
    protected void loggedInAs(String zxjlType, String token) {
        SPUtils.getInstance().put("token", token);
        SPUtils.getInstance().put("ZxjlType", zxjlType);
    }

    /**
     * Signs in a seeded user (account from stubs/server/seed.json): the server issues a token and
     * the preferences are left as LoginNextActivity leaves them. zxjlType is the role picked on
     * LoginActivity: "1" shop, "2" builder, "3" inspector.
     */
    protected void signIn(String account, String zxjlType) {
        java.util.Map<String, Object> u = server.find("users", "account", account);
        loggedInAs(zxjlType, server.newToken(u));
        SPUtils.getInstance().put("userid", String.valueOf(u.get("id")));
        SPUtils.getInstance().put("userType", String.valueOf(u.get("userType")));
        SPUtils.getInstance().put("username", String.valueOf(u.get("name")));
        SPUtils.getInstance().put("userGrade", String.valueOf(u.get("grade")));
        SPUtils.getInstance().put("rongyuntoken", "rong-" + u.get("id"));
        SPUtils.getInstance().put("userlogo", "");
        if (u.get("manager") != null) SPUtils.getInstance().put("manager", String.valueOf(u.get("manager")));
    }

    protected <T extends Activity> T open(Class<T> type, Intent intent) {
        ActivityController<T> c = Robolectric.buildActivity(type, intent).setup();
        opened.add(c);
        return c.get();
    }

    /** Opens the screen that the app started last, with the intent it gave. */
    @SuppressWarnings("unchecked")
    protected <T extends Activity> T openNext(Class<T> expected) throws Exception {
        Intent next = shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity();
        if (next == null) throw new AssertionError("no screen was started");
        Class<?> type = Class.forName(next.getComponent().getClassName());
        if (expected != type) throw new AssertionError("started " + type.getName() + ", not " + expected.getName());
        return open((Class<T>) type, next);
    }

    /**
     * Runs the main looper, where network answers arrive, until the condition holds, then until
     * the server has been quiet a while, so that answers still on their way have arrived too.
     */
    protected static void waitFor(Callable<Boolean> condition) throws Exception {
        long end = System.currentTimeMillis() + 10000;
        while (true) {
            shadowOf(Looper.getMainLooper()).idle();
            if (condition.call()) break;
            if (System.currentTimeMillis() > end) throw new AssertionError("timed out");
            Thread.sleep(20);
        }
        end = System.currentTimeMillis() + 2000;
        while (System.currentTimeMillis() - current.lastActive < 200 && System.currentTimeMillis() < end) {
            Thread.sleep(20);
            shadowOf(Looper.getMainLooper()).idle();
        }
    }

    /** The texts of the visible views under v, in order. */
    public static List<String> texts(View v) {
        List<String> out = new ArrayList<>();
        collect(v, out);
        return out;
    }

    private static void collect(View v, List<String> out) {
        if (v.getVisibility() != View.VISIBLE) return;
        if (v instanceof TextView) {
            CharSequence t = ((TextView) v).getText();
            CharSequence h = ((TextView) v).getHint();
            if (t != null && t.length() > 0) out.add(t.toString());
            else if (h != null && h.length() > 0) out.add("[" + h + "]");
        }
        if (v instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) v).getChildCount(); i++) collect(((ViewGroup) v).getChildAt(i), out);
        }
    }
}
