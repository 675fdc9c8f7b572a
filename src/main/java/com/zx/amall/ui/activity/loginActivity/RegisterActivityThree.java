/*
 * Finishes registration. Type, phone and password arrive in the extras from the previous step, and
 * the user enters a name. The area comes back from AreaActivity through the "areafinish" event,
 * and the service shop comes back from OfflineActivity through the "offlineshop" event. Both event
 * handlers write shared fields that the submit path later reads. Changing to a different city
 * clears any chosen shop. On a "200" response the screen posts "registerfinish" with the phone and
 * password, then finishes.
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
import com.hjq.toast.ToastUtils;
import com.zx.amall.R;
import com.zx.amall.base.BaseActivity;
import com.zx.amall.bean.EventBusBean.EventBusAreaBean;
import com.zx.amall.bean.EventBusBean.EventBusPublicBean;
import com.zx.amall.bean.publicBean;
import com.zx.amall.net.ApiCallback;
import com.zx.amall.utils.AesEncryptionUtil;
import com.zx.amall.view.GuPublicView;
import com.zx.amall.view.GuToolBar;

import java.util.HashMap;
import java.util.Map;

import org.simple.eventbus.EventBus;
import org.simple.eventbus.Subscriber;

public class RegisterActivityThree extends BaseActivity {

    @Bind(R.id.guToolBar)
    GuToolBar mGuToolBar;
    @Bind(R.id.guView_name)
    GuPublicView mGuViewName;
    @Bind(R.id.guView_area)
    GuPublicView mGuViewArea;
    @Bind(R.id.guView_servershop)
    GuPublicView mGuViewServershop;
    @Bind(R.id.public_btn)
    Button mPublicBtn;
    private String mWoekerType;
    private String mPhone;
    private String mPassword;
    /**
     * Set only in getareaInfo, in the same call that sets mCity_code. So whenever submission gets
     * past the city check, this has been set as well.
     */
    private String mPrivince_code;
    /**
     * An empty string means no area has been chosen yet. Starting at "" rather than null keeps the
     * equals checks from throwing before the first area event.
     */
    private String mCity_code = "";
    /**
     * Zero means no shop has been chosen. The submit check relies on this value, and getareaInfo
     * resets it to zero when the city changes.
     */
    private int mOfflineshopuserid;

    @Override
    protected int bindLayout() {
        return R.layout.activity_register_three;
    }

    @Override
    protected void getDataNet() {

    }

    @Override
    protected void initData(Bundle extras) {
        mWoekerType = extras.getString("woekertype");
        mPhone = extras.getString("phone");
        mPassword = extras.getString("password");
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
            mGuToolBar.setCenterTitle("施工人员注册(3/3)");
        }else if (mWoekerType.equals("2")){
            mGuToolBar.setCenterTitle("质检员注册(3/3)");
        }
        mPublicBtn.setText("立即注册");

        mGuViewArea.setRight_imageRes(R.mipmap.xq_icon);
        mGuViewServershop.setRight_imageRes(R.mipmap.xq_icon);
    }


    @OnClick({R.id.guView_area, R.id.guView_servershop, R.id.public_btn})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.guView_area:
                startActivity(new Intent(mActivity,AreaActivity.class));
                break;
            case R.id.guView_servershop:
                Intent intent = new Intent(mActivity,OfflineActivity.class);
                Bundle bundle = new Bundle();
                // Before any area is picked, the shop picker receives an empty string as "code".
                bundle.putString("code",mCity_code);
                intent.putExtras(bundle);
                startActivity(intent);
                break;
            case R.id.public_btn:
                final String name = mGuViewName.getCentertext().toString();
                // Validation order is name, then area, then shop. Only the first missing item is
                // reported.
                if (name.isEmpty()){
                    ToastUtils.show("请填写姓名！");
                }else {
                    if (mCity_code.equals("")){
                        ToastUtils.show("请选择地区！");
                    }else {
                        if (mOfflineshopuserid == 0){
                            ToastUtils.show("请选择服务店！");
                        }else {
                            zxjlRegister(name);
                        }
                    }
                }

                break;
        }
    }

    /**
     * Every value is sent as a string. The shop id is converted by concatenation, so 57 becomes
     * "57". The JSON, which includes the password, is encrypted as a whole before being passed to
     * zxjlRegister.
     */
    private void zxjlRegister(String name) {
        final Map<String, Object> map = new HashMap<>();
        map.put("account", mPhone);
        map.put("password", mPassword);
        map.put("name", name);
        map.put("type", mWoekerType);
        map.put("province", mPrivince_code);
        map.put("city", mCity_code);
        map.put("userId", mOfflineshopuserid+"");
        String encrypturlParm = JSONObject.toJSONString(map);
        String encrypturlParms = AesEncryptionUtil.encrypt(encrypturlParm);

        getNetDataSub(mWorkerApiStores.zxjlRegister(encrypturlParms), new ApiCallback<publicBean>() {
            @Override
            public void onSuccess(publicBean model) {
                if (model.getStatus().equals("200")){
                    ToastUtils.show(model.getMessage());

                    EventBusPublicBean eventBusPublicBean = new EventBusPublicBean();
                    eventBusPublicBean.setkeyword(mPhone);
                    eventBusPublicBean.setKeyword2(mPassword);
                    // Posted before finish(). The subscriber in RegisterActivity closes step one,
                    // and the phone and password ride along in the event for any other subscriber.
                    EventBus.getDefault().post(eventBusPublicBean,"registerfinish");
                    finish();
                }else {
                    // On a non-"200" status the screen stays open with its selections kept, so the
                    // user can retry.
                    ToastUtils.show(model.getMessage());
                }
            }

            @Override
            public void onFailure(String msg) {

            }
        });
    }

    /**
     * The old city code is compared with the new one before it is overwritten. For example, with
     * city "A" and shop 12 chosen, an event with city "B" resets the shop to 0 and its label to
     * "请选择", while another event with "A" keeps shop 12. The first selection always differs from
     * "".
     */
    @Subscriber(tag = "areafinish")
    private void getareaInfo(EventBusAreaBean eventBusAreaBean){
        mGuViewArea.setRightTextToRightImage(eventBusAreaBean.getPrivince_name()+","+eventBusAreaBean.getCity_name());
        mPrivince_code = eventBusAreaBean.getPrivince_code();
        if (!mCity_code.equals(eventBusAreaBean.getCity_code())) {
            mOfflineshopuserid = 0;
            mGuViewServershop.setRightTextToRightImage("请选择");
        }
        mCity_code = eventBusAreaBean.getCity_code();
    }

    /**
     * The received id replaces any previous choice. An id of 0 would still count as "no shop
     * chosen" at submit.
     */
    @Subscriber(tag = "offlineshop")
    private void getofflineshop(EventBusPublicBean eventBusPublicBean){
        mOfflineshopuserid = eventBusPublicBean.getId();
        String name = eventBusPublicBean.getkeyword();
        mGuViewServershop.setRightTextToRightImage(name);
    }

}
