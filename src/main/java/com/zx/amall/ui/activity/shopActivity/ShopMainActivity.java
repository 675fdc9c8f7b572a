/*
 * Runs the shop side's main screen: four tab pages (messages, work, contacts, me) in a pager, kept
 * in step with a bottom tab bar and a toolbar title. initView reads the saved user data from
 * SPUtils and may prompt the user to turn on notifications. It then sets the RongIM current user,
 * builds the tabs and fragments, connects to RongIM, sends the JPush registration id to the
 * server, and asks for storage permission. The update check runs only once that permission is held
 * or granted. A second back press within two seconds ends the process.
 */
package com.zx.amall.ui.activity.shopActivity;

import android.Manifest;
import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.net.Uri;
import android.os.Bundle;
import android.support.annotation.NonNull;
import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentManager;
import android.support.v4.app.FragmentPagerAdapter;
import android.support.v4.app.NotificationManagerCompat;
import android.support.v4.view.ViewPager;
import android.support.v7.app.AlertDialog;
import android.view.KeyEvent;
import android.view.View;
import android.widget.Toast;

import butterknife.Bind;
import butterknife.ButterKnife;

import cn.jpush.android.api.JPushInterface;

import com.alibaba.fastjson.JSONObject;
import com.flyco.tablayout.CommonTabLayout;
import com.flyco.tablayout.listener.CustomTabEntity;
import com.flyco.tablayout.listener.OnTabSelectListener;
import com.zx.amall.R;
import com.zx.amall.base.BaseActivity;
import com.zx.amall.base.ZxjlApplication;
import com.zx.amall.bean.TabEntity;
import com.zx.amall.bean.publicBean;
import com.zx.amall.bean.wokerBean.VersionsBean;
import com.zx.amall.net.ApiCallback;
import com.zx.amall.net.AppClient;
import com.zx.amall.net.WorkerApiStores;
import com.zx.amall.receiver.UpdateService;
import com.zx.amall.rongyun.ConversationListAdapterEx;
import com.zx.amall.rongyun.Friend;
import com.zx.amall.rongyun.MyConversationListBehaviorListener;
import com.zx.amall.ui.activity.shopActivity.shopbook.QRCodeActivity;
import com.zx.amall.ui.fragment.GeneralNewsFragment;
import com.zx.amall.ui.fragment.ShopBookFragment;
import com.zx.amall.ui.fragment.ShopMeFragment;
import com.zx.amall.ui.fragment.ShopWorkFragment;
import com.zx.amall.utils.AesEncryptionUtil;
import com.zx.amall.utils.LogUtils;
import com.zx.amall.utils.Notification;
import com.zx.amall.utils.PushUtils;
import com.zx.amall.utils.SPUtils;
import com.zx.amall.utils.StringUtils;
import com.zx.amall.view.GuToolBar;
import com.zx.amall.view.MyDialog;

import io.rong.imkit.RongContext;
import io.rong.imkit.RongIM;
import io.rong.imkit.fragment.ConversationListFragment;
import io.rong.imlib.RongIMClient;
import io.rong.imlib.model.Conversation;
import io.rong.imlib.model.UserInfo;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import pub.devrel.easypermissions.EasyPermissions;

public class ShopMainActivity extends BaseActivity implements EasyPermissions.PermissionCallbacks{

    /**
     * The generated view binder fills these fields when ButterKnife.bind(this) runs in onCreate.
     */
    @Bind(R.id.shop_toolBar) GuToolBar shopToolBar;
    @Bind(R.id.shop_vp) ViewPager shopVp;
    @Bind(R.id.shop_commonTab) CommonTabLayout shopCommonTab;

    /**
     * Time in milliseconds of the last back press that only showed the exit toast. At 0 the first
     * press always shows the toast, because the current time minus 0 is far above 2000.
     */
    private long firstTime = 0;
    /**
     * initView reads titles, selected icons and unselected icons by the same index, so all three
     * arrays must keep the same order as the pages added to mFragmentList.
     */
    private String[] shopTitles= {"消息","工作","通讯录","我"};
    private int[] mIconUnselectIds = {
            R.mipmap.shop_msg,R.mipmap.shop_work,R.mipmap.shop_cort, R.mipmap.shop_my};
    private int[] mIconSelectIds = {
            R.mipmap.shop_msg_on,R.mipmap.shop_work_on,
            R.mipmap.shop_cort_on,R.mipmap.shop_my_on};
    private ArrayList<CustomTabEntity> mTabEntities = new ArrayList<>();
    /**
     * The pager adapter serves pages straight from this list by position, so its order is the tab
     * order.
     */
    private  ArrayList<Fragment> mFragmentList = new ArrayList<>();

