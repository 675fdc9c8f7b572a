/*
 * Shows one wallet transaction record, fetched by the id passed in the launching intent. The id is
 * fastjson-serialized, AES-encrypted and sent with the stored token to recordDetail. On status
 * 200, the first entry of the returned list fills the type, amount, resulting value, time, related
 * transaction, order number and record id labels, with the 无 placeholder shown for a null name,
 * order number or id. The isYuE extra changes only the unit appended to the resulting value, and
 * any other status shows the server message.
 */
package com.zx.amall.ui.activity.wallet;

import android.content.Context;
import android.os.Bundle;
import android.view.View;
import android.widget.TextView;

import butterknife.Bind;
import butterknife.ButterKnife;

import com.alibaba.fastjson.JSONObject;
import com.zx.amall.R;
import com.zx.amall.base.BaseActivity;
import com.zx.amall.bean.YuEDetailsBean;
import com.zx.amall.net.ApiCallback;
import com.zx.amall.utils.AesEncryptionUtil;
import com.zx.amall.utils.SPUtils;
import com.zx.amall.utils.ToastUtil;
import com.zx.amall.view.AmallToolBar;

import java.text.SimpleDateFormat;
import java.util.HashMap;
import java.util.Map;

/**
 * describe :  钱包详细信息
 */
public class DetailInformationActivity extends BaseActivity {
    @Bind(R.id.detail_information_toolbar)
    AmallToolBar detailInformationToolbar;
    @Bind(R.id.tv_type)
    TextView tvType;
    @Bind(R.id.tv_income)
    TextView tvIncome;
    @Bind(R.id.tv_income_time)
    TextView tvIncomeTime;
    @Bind(R.id.tv_between_objects)
    TextView tvBetweenObjects;
    @Bind(R.id.tv_order_number)
    TextView tvOrderNumber;
    @Bind(R.id.tv_serial_number)
    TextView tvSerialNumber;
    @Bind(R.id.tv_yu_e)
    TextView tvYuE;

    private String token;
    /**
     * From the isYuE extra, default false; picks 元 or 分 as the unit after the target value.
     */
    private boolean isYuE;

    @Override
    protected int bindLayout() {
        return R.layout.activity_detail_information;
    }

    @Override
    protected void initData(Bundle savedInstanceState) {

    }

    @Override
    public void initView(Bundle savedInstanceState, View v) {
        token = SPUtils.getInstance().getString("token");
        detailInformationToolbar.setBackListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                finish();
            }
        });
        Map<String, Object> map = new HashMap<String, Object>();
        // getStringExtra returns null when the extra is absent, so the map can carry a null id.
        map.put("id", getIntent().getStringExtra("id"));
        isYuE = getIntent().getBooleanExtra("isYuE", false);

        String orderDetail = AesEncryptionUtil.encrypt(JSONObject.toJSONString(map));
        getNetDataSub(mWorkerApiStores.recordDetail(SPUtils.getInstance().getString("token"), orderDetail),
                new ApiCallback<YuEDetailsBean>() {
                    @Override
                    public void onSuccess(YuEDetailsBean model) {
                        if (model.getStatus().equals("200")) {
                            // Only element 0 is displayed; any further entries in the list are
                            // ignored.
                            tvType.setText(model.getList().get(0).getName() == null ? "无" :
                                    model.getList().get(0).getName());//流水名字
                            // Both branches set the amount the same way; only the unit after the
                            // target value differs, e.g. targetValue 150 shows as 150元 when isYuE
                            // is set and as 150分 otherwise.
                            if (isYuE) {
                                tvIncome.setText(model.getList().get(0).getChangeValue() + "元");//钱
                                tvYuE.setText(model.getList().get(0).getTargetValue() + "元");//余额
                            } else {
                                tvIncome.setText(model.getList().get(0).getChangeValue() + "元");//钱
                                tvYuE.setText(model.getList().get(0).getTargetValue() + "分");//余额
                            }
                            SimpleDateFormat sdf = new SimpleDateFormat("yyyy-MM-dd HH:mm:ss");
                            // createTime is turned into a string and parsed as epoch milliseconds,
                            // so it must be numeric; it is formatted in the device's default time
                            // zone.
                            String time = sdf.format(Long.parseLong("" + model.getList().get(0).getCreateTime()));
                            tvIncomeTime.setText("" + time);//日期
                            tvBetweenObjects.setText(model.getList().get(0).getTransaction());//所属交易
                            // disposeContent is read as a field rather than through a getter; null
                            // shows 无, as for the other optional values.
                            tvOrderNumber.setText(model.getList().get(0).disposeContent == null ? "无" :
                                    model.getList().get(0).disposeContent);//订单号
                            tvSerialNumber.setText(model.getList().get(0).getId() == null ? "无" :
                                    model.getList().get(0).getId());//流水ID
                        } else {
                            // Non-200 replies show the server message and leave the labels as the
                            // layout set them; onFailure does nothing.
                            ToastUtil.getInstance().showToast(model.getMessage());
                        }
                    }

                    @Override
                    public void onFailure(String msg) {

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
}
