/*
 * Shows a paged list of messages fetched through mWorkerApiStores.shigongStatusList with type 12
 * and opens a detail screen when a row is tapped. initView sets up the toolbar, the RecyclerView
 * and its adapter over mtradeLists, and the refresh and load-more listeners, while getDataNet
 * fetches the current page. mNum is the page number shared by the listeners and the request
 * callback, and mTotalPage, taken from each successful response, bounds load-more. The callback
 * fills mtradeLists and calls notifyDataSetChanged to redraw the rows.
 */
package com.zx.amall.rongyun;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.View;

import butterknife.Bind;
import butterknife.ButterKnife;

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

/**互动消息*/
public class MessageInteractActivity extends BaseActivity implements BaseQuickAdapter.OnItemClickListener {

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
	 * Page to request; starts at 1, is reset to 1 by refresh, raised by load-more and lowered
	 * again when a later page fails.
	 */
	private int mNum = 1;
	private List<shigongStatusBean.ListBean> mtradeLists = new ArrayList<>();
	/**
	 * Page count from the last successful response and 0 before one arrives, so a load-more before
	 * then moves mNum to 2 without sending a request.
	 */
	private int mTotalPage;

	@Override
	protected int bindLayout() {
		return R.layout.activity_message_interact;
	}

	@Override
	protected void initData(Bundle savedInstanceState) {

	}

	@Override
	public void initView(final Bundle savedInstanceState, View contentView) {
		mGuToolBar.setLeftImageClickListener(new View.OnClickListener() {
			@Override
			public void onClick(View v) {
				finish();
			}
		});
		// The user id is read once here and sent with every page request.
		mUserid = SPUtils.getInstance().getString("userid");
		mToken = SPUtils.getInstance().getString("token");
		mRecyclerView.setLayoutManager(new LinearLayoutManager(mActivity));
		mMessageWorkerConstAdapter = new MessageWorkerConstAdapter(R.layout.messageworkerconst, mtradeLists);
		mRecyclerView.setAdapter(mMessageWorkerConstAdapter);
		mMessageWorkerConstAdapter.setOnItemClickListener(MessageInteractActivity.this);
		mRefreshLayout.setOnRefreshListener(new OnRefreshListener() {
			@Override
			public void onRefresh(RefreshLayout refreshlayout) {
				// Results are appended in onSuccess, which empties the list when page 1 arrives so
				// the old rows do not stay ahead of it.
				mNum = 1;
				getshigongStatusList();
				// The indicator is stopped as soon as the request is sent; the callback stops it
				// again when the response arrives.
				refreshlayout.finishRefresh();
			}
		});

		mRefreshLayout.setOnLoadMoreListener(new OnLoadMoreListener() {
			@Override
			public void onLoadMore(RefreshLayout refreshlayout) {
				// The page is advanced before the check. For example, with mTotalPage 3 and mNum
				// 3, the value becomes 4, no request is sent and the spinner stops.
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
	 * Sends userId and type as JSON encrypted by AesEncryptionUtil, together with the token read
	 * from SPUtils and page mNum; both callbacks stop both indicators.
	 */
	private void getshigongStatusList() {
		Map<String, Object> params = new HashMap<>();
		params.put("userId", mUserid);
		params.put("type", "12");
		String json = JSONObject.toJSONString(params);
		String data = AesEncryptionUtil.encrypt(json);
		getNetDataSub(mWorkerApiStores.shigongStatusList(SPUtils.getInstance().getString("token"), data, mNum), new ApiCallback<shigongStatusBean>() {
			@Override
			public void onSuccess(shigongStatusBean shigongStatusBean) {

				// Both the total page count and the rows come from the same response. Page 1
				// replaces what is shown; later pages are added to it.
				mTotalPage = shigongStatusBean.getObject().getTotalPage();
				List<shigongStatusBean.ListBean> list = shigongStatusBean.getList();
				// mNum is read when the response arrives, so its value at that moment decides
				// whether this page replaces or extends the list.
				if (mNum == 1)
					mtradeLists.clear();
				mtradeLists.addAll(list);
				mMessageWorkerConstAdapter.notifyDataSetChanged();
				mRefreshLayout.finishRefresh();
				mRefreshLayout.finishLoadMore();
			}

			@Override
			public void onFailure(String msg) {
				LogUtils.e(msg);
				// On failure the list is left unchanged, the indicators are stopped and a failed
				// later page is asked for again.
				if (mNum > 1) {
					// For example, if page 3 fails, mNum drops back to 2 and the next load-more
					// requests page 3 again.
					mNum--;
				}
				mRefreshLayout.finishRefresh();
				mRefreshLayout.finishLoadMore();
			}
		});
	}

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		ButterKnife.bind(this);

	}

	@Override
	protected void doBusiness(Context mContext) {

	}

	@Override
	public void onItemClick(BaseQuickAdapter adapter, View view, int position) {
		// urlType 2, 3 and 4 each open a different screen; any other value leaves the tap without
		// effect.
		shigongStatusBean.ListBean listBean = (shigongStatusBean.ListBean) adapter.getItem(position);
		String urlType = listBean.getUrlType();
		if (urlType.equals("2")) {
			Intent intent = new Intent(mActivity, ShopProjectActivity.class);
			intent.putExtra("tid",listBean.getTid());
			startActivity(intent);
		} else if (urlType.equals("3")) {
			// The row's sgid is sent under the key id, next to tid and jdStatus.
			Intent intent = new Intent(mActivity, ProMatterSgActivity.class);
			Bundle bundle = new Bundle();
			bundle.putString("id",listBean.getSgid());
			bundle.putString("tid",listBean.getTid());
			bundle.putString("jdStatus",listBean.getJdStatus());
			intent.putExtras(bundle);
			startActivity(intent);
		} else if (urlType.equals("4")) {
			// Only sgid is passed, again under the key id.
			Intent intent = new Intent(mActivity, ShopPMDetailsActivity.class);
			Bundle bundle = new Bundle();
			bundle.putString("id",listBean.getSgid());
			intent.putExtras(bundle);
			startActivity(intent);
		}
	}
}
