/*
 * Lists the records for one task id, page by page, each with its approval time, its registration
 * entries and its photos. initView reads tid and jdStatus from the intent, sets up the list and
 * fetches page 1. Pull-to-refresh and load-more then move the page counter and call getData again.
 * getData sends an encrypted query, collects the rows in allList and hands that list to
 * HistoricalRecordAdapter. Each row holds two three-column grids: ProjectDjAdapter for entries,
 * which opens SgdjH5Activity read-only, and ProjectPhotoAdapter for a comma-separated image
 * string, whose tapped image opens in an ImageViewDialog.
 */
package com.zx.amall.ui.activity.sgdj;

import android.app.Dialog;
import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.support.annotation.NonNull;
import android.support.v7.widget.GridLayoutManager;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Bind;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.alibaba.fastjson.JSONObject;
import com.bumptech.glide.Glide;
import com.jcodecraeer.xrecyclerview.XRecyclerView;
import com.zx.amall.R;
import com.zx.amall.base.BaseActivity;
import com.zx.amall.bean.HistoricalListBean;
import com.zx.amall.net.ApiCallback;
import com.zx.amall.utils.AesEncryptionUtil;
import com.zx.amall.utils.LogUtils;
import com.zx.amall.utils.SPUtils;
import com.zx.amall.view.ImageViewDialog;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

/**
 * 历史记录
 */
public class HistoricalRecordActivity extends BaseActivity {


    @Bind(R.id.iv_back)
    ImageView ivBack;
    @Bind(R.id.tv_title)
    TextView tvTitle;
    @Bind(R.id.rlv_historical)
    XRecyclerView rlvHistorical;
    private String tid;
    private String jdStatus;
    private String token;
    private HistoricalRecordAdapter adapter;
    /**
     * The 1-based page that getData requests next. onRefresh resets it to 1, onLoadMore raises it
     * by one, and a failed load-more lowers it again.
     */
    private int page = 1;
    /**
     * Holds every loaded row in display order. This same list object is passed to the adapter, so
     * clearing or appending here changes the adapter's rows directly, and setData only has to
     * notify.
     */
    private List<HistoricalListBean.ListBean> allList = new ArrayList<>();
    /**
     * Tells getData's callbacks whether the request came from pull-to-refresh. True clears allList
     * before the new rows are added; false keeps the existing rows and allows the page to be
     * rolled back. The first load in initView runs with false, which works because allList is
     * still empty then.
     */
    private boolean isRefresh = false;

    @Override
    public void initView(Bundle savedInstanceState, View contentView) {

        tid = getIntent().getStringExtra("tid");
        jdStatus = getIntent().getStringExtra("jdStatus");
        token = SPUtils.getInstance().getString("token");
        adapter = new HistoricalRecordAdapter(HistoricalRecordActivity.this);
        rlvHistorical.setLayoutManager(new LinearLayoutManager(HistoricalRecordActivity.this));
        rlvHistorical.setAdapter(adapter);
        // Keeps up to 200 off-screen rows attached instead of rebinding them. The list also gets
        // its own view pool, separate from the pools of the nested grids.
        rlvHistorical.setItemViewCacheSize(200);
        rlvHistorical.setHasFixedSize(true);
        rlvHistorical.setNestedScrollingEnabled(false);
        RecyclerView.RecycledViewPool rlvHistoricalPool = new RecyclerView.RecycledViewPool();
        rlvHistorical.setRecycledViewPool(rlvHistoricalPool);
        // Runs only after the adapter is attached, because the success callback calls
        // adapter.setData.
        getData();

        rlvHistorical.setLoadingListener(new XRecyclerView.LoadingListener() {
            @Override
            public void onRefresh() {
                page = 1;
                isRefresh = true;
                getData();
            }

            @Override
            public void onLoadMore() {
                page = page + 1;
                isRefresh = false;
                getData();
            }
        });
    }

