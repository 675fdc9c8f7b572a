/*
 * Collects a bank card number and an account holder name and submits them to bind a card. While
 * the number is typed, its first six characters are looked up through BankCardBin to show a bank
 * name. The confirm button is styled and enabled only while the field has text. Confirm checks the
 * number with BankCardBin.checkBankCard and requires a non-blank name before bindingCard sends
 * both values, fastjson-serialized and AES-encrypted, with the stored token. The screen closes
 * only when the reply has status 200 and exactly the success message.
 */
package com.zx.amall.ui.activity.wallet;

import android.content.Context;
import android.graphics.Color;
import android.os.Bundle;
import android.text.Editable;
import android.text.TextWatcher;
import android.view.View;
import android.widget.EditText;
import android.widget.TextView;
import android.widget.Toast;

import butterknife.Bind;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.alibaba.fastjson.JSONObject;
import com.zx.amall.R;
import com.zx.amall.base.BaseActivity;
import com.zx.amall.bean.BindingBankCardActivityBean;
import com.zx.amall.net.ApiCallback;
import com.zx.amall.utils.AesEncryptionUtil;
import com.zx.amall.utils.BankCardBin;
import com.zx.amall.utils.SPUtils;
import com.zx.amall.utils.ToastUtil;
import com.zx.amall.view.AmallToolBar;

import java.util.HashMap;
import java.util.Map;

/**
 * 绑定银行卡
 */
public class BindingBankCardActivity extends BaseActivity {
    @Bind(R.id.binding_bank_card_toolbar)
    AmallToolBar bindingBankCardToolbar;
    @Bind(R.id.et_bank_card_num)
    EditText etBankCardNum;
    @Bind(R.id.et_your_name)
    EditText etYourName;
    @Bind(R.id.tv_bank_name)
    TextView tvBankName;
    @Bind(R.id.tv_sure)
    TextView tvSure;

    private String token;

    /**
     * Bank name from the most recent six-character prefix lookup.
     */
    private String nameOfBank;

    @Override
    protected int bindLayout() {
        return R.layout.activity_binding_bank_card;
    }

    @Override
    protected void initData(Bundle savedInstanceState) {

    }

    @Override
    public void initView(Bundle savedInstanceState, View v) {
        token = SPUtils.getInstance().getString("token");
        //卡号为空时确认按钮不可点击
        if (etBankCardNum.getText().toString().trim().length() == 0) {
            tvSure.setEnabled(false);
        }

        bindingBankCardToolbar.setBackListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                finish();
            }
        });
        etBankCardNum.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {

            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {
                String cardNumber = etBankCardNum.getText().toString().trim();
                // From six characters on, the first six are looked up as the prefix, e.g. typing
                // 123456789 looks up 123456.
                if (cardNumber.length() > 5) {
                    String bin = cardNumber.substring(0, 6);
                    nameOfBank = BankCardBin.getBankName(bin);
                    tvBankName.setText(nameOfBank);
                }
                // Five or fewer characters clear the label, so deleting back below six digits
                // removes a stale bank name.
                if (cardNumber.length() <= 5) {
                    tvBankName.setText("");
                }
                // Checks the untrimmed text, unlike the prefix logic above, so any character,
                // including a space, counts as content.
                if (etBankCardNum.getText() != null && etBankCardNum.getText().length() != 0) {
                    tvSure.setBackgroundColor(Color.parseColor("#FF7414"));
                    tvSure.setTextColor(Color.parseColor("#FFFFFF"));
                    tvSure.setEnabled(true);
                } else {
                    // Same colours as the enabled state with a 70 alpha prefix, which makes the
                    // button and its text partly transparent while disabled.
                    tvSure.setBackgroundColor(Color.parseColor("#70FF7414"));
                    tvSure.setTextColor(Color.parseColor("#70FFFFFF"));
                    tvSure.setEnabled(false);
                }
            }

            @Override
            public void afterTextChanged(Editable s) {

            }
        });
    }

    @Override
    protected void getDataNet() {

    }

    @Override
    protected void doBusiness(Context mContext) {

    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        ButterKnife.bind(this);
    }

    @OnClick(R.id.tv_sure)
    public void onViewClicked() {
        // With an empty number field nothing happens and no message is shown; the button is
        // normally disabled in that state.
        if (etBankCardNum.getText() != null && etBankCardNum.getText().length() != 0) {
            // The card number is validated first, so an invalid number reports that error even
            // when the name is also blank.
            if (!BankCardBin.checkBankCard(etBankCardNum.getText().toString().trim())) {
                Toast.makeText(this, "请输入正确的银行卡号!", Toast.LENGTH_SHORT).show();
            } else if (etYourName.getText().toString().trim().length() == 0) {
                Toast.makeText(this, "真实姓名或企业开户名称不能为空!", Toast.LENGTH_SHORT).show();
            } else {
                bindingCard();
            }
        }
    }


    private void bindingCard() {
        Map<String, Object> map = new HashMap<String, Object>();
        map.put("cardNo", etBankCardNum.getText().toString().trim());
        map.put("cardAccount", etYourName.getText().toString().trim());

        // Both trimmed fields, under cardNo and cardAccount, are serialized with fastjson and
        // encrypted before sending.
        String bankCardJson = AesEncryptionUtil.encrypt(JSONObject.toJSONString(map));
        getNetDataSub(mWorkerApiStores.bindingBankCard(SPUtils.getInstance().getString("token"), bankCardJson),
                new ApiCallback<BindingBankCardActivityBean>() {
                    @Override
                    public void onSuccess(BindingBankCardActivityBean model) {
                        // Status 200 always shows the server's message as a toast; a non-200
                        // status and onFailure show nothing.
                        if (model.getStatus().equals("200")) {
                            ToastUtil.getInstance().showToast(model.getMessage());
                            // Finishing depends on the message matching this literal exactly; any
                            // other 200 reply keeps the form open.
                            if ("绑定成功".equals(model.getMessage())) {
                                BindingBankCardActivity.this.finish();
                            }
                        }
                    }

                    @Override
                    public void onFailure(String msg) {

                    }
                });
    }
}
