/*
 * Drives the wallet's bank card screens against the stub server, signed in as the shop user. One
 * test binds a card through BindingBankCardActivity, checks the server's bankCards table and the
 * card screen's list, and then unbinds the card from that list. The other test checks that a
 * number failing the check-digit test is refused on the bind screen with a toast.
 */
package com.zx.amall;

import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import com.zx.amall.ui.activity.wallet.BankCardActivity;
import com.zx.amall.ui.activity.wallet.BindingBankCardActivity;

import androidx.test.platform.app.InstrumentationRegistry;

import org.junit.Test;
import org.robolectric.shadows.ShadowToast;

import java.util.Map;

import static com.zx.amall.WalletTest.tap;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;

/** Bank cards: bound from the card screen, shown in its list, unbound from it. */
public class BankCardTest extends AppTest {

    @Test
    public void aBoundCardShowsInTheListAndCanBeUnbound() throws Exception {
        signIn("13800000001", "1");
        tap(WalletTest.openWallet(this).findViewById(R.id.ctl_bank_card));
        BankCardActivity cards = openNext(BankCardActivity.class);
        View none = cards.findViewById(R.id.tv_no_binding);
        // The card screen loads its cards over the network, so the test waits for the empty notice
        // that shows when the load finds none.
        waitFor(() -> none.getVisibility() == View.VISIBLE);

        tap(cards.findViewById(R.id.right_text));
        BindingBankCardActivity bind = openNext(BindingBankCardActivity.class);
        ((EditText) bind.findViewById(R.id.et_your_name)).setText("王店长");
        ((EditText) bind.findViewById(R.id.et_bank_card_num)).setText("6228480123456789015");
        // The bank name appears as soon as the number is typed, with no wait on the network.
        assertEquals("中国农业银行", ((TextView) bind.findViewById(R.id.tv_bank_name)).getText().toString());
        tap(bind.findViewById(R.id.tv_sure));
        // The bind screen finishing is the sign that the server answered the bind request.
        waitFor(bind::isFinishing);
        Map<String, Object> card = server.find("bankCards", "cardNo", "6228480123456789015");
        assertEquals("王店长", card.get("cardAccount"));

        // Back on the card screen, which reloads when it shows again.
        InstrumentationRegistry.getInstrumentation().callActivityOnPause(cards);
        // Pausing and then resuming stands in for coming back to the card screen, which reloads
        // its list when it resumes.
        InstrumentationRegistry.getInstrumentation().callActivityOnResume(cards);
        RecyclerView list = cards.findViewById(R.id.rlv_bank_card);
        waitFor(() -> list.getChildCount() == 1);
        // The list masks the number: only the last four digits, 9015, are shown, after three
        // masked groups.
        assertTrue(texts(list.getChildAt(0)).contains("**** **** **** 9015"));

        tap(list.getChildAt(0).findViewById(R.id.tv_bank_card_unbind));
        waitFor(() -> none.getVisibility() == View.VISIBLE);
        // find returns null once the server has deleted the card's row.
        assertNull(server.find("bankCards", "cardNo", "6228480123456789015"));
    }

    @Test
    public void aNumberThatFailsTheCheckDigitIsRefused() throws Exception {
        signIn("13800000001", "1");
        BindingBankCardActivity bind = open(BindingBankCardActivity.class, null);
        ((EditText) bind.findViewById(R.id.et_your_name)).setText("王店长");
        ((EditText) bind.findViewById(R.id.et_bank_card_num)).setText("6228480123456789016");
        tap(bind.findViewById(R.id.tv_sure));
        // The refusal is a toast checked right after the tap, with no wait for the network.
        assertEquals("请输入正确的银行卡号!", ShadowToast.getTextOfLatestToast());
        // The table still holds one row, so this attempt added no card.
        assertEquals(1, server.table("bankCards").size());
    }
}