    private void getData() {

        // Serializes tid and jdStatus as JSON and AES-encrypts them into a single key string. The
        // key is sent with the stored token and the page as text, so page 2 goes out as "2".
        HashMap<String, String> map = new HashMap<>();
        map.put("tid", tid);
        map.put("jdStatus", jdStatus);
        String key = AesEncryptionUtil.encrypt(JSONObject.toJSONString(map));
        LogUtils.e("key:" + key);

        showPro("数据加载中...");
        getNetDataSub(mShopApiStores.queryWorkingPage(SPUtils.getInstance().getString("token"), key, page + ""), new ApiCallback<HistoricalListBean>() {
            @Override
            public void onSuccess(HistoricalListBean res) {
                // Only status "200" changes the list. Any other status is handled like a failure.
                if (res.getStatus().equals("200")) {
                    if (isRefresh) {
                        allList.clear();
                    }
                    // Load-more stays enabled while the server's current page is below its total
                    // page count: page 2 of 3 keeps it on, and page 3 of 3 turns it off.
                    rlvHistorical.setLoadingMoreEnabled(res.getObject().getCurrentPage() < res.getObject().getTotalPage());
                    List<HistoricalListBean.ListBean> data = res.getList();
                    // An empty page adds nothing, but setData still runs, so a refresh that
                    // returns no rows leaves an empty list on screen.
                    if (data.size() > 0) {
                        allList.addAll(data);
                    }
                    adapter.setData(allList);
                } else if (!isRefresh && page > 1) {
                    // Undoes the increment from onLoadMore so that the next scroll to the end asks
                    // for the same page again. For example, if page 3 fails, page returns to 2 and
                    // the next load-more requests 3. Page never drops below 1.
                    page = page - 1;
                }
                // Both completion calls run whichever action started the request, so neither the
                // refresh header nor the load-more footer keeps spinning.
                rlvHistorical.refreshComplete();
                rlvHistorical.loadMoreComplete();
                dismissPro();
            }

            @Override
            public void onFailure(String msg) {
                // On failure allList is left unchanged and only a load-more page is rolled back,
                // the same rule as a non-200 status.
                if (!isRefresh && page > 1) {
                    page = page - 1;
                }
                dismissPro();
                rlvHistorical.refreshComplete();
                rlvHistorical.loadMoreComplete();
            }
        });
    }

    @Override
    protected int bindLayout() {
        return R.layout.activity_historical_record;
    }

    @Override
    protected void doBusiness(Context mContext) {

    }


    @Override
    protected void initData(Bundle savedInstanceState) {


    }

    @Override
    protected void getDataNet() {

    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        ButterKnife.bind(this);
    }

    @OnClick(R.id.iv_back)
    public void onViewClicked() {
        finish();
    }


    /**
     * Adapter for the outer list. It binds one row per ListBean, using the list given to setData.
     */
    private class HistoricalRecordAdapter extends RecyclerView.Adapter {
        private Context context;
        private List<HistoricalListBean.ListBean> allList1 = new ArrayList<>();

        public HistoricalRecordAdapter(Context context) {
            this.context = context;
        }


        @NonNull
        @Override
        public RecyclerView.ViewHolder onCreateViewHolder(@NonNull ViewGroup viewGroup, int i) {
            return new ViewHolder(LayoutInflater.from(HistoricalRecordActivity.this).inflate(R.layout.item_historical_list, viewGroup, false));
        }

