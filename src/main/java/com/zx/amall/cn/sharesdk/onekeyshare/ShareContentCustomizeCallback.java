/*
 * Single-method callback that receives a Platform and the ShareParams object passed with it.
 */
package com.zx.amall.cn.sharesdk.onekeyshare;

import cn.sharesdk.framework.Platform;

/** 文本内容定制 */
public interface ShareContentCustomizeCallback {
	public void onShare(Platform platform, Platform.ShareParams paramsToShare);
}
