/*
 * Robolectric tests of the shop's repair-order screens, signed in as the seeded shop account,
 * against the stub server. ShopRepairOrderActivity holds one fragment per status tab. `list`
 * reaches a tab's RecyclerView through the private fragment list, and `row` finds a laid-out row
 * by its text. Each test taps buttons inside rows, follows the screen opened next, and then checks
 * both the server's tables and how the lists reload. The local `click` idles the main looper after
 * every tap, and other tests reuse it.
 */
package com.zx.amall;

import android.app.DatePickerDialog;
import android.content.DialogInterface;
import android.content.Intent;
import android.os.Looper;
import android.support.v7.app.AlertDialog;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.view.inputmethod.EditorInfo;
import android.widget.EditText;
import android.widget.ListView;
import android.widget.PopupWindow;
import android.widget.TextView;

import com.zx.amall.bean.AreaBean;
import com.zx.amall.ui.activity.shopActivity.AddressSelectActivity;
import com.zx.amall.ui.activity.shopActivity.repair.RepairOrderDetailsActivity;
import com.zx.amall.ui.activity.shopActivity.repair.RepairSendOrderActivity;
import com.zx.amall.ui.activity.shopActivity.repair.SelectRepairPersonActivity;
import com.zx.amall.ui.activity.shopActivity.repair.ShopAddNewRepairActivity;
import com.zx.amall.ui.activity.shopActivity.repair.ShopRepairOrderActivity;
import com.zx.amall.ui.activity.shopActivity.repair.ShopRepairOrderFragment;

import org.junit.Test;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

import java.util.List;
import java.util.Map;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

/** The shop's repair orders: the list by status, dispatch, details, delete and a new order. */
public class RepairTest extends AppTest {

    /** The list of a status tab (0 全部, 1 待派单, 2 处理中, 3 待评价, 4 已完工). */
    @SuppressWarnings("unchecked")
    static RecyclerView list(ShopRepairOrderActivity a, int tab) throws Exception {
        // Reflection on the private "mFragmentList": renaming that field breaks every test here,
        // and the tab index must lie within the fragment list.
        java.lang.reflect.Field f = ShopRepairOrderActivity.class.getDeclaredField("mFragmentList");
        f.setAccessible(true);
        ShopRepairOrderFragment fragment = ((List<ShopRepairOrderFragment>) f.get(a)).get(tab);
        // The fragment's view must already exist, so this works only after the activity has been
        // created and its pager has built that tab.
        return (RecyclerView) fragment.getView().findViewById(R.id.order_recycle);
    }

    /** The row of the list whose texts contain the text, or null. */
    static View row(RecyclerView rv, String text) {
        // Only rows currently laid out as children are searched, not every adapter item, so a row
        // scrolled off screen reads as absent.
        for (int i = 0; i < rv.getChildCount(); i++) {
            // Texts are joined with "|", so a search term matches within one text and does not
            // span two: texts "ab" and "c" give "ab|c", which does not contain "bc".
            if (String.join("|", texts(rv.getChildAt(i))).contains(text)) return rv.getChildAt(i);
        }
        return null;
    }

    /** Clicks and lets the main looper run (ButterKnife takes one click per looper turn). */
    static void click(View v) {
        v.performClick();
        // Idling runs the tasks the click posted, so views and toasts are updated before the next
        // assertion.
        shadowOf(Looper.getMainLooper()).idle();
    }

    private ShopRepairOrderActivity openRepairs() throws Exception {
        // Signs in as the seeded shop account; the "1" matches the role used in the other shop
        // tests.
        signIn("13800000001", "1");
        // As ShopWorkFragment's repair row starts it: no extras.
        return open(ShopRepairOrderActivity.class, new Intent());
    }

