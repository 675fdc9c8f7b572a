/*
 * Shows a shop's order list, page by page, in a pull-to-refresh list and handles the buttons on
 * each row. Filters given to setdata go with the page number into getNetRequest, which sends them
 * as encrypted JSON. A refresh clears the shared list and restarts at page 1, while load-more
 * advances currentPage and appends the new rows. Row buttons check a fee before opening
 * ShopProFPActivity, show the row's context text, cancel a project, open progress or SgdjActivity
 * screens, or call the buyer once CALL_PHONE is held. A successful cancel removes the row and
 * posts a "ShopOrderRefresh" event, which this fragment also handles by reloading from page 1.
 */
package com.zx.amall.ui.fragment;

import android.Manifest;
import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.net.Uri;
import android.os.Bundle;
import android.support.v7.app.AlertDialog;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.Toast;

import butterknife.Bind;
import butterknife.ButterKnife;

import com.alibaba.fastjson.JSONObject;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.hjq.toast.ToastUtils;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.scwang.smartrefresh.layout.api.RefreshLayout;
import com.scwang.smartrefresh.layout.listener.OnLoadMoreListener;
import com.scwang.smartrefresh.layout.listener.OnRefreshListener;
import com.zx.amall.R;
import com.zx.amall.adapters.OrderRecycleAdapter;
import com.zx.amall.base.BaseFragment;
import com.zx.amall.bean.CheckPayMoney;
import com.zx.amall.bean.EventBusBean.EventBusPublicBean;
import com.zx.amall.bean.publicBean;
import com.zx.amall.bean.shopBean.ShopOrderBean;
import com.zx.amall.net.ApiCallback;
import com.zx.amall.ui.activity.sgdj.shop.SgdjActivity;
import com.zx.amall.ui.activity.shopActivity.shopWoker.CancelProActivity;
import com.zx.amall.ui.activity.shopActivity.shopWoker.wokerOM.ShopProFPActivity;
import com.zx.amall.ui.activity.shopActivity.shopWoker.wokerOM.ShopProjectActivity;
import com.zx.amall.utils.AesEncryptionUtil;
import com.zx.amall.utils.LogUtils;
import com.zx.amall.utils.SPUtils;
import com.zx.amall.utils.ToastUtil;
import com.zx.amall.view.SgContextDialog;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

import org.simple.eventbus.EventBus;
import org.simple.eventbus.Subscriber;

import pub.devrel.easypermissions.EasyPermissions;

/**
 * Implements PermissionCallbacks so that EasyPermissions can report the result of the CALL_PHONE
 * request back to onPermissionsGranted or onPermissionsDenied.
 */
public class ShopOrderFragment extends BaseFragment implements EasyPermissions.PermissionCallbacks {
    @Bind(R.id.order_recycle)
    RecyclerView orderRecycle;
    @Bind(R.id.refreshLayout)
    SmartRefreshLayout mRefreshLayout;

    private OrderRecycleAdapter mOrderRecycleAdapter;
    /**
     * The adapter is given this same list instance, so every add, clear or remove must be followed
     * by notifyDataSetChanged before the rows change on screen.
     */
    private List<ShopOrderBean.ListBean> mOrderDatas;

    /**
     * orderHint is sent as jdStatus, isOnline as isonline and searchContent as tid; they start as
     * empty strings, while token is filled in initView and mBuypho on each row click.
     */
    private String orderHint = "",
            isOnline = "",
            token,
            mBuypho,
            searchContent = "",
            isConstruct = "";
    private LinearLayoutManager linearLayoutManager;
    private EditText et_push_money1;
    /**
     * The fee text read from the clicked row is kept in a field so that the checkPayMoney success
     * callback can still forward it when it runs later.
     */
    private String et_push_money;

    /**
     * A 1-based page number passed to tradeManage: refresh resets it to 1, load-more raises it
     * before the request, and a failed load-more lowers it again.
     */
    private int currentPage = 1;
    /**
     * Set to false when ShopProFPActivity is launched and set back to true in onResume.
     */
    private boolean isStartProFp = true;


    @Override
    public int bindLayout() {
        return R.layout.shop_order_view;
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View view = super.onCreateView(inflater, container, savedInstanceState);
        // Fills orderRecycle and mRefreshLayout from the view the base class inflated, through
        // ShopOrderFragment$$ViewBinder.
        ButterKnife.bind(this, view);
        return view;
    }

