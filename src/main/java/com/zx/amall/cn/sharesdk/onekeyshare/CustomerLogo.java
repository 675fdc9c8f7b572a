package com.zx.amall.cn.sharesdk.onekeyshare;

import android.graphics.Bitmap;
import android.view.View;

/** 自定义扩展的分享平台 */
public class CustomerLogo {
	/** logo图片 */
	public Bitmap logo;
	/** 平台显示名称 */
	public String label;
	/** 点击监听 */
	public View.OnClickListener listener;
}
