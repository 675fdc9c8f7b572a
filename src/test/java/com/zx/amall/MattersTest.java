/*
 * Exercises the work-matter screens against the seeded fake server: the matter list, a matter's
 * details, the rejection reason screen and the construction record with its images. Each test
 * signs in under one role and drives the screens with the click, tap and latestDialog helpers
 * taken from ShopOrdersTest. It checks both what the screens show and the rows the server stored,
 * such as the workStatus of matter 2 and the trade's jdStatus. The screens load over the network,
 * so each check of shown data that follows a request goes through waitFor.
 */
package com.zx.amall;

import android.content.Intent;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.view.inputmethod.EditorInfo;
import android.widget.EditText;
import android.widget.PopupWindow;
import android.widget.TextView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.zx.amall.bean.shopBean.ShopProjectMatterBean;
import com.zx.amall.ui.activity.shopActivity.shopWoker.wokerOM.LookImagesActivity;
import com.zx.amall.ui.activity.shopActivity.shopWoker.wokerOM.ProMatterSgActivity;
import com.zx.amall.ui.activity.shopActivity.shopWoker.wokerOM.ShopPMDetailsActivity;
import com.zx.amall.ui.activity.shopActivity.shopWoker.wokerOM.ShopProjectMatterActivity;
import com.zx.amall.ui.activity.shopActivity.shopWoker.wokerOM.WorkIdeaActivity;

import org.junit.Test;
import org.robolectric.RuntimeEnvironment;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;
import java.util.Map;

import static com.zx.amall.ShopOrdersTest.click;
import static com.zx.amall.ShopOrdersTest.latestDialog;
import static com.zx.amall.ShopOrdersTest.tap;
import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

/** Work matters: the list, the inspector's pass and rejection, the applicant's withdrawal, the record. */
public class MattersTest extends AppTest {

    private ShopProjectMatterActivity openMatters(String account, String zxjlType) {
        signIn(account, zxjlType);
        // Signs in and opens the list with an empty intent, so the list has no extras and loads
        // from the server alone.
        return open(ShopProjectMatterActivity.class, new Intent());
    }

    /** The project names of the matters the list holds. */
    private static List<String> projects(ShopProjectMatterActivity a) {
        List<String> l = new ArrayList<>();
        // Reads the adapter's loaded ListBean items rather than the rows on screen, so items that
        // are not laid out are counted too.
        for (Object o : ((BaseQuickAdapter<?, ?>) list(a).getAdapter()).getData()) {
            l.add(((ShopProjectMatterBean.ListBean) o).getProjectName());
        }
        return l;
    }

    private static RecyclerView list(ShopProjectMatterActivity a) {
        return (RecyclerView) a.findViewById(R.id.matter_recycle);
    }

    /** Opens the seeded pending matter (id 2, stage 2 of 20240302002) as a list row does. */
    private ShopPMDetailsActivity openMatter(String account, String zxjlType) throws Exception {
        signIn(account, zxjlType);
        // The matter id goes in as the string extra id. The wait ends once the project name is
        // filled, which shows the details have loaded.
        ShopPMDetailsActivity d = open(ShopPMDetailsActivity.class, new Intent().putExtra("id", "2"));
        waitFor(() -> ((TextView) d.findViewById(R.id.proName_text)).getText().length() > 0);
        return d;
    }

    private static String status(ShopPMDetailsActivity d) {
        return ((TextView) d.findViewById(R.id.status_text)).getText().toString();
    }

    @Test
    public void theInspectorPassesAMatterAndTheListShowsIt() throws Exception {
        ShopProjectMatterActivity a = openMatters("13800000003", "3");
        // The inspector account sees exactly one matter, and it is shown as pending.
        waitFor(() -> list(a).getChildCount() == 1);
        assertEquals("待处理", ((TextView) list(a).getChildAt(0).findViewById(R.id.status_text)).getText().toString());
        click(list(a).getChildAt(0));
        ShopPMDetailsActivity d = openNext(ShopPMDetailsActivity.class);
        waitFor(() -> "待处理".equals(status(d)));

        // Passing sets workStatus 1 on matter 2 and jdStatus 3 on trade 20240302002. Back on the
        // list, the row's status view is checked for null first, since the list may still be
        // rebuilding when the wait polls.
        click(d.findViewById(R.id.accessyes_text));
        waitFor(() -> "通过".equals(status(d)));
        assertEquals("1", server.find("matters", "id", 2).get("workStatus"));
        assertEquals("3", server.find("trades", "tid", "20240302002").get("jdStatus"));
        click(d.findViewById(R.id.back));
        waitFor(() -> list(a).getChildAt(0).findViewById(R.id.status_text) != null
                && "通过".equals(((TextView) list(a).getChildAt(0).findViewById(R.id.status_text)).getText().toString()));
    }

