/*
 * Lets the user enter a top-up amount, pick a payment channel and start the payment. initView sets
 * up the views. A text watcher on the amount enables the confirm button and the clear icon. The
 * pay-type row opens SelectpPayTypeDialog, which reports back through getPayType. Confirm calls
 * toRecharge, which sends the AES-encrypted amount to aliPayRecharge when payType is "1" and to
 * weiXinRecharge otherwise. It then passes a "200" result to AliPayUtils or WeiXinPayUtils, or
 * shows the server message as a toast.
 */
package com.zx.amall.ui.activity.wallet

import android.content.Context
import android.graphics.Color
import android.os.Bundle
import android.text.Editable
import android.text.TextWatcher
import android.view.View
import android.widget.EditText
import android.widget.ImageView
import android.widget.RelativeLayout
import android.widget.TextView

import com.alibaba.fastjson.JSONObject
import com.hjq.toast.ToastUtils
import com.zx.amall.R
import com.zx.amall.adapters.SelectpPayTypeDialog
import com.zx.amall.base.BaseActivity
import com.zx.amall.bean.RechargeActivityBean
import com.zx.amall.bean.WeiXinPayBean
import com.zx.amall.net.ApiCallback
import com.zx.amall.utils.AesEncryptionUtil
import com.zx.amall.utils.AliPayUtils
import com.zx.amall.utils.LogUtils
import com.zx.amall.utils.SPUtils
import com.zx.amall.utils.WeiXinPayUtils
import com.zx.amall.view.AmallToolBar

import java.util.HashMap

import kotterknife.bindOptionalView
import kotterknife.bindView

class RechargeActivity : BaseActivity(), SelectpPayTypeDialog.PayTypeListener{
    private val rechargeToolbar: AmallToolBar by bindView(R.id.recharge_toolbar)
    private val tvPayType: TextView by bindView(R.id.tv_pay_type)
    private val ivRight: ImageView by bindView(R.id.iv_right)
    /**
     * This binding is optional. If the layout has no such row, the ?. call below sets no click
     * listener, and payType can't leave its default.
     */
    private val rlvPayType: RelativeLayout? by bindOptionalView(R.id.rlv_pay_type)
    private val tvRenminbi: TextView by bindView(R.id.tv_renminbi)
    private val etMoney: EditText by bindView(R.id.et_money)
    private val ivDelete: ImageView? by bindOptionalView(R.id.iv_delete)
    private val tvSure: TextView? by bindOptionalView(R.id.tv_sure)

    var amallToolBar: AmallToolBar? = null
    var token: String? = null
    /**
     * The default "1" makes toRecharge take the aliPayRecharge branch until the dialog reports
     * another code. tvPayType is only changed in getPayType.
     */
    var payType:String = "1"

    override fun bindLayout(): Int {
        return  R.layout.activity_recharge
    }

    override fun initView(savedInstanceState: Bundle?, view: View?) {
        token = SPUtils.getInstance().getString("token")
        amallToolBar = findViewById<View>(R.id.recharge_toolbar) as AmallToolBar
        rechargeToolbar.setBackListener(object : View.OnClickListener {
            override fun onClick(v: View) {
                finish()
            }
        })
        etMoney.addTextChangedListener(object : TextWatcher {
            override fun beforeTextChanged(s: CharSequence, start: Int, count: Int, after: Int) {
            }

            override fun onTextChanged(s: CharSequence, start: Int, before: Int, count: Int) {
                // This checks the field's current text, not s. An empty field gets a translucent
                // button (alpha 0x70) that is disabled, so toRecharge can't run without an amount,
                // and the clear icon is hidden.
                if (etMoney.getText() == null || etMoney.getText().length == 0) {
                    tvSure?.setBackgroundColor(Color.parseColor("#70FF7414"))
                    tvSure?.setTextColor(Color.parseColor("#70FFFFFF"))
                    tvSure?.setEnabled(false)
                    ivDelete?.setVisibility(View.GONE)
                } else {
                    tvSure?.setBackgroundColor(Color.parseColor("#FF7414"))
                    tvSure?.setBackgroundColor(Color.parseColor("#FF7414"))
                    tvSure?.setTextColor(Color.parseColor("#FFFFFF"))
                    tvSure?.setEnabled(true)
                    ivDelete?.setVisibility(View.VISIBLE)
                }
            }

            override fun afterTextChanged(s: Editable) {

            }

        })
        tvSure?.setOnClickListener(object : View.OnClickListener {
            override fun onClick(v: View) {
                toRecharge()
            }
        })
        ivDelete?.setOnClickListener(object : View.OnClickListener {
            override fun onClick(v: View) {
                // Setting empty text fires onTextChanged above, which disables the confirm button
                // and hides this icon.
                etMoney.setText("")
            }
        })
        rlvPayType?.setOnClickListener(object : View.OnClickListener {
            override fun onClick(v: View) {
                // The current code is passed so the dialog marks it. This activity is the
                // listener, so the choice comes back through getPayType.
                val selectpPayTypeDialog: SelectpPayTypeDialog = SelectpPayTypeDialog(this@RechargeActivity, payType, this@RechargeActivity)
                selectpPayTypeDialog.show()
            }

        })
    }

