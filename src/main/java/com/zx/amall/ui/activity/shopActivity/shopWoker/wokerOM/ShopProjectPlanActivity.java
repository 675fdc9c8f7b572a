/*
 * Shows one project stage's construction records as a paged, pull-to-refresh list, and lets the
 * user comment, like, delete comments or records, share a record and apply for a quality check.
 * Intent extras and stored preferences supply tid, jdStatus, userId and userType. setnetRequest
 * sends those values, encrypted, to fetch page currentPage, appends the result to mDatas and sets
 * the header text and the check button from the page's first item. List items report back through
 * tagged event bus subscribers, which set commentView and pid before the comment input opens. Each
 * write that returns status 200 triggers autoRefresh, which clears the list and reloads from page
 * one.
 */
package com.zx.amall.ui.activity.shopActivity.shopWoker.wokerOM;

import android.Manifest;
import android.content.Context;
import android.content.Intent;
import android.graphics.Point;
import android.graphics.Rect;
import android.os.Build;
import android.os.Bundle;
import android.os.Handler;
import android.os.StrictMode;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.util.Log;
import android.view.Display;
import android.view.KeyEvent;
import android.view.MotionEvent;
import android.view.View;
import android.view.WindowManager;
import android.view.inputmethod.EditorInfo;
import android.view.inputmethod.InputMethodManager;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Bind;
import butterknife.OnClick;

import com.alibaba.fastjson.JSONObject;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.scwang.smartrefresh.layout.api.RefreshLayout;
import com.scwang.smartrefresh.layout.listener.OnLoadMoreListener;
import com.scwang.smartrefresh.layout.listener.OnRefreshListener;
import com.wevey.selector.dialog.DialogInterface;
import com.wevey.selector.dialog.NormalAlertDialog;
import com.wevey.selector.dialog.NormalSelectionDialog;
import com.zx.amall.R;
import com.zx.amall.adapters.ShopProjectPlanAdapter;
import com.zx.amall.base.BaseActivity;
import com.zx.amall.bean.EventBusBean.EventBusUpLoadBean;
import com.zx.amall.bean.publicBean;
import com.zx.amall.bean.shopBean.ShopProjectSCBean;
import com.zx.amall.cn.sharesdk.onekeyshare.OnekeyShare;
import com.zx.amall.net.ApiCallback;
import com.zx.amall.utils.AesEncryptionUtil;
import com.zx.amall.utils.LogUtils;
import com.zx.amall.utils.SPUtils;
import com.zx.amall.view.GuToolBar;
import com.zx.amall.view.MessageEditText;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import org.simple.eventbus.Subscriber;

import pub.devrel.easypermissions.EasyPermissions;

/**
 * 施工记录
 * */
public class ShopProjectPlanActivity extends BaseActivity implements View.OnFocusChangeListener{

	@Bind(R.id.gu_toolbar)
	GuToolBar mGuToolbar;
	@Bind(R.id.sgms_text)
	TextView mSgmsText;
	@Bind(R.id.check_images)
	ImageView mCheckImages;
	@Bind(R.id.sg_recycle)
	RecyclerView mSgRecycle;
	@Bind(R.id.refreshLayout)
	SmartRefreshLayout mRefreshLayout;
	@Bind(R.id.zjsq_text)
	TextView mZjsqText;
	/**
	 * Page index starting at 1 and sent with each list request. Refresh resets it to 1, load more
	 * increments it before checking mTotalPage, and a failed load more steps it back.
	 */
	private int currentPage = 1;
	private String token;
	private String tid;
	private String jdStatus;
	private String userId;
	private String userType;
	/**
	 * Record id used by the next comment or like. The edit_click_listener event sets it, and
	 * addPraise swaps it only for the duration of its call.
	 */
	private String pid;
	@Bind(R.id.title_info_Layout)
	RelativeLayout mTitleInfoLayout;
	@Bind(R.id.edit_message)
	MessageEditText mEditMessage;
	private String projectName;
	private String zjUserId;
	/**
	 * Applicant type sent by setapplayZj. onViewClicked sets it just before that call, mapping
	 * userType 2 to 1 and 3 to 2.
	 */
	private String applayType;
	private ShopProjectPlanAdapter adapter;
	private List<ShopProjectSCBean.ListBean> mDatas;
	/**
	 * First item of the latest non-empty page. Its workStatus decides the quality-check button
	 * text and the badge image.
	 */
	private ShopProjectSCBean.ListBean listBean;

