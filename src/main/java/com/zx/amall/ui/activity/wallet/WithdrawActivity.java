/*
 * Withdraws an entered amount to a chosen bank card. Setup asks getLimitData for the cap while no
 * card is chosen, so the cap is only the balance. A TextWatcher on etMoney then toggles the
 * confirm button and clear icon and reports whether the amount is over the cap. A card chosen in
 * BankCardActivity arrives through the "bankPositionEventBusBean" subscriber, which fills the card
 * row, sets bankName and asks for the cap again. Confirm checks card, then amount, then the cap,
 * and sends AES-encrypted JSON. The shared state is bankName (null means no card), cardName,
 * cardNo and money.
 */
package com.zx.amall.ui.activity.wallet;

import android.content.Context;
import android.content.Intent;
import android.graphics.Color;
import android.os.Bundle;
import android.text.Editable;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Bind;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.alibaba.fastjson.JSONObject;
import com.bumptech.glide.Glide;
import com.hjq.toast.ToastUtils;
import com.zx.amall.R;
import com.zx.amall.base.BaseActivity;
import com.zx.amall.bean.BankCardActivityBean;
import com.zx.amall.bean.BankPositionEventBusBean;
import com.zx.amall.bean.BindingBankCardActivityBean;
import com.zx.amall.bean.TiXianJieMian;
import com.zx.amall.net.ApiCallback;
import com.zx.amall.utils.AesEncryptionUtil;
import com.zx.amall.utils.SPUtils;
import com.zx.amall.utils.ToastUtil;
import com.zx.amall.view.AmallToolBar;
import com.zx.amall.view.CircleImageView;

import java.util.HashMap;
import java.util.List;
import java.util.Map;

import org.simple.eventbus.Subscriber;

public class WithdrawActivity extends BaseActivity {
    @Bind(R.id.withdraw_toolbar)
    AmallToolBar withdrawToolbar;
    @Bind(R.id.civ_pay)
    CircleImageView civPay;
    @Bind(R.id.tv_name)
    TextView tvName;
    @Bind(R.id.tv_acount_number)
    TextView tvAcountNumber;
    @Bind(R.id.rlv_withdraw_type)
    RelativeLayout rlvWithdrawType;
    @Bind(R.id.tv_renminbi)
    TextView tvRenminbi;
    @Bind(R.id.et_money)
    EditText etMoney;
    @Bind(R.id.iv_delete)
    ImageView ivDelete;
    @Bind(R.id.tv_prompt)
    TextView tvPrompt;
    @Bind(R.id.tv_sure)
    TextView tvSure;
    @Bind(R.id.rlv_no_bank)
    RelativeLayout rlvNoBank;

    /**
     * Filled only by getBankData when the response status is "200".
     */
    private List<BankCardActivityBean.ListBean> list;
    private String token;
    /**
     * Starts as "" and holds the name from the last card event; toWithdraw sends it as cardName.
     */
    private String cardName = "";
    /**
     * Starts as "" and holds the full number from the last card event; toWithdraw sends it as
     * cardNo.
     */
    private String cardNo = "";
    /**
     * Withdrawable cap: the smaller of the bank limit and the user balance (the balance alone
     * while no card is picked). It stays 0 until getLimitData succeeds.
     */
    private double money;

    /**
     * Stays null until a card event arrives. It gates the confirm button and the tv_sure check,
     * chooses which cap formula getLimitData applies, and lets getLimitData drop stale responses.
     */
    private String bankName;

    @Override
    protected void getDataNet() {

    }

    @Override
    protected void initData(Bundle savedInstanceState) {
    }