    private fun toRecharge() {
        // Any code other than "1", including "2", goes to the weiXinRecharge branch below.
        if (payType == "1") {
            val map: MutableMap<String, String> = HashMap<String, String>()
            // The text is trimmed of characters <= ' ' here, as in the WeChat branch. For
            // example, " 50 " is sent as "50" in both.
            map.put("money", etMoney.getText().trim({ it <= ' ' }).toString())
            // The body is a JSON object with one money key, encrypted by AesEncryptionUtil. The
            // token is read again from SPUtils instead of from the token field.
            var s = AesEncryptionUtil.encrypt(JSONObject.toJSONString(map))
            getNetDataSub(mWorkerApiStores.aliPayRecharge(SPUtils.getInstance().getString("token"), s), object : ApiCallback<RechargeActivityBean>() {
                override fun onFailure(msg: String) {
                    // Failures are only logged, so the user sees no message.
                    LogUtils.e(msg)
                }

                override fun onSuccess(model: RechargeActivityBean?) {
                    if (model == null) {
                        throw NullPointerException()
                    }
                    // The status is compared as a string. Only "200" leads to AliPayUtils.paySign,
                    // which gets model.`object` as it is.
                    if ("200" == model.status) {
                        val aliPayUtils = AliPayUtils(this@RechargeActivity)
                        aliPayUtils.paySign(model.`object`)
                    } else {
                        ToastUtils.show(model.message)
                    }
                }
            })
        } else {
            val map: MutableMap<String, String> = HashMap<String, String>()
            map.put("money", etMoney.getText().trim({ it <= ' ' }).toString())
            val s = AesEncryptionUtil.encrypt(JSONObject.toJSONString(map))
            // This sends the same encrypted body to weiXinRecharge. On "200", the whole
            // WeiXinPayBean goes to WeiXinPayUtils.sendRequest.
            getNetDataSub(mWorkerApiStores.weiXinRecharge(SPUtils.getInstance().getString("token"), s), object : ApiCallback<WeiXinPayBean>() {
                override fun onFailure(msg: String) {
                    LogUtils.e(msg)
                }

                override fun onSuccess(model: WeiXinPayBean?) {
                    if (model == null) {
                        throw NullPointerException()
                    }
                    if ("200" == model.status) {
                        WeiXinPayUtils(this@RechargeActivity).sendRequest(model)
                    } else {
                        ToastUtils.show(model.message)
                    }
                }
            })
        }
    }

    /**
     * initData, getDataNet and doBusiness are empty, so all setup happens in initView.
     */
    override fun initData(bundle: Bundle?) {

    }


    override fun getDataNet() {

    }

    override fun doBusiness(context: Context?) {
    }

    /**
     * SelectpPayTypeDialog calls this after a row click. A code other than "1" or "2" would be
     * stored but leave the label unchanged.
     */
    override fun getPayType(payType: String?) {
        if (payType == null) {
            throw NullPointerException()
        }
        this.payType = payType
        when (payType) {
            "1" -> {
                tvPayType.setText("支付宝")
            }
            "2" -> {
                tvPayType.setText("微信支付")
            }
        }

    }
}
