/*
 * Edits the materials attached to an order and submits them. initView reads the order's extras,
 * wires two RecyclerViews and calls getData. getData's encrypted request fills the facility list
 * and merges the stored materials with any that addClList took from the "add_cl_list" event before
 * the reply came. CLListAdapter shows the shared materials list and writes count edits straight
 * into its beans, so submit sees them without a copy. tv_peisong and tv_ziti switch addressType,
 * and the shown address, between the intent's values and those fetched by getShangJiaAddress.
 */
package com.zx.amall.ui.activity.workerActivity.equipmentList;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.support.annotation.NonNull;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.text.Editable;
import android.text.TextWatcher;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Bind;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.alibaba.fastjson.JSONObject;
import com.zx.amall.R;
import com.zx.amall.adapters.SBListAdapter;
import com.zx.amall.base.BaseActivity;
import com.zx.amall.bean.ModfQD;
import com.zx.amall.bean.ShangJiaAddress;
import com.zx.amall.bean.publicBean;
import com.zx.amall.net.ApiCallback;
import com.zx.amall.utils.AesEncryptionUtil;
import com.zx.amall.utils.SPUtils;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

import org.simple.eventbus.Subscriber;

public class ModifyEquipmentListActivity extends BaseActivity {

    @Bind(R.id.back)
    ImageView back;
    @Bind(R.id.title)
    TextView title;
    @Bind(R.id.tital_Layout)
    RelativeLayout titalLayout;
    @Bind(R.id.lines_images)
    ImageView linesImages;
    @Bind(R.id.tid_text)
    TextView tidText;
    @Bind(R.id.text_status)
    TextView textStatus;
    @Bind(R.id.tv_peisong)
    TextView tvPeisong;
    @Bind(R.id.tv_ziti)
    TextView tvZiti;
    @Bind(R.id.rlv_sb_list)
    RecyclerView rlvSbList;
    @Bind(R.id.rlv_cl_list)
    RecyclerView rlvClList;
    @Bind(R.id.tv_add)
    TextView tvAdd;
    @Bind(R.id.tv_sure_buy)
    TextView tvSureBuy;
    @Bind(R.id.tv_address)
    TextView tvAddress;
    @Bind(R.id.tv_person)
    TextView tvPerson;
    @Bind(R.id.tv_phone)
    TextView tvPhone;
    @Bind(R.id.tv_sb)
    TextView tvSb;

    private SBListAdapter sbListAdapter;
    private CLListAdapter clListAdapter;
    private String token;
    private String tid;
    /**
     * 1 while tv_peisong is chosen and 2 after tv_ziti. A screen left untouched submits "1".
     */
    private int addressType = 1;
    private String address;
    private String tel;
    private String name;
    /**
     * Kept so that tapping tv_peisong can rebuild name after getShangJiaAddress has replaced tel.
     */
    private String lastFourTel;

    @Override
    protected int bindLayout() {
        return R.layout.activity_modify_equipment_list;
    }

    @Override
    protected void initData(Bundle savedInstanceState) {

    }

    @Override
    public void initView(Bundle savedInstanceState, View contentView) {
        token = SPUtils.getInstance().getString("token");
        tid = getIntent().getStringExtra("tid");
        // The status arrives under the "js" extra and is passed on as "jdStatus" when submit opens
        // EquipmentListActivity.
        jdStatus = getIntent().getStringExtra("js");
        address = getIntent().getStringExtra("address");
        tel = getIntent().getStringExtra("tel");
        // Takes the last four characters of tel. A tel ending in 5678 gives lastFourTel "5678" and
        // a name made of the fixed prefix followed by 5678.
        lastFourTel = tel.substring(tel.length()-4,tel.length());
        name = "手机用户"+tel.substring(tel.length()-4,tel.length());
        sbListAdapter = new SBListAdapter(this);
        rlvSbList.setLayoutManager(new LinearLayoutManager(this));
        rlvSbList.setAdapter(sbListAdapter);

        rlvSbList.setNestedScrollingEnabled(false);
        rlvClList.setNestedScrollingEnabled(false);

        tvAddress.setText(address);
        tvPhone.setText(tel);
        tvPerson.setText(name);

        clListAdapter = new CLListAdapter(this);
        rlvClList.setLayoutManager(new LinearLayoutManager(this));
        rlvClList.setAdapter(clListAdapter);
        // Gives the adapter the activity's own list object, so entries added by addClList before
        // getData returns appear after notifyDataSetChanged.
        clListAdapter.setData(materials);

        // Called only after both adapters exist, because its success callback calls setData on
        // each.
        getData();

        tidText.setText("订单号: "+tid);

        // Codes 0 and 1 each get their own label, 2 through 5 share one, and 6 has another. Any
        // other code leaves textStatus as the layout set it.
        switch (jdStatus) {
            case "0":
                textStatus.setText("待派工");
                break;
            case "1":
                textStatus.setText("待进场");
                break;
            case "2":
            case "3":
            case "4":
            case "5":
                textStatus.setText("正在施工");
                break;
            case "6":
                textStatus.setText("已完工");
                break;
            default:
                break;
        }
    }