    @Test
    public void aWaitingOrderIsDispatchedToAWorker() throws Exception {
        ShopRepairOrderActivity a = openRepairs();
        // With no extras the pager opens on tab 1, the waiting-for-dispatch list.
        assertEquals(1, ((android.support.v4.view.ViewPager) a.findViewById(R.id.order_vp)).getCurrentItem());
        RecyclerView waiting = list(a, 1);
        waitFor(() -> row(waiting, "BX20240306001") != null);

        click(row(waiting, "BX20240306001").findViewById(R.id.pd_text));
        RepairSendOrderActivity send = openNext(RepairSendOrderActivity.class);
        waitFor(() -> texts(send.getWindow().getDecorView()).contains("智能门锁 X1"));
        // Confirming before a worker is chosen is refused with a toast.
        click(send.findViewById(R.id.tv_suer_order));
        assertEquals("请选择维修人员!", ShadowToast.getTextOfLatestToast());

        click(send.findViewById(R.id.rlv_select_repair_person));
        SelectRepairPersonActivity select = openNext(SelectRepairPersonActivity.class);
        RecyclerView people = (RecyclerView) select.findViewById(R.id.rlv_shigong);
        waitFor(() -> row(people, "王师傅") != null);
        click(row(people, "王师傅"));
        assertTrue(select.isFinishing());
        // The chosen worker's name is shown in the field with id tv_real_pay_money, whatever its
        // id suggests.
        assertEquals("王师傅", ((TextView) send.findViewById(R.id.tv_real_pay_money)).getText().toString());

        click(send.findViewById(R.id.tv_suer_order));
        Map<String, Object> order = server.find("repairs", "id", 1);
        waitFor(send::isFinishing);
        // Dispatch sets the order to status "2" and records the chosen worker's id in "bid".
        assertEquals("2", order.get("status"));
        assertEquals("4", order.get("bid"));
        // The lists reload: the order left 待派单 and shows under 处理中.
        RecyclerView handling = list(a, 2);
        waitFor(() -> row(waiting, "BX20240306001") == null && row(handling, "BX20240306001") != null);
    }

    @Test
    public void detailsShowTheStagesOrTheRating() throws Exception {
        ShopRepairOrderActivity a = openRepairs();
        RecyclerView handling = list(a, 2), done = list(a, 4);
        waitFor(() -> row(handling, "BX20240301002") != null && row(done, "BX20240220003") != null);

        click(row(handling, "BX20240301002").findViewById(R.id.ckjd_text));
        RepairOrderDetailsActivity stages = openNext(RepairOrderDetailsActivity.class);
        TextView taken = (TextView) stages.findViewById(R.id.tv_jiedan);
        waitFor(() -> taken.getText().toString().contains("李师傅"));
        // A stage not yet reached shows the "待更新" placeholder.
        assertEquals("待更新", ((TextView) stages.findViewById(R.id.tv_jiesuan)).getText().toString());
        click(taken);
        // Tapping the worker line opens an AlertDialog, presumably to call them; the test checks
        // only that it is showing.
        AlertDialog call = (AlertDialog) ShadowDialog.getLatestDialog();
        assertTrue(call.isShowing());

        // A finished order's rating button opens the same details activity, which shows the rating
        // instead of the stages.
        click(row(done, "BX20240220003").findViewById(R.id.ckpj_text));
        RepairOrderDetailsActivity rating = openNext(RepairOrderDetailsActivity.class);
        TextView words = (TextView) rating.findViewById(R.id.tv_rating);
        waitFor(() -> "非常满意".equals(words.getText().toString()));
        assertEquals("师傅很专业", ((TextView) rating.findViewById(R.id.tv_other_speak)).getText().toString());
        assertTrue(texts(rating.findViewById(R.id.flowLayout)).contains("技术过硬"));
    }

    @Test
    public void theSearchAndTheChannelPopupFilterEveryTab() throws Exception {
        ShopRepairOrderActivity a = openRepairs();
        RecyclerView all = list(a, 0);
        // The all-orders tab starts with three seeded orders.
        waitFor(() -> all.getAdapter().getItemCount() == 3);
        EditText search = (EditText) a.findViewById(R.id.order_edit);
        search.setText("网关");
        // The search field is given focus first, then the keyboard's search action is sent.
        shadowOf(a).setCurrentFocus(search);
        search.onEditorAction(EditorInfo.IME_ACTION_SEARCH);
        // The search narrows the list to one order.
        waitFor(() -> all.getAdapter().getItemCount() == 1 && row(all, "BX20240301002") != null);

        // Clearing the search before switching channel means the next list reflects the channel
        // alone.
        search.setText("");
        click(a.findViewById(R.id.title));
        PopupWindow menu = shadowOf(RuntimeEnvironment.getApplication()).getLatestPopupWindow();
        click(menu.getContentView().findViewById(R.id.unline_order));
        // The chosen channel's name replaces the title, and the list is filtered to that channel's
        // one order.
        assertEquals("线下订单", ((TextView) a.findViewById(R.id.title)).getText().toString());
        waitFor(() -> all.getAdapter().getItemCount() == 1 && row(all, "BX20240220003") != null);
    }

