/*
 * Portrait variant of PlatformPage. onCreate requests portrait orientation and only then runs the
 * base onCreate. newAdapter returns a PlatformPageAdapterPort over the given platform list, with
 * this page as its owner.
 */
package com.zx.amall.cn.sharesdk.onekeyshare.themes.classic.port;

import com.zx.amall.cn.sharesdk.onekeyshare.OnekeyShareThemeImpl;
import com.zx.amall.cn.sharesdk.onekeyshare.themes.classic.PlatformPage;
import com.zx.amall.cn.sharesdk.onekeyshare.themes.classic.PlatformPageAdapter;

import java.util.ArrayList;

/** 分享菜单项平台选择页 */
public class PlatformPagePort extends PlatformPage {

	public PlatformPagePort(OnekeyShareThemeImpl impl) {
		super(impl);
	}
	
	public void onCreate() {
		requestPortraitOrientation();
		super.onCreate();
	}
	
	protected PlatformPageAdapter newAdapter(ArrayList<Object> platformList) {
		return new PlatformPageAdapterPort(this, platformList);
	}

}
