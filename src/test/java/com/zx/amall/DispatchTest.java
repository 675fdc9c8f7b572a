/*
 * Tests dispatching an order from the shop's 待派工 list. The fee typed on the order's row is checked
 * first for being given and then against the wallet balance, and only then does ShopProFPActivity
 * open to collect the cover picture, name, content, builder and inspector. Helpers shared with
 * ShopOrdersTest find rows by order number, read each tab's list and tap dialog items. The
 * successful dispatch is checked in the server's trade and wallet rows and by the order moving to
 * the next tab.
 */
package com.zx.amall;

import android.Manifest;
import android.content.Intent;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.EditText;
import android.widget.ListView;
import android.widget.TextView;

import com.zx.amall.ui.activity.shopActivity.ShopOrderActivity;
import com.zx.amall.ui.activity.shopActivity.shopWoker.wokerOM.ShopProFPActivity;
import com.zx.amall.ui.activity.shopActivity.shopbook.AllPersonActivity;
import com.zx.amall.view.SOCommonItem;

import org.junit.Test;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowToast;

import java.util.Map;

import static com.zx.amall.ShopOrdersTest.latestDialog;
import static com.zx.amall.ShopOrdersTest.list;
import static com.zx.amall.ShopOrdersTest.row;
import static com.zx.amall.ShopOrdersTest.tids;
import static com.zx.amall.ShopOrdersTest.click;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

/** Dispatching an order waiting for it: the fee check, then cover, name, staff and inspector. */
public class DispatchTest extends AppTest {

    /**
     * Signs in as the shop before the screen opens, since the screen loads its lists as soon as it
     * is set up.
     */
    private ShopOrderActivity openWaiting() {
        signIn("13800000001", "1");
        // As the work tab's 待派工 counter opens it.
        return open(ShopOrderActivity.class, new Intent().putExtra("current", 1));
    }

    /** Types a fee into the order's row and taps 派工. */
    private static void dispatch(RecyclerView waiting, String tid, String fee) {
        // The row is looked up by its order number, so the caller must already have waited for it
        // to show.
        View row = row(waiting, tid);
        ((EditText) row.findViewById(R.id.et_push_money1)).setText(fee);
        click(row.findViewById(R.id.gcpg_text));
    }

    /** Ticks the person in AllPersonActivity's list and confirms. */
    private void choose(AllPersonActivity people, String name) throws Exception {
        ListView lv = (ListView) people.findViewById(R.id.lv_content);
        // Only laid-out children are searched, so the person must be among the rows the list has
        // drawn.
        waitFor(() -> lv.getChildCount() > 0);
        for (int i = 0; i < lv.getChildCount(); i++) {
            if (texts(lv.getChildAt(i)).contains(name)) click(lv.getChildAt(i).findViewById(R.id.checkBox));
        }
        // Confirming hands the choice back and finishes the picker right away, as the assertion
        // checks.
        click(people.findViewById(R.id.gu_right_text));
        assertTrue(people.isFinishing());
    }

    @Test
    public void anOrderIsDispatchedAndMovesToWaitingForEntry() throws Exception {
        // The storage permission is granted before the screen opens, because the cover picture is
        // picked from the album.
        ShopOrdersTest.grant(Manifest.permission.WRITE_EXTERNAL_STORAGE);
        ShopOrderActivity a = openWaiting();
        RecyclerView waiting = list(a, 1);
        waitFor(() -> row(waiting, "XX20240305005") != null);
        dispatch(waiting, "XX20240305005", "300");
        // The balance check goes to the server, so the test waits until a screen has been started.
        waitFor(() -> shadowOf(RuntimeEnvironment.getApplication()).peekNextStartedActivity() != null);
        ShopProFPActivity fp = openNext(ShopProFPActivity.class);
        assertEquals("北京市东城区安定门外大街6号", ((TextView) fp.findViewById(R.id.address_text)).getText().toString());

        click(fp.findViewById(R.id.order_images));
        ShopOrdersTest.tap(latestDialog(), "从手机相册选择");
        ShopOrdersTest.pick(fp, ShopOrdersTest.picture("cover.png"));
        ((SOCommonItem) fp.findViewById(R.id.order_name)).getEditTextView().setText("安定门排风扇安装");
        ((TextView) fp.findViewById(R.id.details_sgContent)).setText("更换卫生间排风扇");
        click(fp.findViewById(R.id.text_sg));
        choose(openNext(AllPersonActivity.class), "王师傅");
        click(fp.findViewById(R.id.text_zj));
        choose(openNext(AllPersonActivity.class), "赵监理");

        click(fp.findViewById(R.id.gu_right_text));
        waitFor(fp::isFinishing);
        Map<String, Object> order = server.find("trades", "tid", "XX20240305005");
        assertEquals("1", order.get("jdStatus"));
        assertEquals("安定门排风扇安装", order.get("projectName"));
        assertEquals("更换卫生间排风扇", order.get("context"));
        assertEquals("4", order.get("sgUserId"));
        assertEquals("3", order.get("zjUserId"));
        // The fee typed as "300" is stored with two decimals.
        assertEquals("300.00", order.get("payMoney"));
        // The wallet is charged the fee: 4700.00 left after 300 means a balance of 5000.00 before,
        // which is why the 6000 fee in the next test is refused.
        assertEquals("4700.00", server.find("wallets", "userId", 1).get("money"));
        // The order must leave tab 1 and show up in tab 2 once the lists reload.
        waitFor(() -> !tids(waiting).contains("XX20240305005") && tids(list(a, 2)).contains("XX20240305005"));
    }

    @Test
    public void theFeeMustBeGivenAndCovered() throws Exception {
        ShopOrderActivity a = openWaiting();
        RecyclerView waiting = list(a, 1);
        waitFor(() -> row(waiting, "XX20240305005") != null);
        dispatch(waiting, "XX20240305005", "");
        // An empty fee is refused at once with a toast, before any request is sent.
        assertEquals("安装费用未填写", ShadowToast.getTextOfLatestToast());

        dispatch(waiting, "XX20240305005", "6000");
        // The second toast is the server's answer to the 6000 fee. It uses a custom view, so its
        // text is read from the view's texts.
        waitFor(() -> ShadowToast.shownToastCount() == 2);
        assertTrue(texts(ShadowToast.getLatestToast().getView()).contains("余额不足，请先充值"));
        // No screen was started, so the dispatch stopped at the balance check.
        assertNull(shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity());
    }
}