    /**
     * Loaded from SPUtils in initView, then used for the RongIM user info, the user info provider
     * and the push token request.
     */
    private String mUserid,mToken,mPushtype,mUsername,mUserlogo;
    /**
     * Caches the list fragment so initConversationList builds it only once.
     */
    private ConversationListFragment mConversationListFragment = null;
    private io.rong.imlib.model.Conversation.ConversationType[] mConversationsTypes = null;
    /**
     * Ids that the RongIM user info provider answers for. Each successful connect adds the current
     * user to this list.
     */
    private List<Friend> userIdList = new ArrayList<>();
    private boolean isDebug;

    @Override
    protected int bindLayout() {
        return R.layout.activity_shop_main;
    }

    @Override
    protected void doBusiness(Context mContext) {

    }

    @Override
    protected void getDataNet() {

    }

    @Override
    public void initView(Bundle savedInstanceState,View viewz) {
        mUserid = SPUtils.getInstance().getString("userid");
        mToken = SPUtils.getInstance().getString("token");
        mUsername = SPUtils.getInstance().getString("username");
        mUserlogo = SPUtils.getInstance().getString("userlogo");
        mPushtype = SPUtils.getInstance().getString("pushtype");
        // Shows the prompt only when the system reports that notifications are off for this app
        // and PushUtils.getShow() is true. Confirming opens the notification settings; cancelling
        // just closes the dialog.
        if(!NotificationManagerCompat.from(ShopMainActivity.this).areNotificationsEnabled() && PushUtils.getShow()){
            final MyDialog myDialog = new MyDialog.Builder(ShopMainActivity.this)
                    .setTitle("")
                    .setMessage("为了您能够获得最新的施工信息建议您打开APP推送")
                    .setConfirmButton("立即开启", new DialogInterface.OnClickListener() {
                        @Override
                        public void onClick(DialogInterface dialogInterface, int i) {
                            Notification.gotoNotificationSetting(ShopMainActivity.this);
                        }
                    })
                    .setCancelButton("以后再说", new DialogInterface.OnClickListener() {
                        @Override
                        public void onClick(DialogInterface dialogInterface, int i) {

                        }
                    })
                    .create();
            myDialog.show();
        }
        // Registers the stored user as RongIM's current user before the conversation list is set
        // up and before the connection is made.
        UserInfo userInfo = new UserInfo(mUserid,mUsername, Uri.parse(mUserlogo));
        RongIM.getInstance().setCurrentUserInfo(userInfo);
        initConversationList();

        // The loop length comes from shopTitles, so each icon array must have at least as many
        // entries as there are titles.
        for (int i = 0; i < shopTitles.length; i++) {
            mTabEntities.add(new TabEntity(shopTitles[i], mIconSelectIds[i], mIconUnselectIds[i]));
        }

        // Pages in order: 0 messages, 1 work, 2 contacts, 3 me. This matches shopTitles and the
        // titles set in onTabSelect.
        mFragmentList.add(new GeneralNewsFragment());
        mFragmentList.add(new ShopWorkFragment());
        mFragmentList.add(new ShopBookFragment());
        mFragmentList.add(new ShopMeFragment());

        ShopPagerAdapter shopPagerAdapter = new ShopPagerAdapter(getSupportFragmentManager());
        shopVp.setAdapter(shopPagerAdapter);
        // The pager and the tab bar both start on position 1, the work page. The page change
        // listener is added further down, so this first selection does not run onTabSelect and
        // does not set the toolbar title.
        shopVp.setCurrentItem(1);
        // With four pages a limit of 4 keeps all three other pages alive, so switching tabs does
        // not rebuild their views.
        shopVp.setOffscreenPageLimit(4);
        shopCommonTab.setTabData(mTabEntities);
        shopCommonTab.setCurrentTab(1);

        final OnTabSelectListener tabSelectListener = new OnTabSelectListener() {
            @Override
            public void onTabSelect(int position) {
                // Passing false switches pages without the slide animation. Example: tapping tab 2
                // runs this, and the pager move fires onPageSelected(2), which calls this method
                // again. The second setCurrentItem(2) targets the page already shown, so no
                // further callback fires and the recursion stops.
                shopVp.setCurrentItem(position,false);
                // Hides the toolbar's right image on every tab change; no branch below shows it
                // again.
                shopToolBar.setrightimagegone();
                // A position outside 0 to 3 leaves the title unchanged.
                if(position == 0){
                    shopToolBar.setCenterTitle("消息");
                }else if(position == 1){
                    shopToolBar.setCenterTitle("A猫监理");
                }else if(position == 2){
                    shopToolBar.setCenterTitle("通讯录");
                }else if(position == 3){
                    shopToolBar.setCenterTitle("我");
                }
            }

            @Override
            public void onTabReselect(int position) {

            }
        };
        shopCommonTab.setOnTabSelectListener(tabSelectListener);

        shopVp.addOnPageChangeListener(new ViewPager.OnPageChangeListener() {
            @Override
            public void onPageScrolled(int position, float positionOffset, int positionOffsetPixels) {

            }

            @Override
            public void onPageSelected(int position) {
                // A swipe moves the pager first. This brings the tab bar and the toolbar title in
                // line by reusing the tab listener.
                shopCommonTab.setCurrentTab(position);
                tabSelectListener.onTabSelect(position);
            }

            @Override
            public void onPageScrollStateChanged(int state) {

            }
        });

        // Uses the RongIM token saved under "rongyuntoken"; the connect callbacks below handle
        // success and errors.
        connectRongYun(SPUtils.getInstance().getString("rongyuntoken"));
        String registrationID = JPushInterface.getRegistrationID(this);
        // Only a non-empty JPush registration id is sent to the server.
        if(!registrationID.isEmpty()){
            callbackPuthToken(registrationID);
        }
        // Comes last, so the update check can start only after the rest of the screen is set up.
        getPermission();
    }

