/*
 * Shows one project's home page, loaded again on every resume from an encrypted projectHome
 * request keyed by the tid passed in the starting intent. initData reads tid, initView reads the
 * user's grade, type and token from SPUtils and sets up the member strip, and getData fills the
 * header, the member list, the stage rows and the equipment row from the response.
 * judegProgressSatus then marks the current stage. The click handler and the bottom dialog open
 * other screens, passing tid plus the fields getData stored, so what they send depends on the last
 * successful load.
 */
package com.zx.amall.ui.activity.shopActivity.shopWoker.wokerOM;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.MotionEvent;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Bind;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.alibaba.fastjson.JSONObject;
import com.wevey.selector.dialog.DialogInterface;
import com.wevey.selector.dialog.NormalSelectionDialog;
import com.zx.amall.R;
import com.zx.amall.adapters.RecycleProPeopleAdapter;
import com.zx.amall.base.BaseActivity;
import com.zx.amall.bean.shopBean.ShopProjectBean;
import com.zx.amall.bean.shopBean.shopbook.AllPersonBean;
import com.zx.amall.net.ApiCallback;
import com.zx.amall.ui.activity.sgdj.HistoricalRecordActivity;
import com.zx.amall.ui.activity.sgdj.work.WorkRecordsActivity;
import com.zx.amall.ui.activity.workerActivity.ShopProjectAddImagesActivity;
import com.zx.amall.ui.activity.workerActivity.equipmentList.EquipmentListActivity;
import com.zx.amall.ui.activity.workerActivity.equipmentList.ModifyEquipmentListActivity;
import com.zx.amall.utils.AesEncryptionUtil;
import com.zx.amall.utils.LogUtils;
import com.zx.amall.utils.PicassoUtils;
import com.zx.amall.utils.SPUtils;
import com.zx.amall.view.GuToolBar;
import com.zx.amall.view.SOCommonTwoItem;

import de.hdodenhof.circleimageview.CircleImageView;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

/**
 * 项目主页
 */
public class ShopProjectActivity extends BaseActivity {

    @Bind(R.id.gu_toolbar)
    GuToolBar guToolbar;
    @Bind(R.id.project_images)
    CircleImageView projectImages;
    @Bind(R.id.project_name)
    TextView projectName;
    @Bind(R.id.recycle_proman)
    RecyclerView recycleProman;
    @Bind(R.id.project_address)
    TextView projectAddress;
    @Bind(R.id.pro_images)
    ImageView proImages;
    @Bind(R.id.ancontent_text)
    TextView ancontentText;
    @Bind(R.id.insg_text)
    TextView insgText;
    @Bind(R.id.sg_book_text)
    TextView sgBookText;
    @Bind(R.id.ts_trans_text)
    TextView tsTransText;
    @Bind(R.id.common_annr)
    SOCommonTwoItem commonAnnr;
    @Bind(R.id.common_jcsg)
    SOCommonTwoItem commonJcsg;
    @Bind(R.id.common_sgjl)
    SOCommonTwoItem commonSgjl;
    @Bind(R.id.common_tsyj)
    SOCommonTwoItem commonTsyj;
    @Bind(R.id.dpg_text)
    TextView dpgText;
    @Bind(R.id.ts_wg_text)
    TextView tsWgText;
    @Bind(R.id.relative_member)
    LinearLayout mRelativeMember;
    @Bind(R.id.add_images)
    TextView mAddImages;
    @Bind(R.id.rlv_to_equipment_list)
    RelativeLayout rlv_to_equipment_list;

    /**
     * This is the list instance passed to the adapter, and it holds at most three members shown in
     * the horizontal strip.
     */
    private ArrayList<AllPersonBean.ListBean> mProBeanList;
    private RecycleProPeopleAdapter mAdapter;
    private String pName;
    /**
     * pName and zjUserId are set only by a successful getData; until then onViewClicked passes
     * null extras.
     */
    private String zjUserId;

    /**
     * userGrade and userType are read from preferences in initView and compared in onViewClicked
     * against "4", "6" and "3".
     */
    private String userGrade;
    private String userType;
    private String token;        //用户token值
    private String tid;

    /**
     * tel, address, jdStatus1, isFirst and addressType are copied from the trade on each load and
     * used only by the equipment list row.
     */
    private String tel;
    private String address;
    private String jdStatus1;
    private String isFirst;
    private String addressType;

    @Override
    protected int bindLayout() {
        return R.layout.activity_shop_project;
    }