    /**
     * Only stores the filters and sends no request, so they take effect on the next refresh or
     * load-more. orderHint must not be null, because getNetRequest calls orderHint.equals.
     */
    public void setdata(String orderHint, String isOnline, String searchContent) {
        this.orderHint = orderHint;
        this.isOnline = isOnline;
        this.searchContent = searchContent;
    }

    @Override
    public void initView(Bundle savedInstanceState, View v) {
        // The token is read once here and reused by getNetRequest and cancelProject, while the
        // checkPayMoney call reads it again each time.
        token = SPUtils.getInstance().getString("token");
        mOrderDatas = new ArrayList<>();
        mOrderRecycleAdapter = new OrderRecycleAdapter(R.layout.shop_order_item, mOrderDatas);
        linearLayoutManager = new LinearLayoutManager(mActivity);
        orderRecycle.setLayoutManager(linearLayoutManager);
        orderRecycle.setAdapter(mOrderRecycleAdapter);

        // Keeps the rows from taking taps while a refresh is running, since the list is cleared at
        // the start and stays empty until the first page arrives.
        mRefreshLayout.setDisableContentWhenRefresh(true);
        mRefreshLayout.setOnRefreshListener(new OnRefreshListener() {
            @Override
            public void onRefresh(RefreshLayout refreshLayout) {
                // The list is emptied before the request, and currentPage goes back to 1 so
                // getNetRequest asks for the first page again.
                mOrderDatas.clear();
                mOrderRecycleAdapter.notifyDataSetChanged();
                currentPage = 1;
                getNetRequest();
            }
        });
        mRefreshLayout.setOnLoadMoreListener(new OnLoadMoreListener() {
            @Override
            public void onLoadMore(RefreshLayout refreshLayout) {
                // The page is raised before the request is sent. onFailure steps it back, so the
                // next load-more asks for the same page again.
                currentPage++;
                getNetRequest();
            }
        });
        mOrderRecycleAdapter.setOnItemChildClickListener(new BaseQuickAdapter.OnItemChildClickListener() {
            @Override
            public void onItemChildClick(BaseQuickAdapter adapter, View view, int position) {
                ShopOrderBean.ListBean listBean = (ShopOrderBean.ListBean) adapter.getItem(position);
                // mBuypho is overwritten by a click on any child view of any row, so a later
                // permission grant dials the buyer of the row clicked most recently.
                mBuypho = listBean.getBuypho();
                String tid = listBean.getTid(), buyaddress = listBean.getBuyaddress();
                switch (view.getId()) {
                    case R.id.gcpg_text:
                        // The recycler only holds child views for the visible rows, so the adapter
                        // position is shifted by the first visible position. With rows 3 to 7 on
                        // screen, position 5 maps to child index 2.
                        int firstItemPosition = linearLayoutManager.findFirstVisibleItemPosition();
                        View childAt = orderRecycle.getChildAt(position - firstItemPosition);
                        EditText moneyEdit = (EditText) childAt.findViewById(R.id.et_push_money1);
                        et_push_money = moneyEdit.getText().toString();
                        // An empty fee stops here with a toast and sends no request. Any text that
                        // is not empty goes to the server's checkPayMoney check.
                        if (et_push_money.length() == 0) {
                            ToastUtils.show("安装费用未填写");
                            return;
                        }
                        HashMap<String, String> hashMap2 = new HashMap<>();
                        hashMap2.put("payMoney", et_push_money);
                        String key = AesEncryptionUtil.encrypt(JSONObject.toJSONString(hashMap2));
                        // Only a status of "200" opens ShopProFPActivity with the row's tid, its
                        // address and the fee; any other status shows the server's message.
                        getNetDataSub(mWorkerApiStores.checkPayMoney(SPUtils.getInstance().getString("token"), key), new ApiCallback<publicBean>() {
                            @Override
                            public void onSuccess(publicBean model) {
                                if (model.getStatus().equals("200")) {
                                    Intent intent = new Intent(getActivity(), ShopProFPActivity.class);
                                    intent.putExtra("tid", listBean.getTid());
                                    intent.putExtra("payMoney", et_push_money);
                                    intent.putExtra("address", listBean.getAddress());
                                    startActivity(intent);
                                    isStartProFp = false;
                                } else {
                                    ToastUtil.getInstance().showToast(model.getMessage());
                                }
                            }

                            @Override
                            public void onFailure(String msg) {

                            }
                        });
                        break;
                    case R.id.sgnr_text:
                        // A row with a null context shows a toast in place of the dialog.
                        if (listBean.context != null) {
                            new SgContextDialog(getActivity(), listBean.context).show();
                        } else {
                            Toast.makeText(getActivity(), "暂无施工内容!", Toast.LENGTH_SHORT).show();
                        }
                        break;
                    case R.id.qxgc_text:
                        // This button only asks for confirmation and then passes the tid to
                        // CancelProActivity. No request is made here and the list is left as it
                        // is.
                        AlertDialog.Builder builder = new AlertDialog.Builder(mActivity);
                        builder.setMessage("确定取消工程吗？");
                        builder.setPositiveButton("确定", new DialogInterface.OnClickListener() {
                            @Override
                            public void onClick(DialogInterface dialog, int which) {
                                Intent intent = new Intent(mActivity, CancelProActivity.class);
                                intent.putExtra("tid", tid);
                                startActivity(intent);
                            }
                        });
                        builder.setNegativeButton("我再想想", new DialogInterface.OnClickListener() {
                            @Override
                            public void onClick(DialogInterface dialog, int which) {
                                dialog.dismiss();
                            }
                        });
                        builder.show();
                        break;
                    case R.id.qxpg_text:
                        // Unlike qxgc_text, this sends the cancel request at once, with no
                        // confirmation dialog.
                        cancelProject(tid, position);
                        break;
                    case R.id.ckjd_text:
                        Intent intent = new Intent(mActivity, ShopProjectActivity.class);
                        intent.putExtra("tid", listBean.getTid());
                        startActivity(intent);
                        break;
                    case R.id.buyNick_text:
                        String[] permission = {Manifest.permission.CALL_PHONE};
                        // Without CALL_PHONE, the permission is requested with code 0 and the call
                        // is placed later from onPermissionsGranted. With it, ACTION_CALL dials
                        // mBuypho at once.
                        if (!EasyPermissions.hasPermissions(mActivity, permission)) {
                            requestPermissions(permission, 0);
                        } else {
                            Intent dialIntent = new Intent(Intent.ACTION_CALL);
                            dialIntent.setData(Uri.parse("tel:" + mBuypho));
                            startActivity(dialIntent);
                        }
                        break;
                    case R.id.rl_to_record:
                        // Rows whose jdStatus is "0" do nothing here; any other status opens
                        // ShopProjectActivity, the same screen ckjd_text opens.
                        if (!listBean.getJdStatus().equals("0")) {
                            Intent intent1 = new Intent(mActivity, ShopProjectActivity.class);
                            intent1.putExtra("tid", listBean.getTid());
                            startActivity(intent1);
                        }

                        break;
                    case R.id.sgdj_text:
                        Intent intent2 = new Intent(mActivity, SgdjActivity.class);
                        intent2.putExtra("tid", listBean.getTid());
                        // The title passed on is the first order's goods title, or "no" when the
                        // row has no orders.
                        if (listBean.getOrderList().size() != 0) {
                            intent2.putExtra("title", listBean.getOrderList().get(0).getGoodsTitle());
                        } else {
                            intent2.putExtra("title", "no");
                        }
                        startActivity(intent2);

                        break;
                }
            }
        });
    }

