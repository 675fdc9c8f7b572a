/*
 * Runs the main screen for the worker role: a four-page ViewPager kept in step with a bottom
 * CommonTabLayout, and a toolbar whose title and right icon follow the selected tab. initView
 * reads the stored user id, name, logo and chat token, hands the user to RongIM and connects it
 * from the main process. It also sends the JPush registration id to the server encrypted, offers
 * to open notification settings, and checks permissions before asking the version endpoint whether
 * to show an update dialog. A RongIM unread-count listener drives the message tab badge, and
 * pressing back twice within two seconds ends the process.
 */
package com.zx.amall.ui.activity.workerActivity;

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
import com.zx.amall.ui.fragment.WorkExeBookFragment;
import com.zx.amall.ui.fragment.WorkExeMeFragment;
import com.zx.amall.ui.fragment.WorkExeworkFragment;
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

public class WorkerMainActivity extends BaseActivity {

    @Bind(R.id.shop_toolBar)
    GuToolBar shopToolBar;
    @Bind(R.id.shop_vp)
    ViewPager shopVp;
    @Bind(R.id.shop_commonTab)
    CommonTabLayout shopCommonTab;
    /**
     * Time in milliseconds of the last back press that showed the exit toast. Starting at 0 makes
     * the first press always show it.
     */
    private long firstTime = 0;
    /**
     * Tab i, icon i and page i are paired only by position, so the icon arrays and mFragmentList
     * must keep this order and length.
     */
    private String[] shopTitles = {"消息", "工作", "通讯录", "我"};
    private int[] mIconUnselectIds = {R.mipmap.shop_msg,R.mipmap.shop_work, R.mipmap.shop_cort,
            R.mipmap.shop_my};//未选中的图片
    private int[] mIconSelectIds = {R.mipmap.shop_msg_on,R.mipmap.shop_work_on, R.mipmap.shop_cort_on,
            R.mipmap.shop_my_on};//选中的图片

    private ArrayList<CustomTabEntity> mTabEntities;
    /**
     * Filled once in initView. ShopPagerAdapter reads pages from it by index.
     */
    private ArrayList<Fragment> mFragmentList;

    /**
     * Created lazily by initConversationList and reused on later calls.
     */
    private ConversationListFragment mConversationListFragment = null;
    /**
     * Set only after a successful RongIM connection and holds just the stored current user. The
     * user info provider scans it.
     */
    private List<Friend> userIdList; //融云用户ID列表
    private String mUserid = "";
    private String mUsername = "";
    private String mUserlogo = "";
    //设置对应的Conversationtype
    Conversation.ConversationType[] conversationTypes = {
            Conversation.ConversationType.PRIVATE,
            Conversation.ConversationType.DISCUSSION,
            Conversation.ConversationType.GROUP,
            Conversation.ConversationType.SYSTEM,
            Conversation.ConversationType.PUBLIC_SERVICE,
    };

    /**
     * Badge slot 0 is the message tab. Counts above zero show it, and a count of 0 hides it.
     */
    public RongIM.OnReceiveUnreadCountChangedListener mCountListener = new RongIM.OnReceiveUnreadCountChangedListener() {
        @Override
        public void onMessageIncreased(int count) {
            LogUtils.e("MainActivity", "count:" + count);
            if (count > 0) {
                shopCommonTab.showMsg(0, count);
            } else {
                shopCommonTab.hideMsg(0);
            }
        }
    };

    @Override
    protected int bindLayout() {
        return R.layout.activity_shop_main;
    }

