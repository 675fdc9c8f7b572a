/*
 * Shows one work matter in the shop edition and lets the user act on it. The matter id arrives in
 * the start bundle, and getProRequest sends it AES-encrypted together with the stored token. The
 * response fills the text fields, the stage label and a one- or two-row history list, and
 * setProStatus picks the visible action buttons from the user's role, the matter's type and its
 * workStatus. Approving or revoking goes through checkProjectRequest, which reloads the details
 * after a "200" status. Rejecting, viewing and the record buttons open other screens with values
 * saved by the last load. Leaving by back posts a refresh_MatterList event.
 */
package com.zx.amall.ui.activity.shopActivity.shopWoker.wokerOM;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.util.Log;
import android.view.KeyEvent;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Bind;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.alibaba.fastjson.JSONObject;
import com.wevey.selector.dialog.DialogInterface;
import com.wevey.selector.dialog.NormalAlertDialog;
import com.zx.amall.R;
import com.zx.amall.adapters.MatterChildAdapter;
import com.zx.amall.base.BaseActivity;
import com.zx.amall.bean.EventBusBean.EventBusUpLoadBean;
import com.zx.amall.bean.PublicTwoBean;
import com.zx.amall.bean.shopBean.MatterChildBean;
import com.zx.amall.bean.shopBean.WorkMattersDetailsBean;
import com.zx.amall.net.ApiCallback;
import com.zx.amall.ui.activity.sgdj.HistoricalRecordActivity;
import com.zx.amall.ui.activity.sgdj.work.WorkRecordsActivity;
import com.zx.amall.utils.AesEncryptionUtil;
import com.zx.amall.utils.LogUtils;
import com.zx.amall.utils.SPUtils;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

import org.simple.eventbus.EventBus;
import org.simple.eventbus.Subscriber;

/**
 * 店铺版：工作事宜详情页
 */
public class ShopPMDetailsActivity extends BaseActivity {
    @Bind(R.id.sgjd)
    TextView sgjd;
    @Bind(R.id.sgjd_text)
    TextView sgjdText;
    @Bind(R.id.status_text)
    TextView statusText;
    @Bind(R.id.proName_text)
    TextView proNameText;
    @Bind(R.id.proTid_text)
    TextView proTidText;
    @Bind(R.id.proAddress_text)
    TextView proAddressText;
    @Bind(R.id.proPeople_text)
    TextView proPeopleText;
    @Bind(R.id.recycle_gcsx)
    RecyclerView recycleGcsx;
    @Bind(R.id.repeal_text)
    TextView repealText;
    @Bind(R.id.check_text)
    TextView checkText;
    @Bind(R.id.accessyes_text)
    TextView accessyesText;
    @Bind(R.id.accessno_text)
    TextView accessnoText;
    @Bind(R.id.sgjl_text)
    TextView sgjlText;
    @Bind(R.id.back)
    ImageView mBack;
    @Bind(R.id.center_title)
    TextView mCenterTitle;
    private MatterChildAdapter adapter;
    /**
     * Matter id from the start bundle. It is sent with every request and handed on to the record
     * and rejection screens.
     */
    private String id;
    /**
     * Id taken from the loaded matter, not the matter id. transActivity passes it to
     * ProMatterSgActivity under the key "id".
     */
    private String sgId;
    private String jdStatus;
    private String tid;
    private String pName;
    private String zjUserId;
    private String title;
    /**
     * Matter type from the last load. "1" sends transActivity to the plan screen; any other value
     * sends it to the construction screen.
     */
    private String type;
    private String token;
    private String userId;
    /**
     * Role code read from SPUtils. "3" shows pass, fail and construction-record buttons; any other
     * value shows revoke and view.
     */
    private String userType;

    @Override
    protected int bindLayout() {
        return R.layout.activity_shop_pmdetails;
    }

    @Override
    protected void initData(Bundle b) {
        // Runs before the network load; getProRequest depends on id being set here.
        id = b.getString("id");
    }

    @Override
    public void initView(Bundle savedInstanceState, View contentView) {
        // Values are read once per screen. getProRequest and checkProjectRequest still fetch the
        // token from SPUtils on each call.
        token = SPUtils.getInstance().getString("token");
        userId = SPUtils.getInstance().getString("userid");
        userType = SPUtils.getInstance().getString("ZxjlType");
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Views are looked up only after super.onCreate returns. Any code that touches the bound
        // fields before this line sees null.
        ButterKnife.bind(this);
    }

    @Override
    protected void getDataNet() {
        getProRequest();
    }

    @Override
    protected void doBusiness(Context mContext) {

    }