	/**屏幕高度*/
	private int mScreenHeight;

	/**上次记录的可见区域底部位置*/
	private int mShowLastHeight;

	/**
	 * True while the comment input has focus; showSoftPanel keeps rescheduling itself only while
	 * this is true.
	 */
	private boolean softPanelIsShow = false;
	private Handler handler = new Handler();

	/**
	 * The list item being commented on, supplied by the edit click event. showSoftPanel measures
	 * this view, so it has to be set before the input gains focus.
	 */
	private View commentView;
	/**
	 * Total page count from the last successful list response. It is 0 until the first response
	 * arrives, so a load more before then sends no request.
	 */
	private int mTotalPage;

	@Override
	protected void initData(Bundle savedInstanceState) {
		// jdStatus is compared with equals in initView and setnetRequest, so the starting intent
		// must supply it.
		jdStatus = getIntent().getStringExtra("jdStatus");
		tid = getIntent().getStringExtra("tid");
		zjUserId = getIntent().getStringExtra("zjUserId");
		projectName = getIntent().getStringExtra("pName");
		String[] perms = {
				Manifest.permission.WRITE_EXTERNAL_STORAGE,
				Manifest.permission.READ_EXTERNAL_STORAGE
		};
		// Asks only when either storage permission is missing, using request code 0.
		if (!EasyPermissions.hasPermissions(this, perms)) {
			EasyPermissions.requestPermissions(this,"必要的权限",0, perms);
		}
	}

	@Override
	public void initView(Bundle savedInstanceState, View view) {
		if (Build.VERSION.SDK_INT > 9) {
			StrictMode.ThreadPolicy policy = new StrictMode.ThreadPolicy.Builder().permitAll().build();
			StrictMode.setThreadPolicy(policy);
		}
		token = SPUtils.getInstance().getString("token");
		userId = SPUtils.getInstance().getString("userid");
		userType = SPUtils.getInstance().getString("ZxjlType");
		//把登陆时选择的用户类型转换给成对应的数据库用户类型值
		if (userType.equals("1")) {
			userType = "2";
		}else if (userType.equals("2")) {
			userType = "3";
		}else {
			// Every other stored value maps to 4; that type never sees the quality-check button
			// and is refused in onViewClicked.
			userType = "4";
		}

		// Stages 2, 3 and 4 each have their own title; any other value, including 1, gets the last
		// one.
		if (jdStatus.equals("2")) {
			mGuToolbar.setCenterTitle("安装内容");
		}else if (jdStatus.equals("3")){
			mGuToolbar.setCenterTitle("进场施工");
		}else if (jdStatus.equals("4")){
			mGuToolbar.setCenterTitle("施工记录");
		}else {
			mGuToolbar.setCenterTitle("调试移交");
		}
		//获取屏幕高度
		WindowManager windowManager = (WindowManager) getSystemService(Context.WINDOW_SERVICE);
		Display defaultDisplay = windowManager.getDefaultDisplay();
		Point size = new Point();
		defaultDisplay.getSize(size);
		// Full display height in pixels. showSoftPanel compares the visible frame bottom with it
		// to tell whether the keyboard is up.
		mScreenHeight = size.y;

		initSearchData();

		//触摸列表时收起评论输入框
		mSgRecycle.setOnTouchListener(new View.OnTouchListener() {
			@Override
			public boolean onTouch(View v, MotionEvent event) {
				// Returning false leaves the touch for the RecyclerView, so the list still scrolls
				// while the input closes.
				closeSoftPanel();
				return false;
			}
		});

		mSgRecycle.setLayoutManager(new LinearLayoutManager(mActivity));
		mDatas = new ArrayList<>();
		// The adapter holds the same list object as mDatas. The clear and addAll calls change it
		// in place and then notify; assigning a new list to mDatas would leave the adapter showing
		// the old one.
		adapter = new ShopProjectPlanAdapter(R.layout.shopprojectplan, mDatas);
		mSgRecycle.setAdapter(adapter);

		mGuToolbar.setLeftImageClickListener(new View.OnClickListener() {
			@Override
			public void onClick(View view) {
				finish();
			}
		});

		mGuToolbar.setRightImageClickListener(new View.OnClickListener() {
			@Override
			public void onClick(View view) {
				// Passes tid, jdStatus and zjUserId on to the upload screen.
				Intent intList = new Intent(mActivity, ShopProjectUpLoadActivity.class);
				Bundle bundle = new Bundle();
				bundle.putString("tid",tid);
				bundle.putString("jdStatus", jdStatus);
				bundle.putString("zjUserId", zjUserId);
				intList.putExtras(bundle);
				startActivity(intList);
			}
		});

		//刷新
		mRefreshLayout.setOnRefreshListener(new OnRefreshListener() {
			@Override
			public void onRefresh(RefreshLayout refreshlayout) {
				// Clears the list before page 1 is reloaded, so the fresh rows are not appended
				// after old ones.
				mDatas.clear();
				adapter.notifyDataSetChanged();
				currentPage = 1;
				setnetRequest();
			}
		});
		//加载更多
		mRefreshLayout.setOnLoadMoreListener(new OnLoadMoreListener() {
			@Override
			public void onLoadMore(RefreshLayout refreshlayout) {
				// Example: with mTotalPage 3 and currentPage 3, the increment gives 4, so no
				// request is sent and only the loading indicator is stopped.
				currentPage++;
				if (currentPage <= mTotalPage){
					setnetRequest();
				}else {
					refreshlayout.finishLoadMore();
				}
			}
		});
	}
	@Override
	protected int bindLayout() {
		return R.layout.activity_shop_project_plan;
	}


