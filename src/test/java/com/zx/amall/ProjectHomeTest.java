/*
 * Checks the project home for the seeded trade 20240302002 and the screens it leads to, as seen by
 * the shop and by the inspector. Each test opens the home with the tid extra and waits until the
 * project name shows. It then asserts the shown fields and the intents the home starts, which it
 * reads through next, taking each launch off the queue. Robolectric does not create activities
 * that a click starts, so a test either inspects the intent or opens the screen through openNext.
 * Server rows are edited directly through server.find to set up cases such as stage 4 or a removed
 * builder.
 */
package com.zx.amall;

import android.content.Intent;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.TextView;

import androidx.test.platform.app.InstrumentationRegistry;

import com.zx.amall.ui.activity.sgdj.HistoricalRecordActivity;
import com.zx.amall.ui.activity.sgdj.work.WorkRecordsActivity;
import com.zx.amall.ui.activity.shopActivity.shopWoker.wokerOM.ShopOwnerActivity;
import com.zx.amall.ui.activity.shopActivity.shopWoker.wokerOM.ShopProjectActivity;
import com.zx.amall.ui.activity.shopActivity.shopWoker.wokerOM.ShopProjectDetailsActivity;
import com.zx.amall.ui.activity.shopActivity.shopWoker.wokerOM.ShopProjectMemberActivity;
import com.zx.amall.ui.activity.shopActivity.shopbook.MyFriendDetailActivity;
import com.zx.amall.utils.SPUtils;

import org.junit.Test;
import org.robolectric.RuntimeEnvironment;

import java.util.Arrays;

import static com.zx.amall.ShopOrdersTest.click;
import static com.zx.amall.ShopOrdersTest.latestDialog;
import static com.zx.amall.ShopOrdersTest.tap;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

/** A project's home, its details and its members, as the shop and the inspector see them. */
public class ProjectHomeTest extends AppTest {
    static final String TID = "20240302002";

    private ShopProjectActivity openHome(String account, String zxjlType) throws Exception {
        signIn(account, zxjlType);
        // As the order list and the news open it.
        ShopProjectActivity home = open(ShopProjectActivity.class, new Intent().putExtra("tid", TID));
        // A non-empty project name marks the end of the home's load.
        waitFor(() -> ((TextView) home.findViewById(R.id.project_name)).getText().length() > 0);
        return home;
    }

    private static Intent next() {
        return shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity();
    }

    @Test
    public void theHomeShowsTheProjectAndOpensAStagesRecords() throws Exception {
        ShopProjectActivity home = openHome("13800000001", "1");
        assertEquals("和平里502全屋智能安装", ((TextView) home.findViewById(R.id.project_name)).getText().toString());
        assertEquals("北京市东城区和平里小区3号楼502", ((TextView) home.findViewById(R.id.project_address)).getText().toString());
        // The member list holds two entries, the content text is visible, and the stage button's
        // text includes the in-inspection state.
        assertEquals(2, ((RecyclerView) home.findViewById(R.id.recycle_proman)).getAdapter().getItemCount());
        assertEquals(View.VISIBLE, home.findViewById(R.id.ancontent_text).getVisibility());
        assertTrue(texts(home.findViewById(R.id.common_annr)).contains("质检中"));

        // Tapping the stage starts WorkRecordsActivity with the tid, jdStatus 2 and the
        // inspector's user id 3 as string extras.
        click(home.findViewById(R.id.common_annr));
        Intent records = next();
        assertEquals(WorkRecordsActivity.class.getName(), records.getComponent().getClassName());
        assertEquals(Arrays.asList(TID, "2", "3"), Arrays.asList(records.getStringExtra("tid"),
                records.getStringExtra("jdStatus"), records.getStringExtra("zjUserId")));
    }

    @Test
    public void theInspectorOpensAStagesHistory() throws Exception {
        ShopProjectActivity home = openHome("13800000003", "3");
        // For the inspector, the other stage button starts HistoricalRecordActivity, and its
        // intent carries jdStatus 3.
        click(home.findViewById(R.id.common_jcsg));
        Intent history = next();
        assertEquals(HistoricalRecordActivity.class.getName(), history.getComponent().getClassName());
        assertEquals("3", history.getStringExtra("jdStatus"));
    }