    //装修取消工程
    private void cancelProject(String tid, int position) {
        // The tid is wrapped in a JSON object and encrypted into the key argument, the same
        // encoding getNetRequest uses for its filters.
        HashMap<String, String> hashMap = new HashMap<>();
        hashMap.put("tid", tid);
        String key = AesEncryptionUtil.encrypt(JSONObject.toJSONString(hashMap));
        LogUtils.e("key:" + key);
        // The row is read now, before the async call, because a refresh may clear or refill the
        // list before the response comes back. For that reason the later removal matches this
        // object rather than the position.
        final ShopOrderBean.ListBean cancelledItem = mOrderDatas.get(position);
        getNetDataSub(mShopApiStores.cancelProject(token, key), new ApiCallback<publicBean>() {
            @Override
            public void onSuccess(publicBean model) {
                if (model.getStatus().equals("200")) {
                    showtoast(model.getMessage());
                    // Removes the item captured at click time, if it is still in the list.
                    mOrderDatas.remove(cancelledItem);
                    mOrderRecycleAdapter.notifyDataSetChanged();
                    // Every subscriber to the "ShopOrderRefresh" tag reloads, ShopOrderRefresh
                    // below among them, so right after the local removal this list is rebuilt from
                    // page 1.
                    EventBus.getDefault().post(new EventBusPublicBean(), "ShopOrderRefresh");
                }
            }

            @Override
            public void onFailure(String msg) {
                LogUtils.e(msg);
            }
        });
    }