    @Test
    public void aShopEnteredOrderIsDeleted() throws Exception {
        // Copying into a new map leaves order 1 unchanged. The copy gets its own id and number and
        // type "2", which is needed here for a row to show a delete button.
        Map<String, Object> mine = new java.util.LinkedHashMap<>(server.find("repairs", "id", 1));
        mine.put("id", 9);
        mine.put("tid", "BX20240307009");
        mine.put("type", "2");
        // Added before the screen opens, so the first load already includes it.
        server.table("repairs").add(mine);
        ShopRepairOrderActivity a = openRepairs();
        RecyclerView waiting = list(a, 1);
        waitFor(() -> row(waiting, "BX20240307009") != null);
        // An online order has no delete button.
        assertEquals(View.GONE, row(waiting, "BX20240306001").findViewById(R.id.scdd_text).getVisibility());

        click(row(waiting, "BX20240307009").findViewById(R.id.scdd_text));
        // Deleting needs the confirm dialog's positive button.
        click(((AlertDialog) ShadowDialog.getLatestDialog()).getButton(DialogInterface.BUTTON_POSITIVE));
        // The order leaves the server's table first, and then the list reloads without it.
        waitFor(() -> server.find("repairs", "id", 9) == null);
        waitFor(() -> row(waiting, "BX20240307009") == null);
    }

    @Test
    public void aNewOrderIsSubmittedAndListed() throws Exception {
        ShopRepairOrderActivity a = openRepairs();
        click(a.findViewById(R.id.addNewOrder));
        ShopAddNewRepairActivity add = openNext(ShopAddNewRepairActivity.class);
        TextView prepaid = (TextView) add.findViewById(R.id.tv_yufu_money);
        // The prepaid amount is fetched from the server, so its label is empty until the answer
        // arrives.
        waitFor(() -> "¥50.00".equals(prepaid.getText().toString()));

        ((TextView) add.findViewById(R.id.repair_name)).setText("孙先生");
        ((TextView) add.findViewById(R.id.repair_tele)).setText("13900000009");
        click(add.findViewById(R.id.submit));
        // Name and phone alone are not enough; without a time the submit is refused with a toast.
        assertEquals("请选择时间！", ShadowToast.getTextOfLatestToast());

        click(add.findViewById(R.id.repair_data_picker));
        DatePickerDialog date = (DatePickerDialog) ShadowDialog.getLatestDialog();
        // DatePicker months count from 0, so month 2 shows as "03" in the label.
        date.updateDate(2024, 2, 20);
        click(date.getButton(DialogInterface.BUTTON_POSITIVE));
        assertEquals("2024-03-20", ((TextView) add.findViewById(R.id.repair_data_picker)).getText().toString());

        click(add.findViewById(R.id.repair_address));
        AddressSelectActivity area = openNext(AddressSelectActivity.class);
        pick(area, R.id.provience, "北京市");
        pick(area, R.id.city, "北京城区");
        pick(area, R.id.area, "朝阳区");
        assertTrue(area.isFinishing());
        // The address label joins the three chosen names with no separator.
        assertEquals("北京市北京城区朝阳区", ((TextView) add.findViewById(R.id.repair_address)).getText().toString());
        ((TextView) add.findViewById(R.id.edit_address_content)).setText("望京西园1号");

        click(add.findViewById(R.id.repair_sys_brand));
        PopupWindow brands = shadowOf(RuntimeEnvironment.getApplication()).getLatestPopupWindow();
        ListView names = (ListView) brands.getContentView();
        waitFor(() -> names.getCount() > 0);
        // The first brand offered is used, whatever it is, so the test does not depend on the
        // brand data.
        String brand = (String) names.getItemAtPosition(0);
        names.performItemClick(null, 0, 0);
        ((TextView) add.findViewById(R.id.error_edit)).setText("不出风");

        click(add.findViewById(R.id.submit));
        waitFor(add::isFinishing);
        Map<String, Object> saved = server.find("repairs", "tel", "13900000009");
        assertEquals("孙先生", saved.get("name"));
        // The district code saved is the one of the district picked on the address screen.
        assertEquals("110105", saved.get("district"));
        assertEquals(brand, saved.get("goods"));
        // A new order starts at status "1", which is why it appears under tab 1 and not under tab
        // 4.
        assertEquals("1", saved.get("status"));
        RecyclerView waiting = list(a, 1);
        waitFor(() -> row(waiting, "13900000009") != null);
        assertNull(row(list(a, 4), "13900000009"));
    }

    /** Taps the row of a list of AddressSelectActivity with that name, once it has loaded. */
    private static void pick(AddressSelectActivity a, int listId, String name) throws Exception {
        ListView lv = (ListView) a.findViewById(listId);
        // The lists load asynchronously, so it waits until the name is present before clicking.
        waitFor(() -> position(lv, name) >= 0);
        lv.performItemClick(null, position(lv, name), 0);
    }

    /**
     * Returns -1 when absent; every row must be an AreaBean.ListBean or the cast fails.
     */
    private static int position(ListView lv, String name) {
        for (int i = 0; i < lv.getCount(); i++) {
            if (name.equals(((AreaBean.ListBean) lv.getItemAtPosition(i)).getRegionName())) return i;
        }
        return -1;
    }
}
