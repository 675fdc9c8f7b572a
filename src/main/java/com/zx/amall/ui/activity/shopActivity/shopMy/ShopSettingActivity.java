/*
 * Runs a settings screen that shows the cache size and the installed version, shows or hides the
 * account security row by a stored type flag, and routes every row tap through onViewClicked.
 * Tapping the version row checks storage write permission through EasyPermissions. Once permission
 * is granted, either by the direct check or through the callback after the system prompt,
 * getIsUpdate asks the server for the newest version and offers a forced or optional download
 * handled by UpdateService. Logging out finishes the tracked activities, blanks the stored token
 * and opens the login screen.
 */
package com.zx.amall.ui.activity.shopActivity.shopMy;

import android.Manifest;
import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.support.annotation.NonNull;
import android.support.v7.app.AlertDialog;
import android.view.View;

import butterknife.Bind;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.wevey.selector.dialog.DialogInterface;
import com.wevey.selector.dialog.NormalAlertDialog;
import com.zx.amall.R;
import com.zx.amall.base.AppManager;
import com.zx.amall.base.BaseActivity;
import com.zx.amall.bean.wokerBean.VersionsBean;
import com.zx.amall.net.ApiCallback;
import com.zx.amall.net.AppClient;
import com.zx.amall.net.WorkerApiStores;
import com.zx.amall.receiver.UpdateService;
import com.zx.amall.ui.activity.ZxjlH5Activity;
import com.zx.amall.ui.activity.loginActivity.LoginActivity;
import com.zx.amall.ui.activity.workerActivity.AccountSecurityActivity;
import com.zx.amall.utils.DataCleanManager;
import com.zx.amall.utils.LogUtils;
import com.zx.amall.utils.SPUtils;
import com.zx.amall.utils.StringUtils;
import com.zx.amall.view.GuPublicView;
import com.zx.amall.view.GuToolBar;

import java.util.HashMap;
import java.util.List;
import java.util.Map;

import pub.devrel.easypermissions.EasyPermissions;

/**
 * 功能描述：设置页面
 */

public class ShopSettingActivity extends BaseActivity implements EasyPermissions.PermissionCallbacks {

    /**
     * These fields are filled by ButterKnife.bind in onCreate and stay null before that.
     */
    @Bind(R.id.guToolBar)
    GuToolBar mGuToolBar;
    @Bind(R.id.clearcache)
    GuPublicView mClearcache;
    @Bind(R.id.currentversion)
    GuPublicView mCurrentversion;
    @Bind(R.id.quit)
    GuPublicView mQuit;
    @Bind(R.id.privacy_policy)
    GuPublicView privacyPolicy;
    @Bind(R.id.safe)
    GuPublicView mSafe;
    private String mToken;
    @Override
    protected int bindLayout() {
        return R.layout.activity_shop_setting;
    }

