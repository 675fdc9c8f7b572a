/*
 * Shows a list of forms fetched from the server, grouped by type with header rows, and opens the
 * chosen form in SgdjH5Activity. initView reads the intent extras and the stored user type, sets
 * up the RecyclerView, then calls getData. getData sorts the response items of types 1 to 4 into
 * four lists and joins them into allList, with type "0" header entries between groups.
 * FormListAdapter renders allList, choosing a header or normal row by type. A click on a normal
 * row forwards that item's data with this screen's tid and type, and an event tagged addDJ closes
 * the screen.
 */
package com.zx.amall.ui.activity.sgdj;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.support.annotation.NonNull;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import butterknife.Bind;
import butterknife.ButterKnife;

import com.zx.amall.R;
import com.zx.amall.base.BaseActivity;
import com.zx.amall.bean.AddDJ;
import com.zx.amall.bean.AllBlisListBean;
import com.zx.amall.net.ApiCallback;
import com.zx.amall.utils.LogUtils;
import com.zx.amall.utils.SPUtils;
import com.zx.amall.utils.StringUtils;
import com.zx.amall.view.GuToolBar;

import java.util.ArrayList;
import java.util.List;

import org.simple.eventbus.Subscriber;

public class FormChoiceActivity extends BaseActivity {

    @Bind(R.id.guToolBar)
    GuToolBar guToolBar;
    @Bind(R.id.rlv_form_list)
    RecyclerView rlvFormList;
    @Bind(R.id.tv_title)
    TextView tvTitle;
    private String id;
    /**
     * Raw server list, replaced wholesale by the response items in getData.
     */
    private List<AllBlisListBean.ListBean> list = new ArrayList<>();
    private FormListAdapter formListAdapter;
    /**
     * Flattened list the adapter reads: items and header entries in display order.
     */
    private List<AllBlisListBean.ListBean> allList = new ArrayList<>();
    private String title;
    private String tid;
    private String type;
    /**
     * User type from shared preferences, compared against each item's allowOperation codes when a
     * row is clicked.
     */
    private String serviceUserType;
    /**
     * Buckets for server item types 1, 2, 3 and 4 in that order; items of any other type never
     * reach allList.
     */
    private List<AllBlisListBean.ListBean> anZhuangList = new ArrayList<>();
    private List<AllBlisListBean.ListBean> jinChangList = new ArrayList<>();
    private List<AllBlisListBean.ListBean> shiGongList = new ArrayList<>();
    private List<AllBlisListBean.ListBean> tiaoShiList = new ArrayList<>();

    @Override
    protected void initData(Bundle bundle) {

    }

