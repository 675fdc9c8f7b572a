/*
 * Edits one user-profile field, chosen by a "type" value: name, tel, sex, age or seniorty.
 * initData stores that type in mType, and initView uses it to set the toolbar title, the hint and
 * the keyboard, and to hide whichever of the text box or the radio group is not needed. Tapping
 * the toolbar's right text checks the input and passes it to updateUser. updateUser builds a
 * one-entry map keyed by mType, serializes it to JSON, encrypts it and sends it with the stored
 * token. A "200" status broadcasts the new value over EventBus, tagged with the same type, and
 * closes the screen.
 */
package com.zx.amall.ui.activity.workerActivity;

import android.content.Context;
import android.os.Bundle;
import android.support.annotation.IdRes;
import android.text.InputType;
import android.view.View;
import android.widget.EditText;
import android.widget.RadioButton;
import android.widget.RadioGroup;

import butterknife.Bind;
import butterknife.ButterKnife;

import com.alibaba.fastjson.JSONObject;
import com.zx.amall.R;
import com.zx.amall.base.BaseActivity;
import com.zx.amall.bean.EventBusBean.EventBusPublicBean;
import com.zx.amall.bean.publicBean;
import com.zx.amall.net.ApiCallback;
import com.zx.amall.utils.AesEncryptionUtil;
import com.zx.amall.utils.SPUtils;
import com.zx.amall.view.GuToolBar;

import java.net.FileNameMap;
import java.net.URLConnection;
import java.util.HashMap;
import java.util.Map;

import org.simple.eventbus.EventBus;

public class EditInfoActivity extends BaseActivity {

 @Bind(R.id.guToolBar)
    GuToolBar mGuToolBar;
    @Bind(R.id.editview)
    EditText mEditview;
    @Bind(R.id.radioButton_man)
    RadioButton mRadioButtonMan;
    @Bind(R.id.radioButton_women)
    RadioButton mRadioButtonWomen;
    @Bind(R.id.radioGroup)
    RadioGroup mRadioGroup;
    private String mToken;
    /**
     * Holds the value that will be submitted: the typed text for the text types, or "1"/"2" for
     * sex.
     */
    private String mText;
    private String mUserid;
    /**
     * initView compares mType against the type names, so initData must set it before initView
     * runs.
     */
    private String mType = "";

    @Override
    protected void getDataNet() {

    }

    @Override
    protected void initData(Bundle savedInstanceState) {
        // Reads the field type from the Bundle that BaseActivity passes in here.
        Bundle bundle = savedInstanceState;
        mType = bundle.getString("type");
    }

