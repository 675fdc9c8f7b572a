/*
 * Shows the worker's study records as a paged, pull-to-refresh list and lets the user delete all
 * of them through a confirmation dialog. initView loads page 1, wires the back button and the
 * toolbar's right-hand text, and installs the list listener. Refresh resets to page 1 and
 * load-more advances the page; both go through getData. getData's callback merges each page into
 * allList and turns load-more off once the page number passes the server's totalPage. Confirming
 * the dialog calls deleteAll, which on a "200" status clears allList, resets to page 1 and
 * reloads.
 */
package com.zx.amall.ui.activity.workerActivity.integral;

import android.app.Dialog;
import android.content.Context;
import android.graphics.Color;
import android.os.Bundle;
import android.support.v7.widget.LinearLayoutManager;
import android.view.View;
import android.widget.TextView;

import butterknife.Bind;
import butterknife.ButterKnife;

import com.alibaba.fastjson.JSONObject;
import com.jcodecraeer.xrecyclerview.XRecyclerView;
import com.zx.amall.R;
import com.zx.amall.adapters.StudyRecordAdapter;
import com.zx.amall.base.BaseActivity;
import com.zx.amall.bean.QueryStudyByType;
import com.zx.amall.bean.publicBean;
import com.zx.amall.net.ApiCallback;
import com.zx.amall.utils.AesEncryptionUtil;
import com.zx.amall.utils.SPUtils;
import com.zx.amall.view.GuToolBar;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

public class StudyRecordActivity extends BaseActivity {
    @Bind(R.id.toolBar)
    GuToolBar toolBar;
    @Bind(R.id.xlv_study_record)
    XRecyclerView xlvStudyRecord;
    private String token;
    private StudyRecordAdapter studyRecordAdapter;
    private List<QueryStudyByType.ListBean> list;
    /**
     * Set only by pull-to-refresh; when true, the next successful response clears allList before
     * adding its page.
     */
    private boolean isRefresh = false;
    /**
     * One-based page sent with each query; it is rolled back when a load-more fails.
     */
    private int currentPage = 1;
    /**
     * Accumulated records across loaded pages. Its size also decides whether the delete dialog may
     * open.
     */
    private List<QueryStudyByType.ListBean> allList = new ArrayList<>();

    @Override
    protected int bindLayout() {
        return R.layout.activity_study_record;
    }

    @Override
    protected void doBusiness(Context mContext) {

    }