	@Override
	protected void getDataNet() {
		setnetRequest();
	}

	@Override
	protected void doBusiness(Context mContext) {

	}

	public void setnetRequest(){
		// The page number goes as a separate call argument; the encrypted JSON carries only tid,
		// jdStatus and userId.
		Map<String,String> datas = new HashMap<>();
		datas.put("tid",tid);
		datas.put("jdStatus",jdStatus);
		datas.put("userId",userId);
		String messageJson = JSONObject.toJSONString(datas);
		String key = AesEncryptionUtil.encrypt(messageJson);
		LogUtils.e("key::mDatas: " + key);
		getNetDataSub(mShopApiStores.queryShigongNR(SPUtils.getInstance().getString("token"),key, currentPage), new ApiCallback<ShopProjectSCBean>() {
			@Override
			public void onSuccess(ShopProjectSCBean model) {
				mTotalPage = model.getObject().getTotalPage();
				List<ShopProjectSCBean.ListBean> templist = model.getList();
				if (templist.size() > 0) {
					// The button shows whenever the page has rows; the workStatus and user-type
					// checks below may hide it again.
					mZjsqText.setVisibility(View.VISIBLE);
				}else {
					mZjsqText.setVisibility(View.GONE);
				}
				if (templist.size() != 0) {
					// The header text comes from the first item of whichever page arrives last. On
					// an empty later page, listBean keeps its earlier value; an empty first page clears it.
					listBean = templist.get(0);
					mSgmsText.setText(listBean.getGainWriter());
				}else {
					if (currentPage == 1) {
						listBean = null;
						mCheckImages.setVisibility(View.INVISIBLE);
					}
					if (jdStatus.equals("2")) {
						mSgmsText.setText("请上传安装设备和材料清单及施工图纸");
					}else if (jdStatus.equals("3")){
						mSgmsText.setText("请上传小区照片、门牌号码、施工团队照片及工程标语");
					}else if (jdStatus.equals("4")){
						mSgmsText.setText("请上传安装报告、安装交接清单及竣工报告");
					}else {
						mSgmsText.setText("请上传调试报告、竣工移交清单");
					}
				}
				// workStatus 0 shows the in-progress text with no badge. 1 hides the button and
				// shows the pass badge. 2 shows the apply text and the fail badge. Any other value
				// leaves the views as they were.
				if (listBean != null && listBean.getWorkStatus() != null) {
					String workStatus = listBean.getWorkStatus();
					if (workStatus.equals("0")){
						mZjsqText.setText("质检中…");
						mZjsqText.setBackgroundResource(R.drawable.zjsq_in_bg);
						mCheckImages.setVisibility(View.INVISIBLE);
					}else if (workStatus.equals("1")){
						mZjsqText.setVisibility(View.GONE);
						mCheckImages.setVisibility(View.VISIBLE);
						mCheckImages.setImageResource(R.mipmap.check_pass);
					}else if (workStatus.equals("2")){
						mZjsqText.setText("申请质检");
						mZjsqText.setBackgroundResource(R.drawable.zjsq_start_bg);
						mCheckImages.setVisibility(View.VISIBLE);
						mCheckImages.setImageResource(R.mipmap.check_unpass);
					}
				}

				//阶段为1或用户类型为4时不显示申请质检按钮
				if (jdStatus.equals("1") || userType.equals("4")) {
					mZjsqText.setVisibility(View.GONE);
				}
				// Appends instead of replacing. Page 1 starts from an empty list only because
				// refresh clears it first.
				mDatas.addAll(templist);
				LogUtils.e("mDatas.size: " + mDatas.size());
				adapter.notifyDataSetChanged();
				// Both finish calls run because the same request serves refresh and load more, and
				// only one of them started it.
				mRefreshLayout.finishRefresh();
				mRefreshLayout.finishLoadMore();
			}

			@Override
			public void onFailure(String msg) {
				// Undoes the load-more increment so the same page is asked for again next time;
				// page 1 is never decremented.
				if (currentPage > 1) {
					currentPage--;
				}
				mRefreshLayout.finishRefresh();
				mRefreshLayout.finishLoadMore();
			}
		});
	}

