/*
 * Drives the shop's order-stage screen against the test server. It adds one form to each of two
 * stage lists through the chooser and the HTML form page, edits the first form, deletes the
 * second, then saves and checks the rows left in bilsOrders. orders filters that table by this
 * order's tid, and index 0 is read as the install form and index 1 as the entry form, matching the
 * order they were added in. cell and layout idle the main looper and force a 1080x1920 measure and
 * layout so RecyclerView cells exist before they are clicked.
 */
package com.zx.amall.sgdj;

import android.app.Activity;
import android.content.Intent;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.webkit.WebView;

import com.zx.amall.AppTest;
import com.zx.amall.R;
import com.zx.amall.ui.activity.sgdj.FormChoiceActivity;
import com.zx.amall.ui.activity.sgdj.SgdjH5Activity;
import com.zx.amall.ui.activity.sgdj.shop.SgdjActivity;

import org.junit.Test;
import org.robolectric.RuntimeEnvironment;

import java.lang.reflect.Method;
import java.util.ArrayList;
import java.util.List;
import java.util.Map;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

/** The shop adds, edits and deletes the forms of an order's stages, then saves which ones they use. */
public class FormsTest extends AppTest {

    @Test
    public void theShopSetsTheFormsOfAnOrder() throws Exception {
        signIn("13800000001", "1");
        SgdjActivity sgdj = open(SgdjActivity.class, new Intent(RuntimeEnvironment.getApplication(), SgdjActivity.class)
                .putExtra("tid", "20240301001").putExtra("title", "智能门锁 X1"));
        // After one add, addForm expects a section to hold two items, so each section starts with
        // a single item: the add cell at its end.
        RecyclerView install = sgdj.findViewById(R.id.rlv_anzhuangneirong), entry = sgdj.findViewById(R.id.rlv_jinchangshigong);
        // The save button becoming visible marks the screen as loaded; the same button going GONE
        // later marks the save as finished.
        waitFor(() -> sgdj.findViewById(R.id.tv_save).getVisibility() == View.VISIBLE);

        addForm(sgdj, install, "设备材料清单", "<html>材料</html>");
        addForm(sgdj, entry, "安装交接单", "<html>交接</html>");
        // Both ids are taken before the edits so the kept row and the deleted one can be told
        // apart at the end.
        String installId = str(orders().get(0).get("id")), entryId = str(orders().get(1).get("id"));

        // Edit the first one, delete the second.
        cell(sgdj, install, 0).performClick();
        // Tapping an existing cell opens the form page directly with way=modify instead of going
        // through the chooser.
        SgdjH5Activity page = openNext(SgdjH5Activity.class);
        assertEquals("modify", page.getIntent().getStringExtra("way"));
        save(page, "<html>材料 已改</html>");
        // An edit rewrites bilsNodes on the stored row rather than adding a row.
        waitFor(() -> "<html>材料 已改</html>".equals(orders().get(0).get("bilsNodes")));
        // iv_close removes the form both from the server and from the section, which drops back to
        // its add cell alone.
        cell(sgdj, entry, 0).findViewById(R.id.iv_close).performClick();
        waitFor(() -> orders().size() == 1 && entry.getAdapter().getItemCount() == 1);

        sgdj.findViewById(R.id.tv_save).performClick();
        waitFor(() -> sgdj.findViewById(R.id.tv_save).getVisibility() == View.GONE);
        Map<String, Object> kept = orders().get(0);
        assertEquals(installId, str(kept.get("id")));
        // Saving stamps the kept row with assigned "1" and type "2", and the deleted row must be
        // absent from the table.
        assertEquals("1", kept.get("assigned"));
        assertEquals("2", kept.get("type"));
        assertTrue(server.find("bilsOrders", "id", entryId) == null);
        // Lays out again so the refreshed cells' text is in the view tree when texts reads it.
        layout(sgdj);
        assertTrue(texts(sgdj.getWindow().getDecorView()).contains("设备材料清单"));
    }

    /** Taps the section's add cell, picks the form in the chooser and saves its page. */
    private void addForm(SgdjActivity sgdj, RecyclerView section, String form, String html) throws Exception {
        int before = orders().size();
        // The add cell is the last position, so itemCount - 1 taps it.
        cell(sgdj, section, section.getAdapter().getItemCount() - 1).performClick();
        FormChoiceActivity choice = openNext(FormChoiceActivity.class);
        RecyclerView forms = choice.findViewById(R.id.rlv_form_list);
        // Seven templates are expected, and layout then creates their rows so the loop can match
        // one by its shown text.
        waitFor(() -> forms.getAdapter().getItemCount() == 7);
        layout(choice);
        for (int i = 0; i < forms.getChildCount(); i++) {
            // Every row whose text contains the form name is clicked, so the name is expected to
            // match a single row.
            if (texts(forms.getChildAt(i)).contains(form)) forms.getChildAt(i).performClick();
        }
        SgdjH5Activity page = openNext(SgdjH5Activity.class);
        // Pages opened from the chooser carry isBJ "11", and the WebView must have been loaded
        // with data containing the form's name.
        assertEquals("11", page.getIntent().getStringExtra("isBJ"));
        WebView web = page.findViewById(R.id.webview);
        assertTrue(shadowOf(web).getLastLoadDataWithBaseURL().data.contains(form));
        save(page, html);
        // Saving the page also finishes the chooser that opened it.
        assertTrue(choice.isFinishing());
        waitFor(() -> orders().size() == before + 1 && section.getAdapter().getItemCount() == 2);
    }

    /** What the form page's save button does: hands the page to Native_API.save. */
    static void save(SgdjH5Activity page, String html) throws Exception {
        // Robolectric's WebView shadow returns the object registered under that interface name.
        // setAccessible lets invoke reach save even when the bridge class itself is not public.
        Object api = shadowOf((WebView) page.findViewById(R.id.webview)).getJavascriptInterface("Native_API");
        Method save = api.getClass().getMethod("save", String.class);
        save.setAccessible(true);
        save.invoke(api, html);
        assertTrue(page.isFinishing());
    }

    /**
     * Returns a new list on each call, in table order, so every read shows the server's current
     * rows.
     */
    private List<Map<String, Object>> orders() {
        List<Map<String, Object>> l = new ArrayList<>();
        for (Map<String, Object> o : server.table("bilsOrders")) if ("20240301001".equals(o.get("tid"))) l.add(o);
        return l;
    }

    private static View cell(Activity a, RecyclerView list, int position) {
        layout(a);
        // findViewByPosition gives null for a position that has not been laid out, which is why
        // layout runs first.
        return list.getLayoutManager().findViewByPosition(position);
    }

    static void layout(Activity a) {
        // Drains pending main-looper work, then measures and lays out the whole window at an exact
        // 1080x1920.
        shadowOf(android.os.Looper.getMainLooper()).idle();
        View root = a.getWindow().getDecorView();
        root.measure(View.MeasureSpec.makeMeasureSpec(1080, View.MeasureSpec.EXACTLY),
                View.MeasureSpec.makeMeasureSpec(1920, View.MeasureSpec.EXACTLY));
        root.layout(0, 0, 1080, 1920);
    }

    private static String str(Object o) {
        // String.valueOf lets numeric and text ids compare as equal strings, and turns null into
        // "null" instead of throwing.
        return String.valueOf(o);
    }
}
