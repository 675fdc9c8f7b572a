/*
 * First screen of the password reset. It takes a phone number, checks that it is non-empty and
 * passes RegexUtils.isMobileExact, then asks the server to send an SMS code to it. Only when the
 * server answers status "200" does it open ResetPassActivityTwo with that number; otherwise it
 * shows the server message. The screen stays open underneath and is closed by the resetfinish
 * event that ResetPassActivityThree posts after a successful reset.
 */
package com.zx.amall.ui.activity.loginActivity;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.Button;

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
import com.zx.amall.view.GuPublicView;
import com.zx.amall.view.GuToolBar;

import java.util.HashMap;
import java.util.Map;

import org.simple.eventbus.Subscriber;

public class ResetPassActivity extends BaseActivity {

    @Bind(R.id.guToolBar)
    GuToolBar mGuToolBar;
    @Bind(R.id.guView)
    GuPublicView mGuView;
    @Bind(R.id.public_btn)
    Button mPublicBtn;


    @Override
    protected int bindLayout() {
        return R.layout.activity_reset_pass;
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
        mGuView.setInputType(3);
        mPublicBtn.setText("发送验证码");
    }

    @OnClick(R.id.public_btn)
    public void onViewClicked() {
        // An empty number gets its own message and returns before the format check.
        String phone = mGuView.getCentertext().toString();
        if (phone.isEmpty()) {
            showtoast("手机号不能为空！");
            return;
        }
        if (RegexUtils.isMobileExact(phone)) {
            getCode(phone);
        } else {
            showtoast("您输入的手机号不合法！");
        }
    }

    /**
     * phone is final because the callback below reads it after the request returns.
     */
    private void getCode(final String phone) {

        Map<String, String> getPages = new HashMap<>();
        getPages.put("account", phone);
        String jsonString = JSONObject.toJSONString(getPages);
        // The body is just the account encrypted with AesEncryptionUtil, the same request shape
        // RegisterActivityTwo sends to sendAuthCode.
        String encrypt = AesEncryptionUtil.encrypt(jsonString);

        getNetDataSub(mWorkerApiStores.sendAuthCode(encrypt), new ApiCallback<publicBean>() {
            @Override
            public void onSuccess(publicBean model) {
                if (model.getStatus().equals("200")) {
                    Intent intent = new Intent(mActivity, ResetPassActivityTwo.class);
                    Bundle bundle = new Bundle();
                    // Only the phone is passed on, under the key "phone".
                    bundle.putString("phone", phone);
                    intent.putExtras(bundle);
                    startActivity(intent);
                } else {
                    showtoast(model.getMessage());
                }
            }

            @Override
            public void onFailure(String msg) {

            }
        });
    }


    /**
     * Called through the event bus when ResetPassActivityThree posts resetfinish, closing this
     * screen once the reset has succeeded.
     */
    @Subscriber(tag = "resetfinish")
    private void setfinish(EventBusPublicBean mBean) {

        finish();
    }

}