	//评论请求
	public void setCommitRequest(String content){
		Map<String,String> datas = new HashMap<>();
		datas.put("tid",tid);
		// Uses the pid field from the last edit event. If no event has set it, the
		// concatenation sends the text "null".
		datas.put("pid",""+pid);
		datas.put("context",content);
		datas.put("userId",userId);
		datas.put("userType",userType);
		String messageJson = JSONObject.toJSONString(datas);
		String key = AesEncryptionUtil.encrypt(messageJson);
		getNetDataSub(mShopApiStores.addShigongNRPingLun(SPUtils.getInstance().getString("token"),key), new ApiCallback<publicBean>() {
			@Override
			public void onSuccess(publicBean model) {
				if (model.getStatus().equals("200")){
					// autoRefresh runs the refresh listener, so the list reloads from page 1 and
					// shows the new comment.
					mRefreshLayout.autoRefresh();
				}
			}
			@Override
			public void onFailure(String msg) {
				LogUtils.e(msg);
			}
		});
	}

	//点击点赞调用接口
	public void setAddPraise(){
		Map<String,String> datas = new HashMap<>();
		datas.put("tid",tid);
		datas.put("pid",""+pid);
		datas.put("userId",userId);
		datas.put("userType",userType);
		String messageJson = JSONObject.toJSONString(datas);
		String key = AesEncryptionUtil.encrypt(messageJson);
		getNetDataSub(mShopApiStores.addShigongNRPraise(SPUtils.getInstance().getString("token"),key), new ApiCallback<publicBean>() {
			@Override
			public void onSuccess(publicBean model) {
				if (model.getStatus().equals("200")){
					mRefreshLayout.autoRefresh();
				}
			}
			@Override
			public void onFailure(String msg) {

				Log.i("mao",msg);
			}
		});
	}

