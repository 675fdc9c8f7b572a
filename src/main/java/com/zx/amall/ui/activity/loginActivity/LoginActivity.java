/*
 * Role selection before login: the user picks one of three identities spread over two radio
 * groups, and the Next button saves the choice under "ZxjlType" in SPUtils and opens
 * LoginNextActivity. zxjlType is the state the parts share: it is set when a saved choice is
 * restored and by both group listeners, and the Next button reads it. On first launch a consent
 * dialog that cannot be cancelled shows two links that open in ZxjlH5Activity, until the user
 * agrees. Two back presses within two seconds exit the process, and a "loginfinish" event closes
 * the screen.
 */
package com.zx.amall.ui.activity.loginActivity;

import android.app.Dialog;
import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.support.annotation.NonNull;
import android.text.SpannableStringBuilder;
import android.text.TextPaint;
import android.text.method.LinkMovementMethod;
import android.text.style.ClickableSpan;
import android.view.Display;
import android.view.Gravity;
import android.view.KeyEvent;
import android.view.View;
import android.view.Window;
import android.widget.Button;
import android.widget.RadioGroup;
import android.widget.TextView;
import android.widget.Toast;

import butterknife.Bind;

import com.hjq.toast.ToastUtils;
import com.zx.amall.R;
import com.zx.amall.base.BaseActivity;
import com.zx.amall.bean.EventBusBean.EventBusPublicBean;
import com.zx.amall.ui.activity.ZxjlH5Activity;
import com.zx.amall.utils.SPUtils;
import com.zx.amall.utils.ToastUtil;
import com.zx.amall.view.GuRadioButton;

import org.simple.eventbus.Subscriber;

public class LoginActivity extends BaseActivity {

    @Bind(R.id.serviceshop_btn)
    GuRadioButton mServiceshopBtn;
    @Bind(R.id.builder_btn)
    GuRadioButton mBuilderBtn;
    @Bind(R.id.radioGroup_one)
    RadioGroup mRadioGroupOne;
    @Bind(R.id.inspector_btn)
    GuRadioButton mInspectorBtn;
    @Bind(R.id.radioGroup_two)
    RadioGroup mRadioGroupTwo;
    @Bind(R.id.public_btn)
    Button mNextBtn;


    @Override
    protected int bindLayout() {
        return R.layout.activity_login;
    }


    @Override
    protected void initData(Bundle savedInstanceState) {
    }

    /**
     * Time of the last counted back press, in milliseconds. At 0 the first press always shows the
     * toast, since any current time minus 0 is above 2000.
     */
    private long firstTime = 0;
    /**
     * "1" for the service-shop button, "2" for builder, "3" for inspector; stays empty until a
     * choice is restored or made.
     */
    private String zxjlType = "";