    @Test
    public void theInspectorRejectsWithAReason() throws Exception {
        ShopPMDetailsActivity d = openMatter("13800000003", "3");
        // Rejecting opens WorkIdeaActivity. Saving the reason finishes that screen and stores
        // workStatus 2 with the reason as projectSuggest, and the details then show the rejected
        // status.
        click(d.findViewById(R.id.accessno_text));
        WorkIdeaActivity idea = openNext(WorkIdeaActivity.class);
        ((EditText) idea.findViewById(R.id.idea_edit)).setText("门框有划痕，请修补");
        click(idea.findViewById(R.id.gu_right_text));
        waitFor(idea::isFinishing);
        Map<String, Object> matter = server.find("matters", "id", 2);
        assertEquals(Arrays.asList("2", "门框有划痕，请修补"), Arrays.asList(matter.get("workStatus"), matter.get("projectSuggest")));
        waitFor(() -> "未通过".equals(status(d)));
    }

    @Test
    public void theApplicantWithdraws() throws Exception {
        ShopPMDetailsActivity d = openMatter("13800000002", "2");
        // The applicant account sees the withdraw button. Confirming it sets workStatus 3 and
        // hides the button, and the withdrawn status shows in the details and in a list opened
        // afterwards.
        assertEquals(View.VISIBLE, d.findViewById(R.id.repeal_text).getVisibility());
        click(d.findViewById(R.id.repeal_text));
        tap(latestDialog(), "确定");
        waitFor(() -> "3".equals(server.find("matters", "id", 2).get("workStatus")));
        waitFor(() -> d.findViewById(R.id.repeal_text).getVisibility() == View.GONE);
        assertEquals("已撤销", status(d));
        ShopProjectMatterActivity a = open(ShopProjectMatterActivity.class, new Intent());
        waitFor(() -> texts(list(a)).contains("已撤销"));
    }

    @Test
    public void theMattersRecordOpensWithItsImages() throws Exception {
        ShopPMDetailsActivity d = openMatter("13800000003", "3");
        // The record screen shows the stage's text and two images. Tapping the second image opens
        // LookImagesActivity titled 2/2, the position over the count.
        click(d.findViewById(R.id.sgjl_text));
        ProMatterSgActivity record = openNext(ProMatterSgActivity.class);
        TextView text = (TextView) record.findViewById(R.id.msnr_text);
        waitFor(() -> "设备和材料已到场，开始安装门锁。".equals(text.getText().toString()));
        RecyclerView images = (RecyclerView) record.findViewById(R.id.child_recycle);
        waitFor(() -> images.getChildCount() == 2);
        click(images.getChildAt(1));
        LookImagesActivity look = openNext(LookImagesActivity.class);
        assertEquals("2/2", ((TextView) look.findViewById(R.id.gu_center_title)).getText().toString());
    }

    @Test
    public void theListIsFilteredByStatusAndSearchedByProject() throws Exception {
        ShopProjectMatterActivity a = openMatters("13800000001", "1");
        // The shop sees both projects, 502 first, before any filter is applied.
        waitFor(() -> projects(a).equals(Arrays.asList("和平里502全屋智能安装", "和平里301安防安装")));
        click(a.findViewById(R.id.ll_shaixuan));
        // The popup taken after the first open is reused for the second choice. This holds only
        // while the screen shows the same PopupWindow each time.
        PopupWindow filter = shadowOf(RuntimeEnvironment.getApplication()).getLatestPopupWindow();
        click(filter.getContentView().findViewById(R.id.tv_pass));
        waitFor(() -> projects(a).equals(Arrays.asList("和平里301安防安装")));

        click(a.findViewById(R.id.ll_shaixuan));
        click(filter.getContentView().findViewById(R.id.tv_all));
        waitFor(() -> projects(a).size() == 2);
        EditText search = (EditText) a.findViewById(R.id.matter_edit);
        // The search box gets focus before the search action is sent, as it would while typing.
        // Searching 502 narrows the list to the one matching project.
        shadowOf(a).setCurrentFocus(search);
        search.setText("502");
        search.onEditorAction(EditorInfo.IME_ACTION_SEARCH);
        waitFor(() -> projects(a).equals(Arrays.asList("和平里502全屋智能安装")));
    }
}
