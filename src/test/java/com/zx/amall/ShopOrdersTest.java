/*
 * Tests the shop's order screen end to end against the stub server: filtering and searching,
 * adding an offline order with a picture and an address, calling an order's owner, cancelling a
 * dispatch, and cancelling a project with proof. Static helpers find a tab's RecyclerView by its
 * pager fragment tag, list the order numbers its adapter holds, find a shown row, and click with a
 * main looper drain. picture and pick feed a picker's answer through Robolectric's content
 * resolver. Each test opens the orders through openOrders, then checks both the screen and the
 * stored server rows.
 */
package com.zx.amall;

import android.Manifest;
import android.app.Activity;
import android.content.ClipData;
import android.content.DialogInterface;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.net.Uri;
import android.os.Looper;
import android.os.Parcel;
import android.support.v4.app.Fragment;
import android.support.v7.app.AlertDialog;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.view.ViewGroup;
import android.view.inputmethod.EditorInfo;
import android.webkit.WebView;
import android.widget.EditText;
import android.widget.GridView;
import android.widget.ListView;
import android.widget.PopupWindow;
import android.widget.TextView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.zx.amall.bean.AreaBean;
import com.zx.amall.bean.shopBean.ShopOrderBean;
import com.zx.amall.ui.activity.shopActivity.AddressSelectActivity;
import com.zx.amall.ui.activity.shopActivity.ShopOrderActivity;
import com.zx.amall.ui.activity.shopActivity.shopWoker.CancelProActivity;
import com.zx.amall.ui.activity.shopActivity.shopWoker.wokerOM.ImagesDetailsActivity;
import com.zx.amall.ui.activity.shopActivity.shopWoker.wokerOM.ShopAddNewOLActivity;
import com.zx.amall.view.SOCommonItem;

import org.junit.Test;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowActivity;
import org.robolectric.shadows.ShadowDialog;

import java.awt.image.BufferedImage;
import java.io.ByteArrayInputStream;
import java.io.ByteArrayOutputStream;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;
import java.util.Map;

import javax.imageio.ImageIO;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

/** The shop's orders: search and filter, a new offline order, calling the owner, cancelling. */
public class ShopOrdersTest extends AppTest {

    /** The list of a tab of the orders screen (0 全部, 1 待派工, 2 待进场, 3 正在施工, 4 已完工). */
    static RecyclerView list(ShopOrderActivity a, int tab) {
        // The tag is the one FragmentPagerAdapter gives its pages, android:switcher:<pager
        // id>:<position>. For a tab whose fragment the pager has not created yet, f is null and
        // the next line throws.
        Fragment f = a.getSupportFragmentManager().findFragmentByTag("android:switcher:" + R.id.order_vp + ":" + tab);
        return (RecyclerView) f.getView().findViewById(R.id.order_recycle);
    }

    /** The order numbers a list holds. */
    static List<String> tids(RecyclerView rv) {
        List<String> l = new ArrayList<>();
        // Reads the adapter's data, not the views, so rows scrolled off screen still count. Each
        // item must be a ShopOrderBean.ListBean or the cast fails.
        for (Object o : ((BaseQuickAdapter<?, ?>) rv.getAdapter()).getData()) l.add(((ShopOrderBean.ListBean) o).getTid());
        return l;
    }

    /** The shown row of that order, or null. */
    static View row(RecyclerView rv, String tid) {
        // Only rows laid out as child views are searched, so a loaded order can still give null
        // until the list has drawn it, which is why the tests wait on this.
        for (int i = 0; i < rv.getChildCount(); i++) {
            // contains needs one of the row's texts to equal the prefixed label exactly, so a tid
            // never matches a longer tid that contains it.
            if (texts(rv.getChildAt(i)).contains("订单号：" + tid)) return rv.getChildAt(i);
        }
        return null;
    }

    /** Clicks the view under root that shows exactly this text. */
    static void tap(View root, String text) {
        View v = find(root, text);
        // The message lists every text under root, to show what was there instead.
        if (v == null) throw new AssertionError("no \"" + text + "\" in " + texts(root));
        click(v);
    }