    /**
     * 获取详情
     */
    public void getProRequest() {
        showPro("加载中");
        HashMap<String, String> map = new HashMap<>();
        map.put("id", id);
        LogUtils.e("id:" + id);
        // The request body is the JSON of {"id": id}, AES-encrypted and sent as the key parameter
        // next to the token.
        String key = AesEncryptionUtil.encrypt(JSONObject.toJSONString(map));
        LogUtils.e("key:" + key);
        getNetDataSub(mShopApiStores.queryWorkmatters(SPUtils.getInstance().getString("token"), key), new ApiCallback<WorkMattersDetailsBean>() {
            @Override
            public void onSuccess(WorkMattersDetailsBean model) {
                dismissPro();
                WorkMattersDetailsBean.ObjectBean objectBean = model.getObject();
                // sgId, zjUserId, pName, tid, jdStatus and type are stored here for the click
                // handlers. They always carry the values from the most recent successful load.
                sgId = objectBean.getSgId();
                // Receives the type straight from the response, because the type field is assigned
                // a few lines later.
                setProStatus(objectBean.getType(), objectBean.getWorkStatus(), objectBean.getApplyUserId());
                zjUserId = objectBean.getZjUserId();
                pName = objectBean.getProjectName();
                proNameText.setText(pName);
                proTidText.setText(objectBean.getTid());
                proAddressText.setText(objectBean.getBuyaddress());
                tid = objectBean.getTid();
                jdStatus = objectBean.getJdStatus();
                type = objectBean.getType();
                title = objectBean.getProjectTitle();
                adapter = new MatterChildAdapter(mActivity, R.layout.matter_applay_layout, setDatas(objectBean));
                recycleGcsx.setLayoutManager(new LinearLayoutManager(mActivity));
                recycleGcsx.setAdapter(adapter);
                String sgjl = model.getObject().getJdStatus();
                // jdStatus picks the stage label. "2", "3" and "4" each have their own text; any
                // other value, such as "1" or "5", shows "调试移交".
                if (sgjl.equals("2")) {
                    sgjdText.setText("安装内容");
                } else if (sgjl.equals("3")) {
                    sgjdText.setText("进场施工");
                } else if (sgjl.equals("4")) {
                    sgjdText.setText("施工进度");
                } else {
                    sgjdText.setText("调试移交");
                }
            }

            @Override
            public void onFailure(String msg) {
                // A failed load only hides the progress dialog, so fields keep their previous
                // values.
                dismissPro();
            }
        });
    }

    /**
     * 工程审批详情-审核或撤销工程审批
     */
    public void checkProjectRequest(String workStatus) {
        // Called with "1" to approve and "3" to revoke; rejection goes through WorkIdeaActivity
        // instead.
        showPro("处理中");
        String key = "";
        HashMap<String, String> map = new HashMap<>();
        map.put("id", id);
        map.put("workStatus", workStatus);
        key = AesEncryptionUtil.encrypt(JSONObject.toJSONString(map));
        getNetDataSub(mShopApiStores.auditWorkmatters(SPUtils.getInstance().getString("token"), key), new ApiCallback<PublicTwoBean>() {
            @Override
            public void onSuccess(PublicTwoBean model) {
                dismissPro();
                // Only status "200" counts as success. It triggers a full reload so the buttons
                // and history reflect the new workStatus; any other status shows the server
                // message.
                if (model.getStatus().equals("200")) {
                    getProRequest();
                } else {
                    showtoast(model.getMessage());
                }
            }

            @Override
            public void onFailure(String msg) {
                dismissPro();
            }
        });
    }

    /**
     * The first row always stands for the submission and carries status "0" with createTime. A
     * second row is added for any workStatus other than "0".
     */
    public List<MatterChildBean> setDatas(WorkMattersDetailsBean.ObjectBean bean) {
        List<MatterChildBean> datas = new ArrayList<>();
        if(bean.getWorkStatus().equals("0")){
            datas.add(new MatterChildBean(bean.getProjectTitle(),bean.getCreateTime(),"0",bean.getProjectSuggest(),bean.getType()));
        }else if(bean.getWorkStatus().equals("3")){
            // For a revoked matter ("3"), the second row keeps the project title, since no
            // inspector acted on it.
            datas.add(new MatterChildBean(bean.getProjectTitle(),bean.getCreateTime(),"0",bean.getProjectSuggest(),bean.getType()));
            datas.add(new MatterChildBean(bean.getProjectTitle(),bean.getUpdateTime(),bean.getWorkStatus(),bean.getProjectSuggest(),bean.getType()));
        }else {
            datas.add(new MatterChildBean(bean.getProjectTitle(),bean.getCreateTime(),"0",bean.getProjectSuggest(),bean.getType()));
            // Example: workStatus "1" gives row 1 (title, createTime, "0") and row 2 (zjName,
            // updateTime, "1").
            datas.add(new MatterChildBean(bean.getZjName(),bean.getUpdateTime(), bean.getWorkStatus(),bean.getProjectSuggest(),bean.getType()));
        }
        return datas;
    }

