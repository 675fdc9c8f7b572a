/*
 * Lets a worker search materials by name and pick one, which is handed on as an event. Pressing
 * the keyboard action in the search box sends the trimmed text, encrypted as JSON along with the
 * stored token, to the worker API; the returned items replace the adapter's list. Tapping a row's
 * add button builds a material with quantity 1, posts it on EventBus under the tag add_cl_list and
 * closes the screen. The back and clear buttons are routed through onViewClicked.
 */
package com.zx.amall.ui.activity.workerActivity.equipmentList;

import android.app.Activity;
import android.content.Context;
import android.os.Bundle;
import android.support.annotation.NonNull;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.KeyEvent;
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
import com.zx.amall.base.BaseActivity;
import com.zx.amall.bean.AddClListBean;
import com.zx.amall.bean.ModfQD;
import com.zx.amall.net.ApiCallback;
import com.zx.amall.utils.AesEncryptionUtil;
import com.zx.amall.utils.SPUtils;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

import org.simple.eventbus.EventBus;

public class AddEquipmentListActivity extends BaseActivity {
    @Bind(R.id.back)
    ImageView back;
    @Bind(R.id.title)
    TextView title;
    @Bind(R.id.tital_Layout)
    RelativeLayout titalLayout;
    @Bind(R.id.et_cl)
    EditText etCl;
    @Bind(R.id.iv_delete_et)
    ImageView ivDeleteEt;
    @Bind(R.id.rlv_cl_list)
    RecyclerView rlvClList;
    private AddClListAdaper sbListAdapter;
    private String token;
    @Override
    protected void getDataNet() {

    }

    @Override
    public void initView(Bundle savedInstanceState, View contentView) {
        token = SPUtils.getInstance().getString("token");
        sbListAdapter = new AddClListAdaper(this,this);
        rlvClList.setLayoutManager(new LinearLayoutManager(this));
        rlvClList.setAdapter(sbListAdapter);
        etCl.setOnEditorActionListener(new TextView.OnEditorActionListener() {
            @Override
            public boolean onEditorAction(TextView textView, int actionId, KeyEvent keyEvent) {
                // Either editor action id 4 or an Enter key event starts a search; returning true
                // consumes the event, even when the input was blank and only a toast was shown.
                if (actionId == 4
                        || (keyEvent != null && keyEvent.getKeyCode() == KeyEvent.KEYCODE_ENTER)) {
                    // Trimming makes input of only spaces count as empty, so it is never sent.
                    String s = etCl.getText().toString().trim();
                    if (s.equals("")){
                        showtoast("请输入材料名称！");
                    }else {
                        getData(s);
                    }
                    return true;
                }
                return false;
            }
        });

    }
    public void getData(String s) {
        HashMap<String, String> map = new HashMap<>();
        // For the input bolt the request body is {"searchtitle":"bolt"} before AesEncryptionUtil
        // encrypts it.
        map.put("searchtitle", s);
        String jsonString = JSONObject.toJSONString(map);
        String encrypt = AesEncryptionUtil.encrypt(jsonString);
        // The token sent is read from SPUtils at request time.
        getNetDataSub(mWorkerApiStores.getAddEquipmentList(SPUtils.getInstance().getString("token"), encrypt), new ApiCallback<AddClListBean>() {
            @Override
            public void onSuccess(AddClListBean model) {
                // An empty result still falls through to setData, so the previous results are
                // cleared as well as the toast being shown.
                if (model.getList().size()==0){
                    showtoast("搜索结果为空!");
                }

                List<AddClListBean.ListBean> list = model.getList();
                sbListAdapter.setData(list);
            }

            // Failures change nothing on screen: the last results stay and no message is shown.
            @Override
            public void onFailure(String msg) {

            }

        });
    }

    @Override
    protected void initData(Bundle savedInstanceState) {

    }

    @Override
    protected int bindLayout() {
        return R.layout.activity_add_equiment_list;
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        ButterKnife.bind(this);
    }


    @Override
    protected void doBusiness(Context mContext) {

    }

    @OnClick({R.id.back, R.id.iv_delete_et})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.back:
                finish();
                break;
            case R.id.iv_delete_et:
                // Clearing the box leaves the current results in the list; only a new search
                // replaces them.
                etCl.setText("");
                break;
        }
    }
    /**
     * Holds the name, spec and add-button views of one item_add_sb_list row, looked up once when
     * the row is created.
     */
    private class ViewHolder extends RecyclerView.ViewHolder {

        private TextView tvGoodsName;
        private TextView tvGoodsType;
        private TextView tvAdd;

        public ViewHolder(View view) {
            super(view);
            tvGoodsName = view.findViewById(R.id.tv_goods_name);
            tvGoodsType = view.findViewById(R.id.tv_goods_type);
            tvAdd = view.findViewById(R.id.tv_add);
        }
    }

    /**
     * Shows search results and turns a tap on a row's add button into an event; context inflates
     * the rows and activity is the screen closed after a pick.
     */
    private class AddClListAdaper extends RecyclerView.Adapter {
        private List<AddClListBean.ListBean> list = new ArrayList<>();
        private Context context;
        private Activity activity;
        public AddClListAdaper(Context context, Activity activity) {
            super();
            this.context = context;
            this.activity = activity;
        }

        @NonNull
        @Override
        public RecyclerView.ViewHolder onCreateViewHolder(@NonNull ViewGroup viewGroup, int i) {
            return new ViewHolder(LayoutInflater.from(context).inflate(R.layout.item_add_sb_list, viewGroup, false));
        }

        @Override
        public void onBindViewHolder(@NonNull RecyclerView.ViewHolder viewHolder, int i) {
            ViewHolder holder = (ViewHolder) viewHolder;
            // The listener captures position i from this bind, so it reads whatever item sits at
            // that index in the current list when tapped.
            holder.tvAdd.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    // Each pick starts at quantity 1 and carries the item's id, goods name and
                    // spec name.
                    ModfQD.MapBean.MaterialsBean materials = new ModfQD.MapBean.MaterialsBean();
                    materials.setId(list.get(i).getId());
                    materials.setName(list.get(i).getGoods_name());
                    materials.setSpec_name(list.get(i).getSpec_name());
                    materials.setNum(1);
                    EventBus.getDefault().post(materials,"add_cl_list");
                   // Finishing right after posting returns the user to the previous screen in one
                   // tap.
                   activity.finish();
                }
            });
            holder.tvGoodsName.setText(list.get(i).getGoods_name());
            holder.tvGoodsType.setText(list.get(i).getSpec_name());
        }

        @Override
        public int getItemCount() {
            return list.size();
        }
        public void setData(List<AddClListBean.ListBean> list) {
            // The given list is kept as the same reference, not copied, and notifyDataSetChanged
            // redraws every row since no finer change is reported.
            this.list = list;
            notifyDataSetChanged();
        }
    }
}