	//申请质检
	public void setapplayZj(){
		Map<String,String> datas = new HashMap<>();
		datas.put("applyUserId",userId);
		datas.put("tid",tid);
		datas.put("jdStatus",jdStatus);
		// applayType is only set when onViewClicked runs right before this call.
		datas.put("applyUserType",applayType);
		String messageJson = JSONObject.toJSONString(datas);
		String key = AesEncryptionUtil.encrypt(messageJson);
		getNetDataSub(mShopApiStores.addWorkmatters(SPUtils.getInstance().getString("token"),key), new ApiCallback<publicBean>() {
			@Override
			public void onSuccess(publicBean model) {
				if (model.getStatus().equals("200")){
					mRefreshLayout.autoRefresh();
				}else {
					showtoast("申请质检失败");
				}
			}
			@Override
			public void onFailure(String msg) {

			}
		});
	}

	//删除评论
	public void setCancelCommitRequest(String pid){
		Map<String,String> datas = new HashMap<>();
		// The parameter hides the pid field, so the id of the comment being deleted comes from the
		// cancel_commit event and not from the comment input.
		datas.put("id",""+pid);
		showPro("删除中");
		String messageJson = JSONObject.toJSONString(datas);
		String key = AesEncryptionUtil.encrypt(messageJson);
		getNetDataSub(mShopApiStores.delShigongNRPingLun(SPUtils.getInstance().getString("token"),key), new ApiCallback<publicBean>() {
			@Override
			public void onSuccess(publicBean model) {
				dismissPro();
				if (model.getStatus().equals("200")){
					mRefreshLayout.autoRefresh();
				}
			}
			@Override
			public void onFailure(String msg) {
				dismissPro();
				LogUtils.e(msg);
			}
		});
	}

	//删除施工记录请求
	public void setCancelRecoreRequest(String pid){
		Map<String,String> datas = new HashMap<>();
		// The parameter hides the pid field; the record id comes from the cancel_record event.
		datas.put("pid",""+pid);
		showPro("删除中");
		String messageJson = JSONObject.toJSONString(datas);
		String key = AesEncryptionUtil.encrypt(messageJson);
		getNetDataSub(mShopApiStores.delShigongNR(SPUtils.getInstance().getString("token"),key), new ApiCallback<publicBean>() {
			@Override
			public void onSuccess(publicBean model) {
				dismissPro();
				if (model.getStatus().equals("200")){
					mRefreshLayout.autoRefresh();
				}
			}
			@Override
			public void onFailure(String msg) {
				dismissPro();
				LogUtils.e(datas);
			}
		});
	}

	//评论输入框
	private void initSearchData() {

		mEditMessage.setOnFocusChangeListener(this);
		mEditMessage.setOnEditorActionListener(new TextView.OnEditorActionListener() {
			@Override
			public boolean onEditorAction(TextView v, int actionId, KeyEvent event) {
				// Only the send action is handled; returning false leaves every action to the
				// default handling as well.
				if (actionId == EditorInfo.IME_ACTION_SEND) {
					InputMethodManager imm = (InputMethodManager) mEditMessage.getContext()
							.getSystemService(Context.INPUT_METHOD_SERVICE);
					imm.hideSoftInputFromWindow(getCurrentFocus().getWindowToken(), InputMethodManager.HIDE_NOT_ALWAYS);
					String trim = mEditMessage.getEditableText().toString();
					// Empty text sends nothing and leaves the input open. closeSoftPanel clears
					// the text, so the text is read into trim before it runs.
					if (trim != null && !trim.equals("")) {
						closeSoftPanel();
						setCommitRequest(trim);
					}
				}
				return false;
			}
		});
	}

	/**
	 * Making the input focusable and then requesting focus leads to onFocusChange with true, which
	 * shows the keyboard and starts showSoftPanel.
	 */
	private void openSoftPanel() {
		mEditMessage.setVisibility(View.VISIBLE);
		mEditMessage.setFocusable(true);
		mEditMessage.setFocusableInTouchMode(true);
		mEditMessage.requestFocus();
	}

	private void closeSoftPanel() {
		mEditMessage.setVisibility(View.GONE);
		mEditMessage.setFocusable(false);
		mEditMessage.setFocusableInTouchMode(false);
		// Clears the text so the next opening starts with an empty input.
		mEditMessage.setText("");
	}

