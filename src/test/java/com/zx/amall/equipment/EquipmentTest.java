/*
 * Walks a project manager through the first-visit materials list. The project screen shows the
 * list entry when the trade's isFirst is "1". The edit screen lists the project's materials, and
 * counts are raised with the plus button or typed in. New materials are added through a search
 * screen, and pickup at the shop is chosen before submitting. After submit, the read-only list
 * shows the final items and address. The server trade then holds the address type, isFirst "0" and
 * the materials with counts. layout() runs after each list change so that RecyclerView children
 * exist to be found.
 */
package com.zx.amall.equipment;

import android.app.Activity;
import android.content.Intent;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.view.inputmethod.EditorInfo;
import android.widget.EditText;
import android.widget.TextView;

import com.zx.amall.AppTest;
import com.zx.amall.R;
import com.zx.amall.ui.activity.shopActivity.shopWoker.wokerOM.ShopProjectActivity;
import com.zx.amall.ui.activity.workerActivity.equipmentList.AddEquipmentListActivity;
import com.zx.amall.ui.activity.workerActivity.equipmentList.EquipmentListActivity;
import com.zx.amall.ui.activity.workerActivity.equipmentList.ModifyEquipmentListActivity;

import org.junit.Test;
import org.robolectric.RuntimeEnvironment;

import java.util.Arrays;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

/** The project manager confirms the materials of a project on first visit, for pickup at the shop. */
public class EquipmentTest extends AppTest {

    @Test
    public void theProjectManagerSubmitsTheMaterials() throws Exception {
        signIn("13800000002", "2");
        // isFirst "1" is what shows rlv_to_equipment_list on the project screen; the submit resets
        // it to "0".
        server.find("trades", "tid", "20240302002").put("isFirst", "1");
        Map<String, Object> nail = new LinkedHashMap<>();
        nail.put("id", 10);
        nail.put("goods_name", "膨胀管");
        nail.put("spec_name", "M6 50只");
        server.table("materials").add(nail);

        ShopProjectActivity project = open(ShopProjectActivity.class,
                new Intent(RuntimeEnvironment.getApplication(), ShopProjectActivity.class).putExtra("tid", "20240302002"));
        View toList = project.findViewById(R.id.rlv_to_equipment_list);
        waitFor(() -> toList.getVisibility() == View.VISIBLE);
        toList.performClick();
        ModifyEquipmentListActivity modify = openNext(ModifyEquipmentListActivity.class);
        RecyclerView materials = modify.findViewById(R.id.rlv_cl_list);
        // The project starts with two materials. layout() is needed because a RecyclerView has no
        // child views until it is measured and laid out.
        waitFor(() -> materials.getAdapter().getItemCount() == 2);
        layout(modify);
        // The plus on the first row raises its count. The 8 typed on the second row is what the
        // server later holds for id 102.
        materials.getChildAt(0).findViewById(R.id.iv_add).performClick();
        ((EditText) materials.getChildAt(1).findViewById(R.id.et_num)).setText("8");  // a count typed in

        // 膨胀螺丝 (103), then 膨胀管 (10), whose id is the start of the other's.
        addMaterial(modify, "膨胀", 2, 0);
        // Each add returns to the edit screen with one more row, so the count goes 2, 3, 4.
        addMaterial(modify, "膨胀", 2, 1);
        assertEquals(4, materials.getAdapter().getItemCount());
        // PVC线管 is listed already: adding it raises its count.
        addMaterial(modify, "PVC", 1, 0);
        // Adding a material that is already listed raises its count, so the list stays at four
        // rows.
        assertEquals(4, materials.getAdapter().getItemCount());

        // 上门自取 fills the shop address from the server. Submitting after it shows stores
        // addressType "2" on the trade.
        modify.findViewById(R.id.tv_ziti).performClick();
        TextView address = modify.findViewById(R.id.tv_address);
        waitFor(() -> "北京市东城区和平里1号".equals(address.getText().toString()));
        modify.findViewById(R.id.tv_sure_buy).performClick();
        waitFor(() -> modify.isFinishing());
        EquipmentListActivity list = openNext(EquipmentListActivity.class);
        waitFor(() -> ((RecyclerView) list.findViewById(R.id.rlv_cl_list)).getAdapter().getItemCount() == 4
                && texts(list.getWindow().getDecorView()).contains("北京市东城区和平里1号"));
        layout(list);
        List<String> shown = texts(list.getWindow().getDecorView());
        assertTrue(shown.toString(), shown.containsAll(Arrays.asList("上门自取", "PVC线管", "x 6", "膨胀螺丝", "膨胀管")));

        Map<String, Object> trade = server.find("trades", "tid", "20240302002");
        assertEquals("2", trade.get("addressType"));
        assertEquals("0", trade.get("isFirst"));
        // Rows keep the order they were added: the two original materials first, then 103 picked
        // from row 0 and 10 from row 1.
        assertEquals("[{id=101, num=6}, {id=102, num=8}, {id=103, num=1}, {id=10, num=1}]", trade.get("materials").toString());
    }

    /** Searches a word on the add screen and adds the found row at the given position. */
    private void addMaterial(ModifyEquipmentListActivity modify, String search, int found, int row) throws Exception {
        // Opens the add screen and searches with IME_ACTION_SEND. It waits for the expected number
        // of results, then taps the add button of the given row. The add screen finishes at once,
        // and the edit screen is laid out again so its new row has a view.
        modify.findViewById(R.id.tv_add).performClick();
        AddEquipmentListActivity add = openNext(AddEquipmentListActivity.class);
        EditText word = add.findViewById(R.id.et_cl);
        word.setText(search);
        word.onEditorAction(EditorInfo.IME_ACTION_SEND);
        RecyclerView list = add.findViewById(R.id.rlv_cl_list);
        waitFor(() -> list.getAdapter().getItemCount() == found);
        layout(add);
        list.getChildAt(row).findViewById(R.id.tv_add).performClick();
        assertTrue(add.isFinishing());
        layout(modify);
    }

    /**
     * Measures and lays out the whole window at 1080 by 1920 so each RecyclerView creates its rows
     * as child views; without it getChildAt returns null.
     */
    private static void layout(Activity a) {
        View root = a.getWindow().getDecorView();
        root.measure(View.MeasureSpec.makeMeasureSpec(1080, View.MeasureSpec.EXACTLY),
                View.MeasureSpec.makeMeasureSpec(1920, View.MeasureSpec.EXACTLY));
        root.layout(0, 0, 1080, 1920);
    }
}
