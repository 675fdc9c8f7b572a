/*
 * Tests the contacts tabs of the shop's and the builder's main screens, and the person and shop
 * cards they open. The helpers find a tab's fragment, read a list's names together with its letter
 * headers, and click a view and then run the main looper so that posted work happens before the
 * next check. Each test signs in, waits for the stub server's lists to fill, follows taps through
 * the intents that were started, and ends at a dial intent whose tel: number it checks.
 */
package com.zx.amall;

import android.content.DialogInterface;
import android.content.Intent;
import android.os.Bundle;
import android.os.Looper;
import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentActivity;
import android.support.v7.app.AlertDialog;
import android.view.View;
import android.view.inputmethod.EditorInfo;
import android.widget.EditText;
import android.widget.ListView;
import android.widget.TextView;

import com.zx.amall.ui.activity.shopActivity.ShopMainActivity;
import com.zx.amall.ui.activity.shopActivity.shopbook.AllPersonActivity;
import com.zx.amall.ui.activity.shopActivity.shopbook.AllTechnicianActivity;
import com.zx.amall.ui.activity.shopActivity.shopbook.MyFriendDetailActivity;
import com.zx.amall.ui.activity.shopActivity.shopbook.MyFriendShopDetailActivity;
import com.zx.amall.ui.activity.workerActivity.CompanyProfileActivity;
import com.zx.amall.ui.activity.workerActivity.WorkerMainActivity;
import com.zx.amall.ui.fragment.ShopBookFragment;
import com.zx.amall.ui.fragment.WorkExeBookFragment;

import org.junit.Test;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowDialog;

import java.util.ArrayList;
import java.util.List;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

/** The contacts tab: workers, inspectors and technicians of the shop, a person's and a shop's card. */
public class ContactsTest extends AppTest {

    /**
     * performClick runs the listeners at once; idling the main looper then runs anything they
     * posted.
     */
    static void click(View v) {
        v.performClick();
        shadowOf(Looper.getMainLooper()).idle();
    }

    /** The fragment of that type among a main screen's tabs. */
    static <T extends Fragment> T tab(FragmentActivity main, Class<T> type) throws Exception {
        // With a condition that is already true, waitFor only idles the looper and waits for the
        // server to go quiet, so the main screen's tab fragments have been added before the
        // search.
        waitFor(() -> true);
        for (Fragment f : main.getSupportFragmentManager().getFragments()) {
            // The first fragment of the requested type is returned; when there is none, the
            // AssertionError names the type.
            if (type.isInstance(f)) return type.cast(f);
        }
        throw new AssertionError("no " + type.getSimpleName());
    }

    /** The names the list shows, with the letter headers it puts above them. */
    static List<String> rows(ListView lv) {
        List<String> out = new ArrayList<>();
        for (int i = 0; i < lv.getCount(); i++) {
            // Each row is built fresh from the adapter rather than taken from the laid-out
            // children, so rows below the screen are read too.
            View row = lv.getAdapter().getView(i, null, lv);
            TextView index = (TextView) row.findViewById(R.id.tv_index);
            // A header is added only where the adapter makes tv_index visible; in the shop's list
            // each name has its own letter, so three names give six entries.
            if (index.getVisibility() == View.VISIBLE) out.add(index.getText().toString());
            out.add(((TextView) row.findViewById(R.id.tv_name)).getText().toString());
        }
        return out;
    }

