/*
 * Last password-reset screen. It reads the phone and SMS code handed in by the intent, validates
 * the new password typed twice, and sends account, code and password, encrypted, to
 * resetZxjlPassword. On status "200" it saves the new password in SPUtils under a key chosen by
 * the stored ZxjlType. It then posts a resetfinish event that closes ResetPassActivity, and
 * finishes itself. Any other status just shows the server message and keeps the entered values for
 * another try.
 */
package com.zx.amall.ui.activity.loginActivity;

import android.content.Context;
import android.os.Bundle;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;

import butterknife.Bind;
import butterknife.OnClick;

import com.alibaba.fastjson.JSONObject;
import com.zx.amall.R;
import com.zx.amall.base.BaseActivity;
import com.zx.amall.bean.EventBusBean.EventBusPublicBean;
import com.zx.amall.bean.publicBean;
import com.zx.amall.net.ApiCallback;
import com.zx.amall.utils.AesEncryptionUtil;
import com.zx.amall.utils.RegexUtils;
import com.zx.amall.utils.SPUtils;
import com.zx.amall.view.GuToolBar;

import java.util.HashMap;
import java.util.Map;

import org.simple.eventbus.EventBus;

public class ResetPassActivityThree extends BaseActivity {

    @Bind(R.id.GuToolBar)
    GuToolBar mGuToolBar;
    @Bind(R.id.GuViewPass)
    EditText mGuViewPass;
    @Bind(R.id.GuViewPassagain)
    EditText mGuViewPassagain;
    @Bind(R.id.public_btn)
    Button mPublicBtn;
    /**
     * Filled from the intent extras in initView and sent unchanged with the reset request.
     */
    private String mPhone;
    private String mCode;

    @Override
    protected int bindLayout() {
        return R.layout.activity_reset_pass_three;
    }

    @Override
    protected void doBusiness(Context mContext) {

    }

    @Override
    protected void getDataNet() {

    }

    @Override
    protected void initData(Bundle savedInstanceState) {

    }

    @Override
    public void initView(Bundle savedInstanceState, View mContentView) {
        mGuToolBar.setLeftImageClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                finish();
            }
        });
        mPublicBtn.setText("确定");

        // Read from the intent here rather than in initData; a missing extra leaves the field
        // null.
        mPhone = getIntent().getStringExtra("phone");
        mCode = getIntent().getStringExtra("code");
    }

    @OnClick(R.id.public_btn)
    public void onViewClicked() {
        String pass = mGuViewPass.getText().toString();
        String passagain = mGuViewPassagain.getText().toString();
        // Checks run in order: both fields filled, pass matches RegexUtils.isUsernamezxjl, then
        // both equal. The first failure shows its message and stops.
        if (pass.isEmpty() || passagain.isEmpty()) {
            showtoast("密码不能为空！");
            return;
        }
        // Only pass is pattern-checked; because the request also needs passagain to equal it, this
        // one check covers both.
        boolean usernamezxjl = RegexUtils.isUsernamezxjl(pass);

        if (!usernamezxjl) {
            showtoast("请输入6~12位英文字母或数字");
            return;
        }

        if (pass.equals(passagain)) {
            // passagain is sent, which at this point is identical to pass.
            forgotPasswords(passagain);
        } else {
            showtoast("两次输入的密码不一致！");
        }

    }


    private void forgotPasswords(final String passagain) {
        Map<String, String> loginParam = new HashMap<>();
        loginParam.put("account", mPhone);
        loginParam.put("code", mCode);
        loginParam.put("password", passagain);

        String jsonString = JSONObject.toJSONString(loginParam);

        String encrypt = AesEncryptionUtil.encrypt(jsonString);

        getNetDataSub(mWorkerApiStores.resetZxjlPassword(encrypt), new ApiCallback<publicBean>() {
            @Override
            public void onSuccess(publicBean model) {
                if (model.getStatus().equals("200")) {
                    showtoast(model.getMessage());
                    // The role's own key, the one LoginNextActivity fills the password from.
                    String type = SPUtils.getInstance().getString("ZxjlType");
                    // Example: ZxjlType "1" stores the password under shoppassword, "3" under
                    // zjpassword, and anything else, such as "2", under password.
                    SPUtils.getInstance().put(type.equals("1") ? "shoppassword" : type.equals("3") ? "zjpassword" : "password", passagain);
                    EventBusPublicBean bean = new EventBusPublicBean();
                    bean.setkeyword("resetfinish");
                    // The tag must match the @Subscriber tag in ResetPassActivity for that screen
                    // to finish; the keyword set on the bean is not read there.
                    EventBus.getDefault().post(bean, "resetfinish");
                    // Closes this screen after the event, so both it and ResetPassActivity leave
                    // the back stack.
                    finish();
                } else {
                    showtoast(model.getMessage());
                }
            }

            @Override
            public void onFailure(String msg) {

            }
        });
    }

}
