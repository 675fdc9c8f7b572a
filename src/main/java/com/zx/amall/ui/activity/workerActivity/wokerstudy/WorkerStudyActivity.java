/*
 * Shows the study center: a header area plus a paged list of study items fed into
 * WorkerStudyNewAdapter. Each list request builds a map with type "index" and the current page,
 * turns it into JSON with fastjson, encrypts it with AesEncryptionUtil, and sends it with the
 * stored token. Each page that arrives is added to allList, and the whole list is handed to the
 * adapter. The header data is fetched by getStudyIndex on every onResume and on pull-to-refresh.
 * The loading listener sets the page and isRefresh fields before each request, and the success
 * callback reads them when the response arrives.
 */
package com.zx.amall.ui.activity.workerActivity.wokerstudy;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.support.v7.widget.LinearLayoutManager;
import android.view.View;

import butterknife.Bind;

import com.alibaba.fastjson.JSONObject;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.jcodecraeer.xrecyclerview.XRecyclerView;
import com.zx.amall.R;
import com.zx.amall.adapters.HotStudyRecycleAdapter;
import com.zx.amall.adapters.WorkerStudyAdapter;
import com.zx.amall.adapters.WorkerStudyNewAdapter;
import com.zx.amall.base.BaseActivity;
import com.zx.amall.bean.QueryStudyByType;
import com.zx.amall.bean.StudyIndex;
import com.zx.amall.bean.wokerBean.WorkerStudyBean;
import com.zx.amall.net.ApiCallback;
import com.zx.amall.utils.AesEncryptionUtil;
import com.zx.amall.utils.SPUtils;
import com.zx.amall.view.GuToolBar;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

/**
 * 学习中心
 */
public class WorkerStudyActivity extends BaseActivity implements BaseQuickAdapter.OnItemClickListener {

	@Bind(R.id.guToolBar)
	GuToolBar mGuToolBar;
	@Bind(R.id.recyclerView)
	XRecyclerView mRecyclerView;

	private HotStudyRecycleAdapter mHotStudyRecycleAdapter;
	private View mHeaderView;
	private WorkerStudyAdapter mWorkerStudyAdapter;
	private List<WorkerStudyBean.MapBean.PdListBean> mStudyDatas;
	private List<WorkerStudyBean.MapBean.PdListBean> mHotStudyDatas;
	private int mTotalPage;
	private String mToken;
	/**
	 * The page number starts at 1. It is reset to 1 on refresh and goes up by one on each
	 * load-more.
	 */
	private int page = 1;
	private WorkerStudyNewAdapter workerStudyNewAdapter;
	private List<QueryStudyByType.ListBean> list;

	@Override
	protected int bindLayout() {
		return R.layout.activity_worker_study;
	}

	@Override
	protected void doBusiness(Context mContext) {
	}

	@Override
	public void initView(Bundle savedInstanceState, View contentView) {
		mToken = SPUtils.getInstance().getString("token");
		mGuToolBar.setLeftImageClickListener(new View.OnClickListener() {
			@Override
			public void onClick(View v) {
				finish();
			}
		});

		getQueryStudyByType();
		mRecyclerView.setLayoutManager(new LinearLayoutManager(mActivity));
		mStudyDatas = new ArrayList<>();
		workerStudyNewAdapter = new WorkerStudyNewAdapter(this);
		mRecyclerView.setLayoutManager(new LinearLayoutManager(this));
		mRecyclerView.setAdapter(workerStudyNewAdapter);
		mRecyclerView.setHasFixedSize(true);

		mRecyclerView.setLoadingListener(new XRecyclerView.LoadingListener() {
			@Override
			public void onRefresh() {
				// This makes the next success callback clear allList before adding page 1, so a
				// refresh replaces the list instead of appending to it.
				isRefresh = true;
				page = 1;
				getQueryStudyByType();
				getStudyIndex(mToken);
			}

			@Override
			public void onLoadMore() {
				isRefresh = false;
				page++;
				getQueryStudyByType();
			}
		});
	}

	/**
	 * Holds every page received so far. After each success the adapter gets the whole list, not
	 * just the newest page.
	 */
	private List<QueryStudyByType.ListBean> allList = new ArrayList<>();
	private boolean isRefresh = false;

