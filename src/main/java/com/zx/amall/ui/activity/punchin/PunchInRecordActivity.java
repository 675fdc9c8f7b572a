/*
 * Shows a paged list of sign-in records that can be filtered by project. On setup the screen reads
 * the stored token, fetches the project list for the toolbar's picker dialog, and requests page
 * one with an empty project id. Each record request sends the project id and page number as
 * encrypted JSON, and the results build up in allList, which the adapter shows by reference.
 * Pull-to-refresh, load more and a pick in the dialog each change currentPage, and also isRefresh
 * or allList, before calling getData. The response handler reads that shared state when the
 * response arrives.
 */
package com.zx.amall.ui.activity.punchin;

import android.app.Dialog;
import android.content.Context;
import android.graphics.Color;
import android.os.Bundle;
import android.support.annotation.NonNull;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.Display;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.view.WindowManager;
import android.widget.AdapterView;
import android.widget.BaseAdapter;
import android.widget.ListView;
import android.widget.TextView;

import butterknife.Bind;
import butterknife.ButterKnife;

import com.alibaba.fastjson.JSONObject;
import com.jcodecraeer.xrecyclerview.XRecyclerView;
import com.zx.amall.R;
import com.zx.amall.base.BaseActivity;
import com.zx.amall.bean.QueryAllProjectAddress;
import com.zx.amall.bean.QuerySignList;
import com.zx.amall.net.ApiCallback;
import com.zx.amall.utils.AesEncryptionUtil;
import com.zx.amall.utils.SPUtils;
import com.zx.amall.view.GuToolBar;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

public class PunchInRecordActivity extends BaseActivity {

    @Bind(R.id.toolBar)
    GuToolBar toolBar;


    @Bind(R.id.lv_record)
    XRecyclerView lvRecord;


    @Bind(R.id.tv_no_data)
    TextView tv_no_data;

    private PunchInRecordAdapter punchInRecordAdapter;

    /**
     * Set by the loading listener and tells the success handler whether to clear allList before
     * adding rows; a project pick leaves it unchanged and clears the list itself.
     */
    private boolean isRefresh = false;

    /**
     * One-based page number sent with each record request: reset to 1 by refresh or a project
     * pick, raised by load more, and stepped back by a failed load more.
     */
    private int currentPage = 1;

    /**
     * Filled when the project list request succeeds and null until then; the picker dialog gets
     * whatever value it holds when it is opened.
     */
    private List<QueryAllProjectAddress.ListBean> projectAddressList;

    /**
     * Rows of the most recently received page only.
     */
    private List<QuerySignList.ListBean> list;

    private String projectName;

    /**
     * Every row shown so far; the adapter keeps this same list object, so changes here appear
     * after the next notify.
     */
    private List<QuerySignList.ListBean> allList = new ArrayList<>();

    private String token;