    @Override
    protected void doBusiness(Context mContext) {

    }

    @Override
    protected void getDataNet() {

    }

    /**
     * Loads the order's facility and material lists. The materials list received here becomes the
     * list shared with clListAdapter. A failure is ignored, which leaves the facility list empty
     * and the materials list holding only entries added on this screen.
     */
    private void getData() {
        // The request body is the tid turned into JSON by fastjson and then encrypted with
        // AesEncryptionUtil; the token from SPUtils is sent with it.
        HashMap<String, Object> map = new HashMap<>();
        map.put("tid", tid);
        String jsonString = JSONObject.toJSONString(map);
        String encrypt = AesEncryptionUtil.encrypt(jsonString);
        getNetDataSub(mWorkerApiStores.getEquipmentList(SPUtils.getInstance().getString("token"),
                encrypt), new ApiCallback<ModfQD>() {
            @Override
            public void onSuccess(ModfQD modfQD) {
                List<ModfQD.MapBean.FacilityBean> facilityBeans =
                        modfQD.getMap().getFacility();
                List<ModfQD.MapBean.MaterialsBean> loaded = modfQD.getMap().getMaterials();
                // Records each stored id in yLId. With ids 7 and 12 loaded, yLId goes from "," to
                // ",7,12,", which addClList then searches.
                for (ModfQD.MapBean.MaterialsBean bean : loaded) {
                    yLId += bean.getId() + ",";
                }
                // Entries added on this screen before the lists arrived follow the loaded ones.
                loaded.addAll(materials);
                // From here on, addClList and submit both work on the merged list, and setData
                // below points the adapter at the same object.
                materials = loaded;
                listLoaded = true;
                clListAdapter.setData(materials);

                sbListAdapter.setData(facilityBeans);

                // tvSb is hidden when the order has no facilities and shown otherwise.
                if (facilityBeans.size()==0) {
                    tvSb.setVisibility(View.GONE);
                } else {
                    tvSb.setVisibility(View.VISIBLE);
                }
            }

            @Override
            public void onFailure(String msg) {

            }
        });
    }