    @Override
    protected void initData(Bundle savedInstanceState) {

    }

    /**
     * If writing to external storage is already allowed, the update check starts at once.
     * Otherwise it asks for that permission with request code 0. The answer arrives in
     * onRequestPermissionsResult and is forwarded to the EasyPermissions callbacks.
     */
    public void getPermission(){
        String[] perions =  {Manifest.permission.WRITE_EXTERNAL_STORAGE};
        if (EasyPermissions.hasPermissions(mActivity, perions)) {
            getIsUpdate();
        } else {
            EasyPermissions.requestPermissions(mActivity, "必要的权限", 0, perions);
        }
    }

    @Override
    public void onPermissionsGranted(int requestCode, List<String> perms) {
        // The request code is not checked; 0 is the only code this class requests.
        getIsUpdate();
    }

    /**
     * On denial no update check runs until getPermission is called again, which happens only from
     * initView.
     */
    @Override
    public void onPermissionsDenied(int requestCode, List<String> perms) {

    }

    /**
     * FragmentPagerAdapter keeps fragments it has created in the FragmentManager, so getItem is
     * called only for a position that has no fragment yet.
     */
    private class ShopPagerAdapter extends FragmentPagerAdapter {
        public ShopPagerAdapter(FragmentManager fm) {
            super(fm);
        }

        @Override
        public Fragment getItem(int position) {
            return mFragmentList.get(position);
        }

        @Override
        public int getCount() {
            return mFragmentList.size();
        }

        @Override
        public CharSequence getPageTitle(int position) {
            return shopTitles[position];
        }
    }

    /**
     *  设置通讯列表界面返回。
     */
    private Fragment initConversationList() {
        // The first call builds and caches the fragment; later calls return the cached one
        // unchanged.
        if (mConversationListFragment == null) {
            ConversationListFragment listFragment = new ConversationListFragment();
            // Static setter, so the listener is registered on RongIM itself rather than on this
            // fragment.
            RongIM.setConversationListBehaviorListener(new MyConversationListBehaviorListener());
            listFragment.setAdapter(new ConversationListAdapterEx(RongContext.getInstance()));

            Uri uri = Uri.parse("rong://" + getApplicationInfo().packageName).buildUpon()
                    .appendPath("conversationlist")
                    .appendQueryParameter(io.rong.imlib.model.Conversation.ConversationType.PRIVATE.getName(), "false")
                    .appendQueryParameter(io.rong.imlib.model.Conversation.ConversationType.SYSTEM.getName(), "false")
                    .build();

            mConversationsTypes = new io.rong.imlib.model.Conversation.ConversationType[] {io.rong.imlib.model.Conversation.ConversationType.PRIVATE,
                    io.rong.imlib.model.Conversation.ConversationType.GROUP,
                    io.rong.imlib.model.Conversation.ConversationType.PUBLIC_SERVICE,
                    io.rong.imlib.model.Conversation.ConversationType.APP_PUBLIC_SERVICE,
                    io.rong.imlib.model.Conversation.ConversationType.SYSTEM};
            listFragment.setUri(uri);
            mConversationListFragment = listFragment;
            return listFragment;
        } else {
            return mConversationListFragment;
        }
    }