    /**
     * Empty until a project is picked, and sent as the id in every record request.
     */
    private String projectId = "";

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        ButterKnife.bind(this);
    }

    @Override
    protected int bindLayout() {
        return R.layout.activity_punch_in_record;
    }

    @Override
    protected void initData(Bundle savedInstanceState) {

    }

    @Override
    protected void doBusiness(Context mContext) {

    }

    @Override
    protected void getDataNet() {

    }

    @Override
    public void initView(Bundle savedInstanceState, View view) {
        token = SPUtils.getInstance().getString("token");

        getQueryAllProjectAddress(token);

        toolBar.setLeftImageClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                finish();
            }
        });
        toolBar.setRightTextColor(Color.parseColor("#00B693"));
        // Opens the picker with the project list as loaded at that moment; if that request has not
        // returned, the dialog gets null and its adapter reports zero rows.
        toolBar.setrighttextClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                SelectProjectNameDialog payTypeDialog = new SelectProjectNameDialog(PunchInRecordActivity.this, projectAddressList);
                payTypeDialog.show();
            }
        });

        // First load: page 1 with no project chosen.
        getData(projectId);

        punchInRecordAdapter = new PunchInRecordAdapter(this);
        lvRecord.setLayoutManager(new LinearLayoutManager(this));
        lvRecord.setAdapter(punchInRecordAdapter);

        // Refresh restarts at page 1 and clears the list on success; load more asks for the next
        // page and appends to it.
        lvRecord.setLoadingListener(new XRecyclerView.LoadingListener() {
            @Override
            public void onRefresh() {
                isRefresh = true;
                currentPage = 1;
                getData(projectId);
            }

            @Override
            public void onLoadMore() {
                isRefresh = false;
                currentPage = currentPage + 1;
                getData(projectId);
            }
        });


    }

    /**
     * 获取签到列表
     */
    private void getData(String projectId) {
        // The parameters are the JSON object {"id": projectId, "page": currentPage}, encrypted
        // with AesEncryptionUtil before sending; the token is read again from SPUtils for each
        // call.
        HashMap<String, String> map = new HashMap<>();
        map.put("id", projectId);
        map.put("page", currentPage + "");
        String paramsStr = JSONObject.toJSONString(map);
        paramsStr = AesEncryptionUtil.encrypt(paramsStr);

        getNetDataSub(mWorkerApiStores.querySignList(SPUtils.getInstance().getString("token"), paramsStr), new ApiCallback<QuerySignList>() {
            @Override
            public void onSuccess(QuerySignList model) {

                list = model.getList();

                if (isRefresh) {
                    allList.clear();
                }

                // A page within the total is appended and load more stays on, while a page past
                // the end adds nothing and turns load more off. With totalPage 3, page 3 is added,
                // and a later load more for page 4 only disables further loading.
                if (currentPage <= model.getObject().getTotalPage()) {
                    allList.addAll(list);
                    lvRecord.setLoadingMoreEnabled(true);
                } else {
                    lvRecord.setLoadingMoreEnabled(false);
                }


                // The empty state is judged on the accumulated rows, not the latest page, so an
                // empty last page keeps the earlier rows visible.
                if (allList.size() == 0) {
                    tv_no_data.setVisibility(View.VISIBLE);
                    lvRecord.setVisibility(View.GONE);
                } else {
                    lvRecord.setVisibility(View.VISIBLE);
                    tv_no_data.setVisibility(View.GONE);
                }


                punchInRecordAdapter.setData(allList);
                // Both spinners are stopped because this one handler serves both refresh and load
                // more.
                lvRecord.refreshComplete();
                lvRecord.loadMoreComplete();
                punchInRecordAdapter.notifyDataSetChanged();


            }

            @Override
            public void onFailure(String msg) {
                // On failure the spinners stop, and a failed load more steps currentPage back so
                // the same page is asked for again. The rows already collected are left as they are.
                if (!isRefresh && currentPage > 1) {
                    currentPage = currentPage - 1;
                }
                lvRecord.refreshComplete();
                lvRecord.loadMoreComplete();
            }
        });
    }

    /**
     * 获取工程地址信息
     */
    private void getQueryAllProjectAddress(String token) {
        // On success the list is stored for the picker; on failure it is left as it was, which is
        // null on the first load.
        getNetDataSub(mWorkerApiStores.getQueryAllProjectAddress(SPUtils.getInstance().getString("token")), new ApiCallback<QueryAllProjectAddress>() {
            @Override
            public void onSuccess(QueryAllProjectAddress model) {
                projectAddressList = model.getList();
            }

            @Override
            public void onFailure(String msg) {

            }
        });
    }


    /**
     * Centered, cancelable dialog that lists the projects; picking one switches the record list to
     * that project. As an inner class, its click handler can change the activity's projectId,
     * currentPage and allList.
     */
    public class SelectProjectNameDialog extends Dialog {

        private String title;
        private Context context;
        private String phoneNumber;
        private List<QueryAllProjectAddress.ListBean> projectAddressList;

        public SelectProjectNameDialog(Context context, List<QueryAllProjectAddress.ListBean> projectAddressList) {
            super(context, R.style.MyDialog);
            this.context = context;
            this.projectAddressList = projectAddressList;
        }

        @Override
        protected void onCreate(Bundle savedInstanceState) {
            super.onCreate(savedInstanceState);
            setContentView(R.layout.select_project);
            setCancelable(true);
            setCanceledOnTouchOutside(true);
            Display d = getWindow().getWindowManager().getDefaultDisplay(); // 获取屏幕宽、高
            Window window = getWindow();
            window.setGravity(Gravity.CENTER); // 此处可以设置dialog显示的位置
            WindowManager.LayoutParams p = window.getAttributes(); // 获取对话框当前的参数值
            // Sizes the parameters to 60% of the screen height and 80% of the width; a 1920 by
            // 1080 display gives 1152 by 864.
            p.height = (int) (d.getHeight() * 0.6); // 高度设置为屏幕的0.6
            p.width = (int) (d.getWidth() * 0.8); // 宽度设置为屏幕的0.8
            initView(this);

        }

        private void initView(final SelectProjectNameDialog payTypeDialog) {
            ListView lv_select_project = (ListView) findViewById(R.id.lv_select_project);

            SelectProjectAdapter selectProjectAdapter = new SelectProjectAdapter();
            selectProjectAdapter.setData(PunchInRecordActivity.this, this.projectAddressList);
            lv_select_project.setAdapter(selectProjectAdapter);

            lv_select_project.setOnItemClickListener(new AdapterView.OnItemClickListener() {
                @Override
                public void onItemClick(AdapterView<?> adapterView, View view, int i, long l) {

                    projectName = projectAddressList.get(i).getId();
                    // The project id becomes the filter for all later record requests, including
                    // refresh and load more.
                    projectId = projectAddressList.get(i).getId();
                    payTypeDialog.dismiss();
                    // Clearing here is needed because isRefresh is not set by a pick, so the
                    // success handler would otherwise append the new project's rows to the old
                    // ones.
                    allList.clear();
                    currentPage = 1;
                    getData(projectId);
                }
            });


        }

    }

    /**
     * List adapter for the picker; setData keeps the given list as is, and a null list gives zero
     * rows through getCount.
     */
    public class SelectProjectAdapter extends BaseAdapter {

        private Context context;

        private int mPosition;

        private List<QueryAllProjectAddress.ListBean> projectAddressList = new ArrayList<>();

        public void setData(Context context, List<QueryAllProjectAddress.ListBean> projectAddressList) {
            this.context = context;
            this.projectAddressList = projectAddressList;
        }

        @Override
        public int getCount() {
            return projectAddressList != null ? projectAddressList.size() : 0;
        }

        @Override
        public Object getItem(int i) {
            return projectAddressList.get(i);
        }

        @Override
        public long getItemId(int i) {
            return i;
        }

        @Override
        public View getView(final int i, View convertView, ViewGroup viewGroup) {
            View rowView = convertView;
            final PunchInRecordActivity.ProjectViewHolder viewHolder;
            // Inflates a row only when no recycled view is passed in, and stores its holder in the
            // view tag so that reused rows skip findViewById.
            if (convertView == null) {
                viewHolder = new PunchInRecordActivity.ProjectViewHolder();
                LayoutInflater inflater = LayoutInflater.from(context);
                rowView = inflater.inflate(R.layout.item_project_address, null);
                viewHolder.tv_project_name = (TextView) rowView.findViewById(R.id.tv_project_name);

                rowView.setTag(viewHolder);
            } else {
                viewHolder = (PunchInRecordActivity.ProjectViewHolder) convertView.getTag();
            }
            // Each row shows the buyaddress value of the project at that position.
            viewHolder.tv_project_name.setText(projectAddressList.get(i).getBuyaddress());


            return rowView;
        }

        public void setItemPostion(int position) {
            this.mPosition = position;
            notifyDataSetChanged();
        }


    }

    public class ProjectViewHolder {
        public TextView tv_project_name;
    }

    /**
     * RecyclerView adapter for the sign-in records; setData keeps the caller's list by reference,
     * so it shows the activity's allList directly.
     */
    public class PunchInRecordAdapter extends RecyclerView.Adapter {

        private Context context;
        private List<QuerySignList.ListBean> dataList = new ArrayList<>();


        public PunchInRecordAdapter(Context context) {
            this.context = context;
        }

        public void setData(List<QuerySignList.ListBean> dataList) {
            this.dataList = dataList;
            notifyDataSetChanged();
        }

        @NonNull
        @Override
        public RecyclerView.ViewHolder onCreateViewHolder(@NonNull ViewGroup viewGroup, int i) {
            // Inflates against the parent with attachToRoot false, so the item layout's params
            // apply and RecyclerView adds the view itself.
            return new ViewHolder(LayoutInflater.from(context).inflate(R.layout.item_punch_in_record, viewGroup, false));
        }

        @Override
        public void onBindViewHolder(@NonNull RecyclerView.ViewHolder viewHolder, int i) {
            ViewHolder holder = (ViewHolder) viewHolder;
            holder.tv_project_name.setText(dataList.get(i).getAddress());
            // The second line joins the creation time and the sign-in address with a slash, so
            // time T and address A show as "T/A".
            holder.tv_time_address.setText(dataList.get(i).getCreateTime() + "/" + dataList.get(i).getSignAddress());

        }

        @Override
        public int getItemCount() {
            // Counts the list given by setData; the activity passes only allList, which is created
            // at construction and never reassigned.
            return dataList.size();
        }

        public class ViewHolder extends RecyclerView.ViewHolder {

            private TextView tv_project_name;
            private TextView tv_time_address;

            public ViewHolder(View itemView) {
                super(itemView);

                tv_project_name = (TextView) itemView.findViewById(R.id.tv_project_name);
                tv_time_address = (TextView) itemView.findViewById(R.id.tv_time_address);

            }
        }

    }

}