    @Test
    public void theShopFindsAWorkerAndOpensTheirCard() throws Exception {
        signIn("13800000001", "1");
        ShopMainActivity main = open(ShopMainActivity.class, new Intent());
        click(tab(main, ShopBookFragment.class).getView().findViewById(R.id.worker));
        AllPersonActivity all = openNext(AllPersonActivity.class);
        ListView lv = (ListView) all.findViewById(R.id.lv_content);
        waitFor(() -> lv.getCount() == 3);
        // The names come ordered by their letters, L, W and then Z, each under its header.
        assertEquals(java.util.Arrays.asList("L", "李师傅", "W", "王师傅", "Z", "张师傅"), rows(lv));

        EditText search = (EditText) all.findViewById(R.id.search);
        search.setText("13800000004");
        // The search box is given focus before the search action, as it would have after typing.
        shadowOf(all).setCurrentFocus(search);
        // Searching by a phone number leaves only the worker with that number, so the search
        // matches phone numbers as well as names.
        search.onEditorAction(EditorInfo.IME_ACTION_SEARCH);
        assertEquals(java.util.Arrays.asList("W", "王师傅"), rows(lv));
        search.setText("");
        // Clearing the text restores all three rows without another search action.
        assertEquals(3, lv.getCount());

        // performItemClick with a null view and position 0 opens the first row, which is 李师傅.
        lv.performItemClick(null, 0, 0);
        MyFriendDetailActivity card = openNext(MyFriendDetailActivity.class);
        waitFor(() -> "李师傅".equals(((TextView) card.findViewById(R.id.name)).getText().toString()));
        List<String> shown = texts(card.getWindow().getDecorView());
        // The shown texts serve as the failure message, so a failure prints everything the card
        // holds.
        assertTrue(shown.toString(), shown.contains("项目经理") && shown.contains("已认证") && shown.contains("13800000002"));
        click(card.findViewById(R.id.phone));
        AlertDialog call = (AlertDialog) ShadowDialog.getLatestDialog();
        // The call dialog's positive button starts a dial intent carrying the person's number; it
        // does not place the call itself.
        click(call.getButton(DialogInterface.BUTTON_POSITIVE));
        Intent dial = shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity();
        assertEquals(Intent.ACTION_DIAL, dial.getAction());
        assertEquals("tel:13800000002", dial.getDataString());
    }

    @Test
    public void aBuilderSeesTheInspectorsAndCallsATechnician() throws Exception {
        signIn("13800000002", "2");
        WorkerMainActivity main = open(WorkerMainActivity.class, new Intent());
        WorkExeBookFragment book = tab(main, WorkExeBookFragment.class);
        // The inspectors open in the same AllPersonActivity the shop uses for its workers.
        click(book.getView().findViewById(R.id.qualityEngineer));
        AllPersonActivity inspectors = openNext(AllPersonActivity.class);
        ListView people = (ListView) inspectors.findViewById(R.id.lv_content);
        waitFor(() -> people.getCount() == 2);
        assertEquals(java.util.Arrays.asList("S", "孙监理", "Z", "赵监理"), rows(people));

        // The click goes back to the builder's tab fragment that was found earlier, while the
        // inspector screen is left open.
        click(book.getView().findViewById(R.id.techContact));
        AllTechnicianActivity tech = openNext(AllTechnicianActivity.class);
        ListView lv = (ListView) tech.findViewById(R.id.lv_content);
        waitFor(() -> lv.getCount() == 1);
        // Tapping a technician row goes straight to the call dialog, with no card in between.
        lv.performItemClick(null, 0, 0);
        AlertDialog call = (AlertDialog) ShadowDialog.getLatestDialog();
        click(call.getButton(DialogInterface.BUTTON_POSITIVE));
        assertEquals("tel:13800000007", shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity().getDataString());
    }

    @Test
    public void aShopsCardShowsItAndItsProfile() throws Exception {
        signIn("13800000001", "1");
        // As ShopProjectMemberActivity opens it for the project's shop.
        Bundle extras = new Bundle();
        // The card gets only the shop's userId and loads everything else from the server.
        extras.putString("userId", "1");
        MyFriendShopDetailActivity card = open(MyFriendShopDetailActivity.class, new Intent().putExtras(extras));
        waitFor(() -> "城东装饰门店".equals(((TextView) card.findViewById(R.id.name)).getText().toString()));
        // The project count is shown with its label, as "工程数量: 3".
        assertEquals("工程数量: 3", ((TextView) card.findViewById(R.id.program_num)).getText().toString());

        click(card.findViewById(R.id.company_profile_layout));
        CompanyProfileActivity profile = openNext(CompanyProfileActivity.class);
        waitFor(() -> texts(profile.getWindow().getDecorView()).contains("09:00-18:00"));

        // The test goes back to the shop card for the call; the profile screen opened from it is
        // left open.
        click(card.findViewById(R.id.phone));
        AlertDialog call = (AlertDialog) ShadowDialog.getLatestDialog();
        click(call.getButton(DialogInterface.BUTTON_POSITIVE));
        assertEquals("tel:01065550101", shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity().getDataString());
    }
}
