/*
 * Shows a paged, pull-to-refresh list of repair orders for a shop and sends each row's buttons to
 * calling, dispatch, progress, evaluation or deletion. setdata stores the status, type and search
 * filters that getNetRequest encrypts into every list request, and initView loads page 1 at once
 * with whatever filters are set at that moment. Pull-to-refresh clears the list and resets
 * currentPage to 1, while load-more advances currentPage, and one shared response callback appends
 * the results and ends whichever gesture is running. Deleting an order posts a ShopOrderRefresh
 * event, whose subscriber reloads the list through a refresh rather than editing it locally.
 * Calling the owner goes through a CALL_PHONE permission request, and mBuypho carries the number
 * across it.
 */
package com.zx.amall.ui.activity.shopActivity.repair;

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

import butterknife.Bind;
import butterknife.ButterKnife;

import com.alibaba.fastjson.JSONObject;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.scwang.smartrefresh.layout.api.RefreshLayout;
import com.scwang.smartrefresh.layout.listener.OnLoadMoreListener;
import com.scwang.smartrefresh.layout.listener.OnRefreshListener;
import com.zx.amall.R;
import com.zx.amall.adapters.RepairOrderRecycleAdapter;
import com.zx.amall.base.BaseFragment;
import com.zx.amall.bean.EventBusBean.EventBusPublicBean;
import com.zx.amall.bean.RepairListBean;
import com.zx.amall.bean.publicBean;
import com.zx.amall.net.ApiCallback;
import com.zx.amall.ui.activity.shopActivity.shopWoker.wokerOM.ShopProFPActivity;
import com.zx.amall.utils.AesEncryptionUtil;
import com.zx.amall.utils.LogUtils;
import com.zx.amall.utils.SPUtils;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import org.simple.eventbus.EventBus;
import org.simple.eventbus.Subscriber;

import pub.devrel.easypermissions.EasyPermissions;

public class ShopRepairOrderFragment extends BaseFragment implements EasyPermissions.PermissionCallbacks {

    @Bind(R.id.order_recycle)
    RecyclerView orderRecycle;
    @Bind(R.id.refreshLayout)
    SmartRefreshLayout mRefreshLayout;