    @Override
    public void initData(Bundle savedInstanceState) {

    }

    @Override
    public void doBusiness(Context mContext) {
        // autoRefresh fires the OnRefreshListener, so the first page loads through the same path
        // as a pull by the user.
        mRefreshLayout.autoRefresh();
    }


    @Subscriber(tag = "checkPayMoney")
    public void dj(CheckPayMoney msg) {
        if (isStartProFp) {

        }
    }

    public void getNetRequest() {
        HashMap<String, String> hashMap = new HashMap<>();
        hashMap.put("isonline", isOnline);
        hashMap.put("tid", searchContent);
        // An orderHint of "2" becomes isConstruct "2" with an empty jdStatus. orderHint is cleared
        // here, so later requests skip this branch while isConstruct stays "2". For example, after
        // setdata("2", ...) both a refresh and a following load-more send isConstruct "2" and
        // jdStatus "".
        if (orderHint.equals("2")) {
            orderHint = "";
            isConstruct = "2";
        }
        hashMap.put("isConstruct", isConstruct);
        hashMap.put("jdStatus", orderHint);
        String key = AesEncryptionUtil.encrypt(JSONObject.toJSONString(hashMap));

        LogUtils.e("key:" + key);
        // tradeManage takes the token, the encrypted filter key and currentPage as three separate
        // arguments.
        getNetDataSub(mShopApiStores.tradeManage(token, key, currentPage), new ApiCallback<ShopOrderBean>() {
            @Override
            public void onSuccess(ShopOrderBean model) {
                ShopOrderBean.ObjectBean objectBean = model.getObject();
                // A page past totalPage appends nothing. With totalPage 3, a load-more for page 4
                // succeeds but adds no rows, and currentPage stays at 4. Both finish calls run in
                // every case, closing whichever indicator was open.
                if (currentPage <= objectBean.getTotalPage()) {
                    mOrderDatas.addAll(model.getList());
                }
                mOrderRecycleAdapter.notifyDataSetChanged();
                mRefreshLayout.finishRefresh();
                mRefreshLayout.finishLoadMore();
            }

            @Override
            public void onFailure(String msg) {
                // The refresh is reported as failed. currentPage is rolled back after a failed
                // load-more.
                if (currentPage > 1) {
                    currentPage--;
                }
                mRefreshLayout.finishRefresh(false);
                mRefreshLayout.finishLoadMore();
                LogUtils.e(msg);
            }
        });


    }

    @Override
    public void onRequestPermissionsResult(int requestCode, String[] permissions, int[] grantResults) {
        super.onRequestPermissionsResult(requestCode, permissions, grantResults);
// EasyPermissions handles the request result.
        EasyPermissions.onRequestPermissionsResult(requestCode, permissions, grantResults, this);
    }

    @Override
    public void onPermissionsGranted(int requestCode, List<String> perms) {
        // Reached after the request made by a buyNick_text click, and dials the mBuypho saved at
        // that click.
        Intent dialIntent = new Intent(Intent.ACTION_CALL);
        dialIntent.setData(Uri.parse("tel:" + mBuypho));
        startActivity(dialIntent);
    }

    @Override
    public void onPermissionsDenied(int requestCode, List<String> perms) {
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        // Sets the bound view fields back to null through the ViewBinder's unbind.
        ButterKnife.unbind(this);
    }

    @Subscriber(tag = "ShopOrderRefresh")
    private void ShopOrderRefresh(EventBusPublicBean bean) {
        // Runs the same full reload as doBusiness: the list is cleared and page 1 is requested.
        mRefreshLayout.autoRefresh();
    }

    @Override
    public void onResume() {
        super.onResume();
        // Reset each time the fragment resumes, which includes coming back from ShopProFPActivity.
        isStartProFp = true;
    }
}