    @Override
    public void initView(Bundle mSavedInstanceState, View mContextView) {
        token = SPUtils.getInstance().getString("token");
        toolBar.setLeftImageClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                finish();
            }
        });
        getData();
        toolBar.setRightTextColor(Color.parseColor("#00B693"));
        // The right-hand toolbar text is the only way into the delete-all dialog.
        toolBar.setrighttextClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // This checks only what has been loaded locally: an empty allList gives a toast
                // instead of the dialog.
                if (allList.size() == 0) {
                    showtoast("暂无学习记录!");
                } else {
                    SelectProjectNameDialog workNameDialog = new SelectProjectNameDialog(StudyRecordActivity.this);
                    workNameDialog.show();
                }
            }
        });
        studyRecordAdapter = new StudyRecordAdapter(this);
        xlvStudyRecord.setLayoutManager(new LinearLayoutManager(this));
        xlvStudyRecord.setAdapter(studyRecordAdapter);
        xlvStudyRecord.setLoadingListener(new XRecyclerView.LoadingListener() {
            @Override
            public void onRefresh() {
                // Page 1 plus isRefresh makes getData's callback replace the list rather than
                // append to it.
                isRefresh = true;
                currentPage = 1;
                getData();
            }

            @Override
            public void onLoadMore() {
                isRefresh = false;
                // The page is raised before requesting and stepped back in onFailure, so a failed
                // page can be requested again.
                currentPage = currentPage + 1;
                getData();
            }
        });
    }

    private void getData() {
        Map<String,String> map = new HashMap<>();
        // The query asks for type "record" at the current page. The map is turned into JSON and
        // AES-encrypted before sending.
        map.put("type","record");
        map.put("page",currentPage+"");
        String params = JSONObject.toJSONString(map);
        String data = AesEncryptionUtil.encrypt(params);
        getNetDataSub(mWorkerApiStores.getQueryStudyByType(SPUtils.getInstance().getString("token"), data),
                new ApiCallback<QueryStudyByType>() {
            @Override
            public void onSuccess(QueryStudyByType response) {
                list = response.getList();
                if (isRefresh){
                    allList.clear();
                }
                // A page within totalPage is appended and load-more stays on; otherwise nothing is
                // added and load-more is switched off. For example, with totalPage 2 a request for
                // page 3 disables further loading until a refresh re-enables it.
                if (currentPage <= response.getObject().getTotalPage()) {
                    allList.addAll(list);
                    xlvStudyRecord.setLoadingMoreEnabled(true);
                }else {
                    xlvStudyRecord.setLoadingMoreEnabled(false);
                }
                // The whole accumulated list is passed each time. No notifyDataSetChanged is
                // called here, so redrawing is left to setQueryStudyByTypeData.
                studyRecordAdapter.setQueryStudyByTypeData(allList);
                xlvStudyRecord.refreshComplete();
                xlvStudyRecord.loadMoreComplete();
            }

            @Override
            public void onFailure(String msg) {
                // Only a failed load-more steps the page back; a failed refresh keeps the old
                // entries and stays on page 1.
                if (!isRefresh && currentPage > 1) {
                    currentPage = currentPage - 1;
                }
                xlvStudyRecord.refreshComplete();
                xlvStudyRecord.loadMoreComplete();
            }
        });
    }

    @Override
    protected void onCreate(Bundle mSavedInstanceState) {
        super.onCreate(mSavedInstanceState);
        ButterKnife.bind(this);
    }

    @Override
    protected void initData(Bundle bundle) {

    }

    @Override
    protected void getDataNet() {

    }
    /**
     * 确认删除所有的学习记录
     */
    public class SelectProjectNameDialog extends Dialog {
        private Context context;
        private String title;//标题
        private String phoneNumber;//电话号码

        public SelectProjectNameDialog(Context context) {
            // Uses the MyDialog style and keeps the context for inflating the layout in onCreate.
            super(context, R.style.MyDialog);
            this.context = context;
        }

        @Override
        protected void onCreate(Bundle savedInstanceState) {
            super.onCreate(savedInstanceState);
            setContentView(View.inflate(context, R.layout.delete_all_study_record, null));
            // Back press and a touch outside both close the dialog without deleting anything.
            setCancelable(true);
            setCanceledOnTouchOutside(true);
            initView(SelectProjectNameDialog.this);
        }

        /**
         * Looks up the two buttons in the inflated delete_all_study_record layout, so it has to
         * run after setContentView.
         */
        private void initView(final SelectProjectNameDialog dialog) {
            TextView tv_cancel = (TextView) dialog.findViewById(R.id.tv_cancel);
            TextView tv_sure = (TextView) dialog.findViewById(R.id.tv_sure);
            tv_cancel.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    dialog.dismiss();
                }
            });

            tv_sure.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    //发送删除学习记录的请求
                    deleteAll();
                    // The dialog closes at once; the result of the delete arrives later in
                    // deleteAll's callback.
                    dialog.dismiss();
                }
            });
        }
    }
    /**
     * Sends a delete request with type "logs". Only a response whose status equals "200" shows its
     * message, clears the local list and reloads; any other status, or a failure, leaves the list
     * as it was and shows nothing.
     */
    private void deleteAll() {
        Map<String,String> map = new HashMap<>();
        map.put("type","logs");
        String params = JSONObject.toJSONString(map);
        String data = AesEncryptionUtil.encrypt(params);
        getNetDataSub(mWorkerApiStores.setDelCollectorLog(SPUtils.getInstance().getString("token"), data),
                new ApiCallback<publicBean>() {
            @Override
            public void onSuccess(publicBean response) {
                if (response.getStatus().equals("200")) {
                    showtoast(response.getMessage());
                    allList.clear();
                    // Resetting the page makes getData fetch page 1. isRefresh is left unchanged,
                    // but allList was already cleared, so the reloaded page does not mix with the
                    // old entries.
                    currentPage = 1;
                    getData();
                }
            }

            @Override
            public void onFailure(String msg) {

            }
        });
    }
}