    /**
     * 调取二维码方法
     */
    private void scanning(){
        // Opens the QR code screen with no extras.
        Intent it = new Intent(mActivity,QRCodeActivity.class);
        startActivity(it);
    }

    private void connectRongYun(String token) {
        // Connects only in the app's main process, whose name equals the package name; any other
        // process of the app skips the connection.
        if (getApplicationInfo().packageName.equals(ZxjlApplication.getCurProcessName(getApplicationContext()))) {
            RongIM.connect(token, new RongIMClient.ConnectCallback() {
                @Override
                public void onSuccess(String s) {
                    LogUtils.e("连接融云成功当前 token 对应的用户 id:"+ s);
                    userIdList.add(new Friend(mUserid,mUsername,mUserlogo));
                    // Answers RongIM user lookups. If the requested id is in userIdList, it
                    // returns a UserInfo built from the current user's id, name and logo;
                    // otherwise it returns null. Passing true asks RongIM to cache the answers.
                    RongIM.setUserInfoProvider(new RongIM.UserInfoProvider() {
                        @Override
                        public UserInfo getUserInfo(String userId) {
                            for (Friend friend : userIdList){
                                //如果好友Id与传来的Id一样返回它的头像和昵称
                                if (friend.getUserId().equals(userId)){
                                    return new UserInfo(mUserid, mUsername, Uri.parse(mUserlogo));
                                }
                            }
                            return null;
                        }
                    },true);
                }

                @Override
                public void onTokenIncorrect() {

                }

                @Override
                public void onError(RongIMClient.ErrorCode errorCode) {
                    // The error is only logged; no retry is made.
                    LogUtils.e(errorCode.toString());
                }
            });
        }
    }

    @Override
    public void onRequestPermissionsResult(int requestCode, @NonNull String[] permissions, @NonNull int[] grantResults) {
        super.onRequestPermissionsResult(requestCode, permissions, grantResults);
        // This forwards the result to onPermissionsGranted, which starts the update check, and
        // to the empty onPermissionsDenied.
        EasyPermissions.onRequestPermissionsResult(requestCode, permissions, grantResults, this);
    }

    /**
     *  将极光推送的Token传回服务器
     */
    private void callbackPuthToken(String token){
        // The request body holds the JPush id, the user id, a fixed type "1" and the saved
        // userType. fastjson serialises it to JSON, and AesEncryptionUtil encrypts it into the
        // single string that is sent.
        Map<String,String> map = new HashMap<>();
        map.put("token",token);
        map.put("userId",mUserid);
        map.put("type","1");
        map.put("userType",SPUtils.getInstance().getString("userType"));

        String encryptString = JSONObject.toJSONString(map);
        String encryptedData = AesEncryptionUtil.encrypt(encryptString);

        // Uses the inherited service and request helper. A status other than "200" shows the
        // server's message, and a network failure shows the failure message.
        getNetDataSub(mWorkerApiStores.callbackPushToken(encryptedData), new ApiCallback<publicBean>() {
            @Override
            public void onSuccess(publicBean model) {
                if(!model.getStatus().equals("200")){
                    showtoast(model.getMessage());
                }
            }

            @Override
            public void onFailure(String msg) {
                showtoast(msg);
            }
        });
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Fills the @Bind fields through the generated ShopMainActivity$$ViewBinder.
        ButterKnife.bind(this);
    }

