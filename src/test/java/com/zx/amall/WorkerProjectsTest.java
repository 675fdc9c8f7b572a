/*
 * Checks the builder's project list screen, opened on the 正在施工 tab as the work tab does. Each of
 * its three fragments lists only projects of its status. A row shows the fee and opens two
 * dialogs. The search filters every list, and a row click opens the project. The lists are reached
 * through the activity's private mFragments field, indexed by tab 0, 1, 2.
 */
package com.zx.amall;

import android.app.Dialog;
import android.content.Intent;
import android.os.Looper;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.view.inputmethod.EditorInfo;
import android.webkit.WebView;
import android.widget.EditText;
import android.widget.TextView;

import com.zx.amall.ui.activity.shopActivity.shopWoker.wokerOM.ShopProjectActivity;
import com.zx.amall.ui.activity.workerActivity.workerproject.WorkerProActivity;
import com.zx.amall.ui.fragment.workerprofragment.WorkerProFragment;
import com.zx.amall.view.MoneyUseDialog;
import com.zx.amall.view.SgContextDialog;

import org.junit.Test;
import org.robolectric.shadows.ShadowDialog;

import java.util.List;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

/** My projects: one list per status (待进场, 正在施工, 已完工), the search, a row and its dialogs. */
public class WorkerProjectsTest extends AppTest {

    /**
     * Clicks, then drains the main looper so the dialog a click opens is shown before it is read.
     */
    private static void click(View v) {
        v.performClick();
        shadowOf(Looper.getMainLooper()).idle();
    }

    @SuppressWarnings("unchecked")
    private static RecyclerView list(WorkerProActivity a, int tab) throws Exception {
        // Reflection on mFragments ties the test to that field name and to one fragment per tab in
        // tab order.
        java.lang.reflect.Field f = WorkerProActivity.class.getDeclaredField("mFragments");
        f.setAccessible(true);
        WorkerProFragment fragment = ((List<WorkerProFragment>) f.get(a)).get(tab);
        return (RecyclerView) fragment.getView().findViewById(R.id.listView);
    }

    @Test
    public void eachStatusListsItsProjectsAndARowOpensTheProject() throws Exception {
        signIn("13800000002", "2");
        // As the work tab's 正在施工 entry starts it.
        WorkerProActivity a = open(WorkerProActivity.class, new Intent().putExtra("current", 1));
        RecyclerView waiting = list(a, 0), building = list(a, 1), done = list(a, 2);
        // Each list loads separately, so the test waits for one known project in each before
        // checking that the waiting project XX20240303003 is absent from 正在施工.
        waitFor(() -> WorkerMainTest.row(waiting, "XX20240303003") != null
                && WorkerMainTest.row(building, "20240302002") != null && WorkerMainTest.row(done, "20240215004") != null);
        assertNull(WorkerMainTest.row(building, "XX20240303003"));
        View row = WorkerMainTest.row(building, "20240302002");
        assertTrue(texts(row).contains("正在施工"));
        // Builder 2 is grade 6: the fee shows.
        assertEquals("¥ 800.00", ((TextView) row.findViewById(R.id.tv_az_money)).getText().toString());

        // The content link opens an SgContextDialog whose WebView gets HTML through
        // loadDataWithBaseURL; the shadow returns that data for the check.
        click(row.findViewById(R.id.sg_content));
        Dialog content = ShadowDialog.getLatestDialog();
        assertTrue(content instanceof SgContextDialog);
        assertTrue(shadowOf((WebView) content.findViewById(R.id.webview)).getLastLoadDataWithBaseURL().data.contains("安装智能门锁"));
        content.dismiss();
        click(row.findViewById(R.id.tv_money_use_note));
        Dialog money = ShadowDialog.getLatestDialog();
        assertTrue(money instanceof MoneyUseDialog);
        assertTrue(texts(money.getWindow().getDecorView()).contains("费用说明"));
        money.dismiss();

        // The search keeps only the matching project in every list.
        EditText search = (EditText) a.findViewById(R.id.serach_editview);
        // A prefix of one project number keeps 20240215004 in 已完工 and drops 20240302002 from 正在施工.
        search.setText("20240215");
        search.onEditorAction(EditorInfo.IME_ACTION_SEARCH);
        waitFor(() -> WorkerMainTest.row(building, "20240302002") == null && WorkerMainTest.row(done, "20240215004") != null);

        // The clicked row passes its project number as the tid extra to ShopProjectActivity.
        click(WorkerMainTest.row(done, "20240215004"));
        ShopProjectActivity project = openNext(ShopProjectActivity.class);
        assertEquals("20240215004", project.getIntent().getStringExtra("tid"));
    }
}