        @Override
        public void onBindViewHolder(@NonNull RecyclerView.ViewHolder viewHolder, final int position) {
            final ViewHolder holder = (ViewHolder) viewHolder;
            // Each bind builds new grid managers and child adapters, so a recycled row never keeps
            // the previous record's entries or photos.
            GridLayoutManager ProjectDjManager = new GridLayoutManager(HistoricalRecordActivity.this, 3);
            GridLayoutManager PhotoManager = new GridLayoutManager(HistoricalRecordActivity.this, 3);
            ProjectDjManager.setOrientation(GridLayoutManager.VERTICAL);
            PhotoManager.setOrientation(GridLayoutManager.VERTICAL);
            ProjectDjAdapter projectDjAdapter = new ProjectDjAdapter(context);
            ProjectPhotoAdapter photoAdapter = new ProjectPhotoAdapter(context);
            holder.rlvProjectDj.setLayoutManager(ProjectDjManager);
            holder.rlvPhoto.setLayoutManager(PhotoManager);
            holder.rlvProjectDj.setAdapter(projectDjAdapter);
            holder.rlvPhoto.setAdapter(photoAdapter);
            holder.rlvProjectDj.requestDisallowInterceptTouchEvent(true);
            holder.rlvPhoto.requestDisallowInterceptTouchEvent(true);
            holder.rlvProjectDj.setNestedScrollingEnabled(false);
            holder.rlvPhoto.setNestedScrollingEnabled(false);
            holder.rlvProjectDj.setItemViewCacheSize(200);
            holder.rlvProjectDj.setHasFixedSize(true);
            holder.rlvProjectDj.setNestedScrollingEnabled(false);
            // Each nested grid gets its own fresh view pool, so item views are not shared with
            // other rows' grids or with the outer list.
            RecyclerView.RecycledViewPool rvUnUsed1 = new RecyclerView.RecycledViewPool();
            holder.rlvProjectDj.setRecycledViewPool(rvUnUsed1);
            holder.rlvPhoto.setItemViewCacheSize(200);
            holder.rlvPhoto.setHasFixedSize(true);
            holder.rlvPhoto.setNestedScrollingEnabled(false);
            RecyclerView.RecycledViewPool rvUnUsed2 = new RecyclerView.RecycledViewPool();
            holder.rlvPhoto.setRecycledViewPool(rvUnUsed2);
            projectDjAdapter.setData(allList1.get(position).getBilsList());
            // A null image string is replaced by "", which the photo adapter counts as zero items.
            if (allList1.get(position).getImages() == null) {
                photoAdapter.setData("");
            } else {
                photoAdapter.setData(allList1.get(position).getImages());
            }


            holder.tvPassTime.setText(allList1.get(position).getTime() + "审核通过");
            // The text line is shown only when the record's text is neither null nor empty;
            // otherwise it is removed from the layout.
            if (allList1.get(position).getContext() != null && !allList1.get(position).getContext().equals("")) {
                holder.tvGoodsTitle.setVisibility(View.VISIBLE);
                holder.tvGoodsTitle.setText(allList1.get(position).getContext());
            } else {
                holder.tvGoodsTitle.setVisibility(View.GONE);
            }

            // The entry header is hidden only when the list is null. An empty but non-null list
            // keeps the header visible above an empty grid.
            if (allList1.get(position).getBilsList() == null) {
                holder.tvProjectDj.setVisibility(View.GONE);
            } else {
                holder.tvProjectDj.setVisibility(View.VISIBLE);
            }


            // The photo header is hidden for null or "", which matches the zero count the photo
            // grid gets in those cases.
            if (allList1.get(position).getImages() == null || allList1.get(position).getImages().equals("")) {
                holder.tvPhoto.setVisibility(View.GONE);
            } else {
                holder.tvPhoto.setVisibility(View.VISIBLE);
            }

        }

        @Override
        public int getItemCount() {
            return allList1.size();
        }

        public void setData(List<HistoricalListBean.ListBean> list) {
            // Keeps the caller's list reference rather than a copy, and redraws every row.
            allList1 = list;
            notifyDataSetChanged();
        }

        private class ViewHolder extends RecyclerView.ViewHolder {

            private RecyclerView rlvProjectDj;
            private RecyclerView rlvPhoto;
            private TextView tvPassTime;
            private TextView tvGoodsTitle;
            private TextView tvPhoto;
            private TextView tvProjectDj;

            public ViewHolder(View itemView) {
                super(itemView);

                rlvProjectDj = itemView.findViewById(R.id.rlv_project_dj);
                rlvPhoto = itemView.findViewById(R.id.rlv_photo);
                tvPassTime = itemView.findViewById(R.id.tv_pass_time);
                tvGoodsTitle = itemView.findViewById(R.id.tv_goods_title);
                tvPhoto = itemView.findViewById(R.id.tv_photo);
                tvProjectDj = itemView.findViewById(R.id.tv_project_dj);
                tvGoodsTitle = itemView.findViewById(R.id.tv_goods_title);
            }
        }
    }

    /**
     * Shows one record's registration entries by name. Tapping an entry opens it in
     * SgdjH5Activity.
     */
    private class ProjectDjAdapter extends RecyclerView.Adapter {

        private List<HistoricalListBean.ListBean.BilsListBean> bilsList1 = new ArrayList<>();
        private Context context;

