/*
 * Collects a contact name, phone, visit date, region, detailed address, product and fault
 * description for a new repair order, then sends them as one request. The prepayment amount is
 * fetched when data loading starts and shown with a ¥ prefix. Date, region and product arrive
 * asynchronously: the date dialog calls sendDateToActivity, the region comes as an addressfinish
 * event to getareaInfo, and the brand popup calls transSendSystemBrand, each storing its value in
 * a field. Submit checks those fields in a fixed order and only then calls sure(), which posts the
 * order and, on status 200, closes the form and posts a ShopOrderRefresh event.
 */
package com.zx.amall.ui.activity.shopActivity.repair;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Bind;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.alibaba.fastjson.JSONObject;
import com.zx.amall.R;
import com.zx.amall.base.BaseActivity;
import com.zx.amall.bean.EventBusBean.EventBusAreaBean;
import com.zx.amall.bean.EventBusBean.EventBusPublicBean;
import com.zx.amall.bean.YuFuJinEBean;
import com.zx.amall.bean.publicBean;
import com.zx.amall.net.ApiCallback;
import com.zx.amall.ui.activity.shopActivity.AddressSelectActivity;
import com.zx.amall.utils.DatePickerDialog;
import com.zx.amall.utils.FlowLayout;
import com.zx.amall.utils.RepairBrandPopupWindows;
import com.zx.amall.utils.SPUtils;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.LinkedList;
import java.util.List;
import java.util.Map;

import okhttp3.MultipartBody;
import okhttp3.RequestBody;

import org.simple.eventbus.EventBus;
import org.simple.eventbus.Subscriber;

public class ShopAddNewRepairActivity extends BaseActivity implements DatePickerDialog.TransDateInfo,RepairBrandPopupWindows.TransSendSystemBrandCallback {

    @Bind(R.id.back)
    ImageView back;
    @Bind(R.id.repair_name)
    EditText repairName;
    @Bind(R.id.repair_tele)
    EditText repairTele;
    @Bind(R.id.repair_data_picker)
    TextView repairDataPicker;
    @Bind(R.id.repair_address)
    TextView repairAddress;
    @Bind(R.id.edit_address_content)
    EditText editAddressContent;
    @Bind(R.id.linear_content)
    LinearLayout linearContent;
    @Bind(R.id.repair_sys_brand)
    TextView repairSysBrand;
    @Bind(R.id.error_edit)
    EditText errorEdit;
    @Bind(R.id.tv_yufu_money)
    TextView tvYufuMoney;
    @Bind(R.id.tv_order_all_money)
    TextView tvOrderAllMoney;
    @Bind(R.id.submit)
    TextView submit;
    /**
     * Holds the single RepairViewHolder added in initView.
     */
    private List<RepairViewHolder> viewHolderList = new LinkedList<>();
    private EventBusAreaBean eventBusAreaBean;
    /**
     * Holds the visit date as the date dialog delivered it; it stays null until a date is picked,
     * and submit rejects that.
     */
    private String data;
    private String brandName;
    private RepairViewHolder repairViewHolder;
    public String token;
    /**
     * Region codes, all three assigned together by getareaInfo; submit checks only dCode before
     * sending them.
     */
    private String pCode;
    private String cCode;
    private String dCode;

    @Override
    protected int bindLayout() {
        return R.layout.activity_shop_add_new_repair;
    }

    @Override
    public void initView(Bundle savedInstanceState, View contentView) {
        token = SPUtils.getInstance().getString("token");
        repairViewHolder = new RepairViewHolder();
        // The holder's id is the content view's id. It is passed to RepairBrandPopupWindows and
        // comes back as the id argument of transSendSystemBrand, which ignores it.
        repairViewHolder.id = contentView.getId();
        viewHolderList.add(repairViewHolder);
    }

    @Override
    protected void getDataNet() {
        getYuFuMoney();
    }

    private void getYuFuMoney() {//获取预付金额
        getNetDataSub(mShopApiStores.getYuFuJinE(), new ApiCallback<YuFuJinEBean>() {
            @Override
            public void onSuccess(YuFuJinEBean model) {
                // The amount is shown as the server returns it, e.g. an object of 50 shows as ¥50.
                // A failure only shows a toast and leaves the view's layout text.
                tvYufuMoney.setText("¥"+model.getObject());
            }

            @Override
            public void onFailure(String msg) {
                showtoast(msg);
            }
        });
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        ButterKnife.bind(this);
    }

    @Override
    protected void initData(Bundle bundle) {

    }

