/*
 * Lists the user's collected study items page by page, lets one item be uncollected from its row,
 * and offers a batch mode for uncollecting several items at once. getData fetches a page and
 * appends it to allList, which the inner adapter shares and displays. deleteMap, keyed by row
 * position, records which rows are checked; the adapter writes it on every bind and checkbox
 * change, and the delete button reads it to build a comma-joined id string. Both kinds of cancel
 * go through CancelCollectionDialog, and a successful cancel clears the list and reloads from page
 * 1.
 */
package com.zx.amall.ui.activity.workerActivity.integral;

import android.app.Dialog;
import android.content.Context;
import android.content.Intent;
import android.graphics.Color;
import android.os.Bundle;
import android.support.annotation.NonNull;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.CheckBox;
import android.widget.CompoundButton;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Bind;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.alibaba.fastjson.JSONObject;
import com.bumptech.glide.Glide;
import com.jcodecraeer.xrecyclerview.XRecyclerView;
import com.zx.amall.R;
import com.zx.amall.base.BaseActivity;
import com.zx.amall.bean.QueryStudyByType;
import com.zx.amall.bean.publicBean;
import com.zx.amall.net.ApiCallback;
import com.zx.amall.ui.activity.study.WorkerStudyNewDetailActivity;
import com.zx.amall.utils.AesEncryptionUtil;
import com.zx.amall.utils.SPUtils;
import com.zx.amall.view.GuToolBar;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

public class MyCollectionActivity extends BaseActivity {

    @Bind(R.id.toolBar)
    GuToolBar toolBar;
    @Bind(R.id.xlv_my_collection)
    XRecyclerView xlvMyCollection;
    @Bind(R.id.tv_select_all)
    TextView tvSelectAll;
    @Bind(R.id.tv_delete)
    TextView tvDelete;
    @Bind(R.id.ll_bottom_delete)
    LinearLayout llBottomDelete;
    private String token;
    /**
     * True while batch mode is off. It flips when the toolbar text is tapped with a non-empty
     * allList, and is reset after a successful batch cancel.
     */
    private boolean isDelete = true;
    /**
     * True means the next tap on the select-all text checks every row; it flips on each tap and is
     * reset to true whenever batch mode is left.
     */
    private boolean isSelectAll = true;
    private MyCollectionAdapter myCollectionAdapter;
    /**
     * Only cleared in the shown code; row selection itself is tracked in deleteMap.
     */
    private List<Integer> selectPosition = new ArrayList<>();
    /**
     * Maps a row position to its checked state; shared with the adapter, which fills missing
     * entries on bind.
     */
    private HashMap<Integer, Boolean> deleteMap = new HashMap<>();
    /**
     * All pages loaded so far. After the first response the adapter holds this same list object,
     * so clearing it empties the adapter's data too.
     */
    private List<QueryStudyByType.ListBean> allList = new ArrayList<>();
    /**
     * True only for pull-to-refresh; onSuccess then clears allList before adding, and onFailure
     * then leaves currentPage as is.
     */
    private boolean isRefresh = false;
    private int currentPage = 1;

    @Override
    protected int bindLayout() {
        return R.layout.activity_my_collection;
    }

    @Override
    protected void initData(Bundle savedInstanceState) {

    }

    @Override
    protected void getDataNet() {

    }

    /**
     * Holds only the page from the latest response.
     */
    private List<QueryStudyByType.ListBean> list;

    @Override
    protected void doBusiness(Context mContext) {
    }

    @Override
    public boolean isFinishing() {
        return super.isFinishing();
    }