	@Override
	public void onFocusChange(View v, boolean hasFocus) {
		InputMethodManager imm = (InputMethodManager) getSystemService(Context.INPUT_METHOD_SERVICE);
		if (hasFocus) {
			softPanelIsShow = true;
			imm.showSoftInput(mEditMessage, InputMethodManager.SHOW_FORCED);//强制显示键盘
			imm.toggleSoftInput(0, InputMethodManager.HIDE_NOT_ALWAYS);
			// The 20 ms delay gives the keyboard time to start appearing before the first
			// measurement.
			handler.postDelayed(showSoftPanel, 20);
		} else {
			softPanelIsShow = false;
			mEditMessage.setFocusable(false);
			mEditMessage.setFocusableInTouchMode(false);
			imm.hideSoftInputFromWindow(mEditMessage.getWindowToken(), 0); //隐藏键盘
		}
	}

	//等待软键盘弹出稳定后，把被评论的条目滚动到输入框上方
	final Runnable showSoftPanel = new Runnable() {
		@Override
		public void run() {
			Rect r = new Rect();
			getWindow().getDecorView().getWindowVisibleDisplayFrame(r);
			// The bottom of the visible window area. It drops below mScreenHeight while the
			// keyboard covers part of the screen; despite its name, it is a y position.
			int keyboardHeight = r.bottom;
			// Scrolls only when two polls 10 ms apart read the same bottom and that bottom is
			// above the screen height, that is, once the keyboard has stopped moving. Example: on
			// a 1920-pixel screen, readings of 1920, 1200 and 1200 scroll on the third poll.
			if (mShowLastHeight == keyboardHeight && keyboardHeight != mScreenHeight) {

				int[] location = new int[2];
				mEditMessage.getLocationOnScreen(location);

				int inputBottomY = location[1];

				int[] location2 = new int[2];
				commentView.getLocationOnScreen(location2);

				int listViewBottom = location2[1] + commentView.getHeight();
				// A positive gap means the item's bottom lies below the input's top edge;
				// scrolling by the gap lifts the item to just above the input.
				int gap = listViewBottom - inputBottomY;
				mSgRecycle.smoothScrollBy(0, gap);
				commentView.getLocationOnScreen(location2);

				// Resets the stored reading so the next keyboard opening needs two matching
				// readings again.
				mShowLastHeight = 0;
				handler.removeCallbacks(this);
			} else {
				mShowLastHeight = keyboardHeight;
				if (softPanelIsShow) {
					handler.postDelayed(this, 10);
				}
			}
		}
	};

	@Subscriber(tag = "edit_click_listener")
	public void getFocusClick(EventBusUpLoadBean bean) {
		// commentView and pid are set before openSoftPanel, because the focus change it causes
		// leads to showSoftPanel, which reads commentView.
		commentView = bean.getView();
		pid = bean.getPid();
		openSoftPanel();
	}

	@Subscriber(tag = "add_praise")
	public void addPraise(EventBusUpLoadBean bean) {
		// Sets the shared pid field only for this call and restores it for comment sending.
		String commentPid = pid;
		pid = bean.getPid();
		setAddPraise();
		pid = commentPid;
	}

	@Subscriber(tag = "cancel_commit")
	public void cancelCommit(EventBusUpLoadBean bean) {
		String pid = bean.getPid();
		String useid = bean.getUserId();
		// Opens the delete dialog only when the comment belongs to the current user; other taps
		// are ignored.
		if (userId.equals(useid)) {
			BottomDialog(pid);
		}
	}

	//删除记录
	@Subscriber(tag = "cancel_record")
	public void cancelRecord(EventBusUpLoadBean bean) {
		String pid = bean.getPid();
		String useid = bean.getUserId();
		// Only the current user's own records can be deleted; for anyone else nothing happens.
		if (userId.equals(useid)) {
			contactService(pid);
		}
	}

	//分享
	@Subscriber(tag = "share_sgjl")
	public void ShareRecord(EventBusUpLoadBean bean) {
		bean.getPid();
		String images = bean.getImages();
		String shareUrl = bean.getShareUrl();
		showShare(shareUrl,images);
	}

