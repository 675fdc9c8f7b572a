/*
 * Sends the broadcast that JPush sends for a tapped notification and checks which activity the app
 * starts for each kind of url. The opened helper wraps the url in the JSON extra, sends it to the
 * app's own package and runs the main looper so the app's receiver handles it. It then takes the
 * started intent off the queue, so each call returns the launch its own url caused.
 */
package com.zx.amall;

import android.content.Intent;
import android.os.Looper;

import com.zx.amall.ui.activity.WebH5Activity;
import com.zx.amall.ui.activity.shopActivity.shopWoker.wokerOM.ShopProjectActivity;
import com.zx.amall.ui.activity.shopActivity.shopWoker.wokerOM.ShopProjectPlanActivity;

import org.junit.Test;
import org.robolectric.RuntimeEnvironment;

import cn.jpush.android.api.JPushInterface;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

/** A tapped push notification opens the screen its url names, with the extras that screen reads. */
public class PushTest extends AppTest {

    /** What JPush broadcasts when the user taps a notification whose extras carry the url. */
    private static Intent opened(String url) {
        // setPackage makes the broadcast go only to receivers in the app's own package.
        RuntimeEnvironment.getApplication().sendBroadcast(new Intent(JPushInterface.ACTION_NOTIFICATION_OPENED)
                .setPackage(RuntimeEnvironment.getApplication().getPackageName())
                .putExtra(JPushInterface.EXTRA_EXTRA, "{\"url\":\"" + url + "\"}"));
        shadowOf(Looper.getMainLooper()).idle();
        return shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity();
    }

    @Test
    public void eachUrlOpensItsScreen() throws Exception {
        signIn("13800000002", "2");
        // For projectHome.html, the tid extra comes from the url's id parameter. The url's own tid
        // parameter, push, does not reach the extra.
        Intent project = opened("amall://projectHome.html?tid=push&id=20240302002&from=jpush");
        assertEquals(ShopProjectActivity.class.getName(), project.getComponent().getClassName());
        assertEquals("20240302002", project.getStringExtra("tid"));

        // The echo url's lowercase parameters become the extras ShopProjectPlanActivity reads:
        // jdstatus as jdStatus, zjuserid as zjUserId and pname as pName.
        Intent plan = opened("amall://echo?id=1&jdstatus=2&zjuserid=3&tid=20240302002&pname=和平里502全屋智能安装");
        assertEquals(ShopProjectPlanActivity.class.getName(), plan.getComponent().getClassName());
        assertEquals("20240302002", plan.getStringExtra("tid"));
        assertEquals("2", plan.getStringExtra("jdStatus"));
        assertEquals("3", plan.getStringExtra("zjUserId"));
        assertEquals("和平里502全屋智能安装", plan.getStringExtra("pName"));

        // This https url opens WebH5Activity, which receives the url unchanged.
        Intent web = opened("https://www.mall.example/notice.html");
        assertEquals(WebH5Activity.class.getName(), web.getComponent().getClassName());
        assertEquals("https://www.mall.example/notice.html", web.getStringExtra("url"));
    }
}