    /**
     * Created with the activity, so addClList can add to it before getData returns.
     */
    private List<ModfQD.MapBean.MaterialsBean> materials = new ArrayList<>();
    /** Whether getData has brought the stored materials; submit sends no list without them. */
    private boolean listLoaded;
    /**
     * The leading comma lets addClList search for ",id,", so id 2 is not matched inside ",12,".
     */
    private String yLId = ",";

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        // ButterKnife.bind fills the @Bind fields and the click handlers through the generated
        // ViewBinder.
        super.onCreate(savedInstanceState);
        ButterKnife.bind(this);
    }

    /**
     * Handles a MaterialsBean posted under the "add_cl_list" tag. Entries added before getData
     * returns are kept when it does. An id already recorded in yLId raises the count of the matching
     * entries by one instead of adding a second row.
     */
    @Subscriber(tag = "add_cl_list")
    public void addClList(ModfQD.MapBean.MaterialsBean materialsBean) {
        // With yLId ",7,12,", a bean with id 12 matches ",12," and raises the existing row's
        // count, say from 2 to 3. A bean with id 5 is appended and yLId becomes ",7,12,5,".
        if (!yLId.contains("," + materialsBean.getId() + ",")){
            materials.add(materialsBean);
            // yLId accumulates ids as one string, each followed by a comma.
            yLId += materialsBean.getId() + ",";
        } else {
            // Every entry with the same id is incremented, not only the first one found.
            for (int i = 0; i < materials.size(); i++) {
                if (materials.get(i).getId() == materialsBean.getId()) {
                    materials.get(i).setNum(materials.get(i).getNum() + 1);
                }
            }
            
        }

        // The whole adapter is refreshed because materials is the very list it displays.
        clListAdapter.notifyDataSetChanged();
    }

    private String jdStatus;

    /**
     * Row views for item_cl_list. numWatcher remembers the TextWatcher last attached to etNum, so
     * onBindViewHolder can detach it when the row is reused.
     */
    public class ViewHolder extends RecyclerView.ViewHolder{

        private TextView tvGoodsName,tvGoodsType;
        private ImageView ivSub,ivAdd;
        private EditText etNum;
        private TextWatcher numWatcher;

        public ViewHolder(View itemView) {
            super(itemView);
            tvGoodsName = (TextView) itemView.findViewById(R.id.tv_goods_name);
            tvGoodsType = (TextView) itemView.findViewById(R.id.tv_goods_type);
            ivSub = (ImageView) itemView.findViewById(R.id.iv_sub);
            ivAdd = (ImageView) itemView.findViewById(R.id.iv_add);
            etNum = (EditText) itemView.findViewById(R.id.et_num);
        }
    }

    /**
     * Works on the activity's MaterialsBean list. It changes counts through setNum on those beans
     * and never adds or removes entries itself.
     */
    public class CLListAdapter extends RecyclerView.Adapter{

        private List<ModfQD.MapBean.MaterialsBean> materials = new ArrayList<>();
        private Context context;

        public CLListAdapter(Context context) {
            this.context = context;
        }

        @NonNull
        @Override
        public RecyclerView.ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
            return new ModifyEquipmentListActivity.ViewHolder(LayoutInflater.from(context).inflate(R.layout.item_cl_list,parent,false));
        }

        @Override
        public void onBindViewHolder(@NonNull RecyclerView.ViewHolder holder, final int position) {
            final ModifyEquipmentListActivity.ViewHolder viewHolder =
                    (ModifyEquipmentListActivity.ViewHolder) holder;

            viewHolder.tvGoodsName.setText(materials.get(position).getName());
            viewHolder.tvGoodsType.setText(""+materials.get(position).getSpec_name());
            // For a recycled row, the old watcher must come off before setText. Otherwise setting
            // the new count would fire it and write that count into the bean the row showed
            // before.
            if (viewHolder.numWatcher != null) {
                viewHolder.etNum.removeTextChangedListener(viewHolder.numWatcher);
            }
            // The new watcher is attached only after this setText, so filling in the count does
            // not call setNum on the bean.
            viewHolder.etNum.setText(""+materials.get(position).getNum());
            viewHolder.numWatcher = new TextWatcher() {
                @Override
                public void beforeTextChanged(CharSequence s, int start, int count, int after) {
                }

                @Override
                public void onTextChanged(CharSequence s, int start, int before, int count) {
                }

                @Override
                public void afterTextChanged(Editable s) {
                    try {
                        // Trimmed text such as " 12 " stores 12.
                        materials.get(position).setNum(Integer.parseInt(s.toString().trim()));
                    } catch (NumberFormatException e) {
                        // Keeps the stored count while the text is not an integer.
                    }
                }
            };
            viewHolder.etNum.addTextChangedListener(viewHolder.numWatcher);

            viewHolder.ivSub.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    int num = Integer.parseInt(viewHolder.etNum.getText().toString().trim());

                    // Lowers the count only from 1 or more, so 1 becomes 0 and 0 stays 0; this
                    // button never takes a count below zero.
                    if (num >= 1) {
                        // setText also fires numWatcher, which stores the same value that setNum
                        // writes on the next line.
                        viewHolder.etNum.setText((num-1)+"");
                        materials.get(position).setNum(num-1);
                    }
                }
            });

            viewHolder.ivAdd.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    int num = Integer.parseInt(viewHolder.etNum.getText().toString().trim());

                    // Raises the shown count and the bean's count together, for example from 3 to
                    // 4.
                    viewHolder.etNum.setText((num+1)+"");

                    materials.get(position).setNum(num+1);

                }
            });
        }

        @Override
        public int getItemCount() {
            return materials.size();
        }

        public void setData(List<ModfQD.MapBean.MaterialsBean> materialsBeanList) {
            // Keeps the given list itself, so later changes the activity makes to that list show
            // once notifyDataSetChanged runs.
            this.materials = materialsBeanList;
            notifyDataSetChanged();
        }
    }

    @OnClick({R.id.back, R.id.tv_peisong, R.id.tv_ziti, R.id.tv_add, R.id.tv_sure_buy})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.back:
                finish();
                break;
            case R.id.tv_peisong:
                addressType = 1;
                // Only the chosen option gets the sb_peisong_bg background; the other option's
                // background is cleared.
                tvPeisong.setBackground(getDrawable(R.drawable.sb_peisong_bg));
                tvZiti.setBackground(null);
                // address and tel are read from the intent again because getShangJiaAddress may
                // have overwritten both fields.
                address = getIntent().getStringExtra("address");
                tel = getIntent().getStringExtra("tel");
                name = "手机用户" + lastFourTel;
                tvAddress.setText(address);
                tvPhone.setText(tel);
                tvPerson.setText(name);
                break;
            case R.id.tv_ziti:
                addressType = 2;
                tvZiti.setBackground(getDrawable(R.drawable.sb_peisong_bg));
                tvPeisong.setBackground(null);

                // addressType becomes 2 at once, but address, tel and name change only when
                // getShangJiaAddress succeeds. On failure the earlier values stay in the fields
                // and on screen.
                getShangJiaAddress();
                break;
            case R.id.tv_add:
                Intent intent = new Intent(ModifyEquipmentListActivity.this, AddEquipmentListActivity.class);
                startActivity(intent);
                break;
            case R.id.tv_sure_buy:
                submit();
                break;
        }
    }

    /**
     * Uses the same encrypted tid body as getData and replaces address, tel and name with the
     * values returned.
     */
    private void getShangJiaAddress() {
        HashMap<String, Object> map = new HashMap<>();
        map.put("tid", tid);
        String jsonString = JSONObject.toJSONString(map);
        String encrypt = AesEncryptionUtil.encrypt(jsonString);
        getNetDataSub(mWorkerApiStores.getShopAddress(SPUtils.getInstance().getString("token"),
                encrypt), new ApiCallback<ShangJiaAddress>() {
            @Override
            public void onSuccess(ShangJiaAddress shangJiaAddress) {
                address = shangJiaAddress.getMap().getAddress();
                tel = shangJiaAddress.getMap().getTel();
                name = shangJiaAddress.getMap().name;
                tvAddress.setText(address);
                tvPhone.setText(tel);
                tvPerson.setText(name);
            }

            @Override
            public void onFailure(String msg) {

            }
        });
    }

    private void submit() {
        // Without the stored materials the list would hold only entries added on this screen.
        // submit therefore reloads instead of sending, and the user must tap again once the load
        // succeeds.
        if (!listLoaded) {
            getData();
            return;
        }
        List<String> list = new ArrayList<>();
        for (int i = 0; i < materials.size(); i++) {
            // Each entry becomes its id and count joined by an underscore, so id 7 with count 3
            // sends "7_3". Entries with a count of 0 are still sent.
            list.add(materials.get(i).getId()+"_"+ materials.get(i).getNum());
        }

        HashMap<String, Object> map = new HashMap<>();
        map.put("tid", tid);
        map.put("addressType", addressType+"");
        map.put("bomList", list);
        String jsonString = JSONObject.toJSONString(map);
        String encrypt = AesEncryptionUtil.encrypt(jsonString);
        getNetDataSub(mWorkerApiStores.submitBomByTid(SPUtils.getInstance().getString("token"),
                encrypt), new ApiCallback<publicBean>() {
            @Override
            public void onSuccess(publicBean publicBean) {
                // Only status "200" moves on. Any other status, or a failed call, keeps this
                // screen open with the edits intact.
                if (publicBean.getStatus().equals("200")) {
                    // Passes the order, its status, the address choice and the address, tel and
                    // name in effect at submit time, then closes this screen.
                    Intent intent = new Intent(mActivity,EquipmentListActivity.class);
                    intent.putExtra("tid",tid);
                    intent.putExtra("jdStatus",jdStatus);
                    intent.putExtra("addressType",addressType+"");
                    intent.putExtra("address",address);
                    intent.putExtra("tel",tel);
                    intent.putExtra("name",name);
                    startActivity(intent);
                    finish();
                }
            }

            @Override
            public void onFailure(String msg) {

            }
        });
    }
}