    @Override
    public void initView(Bundle savedInstanceState, View contentView) {
        // These stored values feed RongIM's current user, the Friend entry added after connecting
        // and the push-token request.
        mUserid = SPUtils.getInstance().getString("userid");
        mUsername = SPUtils.getInstance().getString("username");
        mUserlogo = SPUtils.getInstance().getString("userlogo");
        UserInfo userInfo = new UserInfo(mUserid, mUsername, Uri.parse(mUserlogo));
        RongIM.getInstance().setCurrentUserInfo(userInfo);//设置当前用户信息，将 UserInfo 提供给融云用于显示// （请在聊天时显示头像和在通知栏显示新消息）
        // The conversation list fragment is prepared before connecting. Here the returned instance
        // is only kept in the field.
        initConversationList();
        String rongyuntoken = SPUtils.getInstance().getString("rongyuntoken");
        connectRongYun(rongyuntoken);
        mTabEntities = new ArrayList<>();
        mFragmentList = new ArrayList<>();
        // The prompt appears only when notifications are off for this app and PushUtils.getShow()
        // is true. Confirming opens the system notification settings.
        if(!NotificationManagerCompat.from(this).areNotificationsEnabled()&&PushUtils.getShow()){
            new MyDialog.Builder(this).setTitle("")
                    .setMessage("为了您能够获得最新的施工信息建议您打开通知")
                    .setConfirmButton("立即开启", new DialogInterface.OnClickListener() {
                        public void onClick(DialogInterface dialog, int which) {
                            Notification.gotoNotificationSetting(WorkerMainActivity.this);
                        }
                    }).setCancelButton("以后再说", new DialogInterface.OnClickListener() {
                        // Left empty, so "later" just closes the dialog.
                        public void onClick(DialogInterface dialog, int which) {

                        }
                    }).create().show();
        }
        // One tab entity per title, with the selected and unselected icons taken by the same
        // index.
        for (int i = 0; i < shopTitles.length; i++) {
            mTabEntities.add(new TabEntity(shopTitles[i], mIconSelectIds[i], mIconUnselectIds[i]));
        }
        // The order matches shopTitles: 0 messages, 1 work, 2 address book, 3 me.
        mFragmentList.add(new GeneralNewsFragment());
        mFragmentList.add(new WorkExeworkFragment());
        mFragmentList.add(new WorkExeBookFragment());
        mFragmentList.add(new WorkExeMeFragment());
        ShopPagerAdapter adapter = new ShopPagerAdapter(getSupportFragmentManager());
        shopVp.setAdapter(adapter);
        // The pager and the tab bar are each set to index 1 (work) by hand, because the listeners
        // that keep them in sync are attached only afterward.
        shopVp.setCurrentItem(1);
        // With four pages, a limit of 4 keeps every fragment's view alive off screen, so switching
        // tabs does not rebuild them.
        shopVp.setOffscreenPageLimit(4);
        shopCommonTab.setTabData(mTabEntities);
        shopCommonTab.setCurrentTab(1);
        final OnTabSelectListener tabSelectListener = new OnTabSelectListener() {
            @Override
            public void onTabSelect(int position) {
                // The page changes without scroll animation. The right image is hidden first so
                // that only tab 2 ends up showing its scan icon.
                shopVp.setCurrentItem(position, false);
                shopToolBar.setrightimagegone();
                if(position==0){
                    shopToolBar.setCenterTitle("消息");
                }else if(position==1){
                    shopToolBar.setCenterTitle("A猫监理");
                }else if(position==2){
                    shopToolBar.setCenterTitle("通讯录");
                    // On the address book tab, the right icon opens QRCodeActivity.
                    shopToolBar.setrightImageRes(R.mipmap.txl_sys);
                    shopToolBar.setRightImageClickListener(new View.OnClickListener() {
                        @Override
                        public void onClick(View view) {
                            startActivity(new Intent(mActivity, QRCodeActivity.class));
                        }
                    });
                }else if(position==3){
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
                // A swipe updates the tab bar and reuses the tab listener for the toolbar changes.
                // That listener's setCurrentItem then targets the page already shown, so ViewPager
                // returns early and does not loop.
                shopCommonTab.setCurrentTab(position);
                tabSelectListener.onTabSelect(position);
            }

            @Override
            public void onPageScrollStateChanged(int state) {

            }
        });
        String registrationID = JPushInterface.getRegistrationID(WorkerMainActivity.this);
        LogUtils.e("registrationID: "+registrationID);
        // Registration with the server happens only for a non-empty id.
        if(!registrationID.isEmpty()){
            callbackPuthToken(registrationID);
        }
        // The permission check leads to the update check. The unread listener is registered after
        // the tab bar is set up, since its callback writes badges there.
        getPermission();
        //两个参数分别为监听对象和你要监听的 ConversationType列表设置未读信息数监听
        RongIM.getInstance().setOnReceiveUnreadCountChangedListener(mCountListener, conversationTypes);
    }

    /**
     * 权限申请器
     */
    public void getPermission() {
        //具体申请的权限
        String[] perms = {Manifest.permission.WRITE_EXTERNAL_STORAGE, Manifest.permission.ACCESS_FINE_LOCATION};

        // With both permissions already held, the update check runs at once. Otherwise request
        // code 0 asks for them, and onRequestPermissionsResult continues.
        if (EasyPermissions.hasPermissions(mActivity, perms)) {
            //存储权限申请通过执行业务逻辑
            getIsUpdate();
        } else {
            EasyPermissions.requestPermissions(mActivity, "必要的权限", 0, perms);
        }
    }