	private void getQueryStudyByType() {
		Map jsonMap = new HashMap<>();
		jsonMap.put("type", "index");
		// The page is sent as a string. A second page, for example, is the JSON object with type
		// "index" and page "2" before encryption.
		jsonMap.put("page", "" + page);
		String jsonStr2 = JSONObject.toJSONString(jsonMap);
		String encrypt = AesEncryptionUtil.encrypt(jsonStr2);
		getNetDataSub(mWorkerApiStores.getQueryStudyByType(SPUtils.getInstance().getString("token"), encrypt), new ApiCallback<QueryStudyByType>() {
			@Override
			public void onSuccess(QueryStudyByType queryStudyByType) {
				list = queryStudyByType.getList();
				if (isRefresh) {
					allList.clear();
				}
				// The field is read when the response arrives, not when the request was sent. With
				// totalPage 3, pages 1 to 3 are appended and load-more stays on. The response for
				// page 4 adds nothing and turns load-more off.
				if (page <= queryStudyByType.getObject().getTotalPage()) {
					allList.addAll(list);
					mRecyclerView.setLoadingMoreEnabled(true);
				} else {
					mRecyclerView.setLoadingMoreEnabled(false);
				}
				workerStudyNewAdapter.setQueryStudyByTypeData(allList);
				// The same callback serves both the refresh and the load-more gestures, so both
				// indicators are ended.
				mRecyclerView.refreshComplete();
				mRecyclerView.loadMoreComplete();
			}

			@Override
			public void onFailure(String msg) {
				// Failure ends both indicators too, so the list stays unchanged and the spinners
				// stop. A failed load-more page is requested again next time.
				if (!isRefresh && page > 1) {
					page--;
				}
				mRecyclerView.refreshComplete();
				mRecyclerView.loadMoreComplete();
			}
		});
	}

	private void getStudyIndex(String mToken) {
		getNetDataSub(mWorkerApiStores.getStudyIndex(SPUtils.getInstance().getString("token")), new ApiCallback<StudyIndex>() {
			@Override
			public void onSuccess(StudyIndex studyIndex) {
				// Status is compared as a string. Any other status, or a failure, leaves the
				// header data as it was.
				if (studyIndex.getStatus().equals("200")) {
					workerStudyNewAdapter.setIndexData(studyIndex.getMap(), studyIndex.getList());
				}
			}

			@Override
			public void onFailure(String msg) {

			}
		});
	}


	@Override
	protected void initData(Bundle bundle) {

	}

	@Override
	protected void getDataNet() {

	}

	@Override
	public void onItemClick(BaseQuickAdapter adapter, View view, int position) {
		goToStudyDetail(adapter, position);
	}

	private void goToStudyDetail(BaseQuickAdapter adapter, int position) {
		// The item at this position must be a PdListBean, or the cast throws ClassCastException.
		// Its id goes to WorkerStudyDetail as the string extra "id".
		WorkerStudyBean.MapBean.PdListBean item = (WorkerStudyBean.MapBean.PdListBean) adapter.getItem(position);
		Intent intent = new Intent(mActivity, WorkerStudyDetail.class);
		Bundle bundle = new Bundle();
		bundle.putString("id",item.getId()+"");
		intent.putExtras(bundle);
		startActivity(intent);
	}

	@Override
	protected void onResume() {
		super.onResume();
		// This also runs on the first start, so the header loads alongside the first list page
		// requested in initView.
		getStudyIndex(SPUtils.getInstance().getString("token"));
	}
	private void getfindStudy() {
	getNetDataSub(mWorkerApiStores.queryStudy(SPUtils.getInstance().getString("token")), new ApiCallback<WorkerStudyBean>() {
			@Override
			public void onSuccess(WorkerStudyBean workerStudyData) {
				WorkerStudyBean.ObjectBean objectBean = workerStudyData.getObject();
				mTotalPage = objectBean.getTotalPage();
				// Appends the returned pdList to mStudyDatas only while page is within the
				// server's totalPage, then asks workerStudyNewAdapter to redraw.
				if (page <= mTotalPage) {
					List<WorkerStudyBean.MapBean.PdListBean> pdList = workerStudyData.getMap().getPdList();
					mStudyDatas.addAll(pdList);
					workerStudyNewAdapter.notifyDataSetChanged();
				}
			}

			@Override
			public void onFailure(String msg) {

			}
		});
	}

}
