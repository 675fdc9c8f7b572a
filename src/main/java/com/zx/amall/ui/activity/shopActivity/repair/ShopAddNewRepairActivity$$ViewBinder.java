/*
 * Attaches the twelve views of the new-repair form to the target activity's fields. Five of them
 * (back, date picker, address, brand and submit) also get a DebouncingOnClickListener. All five
 * listeners call the same onViewClicked(View) with the tapped view, so the activity tells them
 * apart by view id. Every lookup goes through findRequiredView, so each id must exist in the
 * layout. unbind sets all twelve fields back to null.
 */
package com.zx.amall.ui.activity.shopActivity.repair;

import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.ButterKnife;
import butterknife.internal.DebouncingOnClickListener;

import com.zx.amall.R;

public class ShopAddNewRepairActivity$$ViewBinder<T extends ShopAddNewRepairActivity> implements ButterKnife.ViewBinder<T> {
    @Override
    public void bind(ButterKnife.Finder finder, final T target, Object source) {
        View view;
        // A view that is both a field and a click target is fetched once into the shared local,
        // cast into the field, then given a listener; the local is reused for each such view in
        // turn.
        view = finder.findRequiredView(source, R.id.back, "field 'back' and method 'onViewClicked'");
        target.back = finder.castView(view, R.id.back, "field 'back'");
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                // The tapped view p0 is passed through unchanged. For the back view its id is
                // R.id.back, which the activity's switch maps to finish().
                target.onViewClicked(p0);
            }
        });
        // Text inputs and display-only views get a field but no listener, so this binder routes no
        // taps from them to any handler.
        target.repairName = finder.castView(finder.findRequiredView(source, R.id.repair_name, "field 'repairName'"), R.id.repair_name, "field 'repairName'");
        target.repairTele = finder.castView(finder.findRequiredView(source, R.id.repair_tele, "field 'repairTele'"), R.id.repair_tele, "field 'repairTele'");
        view = finder.findRequiredView(source, R.id.repair_data_picker, "field 'repairDataPicker' and method 'onViewClicked'");
        target.repairDataPicker = finder.castView(view, R.id.repair_data_picker, "field 'repairDataPicker'");
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onViewClicked(p0);
            }
        });
        view = finder.findRequiredView(source, R.id.repair_address, "field 'repairAddress' and method 'onViewClicked'");
        target.repairAddress = finder.castView(view, R.id.repair_address, "field 'repairAddress'");
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onViewClicked(p0);
            }
        });
        target.editAddressContent = finder.castView(finder.findRequiredView(source, R.id.edit_address_content, "field 'editAddressContent'"), R.id.edit_address_content, "field 'editAddressContent'");
        target.linearContent = finder.castView(finder.findRequiredView(source, R.id.linear_content, "field 'linearContent'"), R.id.linear_content, "field 'linearContent'");
        view = finder.findRequiredView(source, R.id.repair_sys_brand, "field 'repairSysBrand' and method 'onViewClicked'");
        target.repairSysBrand = finder.castView(view, R.id.repair_sys_brand, "field 'repairSysBrand'");
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onViewClicked(p0);
            }
        });
        target.errorEdit = finder.castView(finder.findRequiredView(source, R.id.error_edit, "field 'errorEdit'"), R.id.error_edit, "field 'errorEdit'");
        target.tvYufuMoney = finder.castView(finder.findRequiredView(source, R.id.tv_yufu_money, "field 'tvYufuMoney'"), R.id.tv_yufu_money, "field 'tvYufuMoney'");
        target.tvOrderAllMoney = finder.castView(finder.findRequiredView(source, R.id.tv_order_all_money, "field 'tvOrderAllMoney'"), R.id.tv_order_all_money, "field 'tvOrderAllMoney'");
        // Submit is bound last. Its tap runs the activity's validation and, if that passes, the
        // order request.
        view = finder.findRequiredView(source, R.id.submit, "field 'submit' and method 'onViewClicked'");
        target.submit = finder.castView(view, R.id.submit, "field 'submit'");
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onViewClicked(p0);
            }
        });
    }

    @Override
    public void unbind(T target) {
        // unbind clears exactly the twelve fields that bind assigned, including the five clickable
        // ones; the listeners stay attached to the views themselves.
        target.back = null;
        target.repairName = null;
        target.repairTele = null;
        target.repairDataPicker = null;
        target.repairAddress = null;
        target.editAddressContent = null;
        target.linearContent = null;
        target.repairSysBrand = null;
        target.errorEdit = null;
        target.tvYufuMoney = null;
        target.tvOrderAllMoney = null;
        target.submit = null;
    }
}
