/*
 * Shows a dialog at the bottom of the screen, almost as wide as the display, with two payment
 * rows, and marks the starting choice with an image. onCreate sizes the window and then calls
 * initView. initView finds the views, shows the starting mark through initIvSelect and sets the
 * click handlers. A row click stores "1" or "2", swaps which image is visible, passes the code to
 * PayTypeListener.getPayType and then dismisses the dialog.
 */
package com.zx.amall.adapters

import android.app.Dialog
import android.content.Context
import android.os.Bundle
import android.view.Gravity
import android.view.View
import android.widget.ImageView
import android.widget.RelativeLayout
import android.widget.TextView

import com.zx.amall.R

class SelectpPayTypeDialog(context: Context, payType: String, payTypeListener: PayTypeListener) : Dialog(context) {
    private var payType: String? = payType
    private var payTypeListener: PayTypeListener? = payTypeListener

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(R.layout.select_pay_type_dailog_view)
        setCancelable(true)
        setCanceledOnTouchOutside(true)
        val windowManager = this.getWindow()!!.windowManager
        val display = windowManager.defaultDisplay
        val dialogWindow = this.getWindow()!!
        this.getWindow()!!.setBackgroundDrawable(null)
        dialogWindow.setGravity(Gravity.BOTTOM)
        val lp = dialogWindow.attributes
        // The width is 99% of the display. For a display 1080 pixels wide, (1080 * .99).toInt()
        // gives 1069.
        lp.width = (display.width * .99).toInt()
        // This must run after setContentView, because the findViewById calls in initView look up
        // views in that layout.
        this.initView(this)
    }

    private var rlvAliPay: RelativeLayout? = null
    private var rlvWeixinPay: RelativeLayout? = null
    private var ivAliPay: ImageView? = null
    private var ivWeixinPay: ImageView? = null
    private var tvCancel: TextView? = null
    private fun initView(dialog: SelectpPayTypeDialog) {
        rlvAliPay = findViewById<RelativeLayout>(R.id.rlv_alipay)
        rlvWeixinPay = findViewById<RelativeLayout>(R.id.rlv_weixin_pay)
        ivAliPay = findViewById<ImageView>(R.id.iv_alipay)
        ivWeixinPay = findViewById<ImageView>(R.id.iv_weixin_pay)
        tvCancel = findViewById<TextView>(R.id.tv_cancel)
        tvCancel?.setOnClickListener(View.OnClickListener { dialog.dismiss() })
        // This runs after the image views are found above, because initIvSelect dereferences them
        // with !!.
        initIvSelect()
        rlvAliPay?.setOnClickListener(View.OnClickListener {
            payType = "1"
            ivAliPay?.setVisibility(View.VISIBLE)
            ivWeixinPay?.setVisibility(View.GONE)
            payTypeListener!!.getPayType(payType)
            dialog.dismiss()

        })
        rlvWeixinPay?.setOnClickListener(View.OnClickListener {
            payType = "2"
            ivAliPay?.setVisibility(View.GONE)
            ivWeixinPay?.setVisibility(View.VISIBLE)
            payTypeListener!!.getPayType(payType)
            dialog.dismiss()
        })
    }

    /**
     * The code "1" shows ivAliPay and hides ivWeixinPay, and "2" does the reverse. Any other value
     * leaves both images as the layout set them.
     */
    private fun initIvSelect() {
        if (payType != null) {
            when (payType) {
                "1" -> {
                    ivAliPay!!.setVisibility(View.VISIBLE)
                    ivWeixinPay!!.setVisibility(View.GONE)
                }
                "2" -> {
                    ivAliPay!!.setVisibility(View.GONE)
                    ivWeixinPay!!.setVisibility(View.VISIBLE)
                }
            }
        }

    }

    interface PayTypeListener {
        fun getPayType(payType: String?)
    }
}