    @Override
    public void initView(Bundle savedInstanceState, View contentView) {
        mToken = SPUtils.getInstance().getString("token");
        mUserid = SPUtils.getInstance().getString("userid");
        mGuToolBar.setLeftImageClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                finish();
            }
        });

        // Maps the checked button to the submitted code: man gives "1" and women gives "2". If
        // neither is checked, mText keeps its earlier value.
        mRadioGroup.setOnCheckedChangeListener(new RadioGroup.OnCheckedChangeListener() {
            @Override
            public void onCheckedChanged(RadioGroup group, @IdRes int checkedId) {
                if (mRadioButtonMan
                        .isChecked()) {
                    mText = "1";
                } else if (mRadioButtonWomen.isChecked()) {
                    mText = "2";
                }
            }
        });

        mGuToolBar.setrighttextClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // For the four text types, the current text box contents replace mText, and an
                // empty string stops the save with a toast. For sex, mText comes from the radio
                // listener or from the default set below.
                if (mType
                        .equals("name")
                        || mType.equals("tel") || mType.equals("age") || mType.equals("seniorty")) {
                    mText
                            = mEditview
                            .getText()
                            .toString
                                    ();
                    if (mText
                            .isEmpty
                                    ()) {
                        showtoast("输入内容不能为空！");
                        return;
                    }
                }

                // Only the length is checked. For example, a 10-digit number is rejected, while
                // any 11-character string passes.
                if (mType.equals("tel")) {
                    if (mText
                            .length
                                    () != 11) {
                        showtoast("输入的手机号不合法！");
                        return;
                    }
                }

                updateUser
                        (mText
                        );

            }
        });


        // Sets up the screen for the current mType. A type matching none of the branches leaves
        // the layout as inflated, with both the text box and the radio group showing.
        if (mType
                .equals
                        ("name")) {
            mGuToolBar
                    .setCenterTitle
                            ("修改姓名");
            mEditview
                    .setHint
                            ("请输入新的名字");
            mRadioGroup
                    .setVisibility
                            (View.GONE);
        } else if (mType
                .equals
                        ("tel")) {
            mGuToolBar
                    .setCenterTitle
                            ("修改手机号");
            mEditview
                    .setHint
                            ("请输入新的手机号");
            // TYPE_CLASS_PHONE only changes which keyboard is shown. The value is still sent as
            // the raw text.
            mEditview
                    .setInputType
                            (InputType.TYPE_CLASS_PHONE
                            );
            mRadioGroup
                    .setVisibility
                            (View.GONE);

        } else if (mType.equals
                ("sex")) {
            mGuToolBar.setCenterTitle
                    ("修改性别");
            // For sex the text box is hidden and the radio group stays visible.
            mEditview
                    .setVisibility
                            (View.GONE);
            // Defaults to the man code, so saving without touching the radio group submits "1".
            mText = "1";
        } else if (mType.equals("age")) {
            mGuToolBar.setCenterTitle
                    ("修改年龄");
            mEditview
                    .setHint
                            ("请输入整数年龄");
            // A numeric keyboard is requested for age. The value is still sent as a string, such
            // as "30".
            mEditview
                    .setInputType
                            (InputType.TYPE_CLASS_NUMBER
                            );
            mRadioGroup
                    .setVisibility
                            (View.GONE);
        } else if (mType
                .equals("seniorty")) {
            mGuToolBar.setCenterTitle
                    ("修改工龄");
            mEditview
                    .setHint
                            ("请输入整数工龄");
            mEditview
                    .setInputType
                            (InputType.TYPE_CLASS_NUMBER
                            );
            mRadioGroup
                    .setVisibility
                            (View.GONE);
        }
    }

    /**
     * Sends a single field update for mType with value s. On success it notifies listeners and
     * finishes; otherwise it shows a toast and stays open.
     */
    private void updateUser(
            final String s
    ) {
        Map<String, String> stringMap = new HashMap<>();
        // The map key is the type name itself. For example, type "age" with input "30" gives
        // {"age":"30"} before encryption.
        stringMap.put(mType, s
        );
        String string = JSONObject.toJSONString
                (stringMap);
        String encrypt = AesEncryptionUtil.encrypt(string
        );
        // The token is read again from SPUtils here, not taken from mToken.
        getNetDataSub
                (mWorkerApiStores.updateZxjlUserForAndroid(SPUtils.getInstance().getString
                                ("token")
                        , encrypt
                ), new

                        ApiCallback<publicBean>() {
                            @Override
                            public void onSuccess(
                                    publicBean
                                            model) {
                                String object = model
                                        .getStatus
                                                ();
                                // Success is only the exact status string "200". Any other status
                                // is shown to the user as the toast text.
                                if (object
                                        .equals
                                                ("200")) {
                                    showtoast("成功修改个人资料"
                                    );
                                    EventBusPublicBean eventBusPublicBean = new

                                            EventBusPublicBean();
                                    // The event's keyword carries the submitted value s, for
                                    // example the new name or "2" for sex.
                                    eventBusPublicBean
                                            .setkeyword
                                                    (s

                                            );
                                    // The post tag always equals mType, so only subscribers
                                    // registered for that type's tag receive the new value.
                                    if (mType
                                            .equals("name"

                                            )) {
                                        EventBus
                                                .getDefault().post
                                                        (eventBusPublicBean,
                                                                "name"
                                                        );
                                    } else if (mType
                                            .equals("tel"

                                            )) {
                                        EventBus
                                                .getDefault().post
                                                        (eventBusPublicBean,
                                                                "tel"
                                                        );
                                    } else if (mType.equals("sex"

                                            )) {
                                        EventBus
                                                .getDefault().post
                                                        (eventBusPublicBean,
                                                                "sex"
                                                        );
                                    } else if (mType.equals("age"

                                            )) {
                                        EventBus
                                                .getDefault().post
                                                        (eventBusPublicBean,
                                                                "age"
                                                        );
                                    } else if (mType
                                            .equals(
                                                    "seniorty"
                                            )
                                            ) {
                                        EventBus
                                                .getDefault().post
                                                        (eventBusPublicBean,
                                                                "seniorty"
                                                        );
                                    }


                                    // The screen closes only after a successful update, so after
                                    // an error the user can retry without typing the value again.
                                    finish();
                                } else {
                                    showtoast(object
                                    );
                                }
                            }

                            // On failure a toast is shown and the activity stays open.
                            @Override
                            public void onFailure(
                                    String
                                            msg) {
                                showtoast("修改失败，请稍后重试");
                            }
                        });
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate
                (savedInstanceState);
        // Fills the @Bind fields through the generated ViewBinder. Until it has run, mGuToolBar,
        // mEditview and the radio views are null.
        ButterKnife.bind(this);
    }

    /**
     * 根据文件后缀名获得对应的MIME类型。
     *
     * @param path
     */
    private String guessMimeType(String path) {
        // Looks up the content type from the path's file extension using the JDK's built-in
        // file-name map. An unrecognised extension falls back to application/octet-stream.
        FileNameMap fnm = URLConnection.getFileNameMap();
        String contentTypeFor = fnm.getContentTypeFor(path);
        if (contentTypeFor == null) {
            contentTypeFor = "application/octet-stream";
        }
        return contentTypeFor;
    }

    @Override
    protected int bindLayout
            () {
        return R.layout
                .activity_edit_info;
    }

    @Override
    protected void doBusiness(
            Context mContext) {

    }
}