	//刷新数据
	@Subscriber(tag = "refresh_MatterList")
	public void setRefreshView(EventBusUpLoadBean bean){
		// Reloads from page 1 through the refresh listener, which clears the list first.
		mRefreshLayout.autoRefresh();
	}

	@OnClick({ R.id.zjsq_text})
	public void onViewClicked(View view) {
		switch (view.getId()) {
			case R.id.zjsq_text:
				String s = mZjsqText.getText().toString();
				// Acts only while the button shows the apply text, so taps during a pending check
				// do nothing.
				if (s.equals("申请质检")){
					// A mapped userType of 2 or 3 can apply, each with its own applicant type;
					// type 4 gets a refusal message.
					if (userType.equals("2")){//申请人类型为1
						applayType = "1";
						setapplayZj();
					}else if (userType.equals("3")) {//申请人类型为2
						applayType = "2";
						setapplayZj();
					}else {
						showtoast("质检员不能申请");
					}
				}
				break;
		}
	}

	/***
	 * 删除评论弹框
	 */
	private void BottomDialog(String id) {
		ArrayList<String> dialogList = new ArrayList<>();
		dialogList.add("删除评论");
		new NormalSelectionDialog.Builder(this)
				.setItemHeight(53)
				.setItemWidth(0.9f)
				.setItemTextColor(R.color.color_DA3939)
				.setItemTextSize(17)
				.setCancleButtonText("取消")
				.setOnItemListener(new DialogInterface.OnItemClickListener<NormalSelectionDialog>() {
					@Override
					public void onItemClick(NormalSelectionDialog dialog, View v, int position) {
						// The dialog has a single option at position 0; any item tap closes the
						// dialog.
						if (position == 0) {
							setCancelCommitRequest(id);
						}
						dialog.dismiss();
					}
				})
				.setCanceledOnTouchOutside(false)
				.build()
				.setDatas(dialogList)
				.show();
	}

	//删除施工记录
	private void contactService(String pid) {
		// The left button confirms the delete and the right button closes the dialog without a
		// request; touching outside the dialog does not dismiss it.
		new NormalAlertDialog.Builder(mActivity)
				.setTitleVisible(true)
				.setTitleText("确定删除施工记录？")
				.setTitleTextColor(R.color.color_030303)
				.setTitleTextSize(17)
				.setLeftButtonText("确定")
				.setLeftButtonTextColor(R.color.color_0076FF)
				.setRightButtonText("我再想想")
				.setRightButtonTextColor(R.color.color_0076FF)
				.setOnclickListener(new DialogInterface.OnLeftAndRightClickListener<NormalAlertDialog>() {
					@Override
					public void clickLeftButton(NormalAlertDialog dialog, View view) {
						setCancelRecoreRequest(pid);
						dialog.dismiss();
					}
					@Override
					public void clickRightButton(NormalAlertDialog dialog, View view) {
						dialog.dismiss();
					}
				})
				.setCanceledOnTouchOutside(false)
				.build()
				.show();
	}

	/***
	 * 分享
	 * */
	private void showShare(String shareUrl,String images) {
		// shareUrl is used for the title link, the text, the link and the site address, and images
		// for the picture URL; sso is turned off before the share screen opens.
		OnekeyShare oks = new OnekeyShare();
		//关闭sso授权
		oks.disableSSOWhenAuthorize();

		// 标题
		oks.setTitle("A猫监理邀您查看施工记录");
		// 标题链接
		oks.setTitleUrl(shareUrl);
		// 分享文本
		oks.setText("A猫监理最懂你的多端协同与施工管理软件" + shareUrl);
		// 图片的网络路径
		oks.setImageUrl(images);
		// 分享链接
		oks.setUrl(shareUrl);
		// 评论
		oks.setComment("A猫监理邀您查看施工记录");
		// 网站名称
		oks.setSite("A猫监理");
		// 网站地址
		oks.setSiteUrl(shareUrl);
		//启动分享GUI
		oks.show(this);
	}
}