        public ProjectDjAdapter(Context context) {
            this.context = context;
        }

        @NonNull
        @Override
        public RecyclerView.ViewHolder onCreateViewHolder(@NonNull ViewGroup viewGroup, int i) {
            return new ProjectDjAdapterViewHolder(LayoutInflater.from(HistoricalRecordActivity.this).inflate(R.layout.item_projectdj_list, null, false));
        }

        @Override
        public void onBindViewHolder(@NonNull RecyclerView.ViewHolder viewHolder, final int position) {
            ProjectDjAdapterViewHolder holder = (ProjectDjAdapterViewHolder) viewHolder;
            holder.tvTitle.setText(bilsList1.get(position).getBilsName());
            holder.itemView.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    // The entry's bilsNodes is sent under "url", which SgdjH5Activity loads as
                    // page HTML. isBJ "noEdit" is passed on to the page's judge function. No "way"
                    // extra is sent, so that screen's save callback posts no event.
                    Intent intent = new Intent(context, SgdjH5Activity.class);
                    intent.putExtra("url", bilsList1.get(position).getBilsNodes());
                    intent.putExtra("tid", tid);
                    intent.putExtra("title", bilsList1.get(position).getBilsName());
                    intent.putExtra("id", bilsList1.get(position).getId());
                    intent.putExtra("isBJ", "noEdit");
                    startActivity(intent);
                }
            });
        }

        @Override
        public int getItemCount() {
            // A record with a null entry list counts as zero entries, leaving the grid empty.
            return bilsList1 != null ? bilsList1.size() : 0;
        }

        public void setData(List<HistoricalListBean.ListBean.BilsListBean> bilsList) {
            bilsList1 = bilsList;
            notifyDataSetChanged();
        }

        private class ProjectDjAdapterViewHolder extends RecyclerView.ViewHolder {

            private TextView tvTitle;

            public ProjectDjAdapterViewHolder(View itemView) {
                super(itemView);

                tvTitle = itemView.findViewById(R.id.tv_title);
            }
        }
    }

    private class ProjectPhotoAdapter extends RecyclerView.Adapter {

        /**
         * Holds comma-separated image addresses; "" means there are no photos.
         */
        private String images = "";
        private Context context;
        private Dialog dialog;
        /**
         * The array from the most recent bind, which init reads on click. Every bind splits the
         * same images string, so a position still maps to the right address.
         */
        private String[] split;

        public ProjectPhotoAdapter(Context context) {
            this.context = context;

        }

        @NonNull
        @Override
        public RecyclerView.ViewHolder onCreateViewHolder(@NonNull ViewGroup viewGroup, int i) {
            return new ProjectPhotoAdapterViewHolder(LayoutInflater.from(HistoricalRecordActivity.this).inflate(R.layout.item_photo_list, null, false));
        }

        @Override
        public void onBindViewHolder(@NonNull RecyclerView.ViewHolder viewHolder, final int position) {
            ProjectPhotoAdapterViewHolder holder = (ProjectPhotoAdapterViewHolder) viewHolder;
            split = images.split(",");
            // The ewm_tt image is shown until the photo at this index has loaded.
            Glide.with(context).load(split[position]).placeholder(R.mipmap.ewm_tt).into(holder.ivBg);
            holder.itemView.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    init(position);
                    dialog.show();
                }
            });
        }

        @Override
        public int getItemCount() {
            // The count is the number of parts after splitting on commas: "a.jpg,b.jpg" gives 2.
            // String.split drops trailing empty parts, so "a.jpg,b.jpg," also gives 2.
            return images.equals("") ? 0 : images.split(",").length;
        }

        public void setData(String images) {
            this.images = images;
            notifyDataSetChanged();
        }

        private class ProjectPhotoAdapterViewHolder extends RecyclerView.ViewHolder {

            private ImageView ivBg;

            public ProjectPhotoAdapterViewHolder(View itemView) {
                super(itemView);

                ivBg = itemView.findViewById(R.id.iv_bg);
            }
        }

        private void init(int position) {
            // Builds a new dialog for the tapped image on every click. onClick shows it straight
            // after this call.
            dialog = new ImageViewDialog(context, HistoricalRecordActivity.this, split[position]);
        }
    }
}
