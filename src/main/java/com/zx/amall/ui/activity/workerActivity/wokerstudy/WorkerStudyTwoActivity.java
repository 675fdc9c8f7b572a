/*
 * Shows one study category, named by the "id" and "title" extras of the launching intent. Two
 * encrypted requests fill WorkerStudyNewTwoAdapter. getIndexTwoData sends only the id and supplies
 * the category data. getQueryStudyByType sends type "class", the page and the id, and its pages
 * build up in allList. Refresh and load-more each call both requests. Refresh resets the page to 1
 * and sets isRefresh, and that flag decides whether a successful response clears allList first.
 */
package com.zx.amall.ui.activity.workerActivity.wokerstudy;

import android.content.Context;
import android.os.Bundle;
import android.support.v7.widget.LinearLayoutManager;
import android.view.View;

import butterknife.Bind;
import butterknife.ButterKnife;

import com.alibaba.fastjson.JSONObject;
import com.jcodecraeer.xrecyclerview.XRecyclerView;
import com.zx.amall.R;
import com.zx.amall.adapters.WorkerStudyNewTwoAdapter;
import com.zx.amall.base.BaseActivity;
import com.zx.amall.bean.QueryStudyByType;
import com.zx.amall.bean.StudyIndexTwo;
import com.zx.amall.net.ApiCallback;
import com.zx.amall.utils.AesEncryptionUtil;
import com.zx.amall.utils.SPUtils;
import com.zx.amall.view.GuToolBar;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

public class WorkerStudyTwoActivity extends BaseActivity {

	@Bind(R.id.guToolBar)
	GuToolBar guToolBar;
	@Bind(R.id.recyclerView)
	XRecyclerView recyclerView;
	/**
	 * This id is sent with both requests.
	 */
	private String id;
	private WorkerStudyNewTwoAdapter workerStudyNewTwoAdapter;
	private String title;
	private String mToken;
	private int page = 1;
	private List<QueryStudyByType.ListBean> list;
	private List<QueryStudyByType.ListBean> allList = new ArrayList<>();
	private boolean isRefresh = false;

	@Override
	protected int bindLayout() {
		return R.layout.activity_work_study_two;
	}

	@Override
	protected void doBusiness(Context mContext) {

	}

	@Override
	public void initView(Bundle savedInstanceState, View contentView) {
		mToken = SPUtils.getInstance().getString("token");
		guToolBar.setLeftImageClickListener(new View.OnClickListener() {
			@Override
			public void onClick(View v) {
				finish();
			}
		});

		id = getIntent().getStringExtra("id");
		title = getIntent().getStringExtra("title");
		guToolBar.setCenterTitle(title);
		getIndexTwoData(id);
		getQueryStudyByType(SPUtils.getInstance().getString("token"), page);
		workerStudyNewTwoAdapter = new WorkerStudyNewTwoAdapter(this);
		recyclerView.setLayoutManager(new LinearLayoutManager(this));
		recyclerView.setAdapter(workerStudyNewTwoAdapter);
		recyclerView.setLoadingListener(new XRecyclerView.LoadingListener() {
			@Override
			public void onRefresh() {
				isRefresh = true;
				page = 1;
				getIndexTwoData(id);
				getQueryStudyByType(SPUtils.getInstance().getString("token"), page);
			}

			@Override
			public void onLoadMore() {
				isRefresh = false;
				page++;
				// Load-more also reloads the category data, not only the next page.
				getIndexTwoData(id);
				getQueryStudyByType(SPUtils.getInstance().getString("token"), page);
			}
		});
	}

	/**
	 * The page is a final parameter, so both callbacks see the page this request was made for,
	 * even if the field has moved on since.
	 */
	private void getQueryStudyByType(String string, final int page) {
		Map jsonMap = new HashMap<>();
		jsonMap.put("type", "class");
		jsonMap.put("page", "" + page);
		// For example, page 2 of category id "7" becomes the JSON object with type "class", page
		// "2" and id "7" before encryption.
		jsonMap.put("id", id);
		String jsonStr2 = JSONObject.toJSONString(jsonMap);
		String encrypt = AesEncryptionUtil.encrypt(jsonStr2);
		getNetDataSub(mWorkerApiStores.getQueryStudyByType(SPUtils.getInstance().getString("token"), encrypt), new ApiCallback<QueryStudyByType>() {
			@Override
			public void onSuccess(QueryStudyByType queryStudyByType) {
				list = queryStudyByType.getList();
				// Only status "200" changes the list. Any response still ends both indicators
				// below.
				if (queryStudyByType.getStatus().equals("200")) {
					if (isRefresh) {
						allList.clear();
					}
					// With totalPage 2, a response for page 3 adds nothing and turns load-more
					// off.
					if (page <= queryStudyByType.getObject().getTotalPage()) {
						allList.addAll(list);
						recyclerView.setLoadingMoreEnabled(true);
					} else {
						recyclerView.setLoadingMoreEnabled(false);
					}
					workerStudyNewTwoAdapter.setQueryStudyByTypeData(allList);
				}
				recyclerView.refreshComplete();
				recyclerView.loadMoreComplete();
			}

			@Override
			public void onFailure(String msg) {
				// A failed load-more page is requested again next time.
				if (!isRefresh && page > 1 && WorkerStudyTwoActivity.this.page == page) {
					WorkerStudyTwoActivity.this.page = page - 1;
				}
				recyclerView.refreshComplete();
				recyclerView.loadMoreComplete();
			}
		});
	}

	private void getIndexTwoData(String id) {
		Map jsonMap = new HashMap<>();
		jsonMap.put("id", id);
		String jsonStr2 = JSONObject.toJSONString(jsonMap);
		String encrypt = AesEncryptionUtil.encrypt(jsonStr2);
		// Unlike the list request, this one carries no token, only the encrypted id.
		getNetDataSub(mWorkerApiStores.getQueryStudyTypeById( encrypt), new ApiCallback<StudyIndexTwo>() {
			@Override
			public void onSuccess(StudyIndexTwo studyIndexTwo) {
				if (studyIndexTwo.getStatus().equals("200")) {
					workerStudyNewTwoAdapter.setData(studyIndexTwo.getList());
				}
			}

			@Override
			public void onFailure(String msg) {

			}
		});
	}

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		// Fills the @Bind fields guToolBar and recyclerView with their views from the layout.
		ButterKnife.bind(this);
	}

	@Override
	protected void initData(Bundle bundle) {

	}

	@Override
	protected void getDataNet() {

	}
}
