/*
 * Drives the worker's repair-order screens against the test server from the base test. A signed-in
 * builder opens the order list and narrows it by search. The builder then opens one order and
 * sends a quote. After the server row's status is changed, the builder backs out and checks that
 * the lists reload. The helpers reach the list activity's fragments by reflection and type into
 * the search box with focus set. The test therefore depends on the private field mFragmentList and
 * on the tab order 0, 1, 2.
 */
package com.zx.amall;

import android.content.Intent;
import android.os.Looper;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.view.inputmethod.EditorInfo;
import android.widget.EditText;
import android.widget.TextView;

import com.zx.amall.ui.activity.workerActivity.repair.WorkRepairDetailsActivity;
import com.zx.amall.ui.activity.workerActivity.repair.WorkRepairOrderFragment;
import com.zx.amall.ui.activity.workerActivity.repair.WorkRepairOrderListActivity;

import org.junit.Test;
import org.robolectric.shadows.ShadowToast;

import java.util.List;
import java.util.Map;

import static com.zx.amall.WorkerMainTest.row;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

/** The worker's repair orders: the lists by status, the search, the details and the quote. */
public class WorkRepairTest extends AppTest {

    /**
     * Clicks, then drains the main looper so work the click posted to the UI thread has run before
     * the next assertion.
     */
    private static void click(View v) {
        v.performClick();
        shadowOf(Looper.getMainLooper()).idle();
    }

    /** The list of a tab (0 全部订单, 1 订单处理, 2 订单完成). */
    @SuppressWarnings("unchecked")
    private static RecyclerView list(WorkRepairOrderListActivity a, int tab) throws Exception {
        // Reading the private fragment list by reflection ties the test to that field name; a
        // rename throws NoSuchFieldException. The fragment must already have its view, or
        // getView() returns null.
        java.lang.reflect.Field f = WorkRepairOrderListActivity.class.getDeclaredField("mFragmentList");
        f.setAccessible(true);
        WorkRepairOrderFragment fragment = ((List<WorkRepairOrderFragment>) f.get(a)).get(tab);
        return (RecyclerView) fragment.getView().findViewById(R.id.xrlv_work_order);
    }

    private static void search(WorkRepairOrderListActivity a, String word) {
        EditText edit = (EditText) a.findViewById(R.id.order_edit);
        // The user types in the box: it has the focus (Robolectric keeps the activity's focus apart).
        shadowOf(a).setCurrentFocus(edit);
        edit.setText(word);
        // The search is started through the editor action rather than a button, so the activity's
        // action listener sees IME_ACTION_SEARCH as a keyboard would send it.
        edit.onEditorAction(EditorInfo.IME_ACTION_SEARCH);
    }

    @Test
    public void aQuoteIsSentAndTheListReloadsOnBack() throws Exception {
        signIn("13800000002", "2");
        // As the work tab's 售后报修 entry starts it: no extras.
        WorkRepairOrderListActivity a = open(WorkRepairOrderListActivity.class, new Intent());
        RecyclerView all = list(a, 0), handling = list(a, 1), done = list(a, 2);
        // The tabs load on their own, so the test waits until the order is in both 全部订单 and 订单处理;
        // 订单完成 is still empty here.
        waitFor(() -> row(all, "BX20240301002") != null && row(handling, "BX20240301002") != null);
        assertEquals(0, done.getChildCount());
        search(a, "门锁");
        // 门锁 does not match the order, so it leaves the all tab. Searching 网关 next brings it back
        // in both tabs, so one search is not applied on top of the one before.
        waitFor(() -> row(all, "BX20240301002") == null);
        search(a, "网关");
        waitFor(() -> row(all, "BX20240301002") != null && row(handling, "BX20240301002") != null);

        click(row(handling, "BX20240301002"));
        WorkRepairDetailsActivity details = openNext(WorkRepairDetailsActivity.class);
        waitFor(() -> "陈先生".equals(((TextView) details.findViewById(R.id.tv_name)).getText().toString()));
        assertEquals(View.VISIBLE, details.findViewById(R.id.ll_order_status).getVisibility());
        // Sending with the quote field still empty is refused with a toast.
        click(details.findViewById(R.id.tv_suer_order));
        assertEquals("请输入维修报价！", ShadowToast.getTextOfLatestToast());

        ((EditText) details.findViewById(R.id.etInput)).setText("120");
        click(details.findViewById(R.id.tv_suer_order));
        // The map is kept so the status change below can be written into the server's row.
        Map<String, Object> order = server.find("repairs", "id", 2);
        waitFor(() -> details.findViewById(R.id.rlv_order).getVisibility() == View.VISIBLE
                && "待支付".equals(((TextView) details.findViewById(R.id.tv_is_pay)).getText().toString()));
        // A quote of 120 moves the order to status 3 and is stored with two decimals as "120.00".
        assertEquals("3", order.get("status"));
        assertEquals("120.00", order.get("price"));

        // Meanwhile the owner pays and rates; the hardware back reloads the lists.
        order.put("status", "5");
        // Back finishes the details screen, and the list activity reloads its tabs. With status 5
        // the order leaves 订单处理 and shows in 订单完成 as 已完工.
        details.onBackPressed();
        assertTrue(details.isFinishing());
        waitFor(() -> row(done, "BX20240301002") != null && row(handling, "BX20240301002") == null);
        assertTrue(texts(row(done, "BX20240301002")).contains("已完工"));
        assertNull(row(handling, "BX20240301002"));
    }
}
