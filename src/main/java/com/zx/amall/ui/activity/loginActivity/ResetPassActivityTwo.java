/*
 * Second step of a password reset. It shows the phone number a code was sent to, lets the user
 * resend the code after a 60-second cooldown, and passes the phone and the entered code on to
 * ResetPassActivityThree. The countdown timer and the runningThree flag together gate resends: a
 * click starts the timer and the send request, each tick keeps the flag set, and onFinish or a
 * refused send clears it. An event tagged "resetfinish" closes this screen.
 */
package com.zx.amall.ui.activity.loginActivity;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.os.CountDownTimer;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.TextView;

import butterknife.Bind;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.alibaba.fastjson.JSONObject;
import com.github.florent37.viewanimator.ViewAnimator;
import com.zx.amall.R;
import com.zx.amall.base.BaseActivity;
import com.zx.amall.bean.EventBusBean.EventBusPublicBean;
import com.zx.amall.bean.publicBean;
import com.zx.amall.net.ApiCallback;
import com.zx.amall.utils.AesEncryptionUtil;
import com.zx.amall.view.GuToolBar;

import java.util.HashMap;
import java.util.Map;

import org.simple.eventbus.Subscriber;

public class ResetPassActivityTwo extends BaseActivity {

    @Bind(R.id.guToolBar)
    GuToolBar mGuToolBar;
    @Bind(R.id.tip_tv)
    TextView mTipTv;
    @Bind(R.id.inputCode)
    EditText mInputCode;
    @Bind(R.id.send_code)
    TextView mSendCode;
    @Bind(R.id.public_btn)
    Button mPublicBtn;
    private String mPhone;
    /**
     * True while the resend cooldown runs. It is set on each timer tick and cleared when the timer
     * finishes or a send is refused; resend clicks are ignored while it is set.
     */
    private boolean runningThree;

    /**
     * Runs for 60000 ms and ticks every 1000 ms. onTick shows the remaining whole seconds: with
     * 42800 ms left, the integer division gives 42.
     */
    private CountDownTimer downTimer = new CountDownTimer(60000, 1000) {
        @Override
        public void onTick(long millisUntilFinished) {

            runningThree = true;

            mSendCode.setText(millisUntilFinished / 1000 + "秒");
        }

        @Override
        public void onFinish() {
            // Clearing the flag here is what lets the next click on mSendCode start a new send.
            runningThree = false;
            mSendCode.setText("重新发送");
        }
    };

    @Override
    protected void initData(Bundle savedInstanceState) {
        mPhone = savedInstanceState.getString("phone");
    }

    @Override
    public void initView(Bundle savedInstanceState, View contentView) {
        // The tip text embeds mPhone, so it relies on initData having stored the number before
        // this runs.
        mTipTv.setText("短信验证码已发送至+" + mPhone + "请注意查收");
        // The tip animation plays when the screen opens and again on every accepted resend click.
        settextanimator();
        mGuToolBar.setLeftImageClickListener(new View.OnClickListener() {

            @Override
            public void onClick(View v) {
                finish();
            }
        });

        mSendCode.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // While the cooldown runs the click does nothing. Otherwise the timer starts
                // before getCode, so a refused send can cancel a timer that is already running.
                if (!runningThree) {
                    downTimer.start();
                    settextanimator();
                    getCode();
                }
            }
        });

    }

    /**
     * The translationY keyframes -150, 0, 100, 0 over 2000 ms drop the tip in from above, carry it
     * past its resting place, then settle it back.
     */
    private void settextanimator() {
        ViewAnimator.animate(mTipTv)
                .translationY(-150, 0, 100, 0)
                .duration(2000)
                .start();
    }

    @Override
    protected void doBusiness(Context mContext) {

    }

    /**
     * Only checks that the code is non-empty; nothing is verified on this screen. The phone and
     * code travel as "phone" and "code" extras to ResetPassActivityThree.
     */
    @OnClick(R.id.public_btn)
    public void onViewClicked() {
        String code = mInputCode.getText().toString();
        if (!code.isEmpty()) {
            Intent intent = new Intent(mActivity, ResetPassActivityThree.class);
            intent.putExtra("phone", mPhone);
            intent.putExtra("code", code);
            startActivity(intent);
        } else {
            showtoast("请填写验证码");
        }
    }

    /**
     * 检查验证码是否正确
     */
    private void isExistCode(final String code) {
        Map<String, String> mapString = new HashMap<>();
        mapString.put("code", code);
        mapString.put("account", mPhone);
        String encrpt = AesEncryptionUtil.encrypt(JSONObject.toJSONString(mapString));
        getNetDataSub(mWorkerApiStores.checkCode(encrpt), new ApiCallback<publicBean>() {
            @Override
            public void onSuccess(publicBean bean) {
                if (bean.getStatus().equals("200")) {
                    Intent intent = new Intent(mActivity, ResetPassActivityThree.class);
                    Bundle bundle = new Bundle();
                    bundle.putString("phone", mPhone);
                    bundle.putString("code", code);
                    intent.putExtras(bundle);
                    startActivity(intent);
                } else {
                    showtoast(bean.getMessage());
                }
            }

            @Override
            public void onFailure(String msg) {

            }
        });
    }

    @Override
    protected void onDestroy() {
        // Cancelling keeps onTick and onFinish from writing to mSendCode after the activity is
        // destroyed.
        downTimer.cancel();
        super.onDestroy();
    }

    @Subscriber(tag = "resetfinish")
    private void setfinish(EventBusPublicBean bean) {
        finish();
    }

    @Override
    protected int bindLayout() {
        return R.layout.activity_reset_pass_two;
    }

    @Override
    protected void getDataNet() {

    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // ButterKnife.bind fills the @Bind fields and hooks onViewClicked to public_btn through
        // ResetPassActivityTwo$$ViewBinder.
        ButterKnife.bind(this);
    }

    /**
     * 发送验证码
     */

    private void getCode() {
        // The request body is the account as JSON, for example {"account":"<phone>"}, encrypted by
        // AesEncryptionUtil before it is sent.
        Map<String, String> mapString = new HashMap<>();
        mapString.put("account", mPhone);
        String encrpt = AesEncryptionUtil.encrypt(JSONObject.toJSONString(mapString));
        getNetDataSub(mWorkerApiStores.sendAuthCode(encrpt), new ApiCallback<publicBean>() {
            @Override
            public void onSuccess(publicBean bean) {
                // Success is silent. The countdown is already running; a refusal stops it.
                if (!bean.getStatus().equals("200")) {
                    // CountDownTimer.cancel does not call onFinish, so the flag and the label are
                    // reset by hand here.
                    downTimer.cancel();
                    runningThree = false;
                    mSendCode.setText("重新发送");
                    showtoast(bean.getMessage());
                }
            }

            @Override
            public void onFailure(String msg) {

            }
        });
    }
}
