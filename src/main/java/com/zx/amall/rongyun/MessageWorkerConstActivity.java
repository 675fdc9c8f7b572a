/*
 * Lists messages fetched page by page through mWorkerApiStores.shigongStatusList with type 11 and
 * opens a detail screen for a tapped row. initView reads the user id and sets up the toolbar, the
 * RecyclerView with an adapter over mtradeLists, and the refresh and load-more listeners;
 * getDataNet requests the current page. mNum, the page to fetch, is shared between the listeners
 * and the callback, and mTotalPage from the latest response stops load-more at the last page.
 */
package com.zx.amall.rongyun;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.View;

import butterknife.Bind;

import com.alibaba.fastjson.JSONObject;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.scwang.smartrefresh.layout.api.RefreshLayout;
import com.scwang.smartrefresh.layout.listener.OnLoadMoreListener;
import com.scwang.smartrefresh.layout.listener.OnRefreshListener;
import com.zx.amall.R;
import com.zx.amall.base.BaseActivity;
import com.zx.amall.net.ApiCallback;
import com.zx.amall.ui.activity.shopActivity.shopWoker.wokerOM.ProMatterSgActivity;
import com.zx.amall.ui.activity.shopActivity.shopWoker.wokerOM.ShopPMDetailsActivity;
import com.zx.amall.ui.activity.shopActivity.shopWoker.wokerOM.ShopProjectActivity;
import com.zx.amall.utils.AesEncryptionUtil;
import com.zx.amall.utils.LogUtils;
import com.zx.amall.utils.SPUtils;
import com.zx.amall.view.GuToolBar;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

/**施工动态*/

public class MessageWorkerConstActivity extends BaseActivity implements BaseQuickAdapter.OnItemClickListener {

	@Bind(R.id.guToolBar)
	GuToolBar mGuToolBar;
	@Bind(R.id.listView)
	RecyclerView mRecyclerView;
	@Bind(R.id.refreshLayout)
	SmartRefreshLayout mRefreshLayout;
	private MessageWorkerConstAdapter mMessageWorkerConstAdapter;
	private String mUserid;
	private String mToken;
	/**
	 * Next page to fetch, counted from 1; refresh sets it to 1, load-more increments it, and a
	 * failed page above 1 steps it back.
	 */
	private int mNum = 1;
	/**
	 * Backing rows for the adapter, replaced by page 1 and extended by later pages.
	 */
	private List<shigongStatusBean.ListBean> mtradeLists = new ArrayList<>();
	/**
	 * Zero until a response arrives, so a load-more before the first response raises mNum to 2 and
	 * only stops the spinner.
	 */
	private int mTotalPage;
	@Override
	protected int bindLayout() {
		return R.layout.activity_message_worker_const;
	}

	@Override
	protected void initData(Bundle savedInstanceState) {

	}

	@Override
	public void initView(final Bundle savedInstanceState, View contentView) {
		// The user id read here is put into every request body.
		mUserid = SPUtils.getInstance().getString("userid");
		mToken = SPUtils.getInstance().getString("token");
		mGuToolBar.setLeftImageClickListener(new View.OnClickListener() {
			@Override
			public void onClick(View v) {
				finish();
			}
		});

		mRecyclerView.setLayoutManager(new LinearLayoutManager(mActivity));
		// Emptied before being handed to the new adapter, so the list starts with no rows.
		mtradeLists.clear();
		mMessageWorkerConstAdapter = new MessageWorkerConstAdapter(R.layout.messageworkerconst, mtradeLists);
		mRecyclerView.setAdapter(mMessageWorkerConstAdapter);
		mMessageWorkerConstAdapter.setOnItemClickListener(MessageWorkerConstActivity.this);

		mRefreshLayout.setOnRefreshListener(new OnRefreshListener() {
			@Override
			public void onRefresh(RefreshLayout refreshlayout) {
				// Results are appended in onSuccess, and the first page replaces the old rows there.
				mNum = 1;
				getshigongStatusList();
				// Stops the indicator without waiting for the response; onSuccess and onFailure
				// stop it as well.
				refreshlayout.finishRefresh();
			}
		});

		mRefreshLayout.setOnLoadMoreListener(new OnLoadMoreListener() {
			@Override
			public void onLoadMore(RefreshLayout refreshlayout) {
				// The page is advanced before the check. For example, with mTotalPage 2 and mNum
				// 2, the value becomes 3, no request is sent and the spinner stops.
				if (++mNum <= mTotalPage)
					getshigongStatusList();
				else
					refreshlayout.finishLoadMore();
			}
		});

	}

	@Override
	protected void getDataNet() {
		getshigongStatusList();
	}
	/**
	 * The userId and type map is serialized with fastjson, encrypted, and sent with the token read
	 * from SPUtils at call time and the page mNum.
	 */
	private void getshigongStatusList() {
		Map<String, Object> params = new HashMap<>();
		params.put("userId", mUserid);
		params.put("type", "11");
		String json = JSONObject.toJSONString(params);
		String data = AesEncryptionUtil.encrypt(json);
		getNetDataSub(mWorkerApiStores.shigongStatusList(SPUtils.getInstance().getString("token"), data, mNum), new ApiCallback<shigongStatusBean>() {
			@Override
			public void onSuccess(shigongStatusBean shigongStatusBean) {

				// The rows are appended to the shared list that the adapter displays; the first page replaces it.
				mTotalPage = shigongStatusBean.getObject().getTotalPage();
				List<shigongStatusBean.ListBean> list = shigongStatusBean.getList();
				// The check uses mNum as it stands when the response arrives, not when the request
				// left.
				if (mNum == 1)
					mtradeLists.clear();
				mtradeLists.addAll(list);
				mMessageWorkerConstAdapter.notifyDataSetChanged();
				mRefreshLayout.finishRefresh();
				mRefreshLayout.finishLoadMore();
			}

			@Override
			public void onFailure(String msg) {
				// On failure the list is left unchanged, the indicators are stopped and a failed
				// later page is asked for again.
				if (mNum > 1) {
					// For example, a failed page 4 sets mNum back to 3, so another load-more asks
					// for page 4.
					mNum--;
				}
				mRefreshLayout.finishRefresh();
				mRefreshLayout.finishLoadMore();
				LogUtils.e("施工动态:"+msg);
			}
		});
	}



	@Override
	protected void doBusiness(Context mContext) {

	}

	@Override
	public void onItemClick(BaseQuickAdapter adapter, View view, int position) {
		// The clicked row is read from the adapter; urlType 2, 3 or 4 picks the screen to open and
		// other values do nothing.
		shigongStatusBean.ListBean listBean = (shigongStatusBean.ListBean) adapter.getItem(position);
		String urlType = listBean.getUrlType();
		if (urlType.equals("2")) {
			Intent intent = new Intent(mActivity, ShopProjectActivity.class);
			// The target screen gets only the tid, as a plain extra.
			intent.putExtra("tid",listBean.getTid());
			startActivity(intent);
		} else if (urlType.equals("3")) {
			Intent intent = new Intent(mActivity, ProMatterSgActivity.class);
			Bundle bundle = new Bundle();
			bundle.putString("id",listBean.getSgid());
			bundle.putString("tid",listBean.getTid());
			bundle.putString("jdStatus",listBean.getJdStatus());
			intent.putExtras(bundle);
			startActivity(intent);
		} else if (urlType.equals("4")) {
			Intent intent = new Intent(mActivity, ShopPMDetailsActivity.class);
			Bundle bundle = new Bundle();
			bundle.putString("id",listBean.getSgid());
			intent.putExtras(bundle);
			startActivity(intent);
		}
	}
}
