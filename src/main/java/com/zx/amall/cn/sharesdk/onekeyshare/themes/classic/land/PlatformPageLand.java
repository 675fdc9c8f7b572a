/*
 * Landscape variant of PlatformPage. onCreate requests landscape orientation and only then runs
 * the base onCreate. newAdapter returns a PlatformPageAdapterLand over the given platform list,
 * with this page as its owner.
 */
package com.zx.amall.cn.sharesdk.onekeyshare.themes.classic.land;

import com.zx.amall.cn.sharesdk.onekeyshare.OnekeyShareThemeImpl;
import com.zx.amall.cn.sharesdk.onekeyshare.themes.classic.PlatformPage;
import com.zx.amall.cn.sharesdk.onekeyshare.themes.classic.PlatformPageAdapter;

import java.util.ArrayList;

/** 分享菜单项平台选择页 */
public class PlatformPageLand extends PlatformPage {

	public PlatformPageLand(OnekeyShareThemeImpl impl) {
		super(impl);
	}

	public void onCreate() {
		requestLandscapeOrientation();
		super.onCreate();
	}

	protected PlatformPageAdapter newAdapter(ArrayList<Object> platformList) {
		return new PlatformPageAdapterLand(this, platformList);
	}

}
