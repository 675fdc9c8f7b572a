/*
 * Runs the first of three registration steps. The worker type is read from the launch extras and
 * chooses the title: "1" gives one title, "2" another, and any other value leaves it unset. The
 * submit button checks the phone and password locally, then sends only the encrypted phone number
 * to checkBuilder. On status "200" the type, phone and password are handed to RegisterActivityTwo.
 * This screen stays open underneath until the "registerfinish" event, which RegisterActivityThree
 * posts after a successful registration, makes it finish.
 */
package com.zx.amall.ui.activity.loginActivity;

import android.content.Context;
import android.content.Intent;
import android.graphics.Paint;
import android.os.Bundle;
import android.text.InputType;
import android.text.Selection;
import android.view.View;
import android.widget.Button;
import android.widget.TextView;

import butterknife.Bind;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.alibaba.fastjson.JSONObject;
import com.hjq.toast.ToastUtils;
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

public class RegisterActivity extends BaseActivity {

    @Bind(R.id.guToolBar)
    GuToolBar mGuToolBar;
    @Bind(R.id.guView_phone)
    GuPublicView mGuViewPhone;
    @Bind(R.id.guView_pass)
    GuPublicView mGuViewPass;
    @Bind(R.id.public_btn)
    Button mPublicBtn;
    @Bind(R.id.go_login)
    TextView mGoLogin;
    @Bind(R.id.user_agree)
    TextView mUserAgreeTv;
    /**
     * Passed on unchanged to the next step. initView calls equals on it, so it must not be null by
     * then.
     */
    private String mWoekerType;


    @Override
    protected int bindLayout() {
        return R.layout.activity_register;
    }

    @Override
    protected void getDataNet() {

    }

    @Override
    protected void initData(Bundle extras) {
        // If the extra is missing, getString returns null and the equals call in initView then
        // throws a NullPointerException.
        mWoekerType = extras.getString("woekertype");
    }

    @Override
    protected void doBusiness(Context mContext) {

    }

    @Override
    public void initView(Bundle savedInstanceState, View mContentView) {
        mGuToolBar.setLeftImageClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                finish();
            }
        });
        if (mWoekerType.equals("1")){
            mGuToolBar.setCenterTitle("施工人员注册(1/3)");
        }else if (mWoekerType.equals("2")){
            mGuToolBar.setCenterTitle("质检员注册(1/3)");
        }
        mGuViewPhone.setInputType(InputType.TYPE_CLASS_PHONE);
        // TYPE_CLASS_TEXT | TYPE_TEXT_VARIATION_PASSWORD is the exact value the toggle below tests
        // for, so both places must use the same combination.
        mGuViewPass.setInputType(InputType.TYPE_CLASS_TEXT | InputType.TYPE_TEXT_VARIATION_PASSWORD);
        mGuViewPass.setRight_imageClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // TYPE_CLASS_TEXT | TYPE_TEXT_VARIATION_PASSWORD is the hidden state set above. Any
                // other input type is treated as visible, so the next tap switches back to hidden.
                if (mGuViewPass.getInputType() == (InputType.TYPE_CLASS_TEXT | InputType.TYPE_TEXT_VARIATION_PASSWORD)){
                    mGuViewPass.setRight_imageRes(R.mipmap.key2);
                    mGuViewPass.setInputType(InputType.TYPE_CLASS_TEXT | InputType.TYPE_TEXT_VARIATION_VISIBLE_PASSWORD);
                }else {
                    mGuViewPass.setRight_imageRes(R.mipmap.key1);
                    mGuViewPass.setInputType(InputType.TYPE_CLASS_TEXT | InputType.TYPE_TEXT_VARIATION_PASSWORD);
                }
                //光标移到文字末尾
                Selection.setSelection(mGuViewPass.getCentertext(), mGuViewPass.getCentertext().length());
            }
        });
        // setFlags replaces all paint flags with the underline flag alone, which turns
        // anti-aliasing off. That is why setAntiAlias(true) is called after it, and the order
        // matters.
        mGoLogin.getPaint().setFlags(Paint.UNDERLINE_TEXT_FLAG);
        mGoLogin.getPaint().setAntiAlias(true);//抗锯齿
        mUserAgreeTv.getPaint().setFlags(Paint.UNDERLINE_TEXT_FLAG);  //下划线
        mUserAgreeTv.getPaint().setAntiAlias(true);//抗锯齿
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // The @Bind fields stay null until this call. Any code in the superclass that reads them
        // before this point sees null.
        ButterKnife.bind(this);
    }


    @OnClick({R.id.public_btn, R.id.go_login, R.id.user_agree})
    public void onViewClicked(View view) {
        // Checks run in order: empty fields first, then a phone length of exactly 11, then the
        // password rule. For example, a 10-character phone stops at the length toast and makes no
        // request.
        switch (view.getId()) {
            case R.id.public_btn:
                final String phone = mGuViewPhone.getCentertext().toString();
                final String pass = mGuViewPass.getCentertext().toString();
                if (phone.isEmpty() || pass.isEmpty()){
                    ToastUtils.show("手机号或密码不能为空!");
                }else {
                    if (phone.length() != 11){
                        ToastUtils.show("请输入正确的手机号！");
                    }else {
                        // The actual rule is whatever RegexUtils.isUsernamezxjl accepts. The toast
                        // text only describes it.
                        if (!RegexUtils.isUsernamezxjl(pass)){
                            ToastUtils.show("请输入6~12位英文字母或数字");
                        }else {
                            getcheckBuilder(phone,pass);
                        }
                    }
                }
                break;
            case R.id.go_login:
               // Closes this step and returns to whichever screen started registration.
               finish();
                break;
            case R.id.user_agree:
               startActivity(new Intent(mActivity,UserAgreeActivity.class));
                break;
        }
    }

    /**
     * Sends only {"account": phone}. The map is serialised to JSON by fastjson, encrypted with
     * AesEncryptionUtil, and passed as the single argument to checkBuilder. The password is not
     * sent here. It travels to the next step in the Intent extras.
     */
    private void getcheckBuilder(final String phone, final String pass) {
        final Map<String, Object> map = new HashMap<>();
        map.put("account", phone);

        String encrypturlParm = JSONObject.toJSONString(map);
        String encrypturlParms = AesEncryptionUtil.encrypt(encrypturlParm);

        getNetDataSub(mWorkerApiStores.checkBuilder(encrypturlParms), new ApiCallback<publicBean>() {
            @Override
            public void onSuccess(publicBean model) {
                // The status is compared as the string "200". Any other value shows the server's
                // message and keeps the user on this screen.
                if (model.getStatus().equals("200")){
                    Intent intent = new Intent(mActivity,RegisterActivityTwo.class);
                    Bundle bundle = new Bundle();
                    bundle.putString("woekertype",mWoekerType);
                    bundle.putString("phone",phone);
                    bundle.putString("password",pass);
                    intent.putExtras(bundle);
                    // This activity is not finished here, so Back from step two returns to it with
                    // the fields still filled in.
                    startActivity(intent);
                }else {
                    showtoast(model.getMessage());
                }
            }

            @Override
            public void onFailure(String msg) {

            }
        });
    }

    /**
     * EventBus finds this private method by its tag. The "registerfinish" event is posted by the
     * final step after registration succeeds, and this closes step one. The event's payload is not
     * used.
     */
    @Subscriber(tag = "registerfinish")
    private void setfinish(EventBusPublicBean eventBusPublicBean){
        finish();
    }
}