    @Override
    public void onRequestPermissionsResult(int requestCode, @NonNull String[] permissions, @NonNull int[] grantResults) {
        super.onRequestPermissionsResult(requestCode, permissions, grantResults);
        // EasyPermissions passes the result on to this activity as its callbacks object.
        EasyPermissions.onRequestPermissionsResult(requestCode, permissions, grantResults, this);
        // The update check runs once both permissions are granted. A denial is not asked again.
        if (EasyPermissions.hasPermissions(mActivity, Manifest.permission.WRITE_EXTERNAL_STORAGE, Manifest.permission.ACCESS_FINE_LOCATION)) {
            getIsUpdate();
        }
    }

    /**
     * 获取更新
     */
    private void getIsUpdate() {
        // appName and type identify this app to the version endpoint. A response flag of "off"
        // shows the server message instead of any dialog.
        WorkerApiStores workerApiStores = AppClient.getWorkerRetrofit(true).create(WorkerApiStores.class);

        Map<String, String> params = new HashMap<>();
        params.put("appName", "zxjl");
        params.put("type", "android");
        getNetDataSub(workerApiStores.appVersion(params), new ApiCallback<VersionsBean>() {
            @Override
            public void onSuccess(VersionsBean model) {
                VersionsBean.MapBean content = model.getMap();
                if (content.getFlag().equals("off")) {
                    showtoast(model.getMessage());
                } else {
                    String message = content.getUpdateContent();
                    // Versions are compared part by part as integers, so "5.12" from the server is
                    // above the threshold 5.11 and shows the dialog.
                    if (StringUtils.compareVersion(content.getVersion(), "5.11") > 0) {
                        // A forceUpdate of "1" gives a non-cancelable dialog. Its download
                        // listener is attached after show(), since getButton has nothing before
                        // then, and it replaces the default dismiss. After a click the dialog
                        // stays open with a new message and the button hidden while UpdateService
                        // runs.
                        if (content.getForceUpdate().equals("1")) {
                            // 强制更新
                            final AlertDialog dialog = new AlertDialog.Builder(mActivity).setTitle("检测到新版本！")
                                    .setMessage(message.trim()).setCancelable(false)
                                    .setPositiveButton("下载", null)
                                    .create();

                            dialog.show();
                            dialog.getButton(AlertDialog.BUTTON_POSITIVE).setOnClickListener(new View.OnClickListener() {
                                @Override
                                public void onClick(View view) {
                                    Intent intent = new Intent(mActivity, UpdateService.class);
                                    startService(intent);
                                    showtoast("正在后台更新，请稍后...");
                                    dialog.setMessage("正在更新中,请稍后...");
                                    dialog.getButton(AlertDialog.BUTTON_POSITIVE).setVisibility(View.GONE);
                                }
                            });
                        } else {
                            // Optional update: both buttons dismiss, and "download" also starts
                            // UpdateService.
                            new AlertDialog.Builder(mActivity).setTitle("检测到新版本！").setMessage(message.trim())
                                    .setPositiveButton("下载", new DialogInterface.OnClickListener() {
                                        @Override
                                        public void onClick(DialogInterface dialog, int i) {
                                            dialog.dismiss();
                                            Intent intent = new Intent(mActivity, UpdateService.class);
                                            startService(intent);
                                            showtoast("正在后台更新，请稍后...");
                                        }
                                    }).setNegativeButton("下次再说", new DialogInterface.OnClickListener() {
                                @Override
                                public void onClick(DialogInterface dialog, int i) {
                                    dialog.dismiss();
                                }
                            }).create().show();
                        }
                    }
                }
            }

            @Override
            public void onFailure(String msg) {
                // Failures are only logged, with no retry and no dialog.
                LogUtils.e(msg);
            }
        });
    }

    /**
     * These BaseActivity hooks are left empty; all setup for this screen happens in initView.
     */
    @Override
    protected void doBusiness(Context mContext) {
    }

    @Override
    protected void initData(Bundle savedInstanceState) {

    }

    @Override
    protected void getDataNet() {

    }

    /**
     * Count and order come straight from mFragmentList, and titles from shopTitles at the same
     * index.
     */
    private class ShopPagerAdapter extends FragmentPagerAdapter {

        public ShopPagerAdapter(FragmentManager fm) {
            super(fm);
        }