    private RepairOrderRecycleAdapter mOrderRecycleAdapter;
    /**
     * The list backing the adapter; each change to it is followed by notifyDataSetChanged so the
     * RecyclerView stays in step.
     */
    private List<RepairListBean.ListBean> mOrderDatas;
    /**
     * Overwritten on every row click, not only on the call button, so onPermissionsGranted dials
     * the number from the most recent click.
     */
    private String mBuypho;//业主电话
    /**
     * These filters start empty and are sent as-is when setdata has not been called before the
     * first request.
     */
    private String orderHint = "";
    private String isOnline = "";
    private String searchContent = "";
    private String isConstruct = "";
    /**
     * One-based page index that the refresh and load-more listeners change before each
     * getNetRequest.
     */
    private int currentPage = 1;
    private String token;

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View view = super.onCreateView(inflater, container, savedInstanceState);
        ButterKnife.bind(this,view);
        return view;
    }

    /**
     * Only stores the filters and triggers no request; they take effect at the next getNetRequest,
     * whether the first load in initView or a later refresh.
     */
    public void setdata(String orderHint, String isOnline, String searchContent) {
        this.orderHint = orderHint;
        this.isOnline = isOnline;
        this.searchContent = searchContent;

    }

    @Override
    public int bindLayout() {
        return R.layout.shop_order_view;
    }

    @Override
    public void initData(Bundle savedInstanceState) {

    }

    @Override
    public void initView(Bundle savedInstanceState, View view) {
            token = SPUtils.getInstance().getString("token");
            mOrderDatas = new ArrayList<>();
            // mOrderDatas must exist before this call because the success callback appends to it.
            getNetRequest();

            this.mOrderRecycleAdapter = new RepairOrderRecycleAdapter(getActivity(), R.layout.shop_repair_order_item, mOrderDatas);
            orderRecycle.setLayoutManager(new LinearLayoutManager(mActivity));
            orderRecycle.setAdapter(mOrderRecycleAdapter);

            // Blocks touches on the list while refreshing, so rows cannot be clicked while
            // mOrderDatas is being cleared and reloaded.
            mRefreshLayout.setDisableContentWhenRefresh(true);
            mRefreshLayout.setOnRefreshListener(new OnRefreshListener() {
                @Override
                public void onRefresh(RefreshLayout refreshlayout) {

                    // The list is cleared and the adapter notified before the request, so stale
                    // rows disappear at once and page 1 is not appended after old data.
                    mOrderDatas.clear();
                    mOrderRecycleAdapter.notifyDataSetChanged();
                    currentPage =1;
                    getNetRequest();
                }
            });

            mRefreshLayout.setOnLoadMoreListener(new OnLoadMoreListener() {
                @Override
                public void onLoadMore(RefreshLayout refreshlayout) {
                    // Moves to the next page; onFailure steps this back so a failed page can be
                    // requested again.
                    currentPage++;
                    getNetRequest();
                }
            });


            mOrderRecycleAdapter.setOnItemChildClickListener(new BaseQuickAdapter.OnItemChildClickListener() {
                @Override
                public void onItemChildClick(BaseQuickAdapter adapter, View view, int position) {

                    // The clicked row's bean supplies the ids, phone number and address that the
                    // cases below pass on.
                    RepairListBean.ListBean orderDataBean = (RepairListBean.ListBean) adapter.getItem(position);
                    final String tid = orderDataBean.getTid();
                    mBuypho = orderDataBean.getTel();
                    String detailsAddress =  orderDataBean.getAddress();

                    switch (view.getId()) {
                        case R.id.lxyz_text://联系业主
                            String[] perms = {Manifest.permission.CALL_PHONE};
                            if (!EasyPermissions.hasPermissions(mActivity, perms)) {
                                // This uses the fragment's own requestPermissions, so the result
                                // comes back to onRequestPermissionsResult here and then goes on
                                // to onPermissionsGranted.
                                requestPermissions(perms, 0);
                            } else {
                                Intent intent2 = new Intent(Intent.ACTION_CALL);
                                intent2.setData(Uri.parse("tel:" + mBuypho));
                                startActivity(intent2);
                            }
                            break;
                        case R.id.cxpd_text://重新派单
                            // Re-dispatch and first dispatch open the same screen and differ only
                            // in the flag extra, which is true here and false below.
                            Intent intent3 = new Intent(mActivity, RepairSendOrderActivity.class);
                            intent3.putExtra("flag", true);
                            intent3.putExtra("tid",orderDataBean.getId());
                            startActivity(intent3);
                            break;
                        case R.id.pd_text://派单
                            Intent intent22 = new Intent(mActivity, RepairSendOrderActivity.class);
                            intent22.putExtra("flag", false);
                            intent22.putExtra("tid",orderDataBean.getId());
                            startActivity(intent22);
                            break;
                        case R.id.ckjd_text://查看进度
                            Intent intentP = new Intent(mActivity, RepairOrderDetailsActivity.class);
                            intentP.putExtra("tid",orderDataBean.getId());
                            startActivity(intentP);
                            break;
                        case R.id.gcpg_text://工程评估
                            // Unlike the other buttons, project evaluation passes getTid rather
                            // than getId under the "tid" key, along with the address.
                            Intent intent = new Intent(mActivity, ShopProFPActivity.class);
                            intent.putExtra("tid", tid);
                            intent.putExtra("address", detailsAddress);
                            startActivity(intent);
                            break;
                        case R.id.rlv_all://跳转查看详情
                            Intent intentdetails = new Intent(mActivity, RepairOrderDetailsActivity.class);
                            intentdetails.putExtra("tid",orderDataBean.getId());
                            startActivity(intentdetails);
                            break;
                        case R.id.ckpj_text://查看评价
                            Intent intentPl = new Intent(mActivity, RepairOrderDetailsActivity.class);
                            intentPl.putExtra("tid",orderDataBean.getId());
                            startActivity(intentPl);
                            break;
                        case R.id.scdd_text://删除订单
                            // Deletion runs only after the positive button is pressed; the
                            // negative button just closes the dialog.
                            AlertDialog.Builder builder =  new AlertDialog.Builder(mActivity);
                            builder.setMessage("确定删除订单吗？");
                            builder.setPositiveButton("确定", new DialogInterface.OnClickListener() {
                                @Override
                                public void onClick(DialogInterface dialogInterface, int i) {
                                    deleteOrder(orderDataBean.getId());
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
                    }
                }
            });


    }

    //删除订单
    private void deleteOrder(String tid) {
        // Request bodies are built by putting the parameters in a map, serialising it to JSON with
        // fastjson, and AES-encrypting the string before it is sent with the token.
        Map<String,String> mp=new HashMap<>();
        mp.put("id",tid);
        String json=JSONObject.toJSONString(mp);
        json =  AesEncryptionUtil.encrypt(json);
        getNetDataSub(mShopApiStores.getDeleteOrder(SPUtils.getInstance().getString("token"), json), new ApiCallback<publicBean>() {
            @Override
            public void onSuccess(publicBean model) {
                if(model.getStatus().equals("200")){
                    showtoast(model.getMessage());
                    // The list is not changed locally here; the ShopOrderRefresh subscriber below
                    // starts a full refresh that reloads it from page 1.
                    EventBus.getDefault().post(new EventBusPublicBean(), "ShopOrderRefresh");
                }
            }

            @Override
            public void onFailure(String msg) {
                LogUtils.e(msg);
            }

        });
    }

    //取消工程
    private void cancelProject(String tid, final int position) {
        Map<String,String> mp=new HashMap<>();
        mp.put("tid",tid);
        String json= JSONObject.toJSONString(mp);
        json = AesEncryptionUtil.encrypt(json);
        LogUtils.e("key:" + json);
        final RepairListBean.ListBean cancelledItem = mOrderDatas.get(position);

        getNetDataSub(mShopApiStores.cancelProject(SPUtils.getInstance().getString("token"), json), new ApiCallback<publicBean>() {
            @Override
            public void onSuccess(publicBean model) {

                if(model.getStatus().equals("200")){
                    showtoast(model.getMessage());
                    // Removes the item captured at click time, if it is still in the list.
                    mOrderDatas.remove(cancelledItem);
                    mOrderRecycleAdapter.notifyDataSetChanged();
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
    public void onRequestPermissionsResult(int requestCode, String[] permissions, int[] grantResults) {
        super.onRequestPermissionsResult(requestCode, permissions, grantResults);
        // Forwarding to EasyPermissions is what routes a grant to onPermissionsGranted and a
        // refusal to onPermissionsDenied.
        EasyPermissions.onRequestPermissionsResult(requestCode, permissions, grantResults, this);
    }

    /**
     * Fetches page currentPage using the stored filters: status from orderHint, searchName from
     * searchContent and type from isOnline, with the page number passed as its own argument.
     */
    public void getNetRequest() {
        Map<String,String> mp=new HashMap<>();
        mp.put("status",orderHint);
        mp.put("searchName",searchContent);
        mp.put("type",isOnline);
        String json=JSONObject.toJSONString(mp);
        json = AesEncryptionUtil.encrypt(json);
        getNetDataSub(mShopApiStores.getRepairsList(SPUtils.getInstance().getString("token"), json, currentPage), new ApiCallback<RepairListBean>() {
            @Override
            public void onSuccess(RepairListBean model) {
                RepairListBean.ObjectBean objectBean=model.getObject();
                // Rows are added only while the page is within range; with getTotalPage 3, a
                // load-more that asks for page 4 adds nothing but still stops the spinner.
                if (currentPage <=objectBean.getTotalPage()) {
                    mOrderDatas.addAll(model.getList());
                }
                mOrderRecycleAdapter.notifyDataSetChanged();
                // Both finish calls run because this one callback serves the first load,
                // pull-to-refresh and load-more alike.
                mRefreshLayout.finishRefresh();
                mRefreshLayout.finishLoadMore();
            }

            @Override
            public void onFailure(String msg) {
                // Passing false marks the refresh as failed, so the header shows a failed state
                // instead of a successful one.
                mRefreshLayout.finishRefresh(false);
                mRefreshLayout.finishLoadMore();
                // A failed load-more steps back so the same page is requested again next time.
                if (currentPage > 1) {
                    currentPage--;
                }
                    LogUtils.e(msg);


            }

        });
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        // Runs the binder's unbind, which sets orderRecycle and mRefreshLayout to null.
        ButterKnife.unbind(this);
    }

    @Override
    public void doBusiness(Context context) {


    }

    @Override
    public void onPermissionsGranted(int requestCode, List<String> perms) {
        Intent intent2 = new Intent(Intent.ACTION_CALL);
        intent2.setData(Uri.parse("tel:" + mBuypho));
        startActivity(intent2);
    }

    @Override
    public void onPermissionsDenied(int requestCode, List<String> perms) {

    }
    /**
     * Runs for events posted with the ShopOrderRefresh tag, such as after a successful delete.
     */
    @Subscriber(tag = "ShopOrderRefresh")
    private void ShopOrderRefresh(EventBusPublicBean msg) {
        // autoRefresh plays the refresh animation and fires the onRefresh listener, which clears
        // the list and reloads page 1.
        mRefreshLayout.autoRefresh();
    }
}