    /**
     * 设置工程状态
     */
    public void setProStatus(String type, String workStatus, String applayId) {
        // Role buttons are only ever made visible in this block. The type and status branches
        // below then hide what does not apply.
        if(userType.equals("3")){
            //显示通过、不通过与施工记录
            accessnoText.setVisibility(View.VISIBLE);
            accessyesText.setVisibility(View.VISIBLE);
            sgjlText.setVisibility(View.VISIBLE);
        }else {
            //显示撤销与查看
            repealText.setVisibility(View.VISIBLE);
            checkText.setVisibility(View.VISIBLE);
        }
        // When type is "1" and status is "0", the role-based buttons stay as set. A workStatus
        // with no branch leaves statusText unchanged.
        if (type.equals("1")) {
            if (workStatus.equals("0")) {//待处理
                statusText.setText("待处理");
                statusText.setTextColor(getResources().getColor(R.color.color_FF753A));
            } else if (workStatus.equals("1")) {//通过
                accessnoText.setVisibility(View.GONE);
                accessyesText.setVisibility(View.GONE);
                checkText.setVisibility(View.VISIBLE);
                repealText.setVisibility(View.GONE);
                sgjlText.setVisibility(View.GONE);
                statusText.setText("通过");
                statusText.setTextColor(getResources().getColor(R.color.color_00B693));
            } else if (workStatus.equals("2")) {//不通过
                accessnoText.setVisibility(View.GONE);
                accessyesText.setVisibility(View.GONE);
                checkText.setVisibility(View.VISIBLE);
                repealText.setVisibility(View.GONE);
                sgjlText.setVisibility(View.GONE);
                statusText.setText("未通过");
                statusText.setTextColor(getResources().getColor(R.color.color_F74C31));
            } else if (workStatus.equals("3")) {//已撤销
                accessnoText.setVisibility(View.GONE);
                accessyesText.setVisibility(View.GONE);
                checkText.setVisibility(View.VISIBLE);
                repealText.setVisibility(View.GONE);
                sgjlText.setVisibility(View.GONE);
                statusText.setText("已撤销");
                statusText.setTextColor(getResources().getColor(R.color.color_F74C31));
            }
        } else {
            // For types other than "1", revoke is hidden first. Only a pending matter ("0") whose
            // applicant id equals the logged-in userId shows it again. Example: applayId "12" and
            // userId "12" make revoke visible; "12" and "15" leave it hidden.
            repealText.setVisibility(View.GONE);
            if (workStatus.equals("0")) {//待处理
                statusText.setText("待处理");
                statusText.setTextColor(getResources().getColor(R.color.color_FF753A));
                Log.i("pmdetail", "applayId=" + applayId);
                Log.i("pmdetail", "userId=" + userId);
                if (applayId.equals(userId)) {
                    repealText.setVisibility(View.VISIBLE);
                }
            } else if (workStatus.equals("1")) {//通过
                accessnoText.setVisibility(View.GONE);
                accessyesText.setVisibility(View.GONE);
                checkText.setVisibility(View.VISIBLE);
                sgjlText.setVisibility(View.GONE);
                // repealText is already GONE from the top of this branch, so statuses "1" and "3"
                // need no extra hide for it.
                sgjlText.setVisibility(View.GONE);
                statusText.setText("通过");
                statusText.setTextColor(getResources().getColor(R.color.color_00B693));
            } else if (workStatus.equals("2")) {//未通过
                accessnoText.setVisibility(View.GONE);
                accessyesText.setVisibility(View.GONE);
                checkText.setVisibility(View.VISIBLE);
                repealText.setVisibility(View.GONE);
                sgjlText.setVisibility(View.GONE);
                statusText.setText("未通过");
                statusText.setTextColor(getResources().getColor(R.color.color_F74C31));
            } else if (workStatus.equals("3")) {//已撤销
                accessnoText.setVisibility(View.GONE);
                accessyesText.setVisibility(View.GONE);
                checkText.setVisibility(View.VISIBLE);
                sgjlText.setVisibility(View.GONE);
                statusText.setText("已撤销");
                statusText.setTextColor(getResources().getColor(R.color.color_F74C31));
            }
        }
    }