        @Override
        public Fragment getItem(int i) {
            return mFragmentList.get(i);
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



    private Fragment initConversationList() {
        // The first call creates the fragment, sets the global conversation-list behavior listener
        // and installs the custom adapter. Later calls return the same instance.
        if (mConversationListFragment == null) {
            mConversationListFragment = new ConversationListFragment();
            RongIM.setConversationListBehaviorListener(new MyConversationListBehaviorListener());
            /*
             * 取消息列表
             */
            mConversationListFragment.setAdapter(new ConversationListAdapterEx(RongContext.getInstance()));
            // Each query parameter names a conversation type. Per the inline notes, true groups
            // that type into one aggregated row, so private chats stay separate while public
            // service and system are grouped.
            Uri uri = Uri.parse("rong://" + getApplicationInfo().packageName).buildUpon().appendPath("conversationlist")
                    .appendQueryParameter(Conversation.ConversationType.PRIVATE.getName(), "false") //设置私聊会话是否聚合显示
                    .appendQueryParameter(Conversation.ConversationType.PUBLIC_SERVICE.getName(), "true")//公共服务号
                    .appendQueryParameter(Conversation.ConversationType.SYSTEM.getName(), "true")
                    .build();
            mConversationListFragment.setUri(uri);
        }
        return mConversationListFragment;
    }

    /**
     * 建立与融云服务器的连接
     *
     * @param token 融云 token
     */
    private void connectRongYun(final String token) {
        /*
         * 只在主进程中建立与服务器的连接
         */
        if (getApplicationInfo().packageName.equals(ZxjlApplication.getCurProcessName(getApplicationContext()))) {
            // The connection is made only when the current process name equals the package name,
            // that is, in the main process. Token and error failures are only logged and leave the
            // user info provider unset.
            RongIM.connect(token, new RongIMClient.ConnectCallback() {
                @Override
                public void onTokenIncorrect() {
                    LogUtils.e("连接融云失败，token 无效");

                }

                @Override
                public void onSuccess(String userid) {
                    LogUtils.e("连接融云成功当前 token 对应的用户 id:" + userid);
                    // Each successful connect rebuilds the list with only the stored current user.
                    userIdList = new ArrayList<Friend>();
                    userIdList.add(new Friend(mUserid, mUsername, mUserlogo));
//                设置用户信息的提供者，供 RongIM 调用获取用户名称和头像信息。
                    RongIM.setUserInfoProvider(new RongIM.UserInfoProvider() {
                        @Override
                        public UserInfo getUserInfo(String userId) {
                            for (Friend friend : userIdList) {
                                if (friend.getUserId().equals(userId)) {
                                    return new UserInfo(userid, mUsername, Uri.parse(mUserlogo));
                                }
                            }
                            return null;
                        }
                    }, false);
                }


                //链接融云服务器失败的状态、错误码
                @Override
                public void onError(RongIMClient.ErrorCode errorCode) {
                    LogUtils.e("错误代码" + errorCode.toString());

                }
            });
        }
    }

    /**
     * Token, user id, type "1" and the stored userType are turned into JSON, AES-encrypted by
     * AesEncryptionUtil and sent through the base class's mWorkerApiStores. A status other than
     * "200" shows the server message, and network failure is ignored.
     */
    private void callbackPuthToken(String pushToken){
        Map<String, String> params = new HashMap<>();
        params.put("token", pushToken);
        params.put("userId", mUserid);
        params.put("type","1");
        params.put("userType", SPUtils.getInstance().getString("userType"));
        String encryStr = JSONObject.toJSONString(params);
        String encStr = AesEncryptionUtil.encrypt(encryStr);
        getNetDataSub(mWorkerApiStores.callbackPushToken(encStr), new ApiCallback<publicBean>() {
            @Override
            public void onSuccess(publicBean model) {
                if(!model.getStatus().equals("200")){
                    showtoast(model.getMessage());
                }
            }

            @Override
            public void onFailure(String msg) {

            }
        });
    }


    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        // ButterKnife fills the @Bind fields from the content view once super.onCreate has run.
        ButterKnife.bind(this);

    }

    @Override
    public boolean onKeyUp(int keyCode, KeyEvent event) {
        if (keyCode == KeyEvent.KEYCODE_BACK) {
            long secondTime = System.currentTimeMillis();
            // Example: presses at 10000 ms and 11500 ms differ by 1500, so the second one exits.
            // Presses at 10000 ms and 12500 ms differ by 2500, so the second only toasts again and
            // becomes the new reference time.
            if (secondTime - firstTime > 2000) {
                Toast.makeText(this, "再按一次退出A猫工程端", Toast.LENGTH_SHORT).show();
                firstTime = secondTime;
                return true;
            } else {
                System.exit(0);
            }
        }
        // Keys other than back keep the default handling.
        return super.onKeyUp(keyCode, event);
    }

}
