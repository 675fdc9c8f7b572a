/*
 * Verifies the user's phone by SMS code before the next screen opens, using the phone, password
 * and worker type passed in by the previous screen. Tapping the send label does four things: it
 * starts a 60-second countdown, reveals and animates the tip text, and requests a code. While the
 * countdown runs, runningThree blocks new requests, and a rejected request resets it. The submit
 * button posts the encrypted account and code to checkCode, and on status "200" opens
 * RegisterActivityThree with the same three values. The screen finishes only when an event tagged
 * registerfinish arrives.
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
import com.hjq.toast.ToastUtils;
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

public class RegisterActivityTwo extends BaseActivity {

    @Bind(R.id.guToolBar)
    GuToolBar mGuToolBar;
    @Bind(R.id.public_btn)
    Button mPublicBtn;
    @Bind(R.id.tip_tv)
    TextView mTipTv;
    @Bind(R.id.inputCode)
    EditText mInputCode;
    @Bind(R.id.send_code)
    TextView mSendCode;
    /**
     * True from the first countdown tick until the timer finishes or a code request is rejected;
     * while it is true, taps on the send label are ignored.
     */
    private boolean runningThree;

    private String mPassword;
    private String mPhone;
    private String mWoekerType;

    /**
     * Counts down 60 s in 1 s steps. Each tick shows the whole seconds left, e.g. 42700 ms
     * remaining gives 42700 / 1000 = 42 by integer division. Finishing restores the resend label.
     */
    private CountDownTimer downTimer = new CountDownTimer(60000, 1000) {
        @Override
        public void onTick(long l) {
            runningThree = true;
            mSendCode.setText(l / 1000 + "秒");
        }

        @Override
        public void onFinish() {
            runningThree = false;
            mSendCode.setText("重新发送");
        }
    };

    @Override
    protected int bindLayout() {
        return R.layout.activity_register_two;
    }

    @Override
    protected void doBusiness(Context mContext) {

    }

    @Override
    protected void getDataNet() {

    }

    @Override
    protected void initData(Bundle savedInstanceState) {
        // The keys match the ones isExistCode puts for the next screen, including the woekertype
        // spelling.
        mPhone = savedInstanceState.getString("phone");
        mPassword = savedInstanceState.getString("password");
        mWoekerType = savedInstanceState.getString("woekertype");

    }

    @Override
    public void initView(Bundle savedInstanceState, View mContentView) {

        // Relies on initData having already set mWoekerType; any value other than "1" or "2"
        // leaves the toolbar title unchanged.
        if (mWoekerType.equals("1")) {
            mGuToolBar.setCenterTitle("施工人员注册(2/3)");
        } else if (mWoekerType.equals("2")) {
            mGuToolBar.setCenterTitle("质检员注册(2/3)");
        }
        mGuToolBar.setLeftImageClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                finish();
            }
        });

        mSendCode.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // The countdown and tip appear at once, before the server answers; getCode's reply
                // may later undo them.
                if (!runningThree) {
                    downTimer.start();
                    settextanimator();
                    mTipTv.setVisibility(View.VISIBLE);
                    getCode();
                }
            }
        });
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // Cancels the pending ticks so they stop updating mSendCode once the activity is
        // destroyed.
        downTimer.cancel();
    }

    private void settextanimator() {
        // Moves the tip vertically through the offsets -150, 0, 100 and back to 0 over 2 seconds.
        ViewAnimator.animate(mTipTv)
                .translationY(-150, 0, 100, 0)
                .duration(2000)
                .start();

    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        ButterKnife.bind(this);
    }

    @OnClick(R.id.public_btn)
    public void onViewClicked() {
        // Only an empty field is rejected here; whether the code is right is decided by the server
        // check.
        String code = mInputCode.getText().toString();
        if (!code.isEmpty()) {

            isExistCode(code);
        } else {
            ToastUtils.show("请填写验证码");
        }
    }

    /**
     * 校验验证码是否正确
     **/
    private void isExistCode(String code) {
        // The request body is the JSON of account and code, encrypted as a whole by
        // AesEncryptionUtil before being handed to checkCode.
        Map<String, String> loginParam = new HashMap<>();
        loginParam.put("account", mPhone);
        loginParam.put("code", code);
        String jsonString = JSONObject.toJSONString(loginParam);
        String encrypt = AesEncryptionUtil.encrypt(jsonString);

        getNetDataSub(mWorkerApiStores.checkCode(encrypt), new ApiCallback<publicBean>() {
            @Override
            public void onSuccess(publicBean model) {
                // Status is compared as the string "200"; any other status shows the server
                // message and keeps the user on this screen.
                if (model.getStatus().equals("200")) {
                    // This screen is not finished here, so it stays under the next one until the
                    // registerfinish event closes it.
                    Intent intent = new Intent(mActivity, RegisterActivityThree.class);
                    Bundle bundle = new Bundle();
                    bundle.putString("woekertype", mWoekerType);
                    bundle.putString("phone", mPhone);
                    bundle.putString("password", mPassword);
                    intent.putExtras(bundle);
                    startActivity(intent);
                } else {
                    ToastUtils.show(model.getMessage());
                }
            }

            @Override
            public void onFailure(String msg) {

            }

        });
    }


    private void getCode() {

        Map<String, String> getPages = new HashMap<>();
        getPages.put("account", mPhone);
        String jsonString = JSONObject.toJSONString(getPages);
        String encrypt = AesEncryptionUtil.encrypt(jsonString);

        getNetDataSub(mWorkerApiStores.sendAuthCode(encrypt), new ApiCallback<publicBean>() {
            @Override
            public void onSuccess(publicBean model) {
                // On success the tip names the destination number and the countdown keeps running.
                if (model.getStatus().equals("200")) {
                    mTipTv.setText("短信验证码已发送至+" + mPhone + "请注意查收");
                } else {
                    // A rejected send undoes what the click handler started, so the user can ask
                    // again at once instead of waiting out the timer.
                    downTimer.cancel();
                    runningThree = false;
                    mSendCode.setText("重新发送");
                    mTipTv.setVisibility(View.INVISIBLE);
                }
                // The server message is shown for both outcomes.
                ToastUtils.show(model.getMessage());
            }

            @Override
            public void onFailure(String msg) {

            }

        });
    }

    /**
     * Invoked by the event bus for events posted with the registerfinish tag; the bean's contents
     * are not read.
     */
    @Subscriber(tag = "registerfinish")
    private void setRegisterfinish(EventBusPublicBean mBean) {

        finish();
    }

}