    @Subscriber(tag = "bankPositionEventBusBean")
    public void Event(BankPositionEventBusBean bankPositionEventBusBean) {
        //数据添加数据源更新布局：
        rlvWithdrawType.setVisibility(View.VISIBLE);
        rlvNoBank.setVisibility(View.GONE);
        Glide.with(WithdrawActivity.this).load(bankPositionEventBusBean.getBankImage()).into(civPay);

        cardName = bankPositionEventBusBean.getBankName();
        //银行名称：
        tvName.setText(cardName);
        //获取银行卡号
        cardNo = bankPositionEventBusBean.getBankNumber();
        //显示银行卡号后四位
        String str = cardNo.substring(cardNo.length() - 4);
        tvAcountNumber.setText("尾号" + str);

        // Set before getLimitData is called, so that request's response matches this field at the
        // staleness check and is applied.
        bankName = bankPositionEventBusBean.getBankName();

        //获取可以进行提现的银行名称和金额
        getLimitData(bankPositionEventBusBean.getBankName());

        // The TextWatcher keeps the button disabled while bankName is null and only runs again on
        // a text change. This enables it straight away when an amount was typed before the card
        // was picked.
        if (etMoney.getText().toString() != null && !etMoney.getText().toString().equals("")) {
            tvSure.setBackgroundColor(Color.parseColor("#FF7414"));
            tvSure.setTextColor(Color.parseColor("#FFFFFF"));
            tvSure.setEnabled(true);
        }


    }

    /**
     * 获取当前用户绑定的银行卡信息
     */
    private void getBankData() {
        // On status "200" with an empty list, shows the no-bank row and hides the card row. A
        // non-empty list leaves visibility as it is, and a failure is ignored.
        getNetDataSub(mWorkerApiStores.getBankListData(token), new ApiCallback<BankCardActivityBean>() {
            @Override
            public void onSuccess(BankCardActivityBean model) {
                if (model.getStatus().equals("200")) {
                    list = model.getList();
                    if (list.size() == 0) {
                        rlvNoBank.setVisibility(View.VISIBLE);
                        rlvWithdrawType.setVisibility(View.GONE);

                    }
                }
            }

            @Override
            public void onFailure(String msg) {

            }
        });
    }


