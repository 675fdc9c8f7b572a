/*
 * Shows a focusable list of brand names under an anchor view and refills it from the worker API's
 * brand list each time it opens. A tap hands the popup id, the row position and the name to the
 * callback. The names list is shared by the adapter, the click handler and the network reply, and
 * all three touch it on the main thread. Dismissing the popup unsubscribes from the pending
 * request, so a late reply no longer updates the adapter after the list has closed. The callback
 * is read at tap time, so it can be set any time before a tap.
 */
package com.zx.amall.utils;

import android.app.Activity;
import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AdapterView;
import android.widget.ArrayAdapter;
import android.widget.ListView;
import android.widget.PopupWindow;

import com.zx.amall.bean.wokerBean.BrandBean;
import com.zx.amall.net.ApiCallback;
import com.zx.amall.net.AppClient;
import com.zx.amall.net.WorkerApiStores;

import java.util.ArrayList;
import java.util.List;

import rx.Subscription;
import rx.android.schedulers.AndroidSchedulers;
import rx.schedulers.Schedulers;

/**
 * A drop-down under a form field that lists the product brands the server knows (the brand
 * list call). Tapping one reports it to the callback and closes the list.
 */
public class RepairBrandPopupWindows {

    /** Receives the picked product. */
    public interface TransSendSystemBrandCallback {
        /**
         * @param id    the id given to the popup
         * @param model the position of the picked brand in the list
         * @param name  the brand's name
         */
        void transSendSystemBrand(int id, int model, String name);
    }

    /**
     * Returned unchanged with every pick, so one callback can tell several popups apart.
     */
    private final int id;
    /**
     * Backs the adapter directly, so a row position is also the index of its name here.
     */
    private final List<String> names = new ArrayList<>();
    private final ArrayAdapter<String> adapter;
    private final PopupWindow popupWindow;
    private TransSendSystemBrandCallback callback;
    private Subscription subscription;

    public RepairBrandPopupWindows(Activity activity, int id) {
        this.id = id;
        adapter = new ArrayAdapter<>(activity, android.R.layout.simple_list_item_1, names);
        ListView listView = new ListView(activity);
        listView.setAdapter(adapter);
        listView.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> parent, View view, int position, long rowId) {
                if (callback != null) {
                    // RepairBrandPopupWindows.this.id names the outer field; position indexes
                    // names, which holds exactly the rows the adapter shows.
                    callback.transSendSystemBrand(RepairBrandPopupWindows.this.id, position, names.get(position));
                }
                // Dismissing also runs the dismiss listener, which unsubscribes from the brand
                // request.
                popupWindow.dismiss();
            }
        });
        // Full width and only as tall as its rows. The true flag makes the popup focusable, so the
        // back key and outside touches reach it.
        popupWindow = new PopupWindow(listView, ViewGroup.LayoutParams.MATCH_PARENT,
                ViewGroup.LayoutParams.WRAP_CONTENT, true);
        // On older Android versions, outside touches close a popup only when it has a background
        // drawable.
        popupWindow.setBackgroundDrawable(new ColorDrawable(Color.WHITE));
        popupWindow.setOutsideTouchable(true);
        popupWindow.setOnDismissListener(new PopupWindow.OnDismissListener() {
            @Override
            public void onDismiss() {
                if (subscription != null) {
                    subscription.unsubscribe();
                }
            }
        });
    }

    /** Opens the list below the anchor and loads the brands into it. */
    public void showPopWindow(View anchor) {
        // The list shows the names from the previous opening, or nothing the first time, until the
        // new reply arrives.
        popupWindow.showAsDropDown(anchor);
        // The request runs on the io scheduler and its reply is observed on the main thread, where
        // the adapter may be changed.
        subscription = AppClient.getWorkerRetrofit(true).create(WorkerApiStores.class)
                .queryBrandList()
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new ApiCallback<BrandBean>() {
                    @Override
                    public void onSuccess(BrandBean model) {
                        // Cleared before refilling so repeated openings do not duplicate brands; a
                        // null list leaves the popup empty.
                        names.clear();
                        if (model.getList() != null) {
                            for (BrandBean.ListBean brand : model.getList()) {
                                names.add(brand.getName());
                            }
                        }
                        // The adapter redraws only after this notice, because names was changed
                        // behind its back.
                        adapter.notifyDataSetChanged();
                    }

                    @Override
                    public void onFailure(String msg) {
                        // A failure is only logged; the list keeps whatever it was showing.
                        LogUtils.e(msg);
                    }
                });
    }

    public void setTransSendSystemBrand(TransSendSystemBrandCallback callback) {
        this.callback = callback;
    }
}