    @Override
    protected void doBusiness(Context mContext) {

    }
    @OnClick({R.id.back, R.id.repair_data_picker, R.id.repair_address, R.id.repair_sys_brand, R.id.submit})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.back:
                finish();
                break;
            case R.id.repair_data_picker:
                // The chosen date comes back through sendDateToActivity, because this activity
                // registers itself as the dialog's TransDateInfo.
                new DatePickerDialog(mActivity).setTransDateInfo(this);
                break;
            case R.id.repair_address:
                // The activity is started without asking for a result; the chosen region arrives
                // later as an addressfinish event handled by getareaInfo.
                startActivity(new Intent(mActivity, AddressSelectActivity.class));
                break;
            case R.id.repair_sys_brand:
                RepairBrandPopupWindows systemBrandPopupWindows = new RepairBrandPopupWindows(mActivity, repairViewHolder.id);
                systemBrandPopupWindows.showPopWindow(view);
                systemBrandPopupWindows.setTransSendSystemBrand(this);
                break;
            case R.id.submit:
                // Checks run in this order and stop at the first failure with a toast. The empty
                // checks do not trim but the length check does, so a phone of three spaces passes
                // the first check and fails the 11-character one. The length check counts
                // characters, not digits.
                if (repairName.getText().toString().isEmpty()){
                    showtoast("姓名不能为空！");
                    return;
                }
                if (repairTele.getText().toString().isEmpty()){
                    showtoast("手机号不能为空！");
                    return;
                }
                if (repairTele.getText().toString().trim().length()!=11){
                    showtoast("手机号码格式不正确！");
                    return;
                }
                if (data == null){
                    showtoast("请选择时间！");
                    return;
                }
                if (dCode == null){
                    showtoast("请选择地址！");
                    return;
                }
                // A detail of only whitespace passes here and is then sent trimmed, as an empty
                // string.
                if (editAddressContent.getText().toString().isEmpty()){
                    showtoast("请填写详细地址！");
                    return;
                }
                sure();
                break;

        }
    }
    private void sure() {
        // The token is read again from SPUtils and sent as a part with no media type, like the
        // JSON order info below.
        RequestBody token = RequestBody.create(null, SPUtils.getInstance().getString("token"));
        Map<String, String> map = new HashMap<>();
        map.put("name",repairName.getText().toString().trim());
        map.put("tel",repairTele.getText().toString().trim());
        map.put("province",pCode);
        map.put("city",cCode);
        map.put("district",dCode);
        map.put("address",editAddressContent.getText().toString().trim());
        map.put("repairTime",data);
        map.put("context",errorEdit.getText().toString().trim());
        // brandName is not validated and is null when no product was chosen; fastjson's default
        // serialization leaves null values out of the JSON.
        map.put("productName",brandName);
        String s = JSONObject.toJSONString(map);
        RequestBody orderInfo = RequestBody.create(null,s);
        // No attachments are sent, because the file part list is always empty.
        ArrayList<MultipartBody.Part> fileList = new ArrayList<>();
        getNetDataSub(mShopApiStores.getRepairNewAdd(token,orderInfo,fileList), new ApiCallback<publicBean>() {
            @Override
            public void onSuccess(publicBean model) {
                // Only status "200" counts as success. Any other status leaves the form open and
                // shows the server message. The refresh event is posted after finish(), which only
                // schedules the close.
                if("200".equals(model.getStatus())){
                    showtoast(model.getMessage());
                    finish();
                    EventBus.getDefault().post(new EventBusPublicBean(),"ShopOrderRefresh");
                } else {
                    showtoast(model.getMessage());
                }
            }

            @Override
            public void onFailure(String msg) {
                showtoast(msg);
            }
        });
    }

    @Subscriber(tag = "addressfinish")
    private void getareaInfo(EventBusAreaBean eventBusAreaBean){
        this.eventBusAreaBean = eventBusAreaBean;
        // Province, city and district names are joined with no separator for display, e.g. A, B
        // and C show as ABC.
        String address = eventBusAreaBean.getPrivince_name()+eventBusAreaBean.getCity_name()+eventBusAreaBean.getArea_name();
        repairAddress.setText(address);
        pCode = eventBusAreaBean.getPrivince_code();
        cCode = eventBusAreaBean.getCity_code();
        dCode = eventBusAreaBean.getArea_code();
    }
    @Override
    public void sendDateToActivity(String data, boolean isNext, int id) {
        this.data = data;
        repairDataPicker.setText(data);
    }

    @Override
    public void transSendSystemBrand(int id, int model, String name) {
        repairSysBrand.setText(name);//产品名称
        // After a product is picked, focus moves to the fault description.
        errorEdit.requestFocus();
        brandName = name;
    }
    /**
     * In this activity only id is assigned or read; it is set in initView and passed to the brand
     * popup.
     */
    static class RepairViewHolder {
        private TextView repair_sys_brand;//产品名称
        private EditText error_edit;//故障描述
        private String system;
        private String genreType;
        private String brand;
        private int id;
        private LinearLayout linear_content;
        private FlowLayout flow_layout;
        private LinearLayout linear_delete;
        private TextView repair_buy_data;

    }
}