    /**
     * 撤销申请提示语
     */
    private void contactService() {
        // The left button confirms and sends workStatus "3". The right button and nothing else
        // closes the dialog, since touching outside is disabled.
        new NormalAlertDialog.Builder(mActivity)
                .setTitleVisible(true)
                .setTitleText("确定撤销申请质检？")
                .setTitleTextColor(R.color.color_030303)
                .setTitleTextSize(17)
                .setLeftButtonText("确定")
                .setLeftButtonTextColor(R.color.color_0076FF)
                .setRightButtonText("我再想想")
                .setRightButtonTextColor(R.color.color_0076FF)
                .setOnclickListener(new DialogInterface.OnLeftAndRightClickListener<NormalAlertDialog>() {
                    @Override
                    public void clickLeftButton(NormalAlertDialog dialog, View view) {
                        checkProjectRequest("3");
                        dialog.dismiss();
                    }

                    @Override
                    public void clickRightButton(NormalAlertDialog dialog, View view) {
                        dialog.dismiss();
                    }
                })
                .setCanceledOnTouchOutside(false)
                .build()
                .show();
    }


    //刷新状态
    public void transPgStatus() {
        // On leaving, the matter list reloads so it shows the new status.
        EventBus.getDefault().post(new EventBusUpLoadBean(), "refresh_MatterList");
    }

    @OnClick({R.id.back, R.id.repeal_text, R.id.check_text, R.id.accessyes_text, R.id.accessno_text, R.id.sgjl_text, R.id.tv_check})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.back:
                transPgStatus();
                // The refresh event is posted before finish so the list screen gets it as this one
                // closes.
                finish();
                break;
            case R.id.tv_check:
                // Reads the role from SPUtils again rather than using userType. Role "1" opens the
                // history screen with tid and jdStatus; every other role opens WorkRecordsActivity
                // with the fuller set of extras.
                if (SPUtils.getInstance().getString("ZxjlType").equals("1")) {
                    Intent intent = new Intent(mActivity, HistoricalRecordActivity.class);
                    intent.putExtra("tid", tid);
                    intent.putExtra("jdStatus", jdStatus);
                    startActivity(intent);
                } else {
                    Intent intent = new Intent(mActivity, WorkRecordsActivity.class);
                    intent.putExtra("pName",pName);
                    intent.putExtra("tid",tid);
                    intent.putExtra("jdStatus",jdStatus);
                    intent.putExtra("zjUserId",zjUserId);
                    intent.putExtra("fromDaiBan",true);
                    intent.putExtra("id",id);
                    startActivity(intent);
                }
                break;
            case R.id.repeal_text://撤销
                contactService();
                break;
            case R.id.check_text://查看
            // View and construction-record buttons share one target, chosen by type in
            // transActivity.
            case R.id.sgjl_text:
                transActivity();
                break;
            case R.id.accessyes_text://通过
                checkProjectRequest("1");
                break;
            case R.id.accessno_text://不通过
                // Rejection is not sent from here; the next screen gets only the matter id.
                Intent intent = new Intent(mActivity, WorkIdeaActivity.class);
                Bundle bundle = new Bundle();
                bundle.putString("id", id);
                intent.putExtras(bundle);
                startActivity(intent);
                break;
        }
    }

    /**
     * 详情
     */
    public void transActivity() {
        // Uses the values saved by the last successful load. The plan screen receives plain
        // extras, while the construction screen receives a Bundle whose "id" holds sgId.
        if (type.equals("1")) {
            Intent intent3 = new Intent(mActivity, ShopProjectPlanActivity.class);
            intent3.putExtra("pName", pName);
            intent3.putExtra("tid", tid);
            intent3.putExtra("jdStatus", jdStatus);
            intent3.putExtra("zjUserId",zjUserId);
            startActivity(intent3);
        } else {
            Intent intent15 = new Intent(mActivity, ProMatterSgActivity.class);
            Bundle bundle15 = new Bundle();
            bundle15.putString("id", sgId);
            bundle15.putString("tid", tid);
            bundle15.putString("jdStatus", jdStatus);
            intent15.putExtras(bundle15);
            startActivity(intent15);
        }
    }




    /**
     * Reloads the whole detail view whenever an event tagged "refresh_matter" is posted.
     */
    @Subscriber(tag = "refresh_matter")
    public void setRefreshMatter(EventBusUpLoadBean bean) {
        getProRequest();
    }

    @Override
    public boolean onKeyDown(int keyCode, KeyEvent event) {
        // Back follows the same path as the back arrow: post the list refresh, then finish.
        if (keyCode == KeyEvent.KEYCODE_BACK) {
            transPgStatus();
            finish();

        }
        // Returns true for every key code, so no key event reaches the superclass handling.
        return true;
    }
}
