/*
 * Fills one list row per ListBean with its title, content text and creation time formatted by
 * TimeUtils.millis2String, and sets the image view's visibility from isflag.
 */
package com.zx.amall.rongyun;

import android.support.annotation.LayoutRes;
import android.support.annotation.Nullable;
import android.view.View;
import android.widget.ImageView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.zx.amall.R;
import com.zx.amall.utils.TimeUtils;

import java.util.List;

public class MessageWorkerConstAdapter extends BaseQuickAdapter<shigongStatusBean.ListBean,BaseViewHolder> {
	public MessageWorkerConstAdapter(@LayoutRes int layoutResId, @Nullable List<shigongStatusBean.ListBean> data) {
		super(layoutResId, data);
	}

	@Override
	protected void convert(BaseViewHolder helper, shigongStatusBean.ListBean item) {
		ImageView image = helper.getView(R.id.image);
		helper.setText(R.id.title, item.getTitle())
		.setText(R.id.content, item.getContext())
		.setText(R.id.time, TimeUtils.millis2String(item.getCreateTime()));
		String isflag = item.getIsflag();
		// isflag 0 shows the image and 1 hides it; any other value leaves the visibility the
		// recycled row view already had.
		if (isflag.equals("0")) {
			image.setVisibility(View.VISIBLE);
		}else if(isflag.equals("1")){
			image.setVisibility(View.GONE);
		}
	}
}
