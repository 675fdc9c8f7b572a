/*
 * Runs the wallet and recharge screens against the stub server: showing and refreshing the balance
 * and points, and recharges by both channels. Each recharge creates an order on the server but
 * ends unpaid, so the balance stays put. tap and openWallet are static so WithdrawTest reuses
 * them. The WeChat entry screen is tested on its own, by handing it responses directly. sdkLogged
 * reads Robolectric's captured log to see that the SDK was reached.
 */
package com.zx.amall;

import android.content.Intent;
import android.os.Looper;
import android.support.v4.widget.SwipeRefreshLayout;
import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import com.tencent.mm.opensdk.modelmsg.SendAuth;
import com.tencent.mm.opensdk.modelpay.PayResp;
import com.zx.amall.ui.activity.wallet.MyWalletActivity;
import com.zx.amall.ui.activity.wallet.RechargeActivity;
import com.zx.amall.ui.activity.workerActivity.integral.MyIntegralActivity;
import com.zx.amall.wxapi.WXPayEntryActivity;


import org.junit.Test;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowLog;
import org.robolectric.shadows.ShadowToast;

import java.lang.reflect.Field;
import java.util.Map;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

/** The wallet from the work tab, and recharges that create an order and go to a payment SDK unpaid. */
public class WalletTest extends AppTest {

    /** A user's tap: the next one comes after the main looper has run. */
    static void tap(View v) {
        v.performClick();
        shadowOf(Looper.getMainLooper()).idle();
    }

    /** As the work tab starts it. */
    static MyWalletActivity openWallet(AppTest t) {
        // Takes the test instance because open belongs to it, so other test classes can open the
        // wallet the same way.
        return t.open(MyWalletActivity.class, new Intent(RuntimeEnvironment.getApplication(), MyWalletActivity.class));
    }

    @Test
    public void theWalletShowsBalanceAndPointsAndRefreshes() throws Exception {
        signIn("13800000002", "2");
        MyWalletActivity wallet = openWallet(this);
        TextView yue = wallet.findViewById(R.id.tv_yue);
        // The balance label fills after the wallet's load: 1260.50 is the builder's seeded
        // balance, and the points row must show 5.
        waitFor(() -> "1260.50".equals(yue.getText().toString()));
        assertTrue(texts(wallet.findViewById(R.id.ctl_jifen)).contains("5分"));

        // The server's balance is changed before refreshing, so only a new request can show
        // 1300.00.
        server.find("wallets", "userId", 2).put("money", "1300.00");
        // mListener is SwipeRefreshLayout's private listener field; calling its onRefresh directly
        // runs what a pull-down would, without a gesture.
        Field f = SwipeRefreshLayout.class.getDeclaredField("mListener");
        f.setAccessible(true);
        ((SwipeRefreshLayout.OnRefreshListener) f.get(wallet.findViewById(R.id.srl_refresh))).onRefresh();
        waitFor(() -> "1300.00".equals(yue.getText().toString()));

        tap(wallet.findViewById(R.id.ctl_jifen));
        openNext(MyIntegralActivity.class);
    }

    @Test
    public void anAlipayRechargeCreatesAnOrderAndIsLeftUnpaid() throws Exception {
        signIn("13800000001", "1");
        // Reached through the wallet's recharge row. With no channel chosen, the recharge goes by
        // Alipay, as the stored channel shows.
        tap(openWallet(this).findViewById(R.id.ctl_chongzhi));
        RechargeActivity recharge = openNext(RechargeActivity.class);
        ((EditText) recharge.findViewById(R.id.et_money)).setText("100");
        tap(recharge.findViewById(R.id.tv_sure));

        // The toast means the payment step returned without success, so the wait lasts until the
        // payment attempt has ended.
        waitFor(() -> "支付未完成".equals(ShadowToast.getTextOfLatestToast()));
        // The first recharge order holds the typed 100 formatted as 100.00, and status 0 marks it
        // unpaid, matching the unchanged 5000.00 balance.
        Map<String, Object> order = server.table("rechargeOrders").get(0);
        assertEquals("alipay", order.get("channel"));
        assertEquals("100.00", order.get("money"));
        assertEquals("0", order.get("status"));
        assertEquals("5000.00", server.find("wallets", "userId", 1).get("money"));
    }

    @Test
    public void aWeChatRechargeHandsTheOrderToWeChat() throws Exception {
        signIn("13800000001", "1");
        RechargeActivity recharge = open(RechargeActivity.class, new Intent(RuntimeEnvironment.getApplication(), RechargeActivity.class));
        // The pay type row opens a dialog whose WeChat row switches the channel, shown by the type
        // label.
        tap(recharge.findViewById(R.id.rlv_pay_type));
        tap(ShadowDialog.getLatestDialog().findViewById(R.id.rlv_weixin_pay));
        assertEquals("微信支付", ((TextView) recharge.findViewById(R.id.tv_pay_type)).getText().toString());
        ((EditText) recharge.findViewById(R.id.et_money)).setText("50");
        tap(recharge.findViewById(R.id.tv_sure));

        // With no WeChat app here the SDK refuses the PayReq: its log tells that sendReq was called.
        waitFor(() -> sdkLogged("sendReq"));
        // The same checks as the Alipay case, for wxpay: the order exists, it is unpaid, and the
        // balance is unchanged.
        Map<String, Object> order = server.table("rechargeOrders").get(0);
        assertEquals("wxpay", order.get("channel"));
        assertEquals("0", order.get("status"));
        assertEquals("5000.00", server.find("wallets", "userId", 1).get("money"));
    }

    @Test
    public void theWeChatResultScreenClosesOnEveryAnswer() throws Exception {
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), WXPayEntryActivity.class);
        WXPayEntryActivity entry = open(WXPayEntryActivity.class, intent);
        // A SendAuth response, not a payment one, still closes the screen at once.
        entry.onResp(new SendAuth.Resp());
        assertTrue(entry.isFinishing());

        entry = open(WXPayEntryActivity.class, intent);
        // errCode -2 is met with the cancelled-payment toast, and the screen then closes too.
        PayResp cancelled = new PayResp();
        cancelled.errCode = -2;
        entry.onResp(cancelled);
        waitFor(() -> "已取消支付".equals(ShadowToast.getTextOfLatestToast()));
        assertTrue(entry.isFinishing());
    }

    private static boolean sdkLogged(String start) {
        // Matches any log entry with a tag starting with MicroMsg.SDK whose message starts with
        // the given text.
        for (ShadowLog.LogItem i : ShadowLog.getLogs()) {
            if (i.tag.startsWith("MicroMsg.SDK") && i.msg.startsWith(start)) return true;
        }
        return false;
    }
}