    private static View find(View v, String text) {
        if (v instanceof TextView && text.equals(((TextView) v).getText().toString())) return v;
        if (v instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) v).getChildCount(); i++) {
                View found = find(((ViewGroup) v).getChildAt(i), text);
                if (found != null) return found;
            }
        }
        return null;
    }

    /** Clicks, then runs what the click posted (ButterKnife re-enables clicks on the looper). */
    static void click(View v) {
        v.performClick();
        shadowOf(Looper.getMainLooper()).idle();
    }

    static View latestDialog() {
        // Throws if no dialog has been shown yet, so callers use it right after the click that
        // opens one.
        return ShadowDialog.getLatestDialog().getWindow().getDecorView();
    }

    /** A small picture as the system picker hands it: a content Uri. */
    static Uri picture(String name) throws Exception {
        ByteArrayOutputStream png = new ByteArrayOutputStream();
        // The picture is a new, all-black 200×200 RGB image, encoded as PNG in memory by ImageIO.
        ImageIO.write(new BufferedImage(200, 200, BufferedImage.TYPE_INT_RGB), "png", png);
        Uri uri = Uri.parse("content://com.zx.amall.test.pictures/" + name);
        // The supplier builds a new stream over the same bytes on each call, so the screen can
        // open the Uri more than once.
        shadowOf(RuntimeEnvironment.getApplication().getContentResolver())
                .registerInputStreamSupplier(uri, () -> new ByteArrayInputStream(png.toByteArray()));
        return uri;
    }

    /** Answers the picker the screen started last with these pictures. */
    static void pick(Activity a, Uri... pictures) {
        // Consumes the next started-for-result intent. receiveResult is given that intent, so the
        // result goes back under the request the screen made.
        ShadowActivity.IntentForResult asked = shadowOf(a).getNextStartedActivityForResult();
        // A single picture travels only as the data Uri. With more, the clip data carries all of
        // them, the first under an empty label. An empty array fails on pictures[0].
        Intent data = new Intent().setData(pictures[0]);
        if (pictures.length > 1) {
            data.setClipData(ClipData.newRawUri("", pictures[0]));
            for (int i = 1; i < pictures.length; i++) data.getClipData().addItem(new ClipData.Item(pictures[i]));
        }
        shadowOf(a).receiveResult(asked.intent, Activity.RESULT_OK, data);
    }

    static void grant(String... permissions) {
        // Grants at application level, so permission checks made by any screen see them as
        // granted.
        shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(permissions);
    }

    /** Signs in the seeded shop and opens the orders as the work tab does, on a tab (null: no extra). */
    ShopOrderActivity openOrders(Integer current) {
        signIn("13800000001", "1");
        Intent intent = new Intent();
        // With null, no current extra is set and the screen keeps its own default tab.
        if (current != null) intent.putExtra("current", current);
        return open(ShopOrderActivity.class, intent);
    }

    @Test
    public void theFilterAndTheSearchApplyToEveryTab() throws Exception {
        ShopOrderActivity a = openOrders(null);
        // Five orders on tab 0 means the first load of the all-orders tab has arrived.
        waitFor(() -> tids(list(a, 0)).size() == 5);

        click(a.findViewById(R.id.title));
        // The filter opens as a PopupWindow, read as the application's latest one.
        PopupWindow filter = shadowOf(RuntimeEnvironment.getApplication()).getLatestPopupWindow();
        assertTrue(filter.isShowing());
        click(filter.getContentView().findViewById(R.id.unline_order));
        assertEquals("线下订单", ((TextView) a.findViewById(R.id.title)).getText().toString());
        // The offline filter narrows tab 0 to two orders, and equals on the list also checks their
        // order.
        waitFor(() -> tids(list(a, 0)).equals(Arrays.asList("XX20240305005", "XX20240303003")));

        EditText search = (EditText) a.findViewById(R.id.order_edit);
        // The field becomes the activity's current focus, as typing in it would leave it, before
        // the search action fires.
        shadowOf(a).setCurrentFocus(search);
        search.setText("0305");
        // IME_ACTION_SEARCH plays the keyboard's search key. The query 0305 matches one order
        // number, and the wait checks tabs 0, 1 and 2 together to show the search reached every
        // tab.
        search.onEditorAction(EditorInfo.IME_ACTION_SEARCH);
        waitFor(() -> tids(list(a, 0)).equals(Arrays.asList("XX20240305005"))
                && tids(list(a, 1)).equals(Arrays.asList("XX20240305005")) && tids(list(a, 2)).isEmpty());
    }

    @Test
    public void aNewOfflineOrderIsStoredWithItsContentAndListed() throws Exception {
        // Storage is granted before the screen opens, so choosing a picture does not stop on a
        // permission request.
        grant(Manifest.permission.WRITE_EXTERNAL_STORAGE);
        ShopOrderActivity a = openOrders(null);
        click(a.findViewById(R.id.addNewOrder));
        ShopAddNewOLActivity add = openNext(ShopAddNewOLActivity.class);
        click(add.findViewById(R.id.order_images));
        // The album option of the picture source dialog leads to a picker request, which pick then
        // answers.
        tap(latestDialog(), "从手机相册选择");
        pick(add, picture("order.png"));
        ((SOCommonItem) add.findViewById(R.id.order_tid)).getEditTextView().setText("XX20240308006");
        ((SOCommonItem) add.findViewById(R.id.order_name)).getEditTextView().setText("卧室窗帘电机");
        ((SOCommonItem) add.findViewById(R.id.order_phone)).getEditTextView().setText("13900000006");
        // The address row opens a separate screen. Province, city and district are chosen in that
        // order, each list loading after the choice before it.
        click(add.findViewById(R.id.address_text));
        AddressSelectActivity area = openNext(AddressSelectActivity.class);
        choose(area, R.id.provience, "北京市");
        choose(area, R.id.city, "北京城区");
        choose(area, R.id.area, "东城区");
        ((TextView) add.findViewById(R.id.details_edit)).setText("和平里7号");
        ((TextView) add.findViewById(R.id.details_sgContent)).setText("安装两台窗帘电机");

        // The title bar's right text submits, and the screen finishing is the sign that the server
        // took the order.
        click(add.findViewById(R.id.gu_right_text));
        waitFor(add::isFinishing);
        Map<String, Object> order = server.find("trades", "tid", "XX20240308006");
        assertEquals("安装两台窗帘电机", order.get("context"));
        // The stored address is the three chosen names followed by the detail line, with no
        // separators.
        assertEquals("北京市北京城区东城区和平里7号", order.get("buyaddress"));
        assertEquals("110100", order.get("cityCode"));
        // With jdStatus 0 the order is expected on tab 1, which the row appearing there next
        // confirms.
        assertEquals("0", order.get("jdStatus"));

        RecyclerView waiting = list(a, 1);
        waitFor(() -> row(waiting, "XX20240308006") != null);
        // The content link opens a dialog whose WebView gets the order content through
        // loadDataWithBaseURL, and the shadow records the last data passed.
        click(row(waiting, "XX20240308006").findViewById(R.id.sgnr_text));
        WebView content = (WebView) ShadowDialog.getLatestDialog().findViewById(R.id.webview);
        assertEquals("安装两台窗帘电机", shadowOf(content).getLastLoadDataWithBaseURL().data);
    }

    private static void choose(AddressSelectActivity a, int listId, String name) throws Exception {
        // The click happens inside the wait's condition, on the first poll that finds the name.
        // That way a list filled later is waited for, and the item is clicked by position, with no
        // view and id 0, in the same step that ends the wait.
        ListView lv = (ListView) a.findViewById(listId);
        waitFor(() -> {
            for (int i = 0; i < lv.getCount(); i++) {
                if (name.equals(((AreaBean.ListBean) lv.getItemAtPosition(i)).getRegionName())) {
                    lv.performItemClick(null, i, 0);
                    return true;
                }
            }
            return false;
        });
    }

    @Test
    public void theOwnerIsCalledFromARowOnceThePermissionIsGiven() throws Exception {
        ShopOrderActivity a = openOrders(1);
        RecyclerView waiting = list(a, 1);
        // Opened on tab 1, so the row can appear without switching tabs.
        waitFor(() -> row(waiting, "XX20240305005") != null);
        click(row(waiting, "XX20240305005").findViewById(R.id.buyNick_text));
        ShadowActivity.PermissionsRequest asked = shadowOf(a).getLastRequestedPermission();
        // Exactly one permission, CALL_PHONE, is asked; comparing as lists gives a readable
        // failure.
        assertEquals(Arrays.asList(Manifest.permission.CALL_PHONE), Arrays.asList(asked.requestedPermissions));

        // Granted before the result arrives, so the call goes ahead. The started intent is
        // ACTION_CALL, with the owner's number as a tel: Uri.
        grant(Manifest.permission.CALL_PHONE);
        a.onRequestPermissionsResult(asked.requestCode, asked.requestedPermissions, new int[]{PackageManager.PERMISSION_GRANTED});
        Intent call = shadowOf(a).getNextStartedActivity();
        assertEquals(Intent.ACTION_CALL, call.getAction());
        assertEquals("tel:13900000003", call.getDataString());
    }

    @Test
    public void cancellingADispatchPutsTheOrderBackToWaiting() throws Exception {
        ShopOrderActivity a = openOrders(2);
        RecyclerView entering = list(a, 2);
        waitFor(() -> row(entering, "XX20240303003") != null);
        click(row(entering, "XX20240303003").findViewById(R.id.qxpg_text));

        // Fetched before the wait but checked after it. This relies on find handing back the
        // stored row itself, as the puts on found rows in other tests do.
        Map<String, Object> order = server.find("trades", "tid", "XX20240303003");
        // The order leaves tab 2 and reappears on tab 1; waiting on both avoids reading the lists
        // between the two reloads.
        waitFor(() -> tids(entering).isEmpty() && tids(list(a, 1)).contains("XX20240303003"));
        assertEquals("0", order.get("jdStatus"));
        assertNull(order.get("sgUserId"));
        // WalletTest sees the shop's seeded balance as 5000.00 and unchanged, so 5300.00 here
        // means the cancel credited 300.00 to the shop's wallet.
        assertEquals("5300.00", server.find("wallets", "userId", 1).get("money"));
    }

    @Test
    public void aProjectIsCancelledWithProofAndAnExplanation() throws Exception {
        // Granted up front, so no step of the cancel flow stops on a permission request.
        grant(Manifest.permission.CAMERA, Manifest.permission.WRITE_EXTERNAL_STORAGE,
                Manifest.permission.READ_EXTERNAL_STORAGE, Manifest.permission.RECORD_AUDIO);
        ShopOrderActivity a = openOrders(3);
        RecyclerView building = list(a, 3);
        waitFor(() -> row(building, "20240302002") != null);
        click(row(building, "20240302002").findViewById(R.id.qxgc_text));
        // The cancel link first asks for confirmation, and its positive button leads to the cancel
        // screen.
        click(((AlertDialog) ShadowDialog.getLatestDialog()).getButton(DialogInterface.BUTTON_POSITIVE));
        CancelProActivity cancel = openNext(CancelProActivity.class);

        // Proof is required.
        click(cancel.findViewById(R.id.gu_right_text));
        // Submitting with no pictures is refused with a prompt dialog.
        assertTrue(texts(latestDialog()).contains("请选择图片"));

        GridView images = (GridView) cancel.findViewById(R.id.images_recycle);
        // Cell 0 opens the picture source dialog. After two pictures come back, the grid has three
        // cells for two pictures.
        images.performItemClick(null, 0, 0);
        tap(latestDialog(), "拍摄/相册选择");
        pick(cancel, picture("proof1.png"), picture("proof2.png"));
        assertEquals(3, images.getAdapter().getCount());

        // The preview deletes the second picture.
        images.performItemClick(null, 1, 1);
        // The picture list reaches the preview as a copy, as across processes.
        Intent shown = shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity();
        // The started intent is written to a Parcel and read back. The Parcel must be rewound to
        // position 0 before createFromParcel, since writing left it at the end.
        Parcel parcel = Parcel.obtain();
        shown.writeToParcel(parcel, 0);
        parcel.setDataPosition(0);
        ImagesDetailsActivity preview = open(ImagesDetailsActivity.class, Intent.CREATOR.createFromParcel(parcel));
        click(preview.findViewById(R.id.right_image));
        tap(latestDialog(), "确定");
        // The pager drops to one page and the cancel grid to two cells, so the deletion reached
        // the cancel screen even though the preview worked on a copy.
        assertEquals(1, ((ViewGroup) preview.findViewById(R.id.view_page)).getChildCount());
        assertEquals(2, images.getAdapter().getCount());

        ((TextView) cancel.findViewById(R.id.record_edit)).setText("业主取消安装");
        // With one picture and the explanation set, the submission is accepted and the screen
        // finishes.
        click(cancel.findViewById(R.id.gu_right_text));
        waitFor(cancel::isFinishing);
        Map<String, Object> order = server.find("trades", "tid", "20240302002");
        assertEquals("1", order.get("cancelled"));
        assertEquals("业主取消安装", order.get("cancelExplain"));
        // cancelProof holds the uploaded proof as a comma-separated list; splitting it gives one
        // entry, the picture left after the deletion.
        assertEquals(1, ((String) order.get("cancelProof")).split(",").length);
        // The project leaves tab 3 once the list reloads.
        waitFor(() -> tids(building).isEmpty());
    }
}