    @Override
    protected void initData(Bundle savedInstanceState) {
        // tid is the one input this screen needs; it is sent in the request and forwarded under
        // the same key to every screen opened from here.
        tid = getIntent().getStringExtra("tid");
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Fills the @Bind fields and attaches the click listeners through the ViewBinder.
        ButterKnife.bind(this);
    }

    @Override
    public void initView(Bundle savedInstanceState, View contentView) {
        userGrade = SPUtils.getInstance().getString("userGrade");
        userType = SPUtils.getInstance().getString("userType");
        token = SPUtils.getInstance().getString("token");
        guToolbar.setLeftImageClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                finish();
            }
        });

        // The right toolbar icon opens the two-choice bottom dialog.
        guToolbar.setRightImageClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                BottomDialog();
            }
        });

        mProBeanList = new ArrayList<>();
        // getData refills mProBeanList in place and then calls notifyDataSetChanged.
        mAdapter = new RecycleProPeopleAdapter(mActivity, R.layout.recycle_proman_layout, mProBeanList);
        recycleProman.setLayoutManager(new LinearLayoutManager(this, LinearLayoutManager.HORIZONTAL, false));
        recycleProman.setAdapter(mAdapter);

        // Any touch that ends on the member strip, including the end of a swipe, clicks the member
        // row and so opens the member screen. Returning false lets the RecyclerView still handle
        // the event itself.
        recycleProman.setOnTouchListener(new View.OnTouchListener() {
            @Override
            public boolean onTouch(View view, MotionEvent motionEvent) {
                if (motionEvent.getAction() == MotionEvent.ACTION_UP) {
                    mRelativeMember.performClick();
                }
                return false;
            }
        });
    }

    @Override
    protected void onResume() {
        super.onResume();
        // Loading here rather than once means that returning from any screen opened below
        // refreshes the page.
        getData();
    }

    private void getData() {
        Map<String, Object> map = new HashMap<>();
        // The progress dialog is dismissed in both onSuccess and onFailure.
        showPro("加载中");
        map.put("tid", tid);
        // The request body is the JSON object {"tid": tid}, encrypted with AesEncryptionUtil and
        // sent as key.
        String key = AesEncryptionUtil.encrypt(JSONObject.toJSONString(map));
        LogUtils.e("ShopProjectBean-key:" + key);
        // The token is read from preferences again here instead of using the token field.
        getNetDataSub(mShopApiStores.projectHome(SPUtils.getInstance().getString("token"), key), new ApiCallback<ShopProjectBean>() {
            @Override
            public void onSuccess(ShopProjectBean model) {
                dismissPro();
                ShopProjectBean.MapBean map = model.getMap();
                List<AllPersonBean.ListBean> bList = map.getBList();
                ShopProjectBean.MapBean.TradeBean trade = map.getTrade();

                // These values are kept in fields because the click handlers and the equipment row
                // read them after this callback returns.
                zjUserId = trade.getZjUserId();
                pName = trade.getProjectName();
                jdStatus1 = trade.getJdStatus();
                isFirst = model.getMap().getTrade().isFirst;
                addressType = model.getMap().getTrade().addressType;
                address = model.getMap().getTrade().getAddress();
                tel = model.getMap().getTrade().getBuypho();

                String imagePt = trade.getImage();
                // A null or empty image leaves projectImages as it was.
                if (imagePt != null && !imagePt.isEmpty()) {

                    PicassoUtils.loadPtImages(mActivity, imagePt, projectImages);
                }
                projectName.setText(pName);
                // When isonline is "0", the trade address is shown and the equipment row is
                // visible unless isFirst is "-1". Any other isonline value shows the buyer address
                // and hides the row.
                if (trade.getIsonline().equals("0")) {
                    if (isFirst.equals("-1")) {
                        rlv_to_equipment_list.setVisibility(View.GONE);
                    } else {
                        rlv_to_equipment_list.setVisibility(View.VISIBLE);
                    }
                    projectAddress.setText(trade.getAddress());
                } else {
                    projectAddress.setText(trade.getBuyaddress());
                    rlv_to_equipment_list.setVisibility(View.GONE);
                }
                // The list is emptied first so repeated resumes do not pile up duplicate members.
                if (mProBeanList.size() > 0) {
                    mProBeanList.clear();
                }
                // Only the first three members are kept: a bList of 5 gives elements 0 to 2, and a
                // bList of 2 gives both.
                if (bList.size() >= 3) {
                    for (int i = 0; i < 3; i++) {
                        mProBeanList.add(bList.get(i));
                    }
                } else {
                    mProBeanList.addAll(bList);
                }
                mAdapter.notifyDataSetChanged();
                // The stage display is updated only after the header and member list are filled.
                judegProgressSatus(model);
            }

            @Override
            public void onFailure(String msg) {
                dismissPro();
            }
        });
    }

    /**
     * 判断项目进度
     */
    public void judegProgressSatus(ShopProjectBean mShopProBean) {
        // jdStatus picks the current stage. For "2" to "5", one SOCommonTwoItem row, one text view
        // and an image from pro_1 to pro_4 are used; "6" uses tsWgText and pro_5.
        ShopProjectBean.MapBean.TradeBean trade = mShopProBean.getMap().getTrade();
        String workStatus = trade.getWorkStatus();
        // A jdStatus outside "1" to "6" matches no case and leaves the stage views unchanged.
        switch (trade.getJdStatus()) {
            case "1":
                dpgText.setVisibility(View.VISIBLE);
                break;
            // In stages 2 to 5, a workStatus of "0" also sets the right text of that stage's row;
            // for any other or null workStatus the text is left as it is.
            case "2":
                //workStatus为0时显示“质检中”
                if (workStatus != null && workStatus.equals("0")) {
                    commonAnnr.setRightText("质检中");
                }
                proImages.setImageResource(R.mipmap.pro_1);
                ancontentText.setVisibility(View.VISIBLE);
                break;
            case "3":
                //workStatus为0时显示“质检中”
                if (workStatus != null && workStatus.equals("0")) {
                    commonJcsg.setRightText("质检中");
                }
                insgText.setVisibility(View.VISIBLE);
                proImages.setImageResource(R.mipmap.pro_2);
                break;
            case "4":
                //workStatus为0时显示“质检中”
                if (workStatus != null && workStatus.equals("0")) {
                    commonSgjl.setRightText("质检中");
                }
                sgBookText.setVisibility(View.VISIBLE);
                proImages.setImageResource(R.mipmap.pro_3);
                break;
            case "5":
                //workStatus为0时显示“质检中”
                if (workStatus != null && workStatus.equals("0")) {
                    commonTsyj.setRightText("质检中");
                }
                tsTransText.setVisibility(View.VISIBLE);
                proImages.setImageResource(R.mipmap.pro_4);
                break;
            case "6":
                tsWgText.setVisibility(View.VISIBLE);
                proImages.setImageResource(R.mipmap.pro_5);
                break;
        }
    }

    @Override
    protected void getDataNet() {
    }

    @Override
    protected void doBusiness(Context mContext) {
    }


    private void BottomDialog() {
        // The order of these entries sets the positions that onItemClick checks: 0 opens details
        // and 1 opens members.
        ArrayList<String> mStrings = new ArrayList<>();
        mStrings.add("工程详情");
        mStrings.add("工程成员");

        NormalSelectionDialog dialog = new NormalSelectionDialog.Builder(this)
                .setItemHeight(53)
                .setItemWidth(0.9f)
                .setItemTextColor(R.color.color_333333)
                .setItemTextSize(17)
                .setCancleButtonText("取消")
                .setOnItemListener(new DialogInterface.OnItemClickListener<NormalSelectionDialog>() {
                    @Override
                    public void onItemClick(NormalSelectionDialog dialog, View button, int position) {
                        // Details receives tid through a Bundle and members through putExtra; both
                        // arrive as the same "tid" string extra.
                        if (position == 0) {
                            Intent intent = new Intent(mActivity, ShopProjectDetailsActivity.class);
                            Bundle bundle = new Bundle();
                            bundle.putString("tid", tid);
                            intent.putExtras(bundle);
                            startActivity(intent);
                        } else if (position == 1) {
                            Intent intent = new Intent(mActivity, ShopProjectMemberActivity.class);
                            intent.putExtra("tid", tid);
                            startActivity(intent);
                        }
                        // The dialog is dismissed for any item position, including one that
                        // matches neither branch.
                        dialog.dismiss();
                    }
                })
                .setCanceledOnTouchOutside(false)   //点击dialog外部不消失
                .build();
        dialog.setDatas(mStrings);
        dialog.show();
    }

    @OnClick({R.id.common_annr, R.id.common_jcsg, R.id.common_sgjl, R.id.common_tsyj, R.id.relative_member, R.id.add_images, R.id.rlv_to_equipment_list})
    public void onViewClicked(View view) {
        // Both intents are built before the switch, but each stage row starts only one of them,
        // and the other cases build their own intent.
        Intent intent = new Intent(this, HistoricalRecordActivity.class);
        intent.putExtra("tid", tid);//工程id

        Intent intent1 = new Intent(mActivity, WorkRecordsActivity.class);
        Bundle bundle = new Bundle();
        intent1.putExtra("pName", pName);//工程名字
        switch (view.getId()) {
            // Each of the four stage rows passes the stage number that judegProgressSatus uses for
            // it ("2" for common_annr up to "5" for common_tsyj).
            case R.id.common_annr:
                intent1.putExtra("tid", tid);
                intent1.putExtra("jdStatus", "2");
                intent1.putExtra("zjUserId", zjUserId);
                intent.putExtra("jdStatus", "2");
                // A userType of "4" opens HistoricalRecordActivity with only tid and jdStatus; any
                // other type opens WorkRecordsActivity, which also gets pName and zjUserId.
                if (userType.equals("4")) {
                    startActivity(intent);
                } else {
                    startActivity(intent1);
                }
                break;
            case R.id.common_jcsg:
                intent1.putExtra("tid", tid);
                intent1.putExtra("jdStatus", "3");
                intent1.putExtra("zjUserId", zjUserId);
                intent.putExtra("jdStatus", "3");
                if (userType.equals("4")) {
                    startActivity(intent);
                } else {
                    startActivity(intent1);
                }
                break;
            case R.id.common_sgjl:
                intent1.putExtra("tid", tid);
                intent1.putExtra("jdStatus", "4");
                intent1.putExtra("zjUserId", zjUserId);
                intent.putExtra("jdStatus", "4");
                if (userType.equals("4")) {
                    startActivity(intent);
                } else {
                    startActivity(intent1);
                }
                break;
            case R.id.common_tsyj:
                intent1.putExtra("tid", tid);
                intent1.putExtra("jdStatus", "5");
                intent1.putExtra("zjUserId", zjUserId);
                intent.putExtra("jdStatus", "5");
                if (userType.equals("4")) {
                    startActivity(intent);
                } else {
                    startActivity(intent1);
                }
                break;
            case R.id.relative_member:  //项目成员
                Intent members = new Intent(mActivity, ShopProjectMemberActivity.class);
                members.putExtra("tid", tid);
                startActivity(members);
                break;
            case R.id.add_images:  //添加图片
                Intent addImages = new Intent(mActivity, ShopProjectAddImagesActivity.class);
                addImages.putExtra("tid", tid);
                // zjUserId goes in through the Bundle, and putExtras merges it with the tid extra
                // already set.
                bundle.putString("zjUserId", zjUserId);
                addImages.putExtras(bundle);
                startActivity(addImages);
                break;
            case R.id.rlv_to_equipment_list:  //设备清单
                // Only a user with grade "6" and type "3" whose trade has isFirst "1" gets the
                // modify screen, which takes the stage under the key "js" instead of "jdStatus".
                if (userGrade.equals("6")&& userType.equals("3")) {
                    if (isFirst.equals("1")) {
                        Intent equipmetIntent = new Intent(mActivity, ModifyEquipmentListActivity.class);
                        equipmetIntent.putExtra("tid", tid);
                        equipmetIntent.putExtra("js", jdStatus1);
                        equipmetIntent.putExtra("address", address);
                        equipmetIntent.putExtra("tel", tel);
                        startActivity(equipmetIntent);
                    } else {
                        // The display name is the fixed prefix followed by the last four
                        // characters of tel; for an 11-character tel this is substring(7, 11).
                        String mExtra = "手机用户" + tel.substring(tel.length() - 4, tel.length());
                        Intent equipmetIntent = new Intent(mActivity, EquipmentListActivity.class);
                        equipmetIntent.putExtra("tid", tid);
                        equipmetIntent.putExtra("jdStatus", jdStatus1);
                        equipmetIntent.putExtra("addressType", addressType);
                        equipmetIntent.putExtra("address", address);
                        equipmetIntent.putExtra("tel", tel);
                        equipmetIntent.putExtra("name", mExtra);
                        startActivity(equipmetIntent);
                    }
                } else {
                    // Same launch as the inner else branch: EquipmentListActivity with tid, stage,
                    // addressType, address, tel and the derived name.
                    String mExtra = "手机用户" + tel.substring(tel.length() - 4, tel.length());
                    Intent equipmetIntent = new Intent(mActivity, EquipmentListActivity.class);
                    equipmetIntent.putExtra("tid", tid);
                    equipmetIntent.putExtra("jdStatus", jdStatus1);
                    equipmetIntent.putExtra("addressType", addressType);
                    equipmetIntent.putExtra("address", address);
                    equipmetIntent.putExtra("tel", tel);
                    equipmetIntent.putExtra("name", mExtra);
                    startActivity(equipmetIntent);
                }
                break;
        }
    }
}