    @Override
    public void initView(Bundle savedInstanceState, View view) {
        // getData and the cancel requests read the token from SPUtils again instead of using this
        // field.
        token = SPUtils.getInstance().getString("token");
        toolBar.setLeftImageClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                finish();
            }
        });
        getData();
        myCollectionAdapter = new MyCollectionAdapter(this);
        xlvMyCollection.setLayoutManager(new LinearLayoutManager(this));
        xlvMyCollection.setAdapter(myCollectionAdapter);
        xlvMyCollection.setLoadingListener(new XRecyclerView.LoadingListener() {
            @Override
            public void onRefresh() {
                isRefresh = true;
                // Refresh restarts at the first page; the old items are cleared in onSuccess, not
                // here.
                currentPage = 1;
                getData();
            }

            @Override
            public void onLoadMore() {
                isRefresh = false;
                currentPage++;
                getData();
            }
        });

        toolBar.setRightTextColor(Color.parseColor("#00B693"));
        toolBar.setrighttextClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Batch mode can only be toggled when at least one item is loaded; with none, only
                // a toast is shown.
                if (allList.size() != 0) {
                    if (isDelete) {
                        llBottomDelete.setVisibility(View.VISIBLE);
                        toolBar.setRightText("取消");
                        myCollectionAdapter.setState(true);
                    } else {
                        toolBar.setRightText("批量取消");
                        llBottomDelete.setVisibility(View.GONE);
                        if (selectPosition != null && selectPosition.size() != 0) {
                            selectPosition.clear();
                        }
                        // setSelectAll(false) rewrites every deleteMap entry to false, so leaving
                        // batch mode drops all checks before the checkboxes are hidden.
                        myCollectionAdapter.setSelectAll(false);
                        myCollectionAdapter.setState(false);
                        isSelectAll = true;
                        tvSelectAll.setText("全选");
                    }
                    isDelete = !isDelete;
                } else {
                    showtoast("收藏记录为空!");
                }
            }
        });
    }

    /**
     * Sends {"type":"collect","page":"N"}, with the page number as a string, AES-encrypted,
     * together with the token; the same callback serves the first load, refresh and load more.
     */
    private void getData() {
        HashMap hashMap = new HashMap();
        hashMap.put("type", "collect");
        hashMap.put("page", currentPage + "");
        String s = JSONObject.toJSONString(hashMap);
        String params = AesEncryptionUtil.encrypt(s);
        getNetDataSub(mWorkerApiStores.getQueryStudyByType(SPUtils.getInstance().getString("token"), params), new ApiCallback<QueryStudyByType>() {
            @Override
            public void onSuccess(QueryStudyByType model) {
                list = model.getList();
                if (isRefresh) {
                    allList.clear();
                }
                // A page is appended only while it is within totalPage. With totalPage 3, pages 1
                // to 3 are added and keep load more on; a request for page 4 adds nothing and
                // turns load more off.
                if (currentPage <= model.getObject().getTotalPage()) {
                    allList.addAll(list);
                    xlvMyCollection.setLoadingMoreEnabled(true);
                } else {
                    xlvMyCollection.setLoadingMoreEnabled(false);
                }

                // Hands the shared allList to the adapter, which redraws all rows.
                myCollectionAdapter.setQueryStudyByTypeData(allList);

                // Both completion calls are made because this callback does not know whether a
                // refresh or a load more started it.
                xlvMyCollection.refreshComplete();
                xlvMyCollection.loadMoreComplete();
            }

            @Override
            public void onFailure(String msg) {
                // A failed load more steps the page back, so after page 3 fails the next load more
                // asks for page 3 again rather than 4.
                if (!isRefresh && currentPage > 1) {
                    currentPage--;
                }
                xlvMyCollection.refreshComplete();
                xlvMyCollection.loadMoreComplete();
            }

        });
    }


    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Fills the Bind fields and connects the two bottom texts to onViewClicked through the
        // matching ViewBinder.
        ButterKnife.bind(this);

    }

    @OnClick({R.id.tv_select_all, R.id.tv_delete})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.tv_select_all:
                // The current flag is passed, then flipped: the first tap sends true, checks all
                // rows and shows the clear-all label; the next sends false and unchecks them.
                if (isSelectAll) {
                    myCollectionAdapter.setSelectAll(isSelectAll);

                    tvSelectAll.setText("全不选");
                } else {
                    myCollectionAdapter.setSelectAll(isSelectAll);
                    if (selectPosition != null && selectPosition.size() != 0) {
                        selectPosition.clear();
                    }
                    tvSelectAll.setText("全选");
                }
                isSelectAll = !isSelectAll;
                break;
            case R.id.tv_delete:
                // deleteList and deleteId are rebuilt on every tap, so earlier taps leave nothing
                // behind.
                deleteList.clear();
                deleteId = "";
                for (Map.Entry map :
                        deleteMap.entrySet()) {
                    // Only positions whose value is true are collected, as strings; HashMap order
                    // is not defined, so the ids may come out in any order.
                    if ((Boolean) map.getValue()) {
                        deleteList.add("" + map.getKey());
                    }
                }
                if (deleteList.size() == 0) {
                    showtoast("请勾选要删除的条目!");
                } else {
                    // deleteList holds the checked positions
                    for (int i = 0; i < deleteList.size(); i++) {
                        int index = Integer.parseInt(deleteList.get(i));
                        // deleteMap can keep positions beyond the current list, so those are
                        // skipped rather than indexed.
                        if (index < allList.size()) {
                            // Each id is appended with a leading comma. Starting from "" with ids
                            // 5 and 9, this gives ",5,9". deleteId is reset on every delete tap,
                            // before the ids are appended.
                            deleteId = deleteId + "," + allList.get(index).getId();
                        }
                    }
                    // Opens the confirm dialog in batch mode; no request is sent until the user
                    // confirms.
                    new CancelCollectionDialog(MyCollectionActivity.this, deleteId, true).show();

                }
                break;
            default:
                break;
        }
    }

    /**
     * Adapter for the collection rows, declared inside the activity so it can read and write
     * deleteMap and open CancelCollectionDialog. state chooses between batch mode with checkboxes
     * and normal mode with a per-row cancel text.
     */
    public class MyCollectionAdapter extends RecyclerView.Adapter {
        private Context context;
        private boolean state;
        /**
         * Checked state given to a row that has no deleteMap entry yet; set only through
         * setSelectAll.
         */
        private boolean isSelectAll;
        /**
         * Hides the activity's allList inside the adapter; it is replaced by the list given to
         * setQueryStudyByTypeData.
         */
        private List<QueryStudyByType.ListBean> allList = new ArrayList<>();

        public MyCollectionAdapter(Context context) {
            this.context = context;
        }

        public void setState(boolean state) {
            this.state = state;
            notifyDataSetChanged();
        }

        /**
         * Rebuilds deleteMap with one entry per current row, positions 0 to size-1, all set to the
         * same value, then redraws.
         */
        public void setSelectAll(boolean isSelectAll) {
            this.isSelectAll = isSelectAll;
            deleteMap.clear();
            for (int j = 0; j < allList.size(); j++) {
                deleteMap.put(j, isSelectAll);
            }
            notifyDataSetChanged();
        }

        @NonNull
        @Override
        public RecyclerView.ViewHolder onCreateViewHolder(@NonNull ViewGroup viewGroup, int i) {
            // Inflating with the parent but not attaching keeps the row's layout params from
            // item_my_collection.
            return new ViewHolder(LayoutInflater.from(MyCollectionActivity.this).inflate(R.layout.item_my_collection, viewGroup, false));
        }

        @Override
        public void onBindViewHolder(@NonNull RecyclerView.ViewHolder viewHolder, final int i) {
            final ViewHolder holder = (ViewHolder) viewHolder;
            Glide.with(context).load(allList.get(i).getImage()).into(holder.iv_study_case);
            holder.tv_study_name.setText(allList.get(i).getTitle());
            holder.tv_study_time.setText(allList.get(i).getCreateTime());

            // Batch mode shows the checkbox and hides the cancel text but keeps its space with
            // INVISIBLE; normal mode removes the checkbox with GONE.
            if (state) {
                holder.cb_select.setVisibility(View.VISIBLE);
                holder.tv_cancel_collection.setVisibility(View.INVISIBLE);
            } else {
                holder.cb_select.setVisibility(View.GONE);
                holder.tv_cancel_collection.setVisibility(View.VISIBLE);

            }

            // A row gets its entry on its first bind, from the select-all flag; later binds keep
            // the manual checks.
            if (deleteMap.get(i) == null) {
                deleteMap.put(i, isSelectAll);
            }
            // The listeners below capture this position to read deleteMap and allList when they
            // fire.
            final int position = i;
            // The listener is set before setChecked below, so setChecked triggers this row's
            // listener, not one left on a recycled holder, and the checkbox background matches the
            // state shown.
            holder.cb_select.setOnCheckedChangeListener(new CompoundButton.OnCheckedChangeListener() {
                @Override
                public void onCheckedChanged(CompoundButton compoundButton, boolean b) {
                    deleteMap.put(position, b);
                    if (deleteMap.get(position) == null) {
                        deleteMap.put(position, false);
                    }
                    if (holder.cb_select.isChecked()) {
                        holder.cb_select.setBackground(getDrawable(R.mipmap.select_sure));
                    } else {
                        holder.cb_select.setBackground(getDrawable(R.mipmap.select_no));
                    }
                }
            });

            // Tapping the row opens the study detail screen with the item's id as a string extra.
            holder.itemView.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    Intent intent = new Intent(context, WorkerStudyNewDetailActivity.class);
                    intent.putExtra("id", ("" + allList.get(position).getId()));
                    context.startActivity(intent);
                }
            });
            // Never null here, since an entry was put for this position above.
            holder.cb_select.setChecked(deleteMap.get(i));
            holder.tv_cancel_collection.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    // A single cancel passes just this item's id and does not touch batch-mode
                    // state.
                    new CancelCollectionDialog(MyCollectionActivity.this, ("" + allList.get(position).getId()), false).show();
                }
            });
        }

        @Override
        public int getItemCount() {
            return allList.size();
        }

        public void setQueryStudyByTypeData(List<QueryStudyByType.ListBean> allList) {
            this.allList = allList;
            notifyDataSetChanged();
        }


        private class ViewHolder extends RecyclerView.ViewHolder {
            private ImageView iv_study_case;
            private TextView tv_study_name;
            private TextView tv_study_time;
            private TextView tv_cancel_collection;//取消收藏
            private CheckBox cb_select;

            public ViewHolder(View itemView) {
                super(itemView);
                iv_study_case = itemView.findViewById(R.id.iv_study_case);
                tv_study_name = itemView.findViewById(R.id.tv_study_name);
                tv_study_time = itemView.findViewById(R.id.tv_study_time);
                tv_cancel_collection = itemView.findViewById(R.id.tv_cancel_collection);
                cb_select = itemView.findViewById(R.id.cb_select);
            }

        }
    }

    /**
     * Checked row positions as strings, collected on each delete tap.
     */
    private List<String> deleteList = new ArrayList<>();
    /**
     * Comma-joined ids of the checked items, with a leading comma, sent as the id for a batch
     * cancel.
     */
    private String deleteId = "";

    /**
     * Sends {"type":"collect","id":id}, AES-encrypted, to the delete endpoint. Only a status of
     * "200" changes anything: a toast with the server message, then a reload from page 1; other
     * statuses and failures do nothing.
     */
    private void CancelCollection(String id) {
        HashMap hashMap = new HashMap();
        hashMap.put("type", "collect");
        hashMap.put("id", id);
        String s = JSONObject.toJSONString(hashMap);
        String params = AesEncryptionUtil.encrypt(s);
        getNetDataSub(mWorkerApiStores.setDelCollectorLog(SPUtils.getInstance().getString("token"), params), new ApiCallback<publicBean>() {
            @Override
            public void onSuccess(publicBean model) {
                if (model.getStatus().equals("200")) {
                    showtoast(model.getMessage());
                    // allList is cleared here because isRefresh may be false, and getData would
                    // otherwise append page 1 after the old items.
                    allList.clear();
                    currentPage = 1;
                    getData();
                }
            }

            @Override
            public void onFailure(String msg) {

            }

        });
    }

    /**
     * Uses the same endpoint and payload as CancelCollection, with the comma-joined id string. On
     * a "200" status it also leaves batch mode, doing the same steps as the toolbar's leave branch
     * and setting isDelete back to true.
     */
    private void BatchCancelCollection(String id) {
        HashMap hashMap = new HashMap();
        hashMap.put("type", "collect");
        hashMap.put("id", id);
        String s = JSONObject.toJSONString(hashMap);
        String params = AesEncryptionUtil.encrypt(s);
        getNetDataSub(mWorkerApiStores.setDelCollectorLog(SPUtils.getInstance().getString("token"), params), new ApiCallback<publicBean>() {
            @Override
            public void onSuccess(publicBean model) {
                if (model.getStatus().equals("200")) {
                    deleteId = "";
                    showtoast(model.getMessage());
                    allList.clear();
                    currentPage = 1;
                    getData();
                    toolBar.setRightText("批量取消");
                    llBottomDelete.setVisibility(View.GONE);
                    selectPosition.clear();
                    // deleteMap is rebuilt from the adapter's list as it is now; rows bound after
                    // the reload get false from the adapter's flag.
                    myCollectionAdapter.setSelectAll(false);
                    myCollectionAdapter.setState(false);
                    isDelete = true;
                    isSelectAll = true;
                    tvSelectAll.setText("全选");
                }
            }

            @Override
            public void onFailure(String msg) {
                // deleteId is cleared on failure too, but a non-200 status keeps it until the next
                // delete tap resets it.
                deleteId = "";
            }

        });
    }

    /**
     * Confirm dialog for cancelling collections; deleteAll chooses between the batch request with
     * a comma-joined id string and the single request.
     */
    public class CancelCollectionDialog extends Dialog {
        private boolean deleteAll;
        private Context context;
        private String title;
        private String id;
        private String phoneNumber;

        public CancelCollectionDialog(Context context, String id, boolean deleteAll) {
            super(context, R.style.MyDialog);
            this.context = context;
            this.id=id;
            this.deleteAll = deleteAll;
        }

        @Override
        protected void onCreate(Bundle savedInstanceState) {
            super.onCreate(savedInstanceState);
            setContentView(View.inflate(context, R.layout.item_cancel_collection, null));
            setCancelable(true);
            setCanceledOnTouchOutside(true);
            // Runs after setContentView so the two buttons can be found in the inflated layout.
            initView(this);
        }

        private void initView(final CancelCollectionDialog dialog) {
            final TextView tv_cancel = dialog.findViewById(R.id.tv_cancel);
            final TextView tv_sure = dialog.findViewById(R.id.tv_sure);
            tv_cancel.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    dialog.dismiss();

                }
            });

            tv_sure.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    if (deleteAll) {
                        BatchCancelCollection(id);
                    } else {
                        CancelCollection(id);
                    }
                    // Dismisses right after starting the request; the result is handled only by
                    // the request callbacks.
                    dialog.dismiss();

                }
            });
        }
    }


}
