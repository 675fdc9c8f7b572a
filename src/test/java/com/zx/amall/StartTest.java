/*
 * Checks where the splash screen sends the user, by the login saved beforehand: to login with
 * none, and to the shop or builder main screen by the saved login's first argument.
 * startFromLauncher opens the splash with a launcher intent, waits until it has started its next
 * screen, and opens that screen as the expected class. fragments then counts what the main
 * screen's fragment manager holds.
 */
package com.zx.amall;

import android.app.Activity;
import android.content.Intent;
import android.support.v4.app.FragmentActivity;

import com.zx.amall.ui.activity.SplashActivity;
import com.zx.amall.ui.activity.loginActivity.LoginActivity;
import com.zx.amall.ui.activity.shopActivity.ShopMainActivity;
import com.zx.amall.ui.activity.workerActivity.WorkerMainActivity;

import org.junit.Test;
import org.robolectric.RuntimeEnvironment;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

/** The launcher's splash routes by the saved login; each main screen opens with its four tabs. */
public class StartTest extends AppTest {

    private <T extends Activity> T startFromLauncher(Class<T> expected) throws Exception {
        Intent launch = new Intent(Intent.ACTION_MAIN).addCategory(Intent.CATEGORY_LAUNCHER)
                .setClassName(RuntimeEnvironment.getApplication(), SplashActivity.class.getName());
        // The splash gets a real launcher intent, ACTION_MAIN with CATEGORY_LAUNCHER, as the
        // system would start it.
        open(SplashActivity.class, launch);
        waitFor(() -> shadowOf(RuntimeEnvironment.getApplication()).peekNextStartedActivity() != null);
        return openNext(expected);
    }

    @Test
    public void withoutLoginTheSplashOpensLogin() throws Exception {
        startFromLauncher(LoginActivity.class);
    }

    @Test
    public void aShopOpensTheShopMainScreen() throws Exception {
        // Only the first argument differs from the builder test: "1" leads to the shop screen, "2"
        // to the worker screen.
        loggedInAs("1", "t");
        ShopMainActivity main = startFromLauncher(ShopMainActivity.class);
        assertEquals(4, fragments(main));
    }

    @Test
    public void aBuilderOpensTheWorkerMainScreen() throws Exception {
        loggedInAs("2", "t");
        WorkerMainActivity main = startFromLauncher(WorkerMainActivity.class);
        assertEquals(4, fragments(main));
    }

    private static int fragments(FragmentActivity a) throws Exception {
        // The already-true condition leaves this call only waitFor's own work before its check,
        // done before the fragments are counted.
        waitFor(() -> true);
        return a.getSupportFragmentManager().getFragments().size();
    }
}