    @Test
    public void aReturnReloadsTheHomeAndTheDetailsNameStageFour() throws Exception {
        ShopProjectActivity home = openHome("13800000001", "1");
        // Moving the trade to stage 4 and then pausing and resuming the home makes it load again.
        // sg_book_text becoming visible shows that the reload saw the new stage.
        server.find("trades", "tid", TID).put("jdStatus", "4");
        InstrumentationRegistry.getInstrumentation().callActivityOnPause(home);
        InstrumentationRegistry.getInstrumentation().callActivityOnResume(home);
        waitFor(() -> home.findViewById(R.id.sg_book_text).getVisibility() == View.VISIBLE);

        // The menu behind right_image offers the details entry. At stage 4 the details show the
        // construction-record label for the stage and the not-yet-finished text for completion.
        click(home.findViewById(R.id.right_image));
        tap(latestDialog(), "工程详情");
        ShopProjectDetailsActivity details = openNext(ShopProjectDetailsActivity.class);
        TextView stage = (TextView) details.findViewById(R.id.intime_text);
        waitFor(() -> stage.getText().length() > 0);
        assertEquals("施工记录", stage.getText().toString());
        assertEquals("暂未完工", ((TextView) details.findViewById(R.id.over_text)).getText().toString());
    }

    private ShopProjectMemberActivity openMembers() throws Exception {
        signIn("13800000001", "1");
        // The shop's login (LoginNextActivity.loginUser) leaves no grade.
        SPUtils.getInstance().put("userGrade", "");
        ShopProjectMemberActivity m = open(ShopProjectMemberActivity.class, new Intent().putExtra("tid", TID));
        RecyclerView builders = (RecyclerView) m.findViewById(R.id.recycle_jingli);
        // The builder list starts with two laid-out entries.
        waitFor(() -> builders.getChildCount() == 2);
        return m;
    }

    @Test
    public void theShopRemovesABuilder() throws Exception {
        ShopProjectMemberActivity m = openMembers();
        TextView edit = (TextView) m.findViewById(R.id.gu_right_text);
        assertEquals("编辑", edit.getText().toString());
        // The first click on the edit text enters edit mode, the delete button removes the second
        // builder, and the second click saves. The trade then holds sgUserId 2 and groupId 4, and
        // the list shows one row.
        click(edit);
        RecyclerView builders = (RecyclerView) m.findViewById(R.id.recycle_jingli);
        click(builders.getChildAt(1).findViewById(R.id.delete_images));
        click(edit);
        waitFor(() -> "2".equals(server.find("trades", "tid", TID).get("sgUserId"))
                && "4".equals(server.find("trades", "tid", TID).get("groupId")));
        waitFor(() -> builders.getChildCount() == 1);
    }

    @Test
    public void membersOpenTheirPagesAndChatsUnderTheirNames() throws Exception {
        ShopProjectMemberActivity m = openMembers();
        // Each member opens a chat under their own name: the builder through
        // MyFriendDetailActivity with a title in the uri query, and the inspector with a
        // targetName extra.
        click(((RecyclerView) m.findViewById(R.id.recycle_jingli)).getChildAt(0).findViewById(R.id.sgry_view));
        MyFriendDetailActivity builder = openNext(MyFriendDetailActivity.class);
        click(builder.findViewById(R.id.message));
        assertEquals("李师傅", next().getData().getQueryParameter("title"));

        click(m.findViewById(R.id.zjy_view));
        assertEquals("赵监理", next().getStringExtra("targetName"));

        click(m.findViewById(R.id.buyer_view));
        ShopOwnerActivity owner = openNext(ShopOwnerActivity.class);
        TextView phone = (TextView) owner.findViewById(R.id.buyer_phone_text);
        waitFor(() -> phone.getText().length() > 0);
        assertEquals("13900000001(业主)", phone.getText().toString());
        // The owner's call button starts a tel uri with the phone number. The chat button starts a
        // uri with targetId 8 and the owner's name as title.
        click(owner.findViewById(R.id.buyer_play_text));
        assertEquals("tel:13900000001", next().getData().toString());
        click(owner.findViewById(R.id.buyer_com_text));
        Intent chat = next();
        assertEquals(Arrays.asList("8", "刘女士"), Arrays.asList(chat.getData().getQueryParameter("targetId"),
                chat.getData().getQueryParameter("title")));
    }
}