    @Override
    public void initView(Bundle _savedInstanceState, View mRootView) {
        // The dialog appears whenever the stored marker is missing or empty; only the agree button
        // writes a non-empty value.
        String userAuthorization = SPUtils.getInstance().getString("isNeedShowUserAuthorization");
        if (userAuthorization == null || userAuthorization.equals("")) {
            UserAuthorizationDialog dialog = new UserAuthorizationDialog(this);
            dialog.show();
        }
        String type = SPUtils.getInstance().getString("ZxjlType");
        // Restores the saved identity. Any other value leaves both groups unchecked and zxjlType
        // empty.
        if (type.equals("1")) {
            mRadioGroupOne.check(R.id.serviceshop_btn);
            zxjlType = "1";
        } else if (type.equals("2")) {
            mRadioGroupOne.check(R.id.builder_btn);
            zxjlType = "2";
        } else if (type.equals("3")) {
            mRadioGroupTwo.check(R.id.inspector_btn);
            zxjlType = "3";
        }
        // The listeners are attached only after the restore above, so check() there does not reach
        // them, which is why zxjlType is set by hand in each branch.
        mRadioGroupOne.setOnCheckedChangeListener(new GuOneCheckedChangeListener());
        mRadioGroupTwo.setOnCheckedChangeListener(new GuTwoCheckedChangeListener());

        mNextBtn.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // Needs a checked button and a non-empty type. The type is saved only on this
                // path, right before the next screen starts.
                if (isChooseId() && zxjlType != null && !zxjlType.isEmpty()) {
                    SPUtils.getInstance().put("ZxjlType", zxjlType);
                    startActivity(new Intent(mActivity, LoginNextActivity.class));
                } else {
                    ToastUtils.show("请选择您的身份");
                }
            }
        });

    }

    /**
     * Reads the three buttons directly instead of the groups' checked ids, so it works whichever
     * group holds the selection.
     */
    private boolean isChooseId() {
        return mServiceshopBtn.isChecked() || mBuilderBtn.isChecked() || mInspectorBtn.isChecked();
    }

    /**
     * Closes this screen when another screen posts an event tagged "loginfinish"; the event's
     * contents are ignored.
     */
    @Subscriber(tag = "loginfinish")
    private void setfinish(EventBusPublicBean mEventBusBean) {
        finish();
    }


    /**
     * Clickable text span that opens ZxjlH5Activity with "title" and "url" extras. mContext is
     * stored, but onClick starts the activity from the outer LoginActivity.
     */
    public class TextViewClick extends ClickableSpan {
        private String title, h5;

        private static final int DEFAUTE_COLOR = 0xFF1588F5;

        private Context mContext;

        public TextViewClick(Context mContext, String title, String h5) {
            this.mContext = mContext;
            this.title = title;
            this.h5 = h5;
        }

        @Override
        public void onClick(View widget) {
            Intent intent = new Intent(LoginActivity.this, ZxjlH5Activity.class);
            intent.putExtra("title", title);
            intent.putExtra("url", h5);
            startActivity(intent);
        }

        /**
         * Replaces the default link look with a fixed blue and no underline.
         */
        @Override
        public void updateDrawState(TextPaint ds) {
            super.updateDrawState(ds);
            ds.setColor(DEFAUTE_COLOR);
            ds.setUnderlineText(false);
        }
    }

    /**
     * Choosing service shop or builder clears group two, so only one identity is checked across
     * both groups. clearCheck makes the other group report id -1, which matches no case in its
     * listener, so the two listeners do not trigger each other in a loop.
     */
    private class GuOneCheckedChangeListener implements RadioGroup.OnCheckedChangeListener {
        @Override
        public void onCheckedChanged(RadioGroup group, int checkedId) {
            switch (checkedId) {
                case R.id.serviceshop_btn:
                    if (mServiceshopBtn.isChecked()) {
                        zxjlType = "1";
                        mRadioGroupTwo.clearCheck();
                    }
                    break;
                case R.id.builder_btn:
                    if (mBuilderBtn.isChecked()) {
                        zxjlType = "2";
                        mRadioGroupTwo.clearCheck();
                    }
                    break;
            }
        }
    }

    /**
     * Mirror of the group-one listener: choosing inspector clears group one.
     */
    private class GuTwoCheckedChangeListener implements RadioGroup.OnCheckedChangeListener {
        @Override
        public void onCheckedChanged(RadioGroup group, int checkedId) {
            switch (checkedId) {
                case R.id.inspector_btn:
                    if (mInspectorBtn.isChecked()) {
                        zxjlType = "3";
                        mRadioGroupOne.clearCheck();
                    }
                    break;
            }
        }
    }

    @Override
    protected void doBusiness(Context mContext) {
    }

    @Override
    protected void getDataNet() {

    }

    /**
     * Double back press to exit. For example, a press at t=10000 with firstTime 0 gives a
     * difference over 2000, so the toast shows, firstTime becomes 10000 and the event is consumed.
     * A press at 11500 gives a difference of 1500, and System.exit(0) ends the process.
     */
    @Override
    public boolean onKeyUp(int keyCode, KeyEvent event) {
        if (keyCode == KeyEvent.KEYCODE_BACK) {
            long secondTime = System.currentTimeMillis();
            if (secondTime - firstTime > 2000) {
                Toast.makeText(LoginActivity.this, "再按一次退出A猫工程端", Toast.LENGTH_SHORT).show();
                firstTime = secondTime;
                return true;
            } else {
                System.exit(0);
            }
        }
        return super.onKeyUp(keyCode, event);
    }

    /**
     * Called from the dialog's onCreate after setContentView, which the findViewById calls here
     * need. It builds the consent text with two link spans and wires up both buttons.
     */
    private void initView(final UserAuthorizationDialog dialog) {
        TextView tv_user_auth = (TextView) dialog.findViewById(R.id.tv_user_auth);
        TextView tv_sure = (TextView) dialog.findViewById(R.id.tv_sure);
        TextView tv_no_sure = (TextView) dialog.findViewById(R.id.tv_no_sure);

        // Without LinkMovementMethod, taps on the ClickableSpan parts would not reach their
        // onClick.
        tv_user_auth.setMovementMethod(LinkMovementMethod.getInstance());

        SpannableStringBuilderMySelf userAuth = new SpannableStringBuilderMySelf();
        userAuth.append("　　感谢您信任并使用A猫工程端 APP。我们依据最新的法律法规、监管政策要求，更新了");
        userAuth.append("《A猫工程端开放平台服务合作协议》",
                new TextViewClick(mActivity,
                        "A猫工程端开放平台服务合作协议",
                        "https://www.mall-service.example/z/zxjlServer.html"), 0);
        userAuth.append("及");
        userAuth.append("《A猫工程端隐私政策》",
                new TextViewClick(mActivity,
                        "A猫工程端隐私政策",
                        "http://app.mall-platform.example/#/project"), 0);
        userAuth.append("，特向您推送本提示，请您仔细阅读并充分理解相关条款。\n" +
                "　　您点击【同意】，即表示您已阅读并同意以上协议及政策，A猫工程端 将尽全力保障您的合法权益并继续为您提供优质的服务；如您点击【不同意】，将可能导致无法继续使用 A猫工程端 APP 相关服务。");
        // Adds 1 pixel and multiplies the line height by 1.5.
        tv_user_auth.setLineSpacing(1, 1.5f);
        tv_user_auth.setText(userAuth);


        tv_sure.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // Writes the non-empty marker that the check in initView(Bundle, View) looks for,
                // so the dialog is not shown again.
                SPUtils.getInstance().put("isNeedShowUserAuthorization", "userAuthorization");
                dialog.dismiss();
            }
        });
        // Disagreeing only shows a toast. The dialog stays open because it cannot be cancelled.
        tv_no_sure.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                ToastUtil.getInstance().showToast("需要点击同意后，才可以使用A猫工程端APP提供的服务");

            }
        });
    }

    /**
     * Only passes the three-argument append through to SpannableStringBuilder, with no change in
     * behaviour.
     */
    public class SpannableStringBuilderMySelf extends SpannableStringBuilder {
        @Override
        public SpannableStringBuilder append(CharSequence text, Object what, int flags) {
            return super.append(text, what, flags);
        }
    }

    /**
     * Dialog in the MyDialog style that neither back nor an outside tap can dismiss, centred and
     * 0.81 of the display width. For example, 1080 × 0.81 = 874.8, which the int cast makes 874.
     */
    private class UserAuthorizationDialog extends Dialog {

        public UserAuthorizationDialog(@NonNull Context context) {
            super(context, R.style.MyDialog);
        }

        @Override
        protected void onCreate(Bundle savedInstanceState) {
            super.onCreate(savedInstanceState);
            setContentView(R.layout.user_authorization);
            setCancelable(false);
            setCanceledOnTouchOutside(false);
            Display d = this.getWindow().getWindowManager().getDefaultDisplay(); //为获取屏幕宽、高
            Window dailogWindow = this.getWindow();
            dailogWindow.setGravity(Gravity.CENTER);
            dailogWindow.getAttributes().width = (int) (d.getWidth() * 0.81); //宽度设置为屏幕的0.81
            initView(this);
        }
    }
}
