/*
 * Drives the shop's Me tab and settings screens under Robolectric against the stub server. It
 * checks what the screens show and what they write back. meTab signs in as the seeded shop, opens
 * the main screen and returns the Me fragment's view once its name label shows the shop, so every
 * test that goes through it starts after the profile has loaded. The tests click through to the
 * info, settings and web pages with openNext and answer dialogs and permission requests by hand.
 * find locates a dialog button by its exact label.
 */
package com.zx.amall;

import android.Manifest;
import android.content.DialogInterface;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.support.v7.app.AlertDialog;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.zx.amall.stub.StubServer;
import com.zx.amall.ui.activity.ZxjlH5Activity;
import com.zx.amall.ui.activity.shopActivity.ShopMainActivity;
import com.zx.amall.ui.activity.shopActivity.shopMy.ShopInfoActivity;
import com.zx.amall.ui.activity.shopActivity.shopMy.ShopSettingActivity;
import com.zx.amall.ui.fragment.ShopMeFragment;
import com.zx.amall.utils.SPUtils;

import org.junit.Test;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowActivity;
import org.robolectric.shadows.ShadowDialog;

import java.io.File;
import java.io.FileOutputStream;
import java.util.List;
import java.util.Map;

import static com.zx.amall.ContactsTest.click;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

/** The shop's Me tab and its settings. */
public class ShopMeTest extends AppTest {

    /**
     * Returns only after the name label shows the seeded shop, so callers read the tab after its
     * data has arrived rather than its empty layout.
     */
    private View meTab() throws Exception {
        signIn("13800000001", "1");
        ShopMainActivity main = open(ShopMainActivity.class, new Intent());
        View me = ContactsTest.tab(main, ShopMeFragment.class).getView();
        waitFor(() -> "城东装饰门店".equals(((TextView) me.findViewById(R.id.name)).getText().toString()));
        return me;
    }

    @Test
    public void theMeTabShowsTheShopAndOpensItsInfo() throws Exception {
        // The image path is set on the stub's shop row before the tab opens, so the load that
        // meTab waits for already carries it.
        server.find("shops", "id", 1).put("image", "/files/shop-1.png");
        View me = meTab();
        assertEquals("北京市", ((TextView) me.findViewById(R.id.location)).getText().toString());
        assertEquals("3个工程", ((TextView) me.findViewById(R.id.program_num)).getText().toString());
        // The stored logo is the relative path resolved against the server root: a base URL ending
        // in /api/ becomes the same URL ending in /files/shop-1.png instead.
        assertEquals(server.baseUrl().replace("/api/", "/files/shop-1.png"), SPUtils.getInstance().getString("userlogo"));

        click(me.findViewById(R.id.linearLayout));
        ShopInfoActivity info = openNext(ShopInfoActivity.class);
        List<String> shown = texts(info.getWindow().getDecorView());
        // The assertion message is the whole list, so a failure shows every text the info screen
        // held.
        assertTrue(shown.toString(), shown.contains("城东装饰门店") && shown.contains("01065550101") && shown.contains("09:00-18:00"));
    }

    @Test
    public void settingsClearTheCacheAndOpenThePrivacyPage() throws Exception {
        // The cache file is written before the settings screen opens, so the size label it
        // computes includes it: 2048 bytes are shown as 2048 / 1024 = 2.00KB.
        File cached = new File(RuntimeEnvironment.getApplication().getCacheDir(), "img.tmp");
        try (FileOutputStream out = new FileOutputStream(cached)) {
            out.write(new byte[2048]);
        }
        click(meTab().findViewById(R.id.guViewSetting));
        ShopSettingActivity settings = openNext(ShopSettingActivity.class);
        View cache = settings.findViewById(R.id.clearcache);
        assertTrue(texts(cache).toString(), texts(cache).contains("2.00KB"));

        click(cache);
        // Clearing happens only after the confirm button is clicked, and that button is found
        // under the latest dialog's decor view by its exact label.
        ViewGroup dialog = (ViewGroup) ShadowDialog.getLatestDialog().getWindow().getDecorView();
        click(find(dialog, "确定"));
        // After confirming, the file is gone and the label is recomputed, now in the zero-size
        // form 0k rather than 0.00KB.
        assertFalse(cached.exists());
        assertTrue(texts(cache).contains("0k"));

        click(settings.findViewById(R.id.privacy_policy));
        ZxjlH5Activity page = openNext(ZxjlH5Activity.class);
        assertTrue(texts(page.getWindow().getDecorView()).contains("A猫工程端隐私政策"));
    }

    @Test
    @SuppressWarnings("unchecked")
    public void theVersionCheckAsksForStorageThenOffersANewerVersion() throws Exception {
        // Reaches into the stub server's private db map by reflection. Its version entry is itself
        // a map, and that map's version value is raised to 5.12 so the check has a newer version
        // to offer.
        java.lang.reflect.Field db = StubServer.class.getDeclaredField("db");
        db.setAccessible(true);
        ((Map<String, Object>) ((Map<?, ?>) db.get(server)).get("version")).put("version", "5.12");
        signIn("13800000001", "1");
        ShopSettingActivity settings = open(ShopSettingActivity.class, new Intent());

        // Denied: the check ends there, without asking again.
        click(settings.findViewById(R.id.currentversion));
        ShadowActivity.PermissionsRequest asked = shadowOf(settings).getLastRequestedPermission();
        assertEquals(Manifest.permission.WRITE_EXTERNAL_STORAGE, asked.requestedPermissions[0]);
        settings.onRequestPermissionsResult(asked.requestCode, asked.requestedPermissions, new int[]{PackageManager.PERMISSION_DENIED});
        // assertSame compares the recorded request object itself, so any new request, even an
        // equal one, would fail it.
        assertSame(asked, shadowOf(settings).getLastRequestedPermission());

        // The second click asks again. The permission is granted in the shadow application before
        // the granted result is delivered, so any check the screen makes on that result also
        // passes.
        click(settings.findViewById(R.id.currentversion));
        asked = shadowOf(settings).getLastRequestedPermission();
        shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(Manifest.permission.WRITE_EXTERNAL_STORAGE);
        settings.onRequestPermissionsResult(asked.requestCode, asked.requestedPermissions, new int[]{PackageManager.PERMISSION_GRANTED});
        // The offer arrives after a server round trip, so the test waits until the latest dialog
        // is an AlertDialog instead of reading it at once.
        waitFor(() -> ShadowDialog.getLatestDialog() instanceof AlertDialog);
        AlertDialog offer = (AlertDialog) ShadowDialog.getLatestDialog();
        assertEquals("修复已知问题", ((TextView) offer.findViewById(android.R.id.message)).getText().toString());
        // The negative button declines the offer, and the dialog must be gone afterwards.
        click(offer.getButton(DialogInterface.BUTTON_NEGATIVE));
        assertFalse(offer.isShowing());
    }

    /** The view under v that shows exactly that text. */
    private static View find(View v, String text) {
        // Searches depth-first in child order: the first TextView whose whole text equals the
        // label wins. Null means no view under v shows it.
        if (v instanceof TextView && text.equals(((TextView) v).getText().toString())) return v;
        if (v instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) v).getChildCount(); i++) {
                View f = find(((ViewGroup) v).getChildAt(i), text);
                if (f != null) return f;
            }
        }
        return null;
    }
}
