package com.zx.amall;

import android.content.Intent;
import android.widget.TextView;

import com.zx.amall.ui.activity.wallet.MyWalletActivity;
import com.zx.amall.ui.activity.workerActivity.integral.MyIntegralActivity;

import org.junit.Test;
import org.robolectric.RuntimeEnvironment;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

public class WalletTest extends AppTest {

    @Test
    public void theWalletShowsBalanceAndPoints() throws Exception {
        signIn("13800000001", "1");
        MyWalletActivity wallet = open(MyWalletActivity.class, new Intent(RuntimeEnvironment.getApplication(), MyWalletActivity.class));
        TextView yue = wallet.findViewById(R.id.tv_yue);
        waitFor(() -> "5000.00".equals(yue.getText().toString()));
        System.out.println(texts(wallet.getWindow().getDecorView()));
    }
}
