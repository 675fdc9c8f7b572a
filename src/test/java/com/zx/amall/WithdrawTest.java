/*
 * Withdraws from the builder's wallet to the seeded bank card and follows the result into the
 * balance records. openWithdraw, pickTheCard and withdraw100 chain in that order. The withdraw
 * screen opens from the wallet, the card is chosen on a list screen that closes on selection, and
 * then an amount is submitted; the screen finishing marks the server's acceptance. The refusal
 * test stops between these steps. text and collect read labels and gather the month filter's views
 * by type.
 */
package com.zx.amall;

import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.NumberPicker;
import android.widget.TextView;

import com.zx.amall.ui.activity.BankImgActivity;
import com.zx.amall.ui.activity.wallet.BankCardActivity;
import com.zx.amall.ui.activity.wallet.DetailInformationActivity;
import com.zx.amall.ui.activity.wallet.MyWalletActivity;
import com.zx.amall.ui.activity.wallet.WithdrawActivity;
import com.zx.amall.ui.activity.wallet.YuEDetailsActivtiy;

import org.junit.Test;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

import java.util.ArrayList;
import java.util.List;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static com.zx.amall.WalletTest.tap;
import static org.junit.Assert.assertTrue;

/** Withdrawal to a bound card, and the balance records where it shows. */
public class WithdrawTest extends AppTest {

    /** The builder's wallet, withdraw row: the balance is offered before a card is chosen. */
    private WithdrawActivity openWithdraw(MyWalletActivity wallet) throws Exception {
        tap(wallet.findViewById(R.id.ctl_tixian));
        WithdrawActivity withdraw = openNext(WithdrawActivity.class);
        // Before a card is chosen, the prompt shows the balance with two decimals, 1260.50.
        waitFor(() -> "可提现金额¥1260.50".equals(text(withdraw, R.id.tv_prompt)));
        return withdraw;
    }

    /** Picks the seeded card on the card screen; the limit of its bank (50000) leaves the balance. */
    private void pickTheCard(WithdrawActivity withdraw) throws Exception {
        tap(withdraw.findViewById(R.id.rlv_withdraw_type));
        BankCardActivity cards = openNext(BankCardActivity.class);
        RecyclerView list = cards.findViewById(R.id.rlv_bank_card);
        // One child means the seeded card's row has been laid out.
        waitFor(() -> list.getChildCount() == 1);
        tap(list.getChildAt(0));
        // Selecting the card finishes the list screen at once, handing the card back to the
        // withdraw screen.
        assertTrue(cards.isFinishing());
        waitFor(() -> "尾号3445".equals(text(withdraw, R.id.tv_acount_number)));
        assertEquals("中国工商银行", text(withdraw, R.id.tv_name));
        // Once the card is known, the prompt shows the smaller of the bank's 50000 limit and the
        // 1260.50 balance, now written without the trailing zero as 1260.5.
        waitFor(() -> "可提现金额¥1260.5".equals(text(withdraw, R.id.tv_prompt)));
    }

    /** Withdraws 100 to the seeded card; the screen closes once the server took it. */
    private void withdraw100(MyWalletActivity wallet) throws Exception {
        WithdrawActivity withdraw = openWithdraw(wallet);
        pickTheCard(withdraw);
        ((EditText) withdraw.findViewById(R.id.et_money)).setText("100");
        tap(withdraw.findViewById(R.id.tv_sure));
        waitFor(withdraw::isFinishing);
    }

    @Test
    public void aWithdrawalToTheChosenCardLowersTheBalance() throws Exception {
        signIn("13800000002", "2");
        withdraw100(WalletTest.openWallet(this));
        // 1260.50 − 100 = 1160.50 on the builder's wallet row.
        assertEquals("1160.50", server.find("wallets", "userId", 2).get("money"));
    }

