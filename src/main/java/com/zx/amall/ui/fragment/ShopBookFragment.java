/*
 * Menu fragment that turns taps on its three entries into screen launches: two open
 * AllPersonActivity with a different "flag" extra, the third opens AllTechnicianActivity. Views
 * come from shop_book_layout and are filled by the matching view binder.
 */
package com.zx.amall.ui.fragment;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.view.View;

import butterknife.Bind;
import butterknife.OnClick;

import com.zx.amall.R;
import com.zx.amall.base.BaseFragment;
import com.zx.amall.ui.activity.shopActivity.shopbook.AllPersonActivity;
import com.zx.amall.ui.activity.shopActivity.shopbook.AllTechnicianActivity;
import com.zx.amall.view.GuPublicView;

public class ShopBookFragment extends BaseFragment {
    @Bind(R.id.worker)
    GuPublicView mWorker;
    @Bind(R.id.qualityEngineer)
    GuPublicView mQualityEngineer;
    @Bind(R.id.techContact)
    GuPublicView mTechContact;

    @Override
    public int bindLayout() {
        return R.layout.shop_book_layout;
    }

    @Override
    public void doBusiness(Context mContext) {

    }

    @Override
    public void initView(Bundle savedInstanceState, View parentView) {

    }

    @Override
    public void initData(Bundle savedInstanceState) {

    }

    /**
     * One handler serves all three ids; the switch picks the target, and an id not listed does
     * nothing.
     */
    @OnClick({R.id.worker, R.id.qualityEngineer, R.id.techContact})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.worker:
                Intent intent_worker = new Intent(mActivity, AllPersonActivity.class);
                Bundle bundle_worker = new Bundle();
                // The flag is a string, "1" for the worker entry and "2" for the qualityEngineer
                // entry, so the receiver must read it with getString under the key "flag".
                bundle_worker.putString("flag", "1");
                intent_worker.putExtras(bundle_worker);
                startActivity(intent_worker);
                break;
            case R.id.qualityEngineer:
                Intent intent_quality = new Intent(mActivity, AllPersonActivity.class);
                Bundle bundle_quality = new Bundle();
                bundle_quality.putString("flag", "2");
                intent_quality.putExtras(bundle_quality);
                startActivity(intent_quality);
                break;
            case R.id.techContact:
                // No extras are sent for this entry.
                Intent intent_tech = new Intent(mActivity, AllTechnicianActivity.class);
                startActivity(intent_tech);
                break;
        }
    }
}