    @Override
    public void initView(Bundle savedInstanceState, View rootView) {
        token = SPUtils.getInstance().getString("token");
        //获取余额
        getLimitData(bankName);

        withdrawToolbar.setBackListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                finish();
            }
        });

        etMoney.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {

            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {
                // The button is enabled only with non-empty text and a chosen card. The disabled
                // look uses the same colours at alpha 0x70.
                if (etMoney.getText() == null || etMoney.getText().length() == 0 || bankName == null) {
                    tvSure.setBackgroundColor(Color.parseColor("#70FF7414"));
                    tvSure.setTextColor(Color.parseColor("#70FFFFFF"));
                    tvSure.setEnabled(false);
                } else {
                    tvSure.setBackgroundColor(Color.parseColor("#FF7414"));
                    tvSure.setTextColor(Color.parseColor("#FFFFFF"));
                    tvSure.setEnabled(true);
                }

                if (etMoney.getText() == null || etMoney.getText().length() == 0) {
                    ivDelete.setVisibility(View.GONE);
                } else {
                    ivDelete.setVisibility(View.VISIBLE);
                }

                // For example, with money 500.0, typing "600" shows the over-limit text in orange,
                // and "200" shows "可提现金额¥500.0". The double is concatenated with its ".0".
                // Clearing the field leaves the last prompt in place.
                if (!etMoney.getText().toString().trim().isEmpty()) {
                    // Text that is not a number, such as ".", is skipped here.
                    try {
                        if (Double.parseDouble(etMoney.getText().toString().trim()) > money) {
                            tvPrompt.setText("金额已超过可提现金额");
                            tvPrompt.setTextColor(Color.parseColor("#FFFF7414"));
                        } else {
                            tvPrompt.setText("可提现金额¥" + money);
                            tvPrompt.setTextColor(Color.parseColor("#FF8D91AC"));
                        }
                    } catch (NumberFormatException e) {
                        // Incomplete input; wait for more characters.
                    }

                }
            }

            @Override
            public void afterTextChanged(Editable s) {


            }
        });

    }

    @Override
    protected void doBusiness(Context mContext) {


    }

    @Override
    protected int bindLayout() {
        return R.layout.activity_withdraw;
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        ButterKnife.bind(this);
    }

    @OnClick({R.id.rlv_withdraw_type, R.id.iv_delete, R.id.tv_sure, R.id.rlv_no_bank})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.rlv_withdraw_type:
            case R.id.rlv_no_bank:
                Intent intent = new Intent(WithdrawActivity.this, BankCardActivity.class);
                intent.putExtra("isBack", true);
                startActivity(intent);
                break;
            case R.id.iv_delete:
                etMoney.setText("");
                break;
            case R.id.tv_sure:
                // The checks run in order: card chosen, then an amount greater than 0. Text with
                // no digit, such as "" or ".", counts as no amount.
                if (bankName == null) {
                    ToastUtils.show("请选择银行卡");
                } else if (!etMoney.getText().toString().trim().matches(".*\\d.*") || Double.parseDouble(etMoney.getText().toString().trim()) <= 0) {
                    ToastUtils.show("请输入提现金额");
                } else {
                    toWithdraw();
                }
                break;
        }
    }


    /**
     * 提交提现请求
     */
    private void toWithdraw() {
        // An amount above the cap returns without a message; the prompt already shows the
        // over-limit text. money is 0 until getLimitData succeeds, so any positive amount is
        // refused before then.
        if (Double.parseDouble(etMoney.getText().toString().trim()) > money) {
            return;
        }
        Map<String, Object> map = new HashMap<>();
        // money is sent as the trimmed text, not the parsed number. The map is turned into a JSON
        // object by fastjson and then encrypted by AesEncryptionUtil.
        map.put("money", etMoney.getText().toString().trim());
        map.put("cardName", cardName);
        map.put("cardNo", cardNo);
        String json = JSONObject.toJSONString(map);
        json = AesEncryptionUtil.encrypt(json);
        // The token is read fresh from SPUtils, not taken from the field set in initView.
        getNetDataSub(mWorkerApiStores.toWithdraw(SPUtils.getInstance().getString("token"), json), new ApiCallback<BindingBankCardActivityBean>() {
            @Override
            public void onSuccess(BindingBankCardActivityBean model) {
                // Status "200" shows the server message and closes the screen. Any other status
                // shows the server message and keeps the form.
                if (model.getStatus().equals("200")) {
                    ToastUtil.getInstance().showToast(model.getMessage());
                    finish();
                } else {
                    ToastUtils.show(model.getMessage());
                }
            }

            @Override
            public void onFailure(String msg) {
                ToastUtils.show(msg);
            }
        });
    }

    @Override
    protected void onResume() {
        super.onResume();
    }

    /**
     * 获取当前可以进行提现的银行名称和金额
     */
    private void getLimitData(final String bankName) {

        Map<String, Object> map = new HashMap<>();
        map.put("bankName", bankName);
        String json = JSONObject.toJSONString(map);
        json = AesEncryptionUtil.encrypt(json);

        getNetDataSub(mWorkerApiStores.tiXianJieMian(SPUtils.getInstance().getString("token"), json), new ApiCallback<TiXianJieMian>() {
            @Override
            public void onSuccess(TiXianJieMian model) {
                if (!TextUtils.equals(bankName, WithdrawActivity.this.bankName)) {
                    return;
                }
                if (model.getStatus().equals("200")) {
                    // With no card, the cap is the balance. With a card, it is the smaller of the
                    // bank limit and the balance; for example, a limit of "5000" and a balance of
                    // "320.5" gives 320.5.
                    if (WithdrawActivity.this.bankName == null) {
                        tvPrompt.setText("可提现金额¥" + model.getMap().getUserMoney());
                        money = Double.parseDouble(model.getMap().getUserMoney());
                    } else {
                        tvPrompt.setText("可提现金额¥" + Math.min(Double.parseDouble(model.getMap().getMoney()), (Double.parseDouble(model.getMap().getUserMoney()))));
                        money = Math.min(Double.parseDouble(model.getMap().getMoney()), (Double.parseDouble(model.getMap().getUserMoney())));
                    }

                } else {
                    // On a non-"200" status, money keeps its previous value (0 if no earlier
                    // success) and the prompt is not changed.
                    ToastUtil.getInstance().showToast(model.getMessage());
                }
            }

            @Override
            public void onFailure(String msg) {
                ToastUtils.show(msg);
            }
        });
    }
}