    /**
     * 双击返回键退出应用
     */
    @Override
    public boolean onKeyUp(int keyCode, KeyEvent event) {
        // Example: a press at t=10000 with firstTime 0 gives 10000 > 2000, so the toast shows,
        // firstTime becomes 10000 and the event is consumed. A press at t=11500 gives 1500, which
        // is not above 2000, so the process exits. A press at t=12500 instead would show the toast
        // again.
        if (keyCode == KeyEvent.KEYCODE_BACK) {
            long secondTime = System.currentTimeMillis();
            if (secondTime - firstTime > 2000) {                                         //如果两次按键时间间隔大于2秒，则不退出
                Toast.makeText(ShopMainActivity.this,"再按一次退出A猫工程端",Toast.LENGTH_SHORT).show();
                firstTime = secondTime;//更新firstTime
                return true;
            } else {                                                    //两次按键小于2秒时，退出应用
                // Ends the whole process, not just this activity.
                System.exit(0);
            }
        }
        // Keys other than back, and nothing else, get the default handling.
        return super.onKeyUp(keyCode, event);
    }

    private void getIsUpdate() {
        // Builds its own service from AppClient.getWorkerRetrofit(true) rather than using the
        // inherited mWorkerApiStores.
        final WorkerApiStores appService = AppClient.getWorkerRetrofit(true).create(WorkerApiStores.class);
        Map<String, String> map = new HashMap<>();
        // Asks for the version record of app name "zxjl" on the "android" platform.
        map.put("appName", "zxjl");
        map.put("type", "android");
        getNetDataSub(appService.appVersion(map), new ApiCallback<VersionsBean>() {
            @Override
            public void onSuccess(VersionsBean model) {

                VersionsBean.MapBean versionbean = model.getMap();
                // When the flag is "off", only the server message is shown; any other flag goes on
                // to the version comparison.
                if (versionbean.getFlag().equals("off")) {
                    showtoast(model.getMessage());
                } else {
                    final String content1 = versionbean.getUpdateContent();
                    // Versions are compared part by part against 5.11, so "5.2" and "5.10"
                    // count as older and "5.12" as newer.
                    if (StringUtils.compareVersion(versionbean.getVersion(), "5.11") > 0) {
                        // When forceUpdate is "1", the dialog cannot be cancelled. The button's
                        // listener is attached after show(), so pressing it does not dismiss the
                        // dialog the way a builder-set listener would. The press starts
                        // UpdateService, changes the message and hides the button, leaving the
                        // dialog on screen.
                        if (versionbean.getForceUpdate().equals("1")) {
                            final AlertDialog alertDialog = new AlertDialog.Builder(mActivity)
                                    .setTitle("检测到新版本！")
                                    .setMessage(content1.trim())
                                    .setCancelable(false)
                                    .setPositiveButton("下载",null)
                                    .create();
                            alertDialog.show();
                            alertDialog.getButton(AlertDialog.BUTTON_POSITIVE).setOnClickListener(new View.OnClickListener() {
                                @Override
                                public void onClick(View view) {
                                    Intent updateIntent = new Intent(mActivity, UpdateService.class);
                                    startService(updateIntent);
                                    showtoast("正在后台更新，请稍后...");
                                    alertDialog.setMessage("正在更新中,请稍后...");
                                    alertDialog.getButton(AlertDialog.BUTTON_POSITIVE).setVisibility(View.GONE);
                                }
                            });
                        } else {
                            // Optional update: "下载" closes the dialog and starts UpdateService,
                            // while "下次再说" only closes it.
                            AlertDialog alertDialog = new AlertDialog.Builder(mActivity)
                                    .setTitle("检测到新版本！")
                                    .setMessage(content1.trim())
                                    .setPositiveButton("下载", new DialogInterface.OnClickListener() {
                                        @Override
                                        public void onClick(DialogInterface dialog, int which) {dialog.dismiss();
                                            Intent updateIntent = new Intent(mActivity, UpdateService.class);
                                            startService(updateIntent);
                                            showtoast("正在后台更新...");
                                        }
                                    })
                                    .setNegativeButton("下次再说", new DialogInterface.OnClickListener() {
                                        @Override
                                        public void onClick(DialogInterface dialog, int which) {
                                            dialog.dismiss();
                                        }
                                    })
                                    .create();
                            alertDialog.show();
                        }
                    }
                }
            }

            @Override
            public void onFailure(String msg) {
                // A failed version request is only logged; the user sees nothing.
                LogUtils.e(msg);
            }
        });
    }
}