    @Override
    public void initView(Bundle bundle, View contentView) {

        // The toolbar's left image closes this screen.
        guToolBar.setLeftImageClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                finish();
            }
        });
        serviceUserType = SPUtils.getInstance().getString("userType");
        title = getIntent().getStringExtra("title");
        tid = getIntent().getStringExtra("tid");
        type = getIntent().getStringExtra("type");
        // The caller passes "no" to hide the heading; the text is set either way.
        if (title.equals("no")) {
            tvTitle.setVisibility(View.GONE);
        } else {
            tvTitle.setVisibility(View.VISIBLE);
        }
        tvTitle.setText(title);
        formListAdapter = new FormListAdapter();
        rlvFormList.setLayoutManager(new LinearLayoutManager(this));
        rlvFormList.setAdapter(formListAdapter);
        // Runs after the adapter is attached, so the later notifyDataSetChanged refreshes a list
        // already on screen.
        getData();
    }

    @Override
    protected int bindLayout() {
        return R.layout.activity_form_choice;
    }

    @Override
    protected void doBusiness(Context mContext) {

    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        ButterKnife.bind(this);
    }

    @Override
    protected void getDataNet() {

    }

    /**
     * Shows a progress dialog, requests bilsList and fills allList; the dialog is dismissed on
     * both success and failure. The buckets and allList are appended to without clearing, and
     * getData is called once, from initView.
     */
    private void getData() {
        showPro("加载中");
        getNetDataSub(mShopApiStores.bilsList(), new ApiCallback<AllBlisListBean>() {
            @Override
            public void onSuccess(AllBlisListBean allBlisListBean) {
                // Only status "200" fills the list; any other status leaves allList empty and just
                // dismisses the dialog.
                if (allBlisListBean.getStatus().equals("200")) {
                    list = allBlisListBean.getList();
                    // Keeps server order within each bucket.
                    for (int i = 0; i < list.size(); i++) {
                        if (list.get(i).getType().equals("1")) {
                            anZhuangList.add(list.get(i));
                        } else if (list.get(i).getType().equals("2")) {
                            jinChangList.add(list.get(i));
                        } else if (list.get(i).getType().equals("3")) {
                            shiGongList.add(list.get(i));
                        } else if (list.get(i).getType().equals("4")) {
                            tiaoShiList.add(list.get(i));
                        }
                    }
                    // Section headers use type "0" and are only added before non-empty groups
                    allList.addAll(anZhuangList);
                    // For example, server types in order 2, 1, 4 give allList: the type-1 item, a
                    // header, the type-2 item, a header, the type-4 item. The type-3 header is
                    // skipped because its bucket is empty, and type-1 items never get a header.
                    AllBlisListBean.ListBean listBean = new AllBlisListBean.ListBean();
                    listBean.setType("0");
                    listBean.setTitle("安装交接清单");
                    if (jinChangList.size() != 0) {
                        allList.add(listBean);
                    }
                    allList.addAll(jinChangList);
                    AllBlisListBean.ListBean listBean2 = new AllBlisListBean.ListBean();
                    listBean2.setType("0");
                    listBean2.setTitle("安装报告");
                    if (shiGongList.size() != 0) {
                        allList.add(listBean2);
                    }
                    allList.addAll(shiGongList);
                    AllBlisListBean.ListBean listBean3 = new AllBlisListBean.ListBean();
                    listBean3.setType("0");
                    listBean3.setTitle("调试报告");
                    if (tiaoShiList.size() != 0) {
                        allList.add(listBean3);
                    }
                    allList.addAll(tiaoShiList);
                    // Refreshes the whole list once, after all groups and headers are in place.
                    formListAdapter.notifyDataSetChanged();
                }
                dismissPro();
            }

            @Override
            public void onFailure(String msg) {
                LogUtils.e(msg);
                dismissPro();
            }
        });
    }

    private class FormListAdapter extends RecyclerView.Adapter {

        /**
         * View type ids returned by getItemViewType; onCreateViewHolder inflates the item_title
         * layout for any id other than zhengchang.
         */
        private static final int zhengchang = 0x01;
        private static final int biaoti = 0x02;

        @NonNull
        @Override
        public RecyclerView.ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
            if (viewType == zhengchang) {
                View view = LayoutInflater.from(FormChoiceActivity.this).inflate(R.layout.normal_dj, parent, false);
                return new FormListAdapterViewHolder(view);
            }
            View view = LayoutInflater.from(FormChoiceActivity.this).inflate(R.layout.item_title, parent, false);
            return new FormListAdapterBiaoTiViewHolder(view);

        }

        @Override
        public void onBindViewHolder(@NonNull RecyclerView.ViewHolder holder, int position) {
            // Dispatches on holder class, which matches the view type chosen for this position.
            if (holder instanceof FormListAdapterBiaoTiViewHolder) {
                FormListAdapterBiaoTiViewHolder formListAdapterBiaoTiViewHolder = (FormListAdapterBiaoTiViewHolder) holder;
                formListAdapterBiaoTiViewHolder.tvTitle.setText(allList.get(position).getTitle());
            } else if (holder instanceof FormListAdapterViewHolder) {
                FormListAdapterViewHolder formListAdapterViewHolder = (FormListAdapterViewHolder) holder;
                formListAdapterViewHolder.tvTitle.setText(allList.get(position).getTitle());
                formListAdapterViewHolder.itemView.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        // Builds the extras SgdjH5Activity receives: url from the item's
                        // nodeListJson, its id and title, this screen's type and tid, and way
                        // fixed to "add".
                        String allowOperation = allList.get(position).getAllowOperation();
                        Intent intent = new Intent(FormChoiceActivity.this, SgdjH5Activity.class);
                        intent.putExtra("url", allList.get(position).getNodeListJson());
                        intent.putExtra("type", type);
                        intent.putExtra("id", allList.get(position).getId());
                        intent.putExtra("tid", tid);
                        intent.putExtra("title", allList.get(position).getTitle());
                        intent.putExtra("way", "add");
                        // Matching is by whole comma-separated code. For example, allowOperation
                        // "1,3" with user type "3" gives "11" (editable), and user type "2" gives
                        // "noEdit". User type "1" does not match "12".
                        if (StringUtils.hasCode(allowOperation, serviceUserType)) {
                            intent.putExtra("isBJ", "11");
                        } else {
                            intent.putExtra("isBJ", "noEdit");
                        }
                        startActivity(intent);
                    }
                });
            }

        }

        @Override
        public int getItemCount() {
            return allList.size();
        }

        @Override
        public int getItemViewType(int position) {
            // Header entries built in getData carry type "0"; every other type renders as a
            // clickable normal row.
            if (allList.get(position).getType().equals("0")) {
                return biaoti;
            } else {
                return zhengchang;
            }
        }
    }

    /**
     * Holder for a clickable form row; both holder classes read the tv_title view of their own
     * layout.
     */
    private class FormListAdapterViewHolder extends RecyclerView.ViewHolder {

        private TextView tvTitle;

        public FormListAdapterViewHolder(View itemView) {
            super(itemView);
            tvTitle = itemView.findViewById(R.id.tv_title);
        }
    }

    private class FormListAdapterBiaoTiViewHolder extends RecyclerView.ViewHolder {
        private TextView tvTitle;

        public FormListAdapterBiaoTiViewHolder(View itemView) {
            super(itemView);
            tvTitle = itemView.findViewById(R.id.tv_title);
        }
    }

    /**
     * Closes this chooser when an event tagged addDJ is delivered.
     */
    @Subscriber(tag = "addDJ")
    public void dj(AddDJ addDJ) {
        finish();
    }


}