    @Override
    public void initView(Bundle bundle, View v) {
        mToken = SPUtils.getInstance().getString("token");
        mGuToolBar.setLeftImageClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                finish();
            }
        });
        mQuit.setCenter_textcolor(getResources().getColor(R.color.color_DA3939));
        mQuit.setCenter_textsize(17);
        // The stored flag "1" hides the security row and any other value shows it. The two checks
        // are exact complements, so exactly one of them runs.
        String zxjlType = SPUtils.getInstance().getString("ZxjlType");
        if (zxjlType.equals("1")){
            mSafe.setVisibility(View.GONE);
        }
        if (!zxjlType.equals("1")){
            mSafe.setVisibility(View.VISIBLE);
        }
        // The label is the installed versionName prefixed with the app title and "v"; for example,
        // versionName 2.3.1 shows as the title followed by v2.3.1.
        String appInfo = getAppInfo();
        mCurrentversion.setRightTextToRightImage("A猫监理v"+ appInfo);
    }

    @Override
    protected void initData(Bundle savedInstanceState) {
    }

    @Override
    protected void doBusiness(Context mContext) {
        // The cache size is measured here once, and is only written again after a clear from this
        // screen.
        getCache();
    }

    @Override
    protected void getDataNet() {

    }

    /**
     * Any exception while measuring the cache is printed and swallowed, leaving the row's right
     * text unchanged.
     */
    private void getCache() {
        String totalCacheSize;
        try {
            totalCacheSize = DataCleanManager.getTotalCacheSize(mActivity);
            mClearcache.setRightTextToRightImage(totalCacheSize);
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Binding after super.onCreate fills the @Bind fields and attaches the @OnClick listeners
        // through the companion ViewBinder.
        ButterKnife.bind(this);
    }

    @OnClick({R.id.safe, R.id.clearcache, R.id.currentversion, R.id.privacy_policy, R.id.quit})
    public void onViewClicked(View view) {
        // Dispatches on view id; an id with no matching case does nothing.
        switch (view.getId()) {
            case R.id.safe:
                startActivity(new Intent(mActivity, AccountSecurityActivity.class));
                break;
            case R.id.clearcache:
                // The left button only dismisses. The right button dismisses, deletes the cache
                // and sets the label to the fixed text "0k" without measuring again. A touch
                // outside the dialog does not cancel it.
                new NormalAlertDialog.Builder(this)
                        .setTitleVisible(true)
                        .setTitleText("清除缓存")
                        .setTitleTextColor(R.color.color_030303)
                        .setTitleTextSize(17)
                        .setContentText("是否清除缓存")
                        .setContentTextColor(R.color.color_030303)
                        .setContentTextSize(13)
                        .setLeftButtonText("取消")
                        .setLeftButtonTextColor(R.color.color_0076FF)
                        .setRightButtonText("确定")
                        .setRightButtonTextColor(R.color.color_0076FF)
                        .setOnclickListener(new DialogInterface.OnLeftAndRightClickListener<NormalAlertDialog>() {
                            @Override
                            public void clickLeftButton(NormalAlertDialog dialog, View view) {
                                dialog.dismiss();
                            }

                            @Override
                            public void clickRightButton(NormalAlertDialog dialog, View view) {
                                dialog.dismiss();
                                DataCleanManager.clearAllCache(mActivity);
                                mClearcache.setRightTextToRightImage("0k");
                            }
                        })
                        .setCanceledOnTouchOutside(false)
                        .build()
                        .show();
                break;
            case R.id.currentversion:
                // The version label is refreshed before the permission step, so it is updated even
                // when the check never reaches the server.
                String appInfo = getAppInfo();
                mCurrentversion.setRightTextToRightImage("A猫监理v"+ appInfo);
                // The update check runs only once storage write permission is held; otherwise the
                // system prompt opens and the answer returns through onRequestPermissionsResult.
                getPermission();
                break;
            case R.id.privacy_policy:
                // 隐私权
                Intent intent=new Intent(this,ZxjlH5Activity.class);
                // The page title and address travel as extras under the keys title and url.
                intent.putExtra("title","A猫工程端隐私政策");
                intent.putExtra("url","http://app.vendor.example/#/project");
                startActivity(intent);
                break;
            case R.id.quit:
                zxjl_exit();
                break;
        }
    }

    // 权限请求
    public void getPermission() {
        // The prompt uses request code 0, and neither callback looks at the code, so a grant
        // always leads straight to getIsUpdate.
        String[] permissions = {Manifest.permission.WRITE_EXTERNAL_STORAGE};
        if (EasyPermissions.hasPermissions(mActivity, permissions)) {
            getIsUpdate();
        } else {
            // 请求权限
            EasyPermissions.requestPermissions(mActivity, "必要的权限", 0, permissions);
        }
    }

    @Override
    public void onRequestPermissionsResult(int requestCode, @NonNull String[] permissions, @NonNull int[] grantResults) {
        super.onRequestPermissionsResult(requestCode, permissions, grantResults);
        // Forwarding to EasyPermissions turns the raw result into a call to onPermissionsGranted
        // or onPermissionsDenied on this activity.
        EasyPermissions.onRequestPermissionsResult(requestCode, permissions, grantResults, this);
    }

    /**
     * A granted request moves on to getIsUpdate; a denied one ends the check without asking again.
     */
    @Override
    public void onPermissionsGranted(int requestCode, List<String> perms) {
        getIsUpdate();
    }

    @Override
    public void onPermissionsDenied(int requestCode, List<String> perms) {
    }

    //版本升级
    private void getIsUpdate() {
        // Each check builds a fresh service from the worker Retrofit client and sends appName and
        // type in a map. The call and its callback are handed to getNetDataSub.
        WorkerApiStores apiStores = AppClient.getWorkerRetrofit(true).create(WorkerApiStores.class);
        Map<String, String> map = new HashMap<>();
        map.put("appName", "zxjl");
        map.put("type", "android");
        getNetDataSub(apiStores.appVersion(map), new ApiCallback<VersionsBean>() {
            @Override
            public void onSuccess(VersionsBean model) {
                VersionsBean.MapBean map = model.getMap();
                // A flag of "off" ends the check, showing the server message as a toast; any other
                // flag moves on to the version comparison.
                if (map.getFlag().equals("off")) {
                    showtoast(model.getMessage());
                } else {
                    final String upDetail = map.getUpdateContent();

                    // Versions are compared part by part as whole numbers against the installed
                    // versionName. So "5.12" is newer than "5.2", and "5.12.1" is newer than "5.12".
                    if (StringUtils.compareVersion(map.getVersion(), getAppInfo()) > 0) {
                        // ForceUpdate "1" leads to a dialog that cannot be cancelled; any other
                        // value leads to one with a dismiss button.
                        if (map.getForceUpdate().equals("1")) {
                            // The download button gets a null listener here and its real one after
                            // show(), because AlertDialog creates its buttons only when shown. A
                            // builder listener would dismiss the dialog on tap, while a listener
                            // set directly on the button keeps it open.
                            final AlertDialog mdialog = new AlertDialog.Builder(mActivity).setTitle("检测到新版本！").setMessage(upDetail.trim()).setCancelable(false).setPositiveButton("下载", null).create();
                            mdialog.show();
                            mdialog.getButton(AlertDialog.BUTTON_POSITIVE).setOnClickListener(new View.OnClickListener() {
                                @Override
                                public void onClick(View v) {
                                    Intent intent = new Intent(mActivity, UpdateService.class);
                                    startService(intent);
                                    showtoast("正在后台更新，请稍后...");
                                    // The dialog stays up showing a progress message, and the
                                    // download button is hidden, so the service cannot be started
                                    // a second time from here.
                                    mdialog.setMessage("正在更新中,请稍后...");
                                    mdialog.getButton(AlertDialog.BUTTON_POSITIVE).setVisibility(View.GONE);
                                }
                            });
                        } else {
                            // For an optional update, download dismisses the dialog and starts
                            // UpdateService. The negative button only dismisses, and back can also
                            // cancel this dialog.
                            new AlertDialog.Builder(mActivity).setTitle("检测到新版本！").setMessage(upDetail.trim()).setPositiveButton("下载", new android.content.DialogInterface.OnClickListener() {
                                @Override
                                public void onClick(android.content.DialogInterface dialog, int which) {
                                    dialog.dismiss();
                                    Intent intent = new Intent(mActivity, UpdateService.class);
                                    startService(intent);
                                    showtoast("正在后台更新...");
                                }
                            }).setNegativeButton("下次再说", new android.content.DialogInterface.OnClickListener() {
                                @Override
                                public void onClick(android.content.DialogInterface dialog, int which) {
                                    dialog.dismiss();
                                }
                            }).create().show();
                        }
                    }
                }
            }

            @Override
            public void onFailure(String msg) {
                // Failures are only logged, and the user sees no message.
                LogUtils.e(msg);
            }
        });
    }

    /**
     * Reads this package's versionName from the PackageManager and returns it; any exception
     * during the lookup returns null.
     */
    private String getAppInfo() {
        try {
            String pkName = this.getPackageName();
            String versionName = this.getPackageManager().getPackageInfo(pkName, 0).versionName;
            int versionCode = this.getPackageManager().getPackageInfo(pkName, 0).versionCode;
            return versionName;
        } catch (Exception e) {
        }
        return null;
    }

    // 退出登录
    private void zxjl_exit(){
        // First finishes the activities AppManager tracks, then stores an empty token, then opens
        // LoginActivity with this activity as the context.
        AppManager.getAppManager().finishAllActivity();
        SPUtils.getInstance().put("token","");
        startActivity(new Intent(mActivity, LoginActivity.class));
    }
}