    @Test
    public void noCardOrAnAmountOverTheLimitIsRefused() throws Exception {
        signIn("13800000002", "2");
        WithdrawActivity withdraw = openWithdraw(WalletTest.openWallet(this));
        EditText money = withdraw.findViewById(R.id.et_money);
        money.setText("100");
        tap(withdraw.findViewById(R.id.tv_sure));
        // With no card chosen, the amount is not accepted; the toast asks for a card.
        assertEquals("请选择银行卡", ShadowToast.getTextOfLatestToast());

        pickTheCard(withdraw);
        money.setText(".");  // an amount begun, not yet a number
        tap(withdraw.findViewById(R.id.tv_sure));
        assertEquals("请输入提现金额", ShadowToast.getTextOfLatestToast());
        // The prompt changes as the text is set, before any tap, because 2000 exceeds the 1260.5
        // available.
        money.setText("2000");
        assertEquals("金额已超过可提现金额", text(withdraw, R.id.tv_prompt));
        tap(withdraw.findViewById(R.id.tv_sure));
        // The sleep gives any request the tap might have sent time to come back, so the checks
        // that the screen is still open and the balance still 1260.50 are not made too early.
        Thread.sleep(300);
        waitFor(() -> true);
        assertFalse(withdraw.isFinishing());
        assertEquals("1260.50", server.find("wallets", "userId", 2).get("money"));
    }

    @Test
    public void theWithdrawalShowsInTheBalanceRecords() throws Exception {
        signIn("13800000002", "2");
        MyWalletActivity wallet = WalletTest.openWallet(this);
        withdraw100(wallet);
        // The transfer's proof, as the back office adds it.
        server.find("assetRecords", "typeId", "3").put("bankImg", "/files/proof.jpg");

        // right_text on the wallet opens the balance records.
        tap(wallet.findViewById(R.id.right_text));
        YuEDetailsActivtiy records = openNext(YuEDetailsActivtiy.class);
        RecyclerView list = records.findViewById(R.id.rlv_bill_records);
        // Two rows: the new withdrawal first, then the seeded income of 800.00.
        waitFor(() -> list.getChildCount() == 2);
        List<String> first = texts(list.getChildAt(0));
        assertTrue(first.toString(), first.contains("提现") && first.contains("-100.00") && first.contains("支出"));
        assertTrue(texts(list.getChildAt(1)).contains("+800.00"));

        // The seeded income has a note: its icon shows it.
        tap(list.getChildAt(1).findViewById(R.id.iv_note));
        // The income's note dialog shows the note text stored with that record.
        assertTrue(texts(ShadowDialog.getLatestDialog().getWindow().getDecorView()).contains("订单20240215004安装费"));

        tap(list.getChildAt(0).findViewById(R.id.iv_note));
        // The withdrawal's note icon opens the proof picture instead, its path resolved against
        // the server root like the shop logo.
        assertEquals(server.baseUrl().replace("/api/", "/files/proof.jpg"), openNext(BankImgActivity.class).getIntent().getStringExtra("img"));
        tap(list.getChildAt(0));
        DetailInformationActivity detail = openNext(DetailInformationActivity.class);
        // The record's detail shows the balance after it, 1160.50, and the signed amount, -100.00,
        // each followed by the yuan unit.
        waitFor(() -> "1160.50元".equals(text(detail, R.id.tv_yu_e)));
        assertEquals("-100.00元", text(detail, R.id.tv_income));

        // The month filter keeps February 2024, when only the seeded income was made.
        tap(records.findViewById(R.id.ll_filtrate));
        // The filter dialog holds two NumberPickers, taken in layout order, with the year first
        // and the month second by index.
        View picker = ShadowDialog.getLatestDialog().getWindow().getDecorView();
        List<NumberPicker> wheels = new ArrayList<>();
        collect(picker, NumberPicker.class, wheels);
        wheels.get(0).setValue(2024);
        wheels.get(1).setValue(2);
        List<TextView> buttons = new ArrayList<>();
        collect(picker, TextView.class, buttons);
        // Every TextView labelled 确定 is clicked; buttons are TextViews, so this finds the confirm
        // control whatever its class.
        for (TextView b : buttons) if ("确定".contentEquals(b.getText())) b.performClick();
        assertEquals("2024-02", text(records, R.id.tv_date));
        waitFor(() -> list.getChildCount() == 1 && texts(list.getChildAt(0)).contains("工程安装费"));
    }

    private static String text(android.app.Activity a, int id) {
        return ((TextView) a.findViewById(id)).getText().toString();
    }

    private static <V extends View> void collect(View v, Class<V> type, List<V> out) {
        // Pre-order depth-first: a view is added before its children, so out follows layout order,
        // and a ViewGroup of the type is both added and searched.
        if (type.isInstance(v)) out.add(type.cast(v));
        if (v instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) v).getChildCount(); i++) collect(((ViewGroup) v).getChildAt(i), type, out);
        }
    }
}
