/*
 * Login screen for three user kinds, chosen by the "ZxjlType" preference read at startup: "1" uses
 * the service-store login request, while "2" and "3" share the builder login request with a
 * different worker type. initView sets the title and pre-fills any saved credentials from
 * SharedPreferences. It also builds the history popup and loads past accounts from the local
 * DBFlow table. On a status "200" reply, the account is inserted or updated in that table and the
 * token and profile are written to preferences. The activity then opens the matching main screen,
 * posts "loginfinish" and finishes. A bottom sheet offers password reset or a phone call to
 * support, and the call is gated by the CALL_PHONE runtime permission.
 */
package com.zx.amall.ui.activity.loginActivity;

import android.Manifest;
import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.support.annotation.NonNull;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.text.InputType;
import android.text.Selection;
import android.util.TypedValue;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.PopupWindow;
import android.widget.TextView;

import butterknife.Bind;
import butterknife.OnClick;

import com.alibaba.fastjson.JSONObject;
import com.hjq.toast.ToastUtils;
import com.raizlabs.android.dbflow.sql.language.SQLite;
import com.umeng.analytics.MobclickAgent;
import com.wevey.selector.dialog.DialogInterface;
import com.wevey.selector.dialog.NormalAlertDialog;
import com.wevey.selector.dialog.NormalSelectionDialog;
import com.zx.amall.R;
import com.zx.amall.base.BaseActivity;
import com.zx.amall.bean.EventBusBean.EventBusPublicBean;
import com.zx.amall.bean.LoginBuilderBean;
import com.zx.amall.bean.wokerBean.LoginUserBean;
import com.zx.amall.database.LoginUserModle;
import com.zx.amall.database.LoginUserModle_Table;
import com.zx.amall.net.ApiCallback;
import com.zx.amall.ui.activity.shopActivity.ShopMainActivity;
import com.zx.amall.ui.activity.workerActivity.WorkerMainActivity;
import com.zx.amall.utils.AesEncryptionUtil;
import com.zx.amall.utils.IntentUtils;
import com.zx.amall.utils.LogUtils;
import com.zx.amall.utils.SPUtils;
import com.zx.amall.utils.StringUtils;
import com.zx.amall.view.GuPublicView;
import com.zx.amall.view.GuToolBar;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

import org.simple.eventbus.EventBus;
import org.simple.eventbus.Subscriber;

import pub.devrel.easypermissions.EasyPermissions;

/**
 * Implements EasyPermissions callbacks so that the result of the CALL_PHONE request made in
 * contactService comes back to onPermissionsGranted or onPermissionsDenied.
 */
public class LoginNextActivity extends BaseActivity implements EasyPermissions.PermissionCallbacks {

    @Bind(R.id.guToolBar)
    GuToolBar mGuToolBar;
    @Bind(R.id.GuViewphone)
    GuPublicView mGuViewphone;
    @Bind(R.id.GuViewpass)
    GuPublicView mGuViewpass;
    @Bind(R.id.public_btn)
    Button mPublicBtn;
    @Bind(R.id.register)
    TextView mRegister;
    @Bind(R.id.landing_pro)
    TextView mLandingPro;
    //用户类型：1是服务店，2是施工人员，3是质检员
    private String mZxjlType = "";
    //工人或质检
    private String mWoekerType = "";
    //登录方式：1是服务店，2是施工或质检人员
    private String mType = "";
    /**
     * Created in initView; its constructor also creates selectAccountAdapter, so it must exist
     * before getHistoryAccount runs.
     */
    private HistoryAccountPopWindow historyAccountPopWindow;
    private SelectAccountAdapter selectAccountAdapter;
    /**
     * Saved accounts for the current user kind, reloaded by getHistoryAccount and handed to the
     * adapter as the same list reference.
     */
    private List<LoginUserModle> loginUserModles;
    private String userphone;
    private String password;

    @Override
    protected int bindLayout() {
        return R.layout.activity_login_next;
    }


    @Override
    protected void doBusiness(Context mContext) {

    }

    @Override
    public void initView(Bundle savedInstanceState, View contentView) {
        // The user kind comes from preferences. Each branch below maps it to a title, the login
        // request type mType, the worker type sent to the server, and the preference keys that
        // hold saved credentials.
        mZxjlType = SPUtils.getInstance().getString("ZxjlType");
        //设置title监听
        mGuToolBar.setLeftImageClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                //结束Activity&从栈中移除该Activity
                finish();
            }
        });
        // Only the service-store kind hides the register link, and it is the only one whose
        // mWoekerType stays empty.
        if (mZxjlType.equals("1")) {
            mGuToolBar.setCenterTitle("服务店登录");
            mRegister.setVisibility(View.GONE);

            mType = "1";
            userphone = SPUtils.getInstance().getString("usershopphone");
            password = SPUtils.getInstance().getString("shoppassword");

        } else if (mZxjlType.equals("2")) {
            mGuToolBar.setCenterTitle("施工人员登录");
            mType = "2";
            mWoekerType = "1";
            userphone = SPUtils.getInstance().getString("userphone");
            password = SPUtils.getInstance().getString("password");

        } else if (mZxjlType.equals("3")) {
            userphone = SPUtils.getInstance().getString("userzjphone");
            password = SPUtils.getInstance().getString("zjpassword");
            mGuToolBar.setCenterTitle("质检员登录");
            mType = "2";
            mWoekerType = "2";
        }

        // Fields are pre-filled only when both a phone and a password are stored, so a half-saved
        // pair leaves both fields blank.
        if (!StringUtils.isEmpty(userphone) && !StringUtils.isEmpty(password)) {
            mGuViewphone.setCenterEdit(userphone);
            mGuViewpass.setCenterEdit(password);
        }



        // The password field starts masked; the eye-icon handler below compares against this exact
        // flag combination to decide the current state.
        mGuViewphone.setInputType(InputType.TYPE_CLASS_TEXT);
        mGuViewpass.setInputType(InputType.TYPE_CLASS_TEXT | InputType.TYPE_TEXT_VARIATION_PASSWORD);

        mGuViewphone.setRight_imageClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // The arrow on the phone field toggles the popup. Reopening it rebinds the adapter
                // so the check mark follows the account currently typed.
                if (historyAccountPopWindow.isShowing()) {
                    historyAccountPopWindow.dismiss();
                } else {
                    // dp values are converted to pixels for the current screen. For example, at
                    // density 2.0 the 5 dp vertical gap becomes 10 px, and the horizontal offset
                    // stays 0.
                    int offsetX = (int) TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, 0,
                            getResources().getDisplayMetrics());
                    int offsetY = (int) TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, 5,
                            getResources().getDisplayMetrics());
                    historyAccountPopWindow.showAsDropDown(mGuViewphone, -offsetX, offsetY);
                    selectAccountAdapter.setData(loginUserModles);
                }
            }
        });

        mGuViewpass.setRight_imageClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // 密码可见和不可见的切换
                if (mGuViewpass.getInputType() == (InputType.TYPE_CLASS_TEXT | InputType.TYPE_TEXT_VARIATION_PASSWORD)) {// 当前不可见
                    // 设置成可见
                    mGuViewpass.setRight_imageRes(R.mipmap.key2);
                    mGuViewpass.setInputType(InputType.TYPE_TEXT_VARIATION_VISIBLE_PASSWORD | InputType.TYPE_CLASS_TEXT);
                } else {// 当前可见
                    // 设置成不可见
                    mGuViewpass.setRight_imageRes(R.mipmap.key1);
                    mGuViewpass.setInputType(InputType.TYPE_CLASS_TEXT | InputType.TYPE_TEXT_VARIATION_PASSWORD);
                }
                // Changing the input type resets the cursor, so it is moved back to the end of the
                // text after each toggle.
                Selection.setSelection(mGuViewpass.getCentertext(), mGuViewpass.getCentertext().length());
            }
        });

        mPublicBtn.setText("登录");

        // The popup is built before getHistoryAccount because that method uses both the popup and
        // the adapter that its constructor creates.
        historyAccountPopWindow = new HistoryAccountPopWindow(this);
        historyAccountPopWindow.setBackgroundDrawable(null);
        historyAccountPopWindow.setOutsideTouchable(true);
        historyAccountPopWindow.setFocusable(true);
        // 获取历史账号
        getHistoryAccount();
    }

    /**
     * Loads saved accounts for the current kind. The stored type differs from the kind number:
     * kind "1" reads type "1", kind "2" reads type "3", and kind "3" reads type "4", matching what
     * the login callbacks write.
     */
    private void getHistoryAccount() {
        if (mZxjlType.equals("1")) {
            loginUserModles = SQLite.select()
                    .from(LoginUserModle.class)
                    .where(LoginUserModle_Table.type.eq("1"))
                    .queryList();
        } else if (mZxjlType.equals("2")) {
            loginUserModles = SQLite.select()
                    .from(LoginUserModle.class)
                    .where(LoginUserModle_Table.type.eq("3"))
                    .queryList();
        } else if (mZxjlType.equals("3")) {
            loginUserModles = SQLite.select()
                    .from(LoginUserModle.class)
                    .where(LoginUserModle_Table.type.eq("4"))
                    .queryList();
        }

        // With saved accounts, the arrow is shown and the adapter is refilled. With none, the
        // popup is closed and the arrow hidden, which also handles the case where the last entry
        // was just deleted from the popup.
        if (loginUserModles.size() != 0) {
            mGuViewphone.getRightImageView().setVisibility(View.VISIBLE);
            selectAccountAdapter.setData(loginUserModles);
        } else {
            historyAccountPopWindow.dismiss();
            mGuViewphone.getRightImageView().setVisibility(View.GONE);
        }
    }

    @Override
    protected void getDataNet() {

    }

    @Override
    protected void initData(Bundle state) {

    }

    /**
     * Single handler for the three widgets that the view binder wires up; it branches on the
     * clicked view id.
     */
    @OnClick({R.id.register, R.id.public_btn, R.id.landing_pro})
    public void onViewClicked(View view) {
        Intent intent;
        switch (view.getId()) {
            case R.id.register:
                //注册
                intent = new Intent(mActivity, RegisterActivity.class);
                Bundle bundle = new Bundle();
                // Passes the worker type ("1" builder, "2" inspector) so the registration screen
                // knows which kind to create.
                bundle.putString("woekertype", mWoekerType);
                intent.putExtras(bundle);
                startActivity(intent);
                break;
            case R.id.public_btn:
                //登录
                String phone = mGuViewphone.getCentertext().toString();
                String pass = mGuViewpass.getCentertext().toString();
                // Blank phone or password stops here with a toast and sends no request.
                if (phone.isEmpty() || pass.isEmpty()) {
                    ToastUtils.show("手机号或密码不能为空！");
                    return;
                }
                // mType "1" goes to the service-store request, and "2" goes to the builder
                // request, which also carries mWoekerType.
                if (mType.equals("1")) {
                    loginUser(phone, pass);
                } else if (mType.equals("2")) {
                    loginBuilder(phone, pass);
                }

                break;
            case R.id.landing_pro:
                //忘记密码
                BottomDialog();
                break;

        }
    }

    /**
     * 服务店登录
     *
     * @param phone 手机号
     * @param psw   密码
     */
    private void loginUser(String phone, String psw) {
        // Service-store login. The account, password and a fixed source tag are serialized to JSON
        // and encrypted before sending, and the progress dialog stays up until a callback
        // dismisses it.
        showPro("正在登录...");
        HashMap<String, String> map = new HashMap<>();
        map.put("account", phone);
        map.put("password", psw);
        map.put("source", "zxjl");
        final String jsonstr = AesEncryptionUtil.encrypt(JSONObject.toJSONString(map));
        getNetDataSub(mWorkerApiStores.loginUser(jsonstr), new ApiCallback<LoginUserBean>() {
            @Override
            public void onSuccess(LoginUserBean model) {
                MobclickAgent.onEvent(LoginNextActivity.this, "login");

                // Any status other than "200" counts as a rejected login: the dialog is closed,
                // the server message is shown, and the user stays on this screen.
                if (model.getStatus().equals("200")) {

                    // Upserts the history entry keyed by account and type "1". A new account is
                    // inserted; an existing one is rewritten only when the password has changed,
                    // so repeat logins do not touch the database.
                    LoginUserModle loginUserModle = SQLite.select()
                            .from(LoginUserModle.class)
                            .where(LoginUserModle_Table.account.eq(phone), LoginUserModle_Table.type.eq("1"))
                            .querySingle();
                    LoginUserModle Usermodel = new LoginUserModle();
                    if (loginUserModle == null) {
                        Usermodel.setType("1");
                        Usermodel.setAccount(phone);
                        Usermodel.setPassword(psw);
                        Usermodel.insert();
                        Usermodel.save();
                    } else {
                        if (!loginUserModle.getPassword().equals(psw)) {
                            SQLite.update(LoginUserModle.class)
                                    .set(LoginUserModle_Table.password.eq(psw))
                                    .where(LoginUserModle_Table.account.eq(phone), LoginUserModle_Table.type.eq(loginUserModle.getType()))
                                    .execute();
                        }
                    }
                    // The reply's map carries the session token, the chat token and the profile
                    // fields that are saved below.
                    String token = model.getMap().getAppToken();
                    String rongyuntoken = model.getMap().getRongToken();
                    String usertype = model.getMap().getUserType();
                    String userid = model.getMap().getUserId();
                    String username = model.getMap().getUserName();
                    String userlogo = model.getMap().getHeadImg();
                    String usermanager = model.getMap().manager;

                    // These preference keys are read elsewhere after login. "usershopphone" and
                    // "shoppassword" are the same keys initView reads to pre-fill this kind next
                    // time.
                    SPUtils.getInstance().put("token", token);
                    SPUtils.getInstance().put("userid", userid);
                    SPUtils.getInstance().put("userlogo", userlogo);
                    SPUtils.getInstance().put("manager", usermanager);
                    SPUtils.getInstance().put("username", username);
                    SPUtils.getInstance().put("ZxjlType", mZxjlType);
                    SPUtils.getInstance().put("usershopphone", phone);
                    SPUtils.getInstance().put("shoppassword", psw);
                    SPUtils.getInstance().put("rongyuntoken", rongyuntoken);
                    SPUtils.getInstance().put("userType", usertype);

                    // Service stores go to the shop main screen, and every other kind goes to the
                    // worker main screen.
                    if (mZxjlType.equals("1")) {
                        startActivity(new Intent(mActivity, ShopMainActivity.class));
                    } else {
                        startActivity(new Intent(mActivity, WorkerMainActivity.class));
                    }
                    // The "loginfinish" broadcast lets other screens subscribed to that tag react
                    // to the login. This activity then finishes so Back does not return to it.
                    EventBus.getDefault().post(new EventBusPublicBean(), "loginfinish");

                    dismissPro();
                    ToastUtils.show(model.getMessage());
                    finish();

                } else {
                    dismissPro();
                    ToastUtils.show(model.getMessage());
                }

            }


            @Override
            public void onFailure(String msg) {
                // Transport or parsing failure: the message from ApiCallback is shown and the form
                // is left as it was.
                dismissPro();
                ToastUtils.show(msg);
            }
        });
    }

    /**
     * 施工或质检人员登录
     *
     * @param phone 手机号
     * @param psw   密码
     */

    private void loginBuilder(String phone, String psw) {
        // Builder and inspector login. It uses the same payload as loginUser plus "zxjlType",
        // which carries mWoekerType so the server can tell builders from inspectors.
        showPro("正在登录...");
        HashMap<String, String> map = new HashMap<>();
        map.put("account", phone);
        map.put("password", psw);
        map.put("source", "zxjl");
        map.put("zxjlType", mWoekerType);
        final String jsonstr = AesEncryptionUtil.encrypt(JSONObject.toJSONString(map));

        getNetDataSub(mWorkerApiStores.loginBuilder(jsonstr), new ApiCallback<LoginBuilderBean>() {
            @Override
            public void onSuccess(LoginBuilderBean model) {
                if (model.getStatus().equals("200")) {
                    // The history type comes from the returned user type rather than from
                    // mZxjlType. A user type ending in "3" maps to stored type "3"; anything else,
                    // such as "4" or "12", maps to "4".
                    LoginUserModle loginUserModle = SQLite.select()
                            .from(LoginUserModle.class)
                            .where(LoginUserModle_Table.account.eq(phone), LoginUserModle_Table.type.eq(model.getMap().getUserType().endsWith("3") ? "3" : "4"))
                            .querySingle();
                    LoginUserModle Usermodel = new LoginUserModle();
                    if (loginUserModle == null) {
                        if (model.getMap().getUserType().endsWith("3")) {
                            Usermodel.setType("3");
                        } else {
                            Usermodel.setType("4");
                        }
                        Usermodel.setAccount(phone);
                        Usermodel.setPassword(psw);
                        Usermodel.insert();
                        Usermodel.save();
                    } else {
                        if (!loginUserModle.getPassword().equals(psw)) {
                            SQLite.update(LoginUserModle.class)
                                    .set(LoginUserModle_Table.password.eq(psw))
                                    .where(LoginUserModle_Table.account.eq(phone), LoginUserModle_Table.type.eq(loginUserModle.getType()))
                                    .execute();
                        }

                    }
                    MobclickAgent.onEvent(LoginNextActivity.this, "login");
                    String token = model.getMap().getAppToken();
                    LogUtils.e("devtag","userid:"+model.getMap().getUserId());
                    SPUtils.getInstance().put("token", token);
                    SPUtils.getInstance().put("ZxjlType", mZxjlType);
                    // Builders and inspectors keep separate credential keys, the same keys
                    // initView reads for kinds "2" and "3".
                    if (mZxjlType.equals("2")) {
                        SPUtils.getInstance().put("userphone", phone);
                        SPUtils.getInstance().put("password", psw);
                    } else {
                        SPUtils.getInstance().put("userzjphone", phone);
                        SPUtils.getInstance().put("zjpassword", psw);
                    }
                    SPUtils.getInstance().put("rongyuntoken", model.getMap().getRongToken());
                    SPUtils.getInstance().put("userType", model.getMap().getUserType());
                    SPUtils.getInstance().put("userid", model.getMap().getUserId());
                    SPUtils.getInstance().put("username", model.getMap().getUserName());
                    SPUtils.getInstance().put("userlogo", model.getMap().getHeadImg());
                    SPUtils.getInstance().put("userGrade", model.getMap().grade);

                    // Routing and the "loginfinish" broadcast mirror loginUser, so both login
                    // paths leave the app in the same state.
                    if (mZxjlType.equals("1")) {
                        startActivity(new Intent(mActivity, ShopMainActivity.class));
                    } else {
                        startActivity(new Intent(mActivity, WorkerMainActivity.class));
                    }
                    EventBus.getDefault().post(new EventBusPublicBean(), "loginfinish");
                    dismissPro();

                    ToastUtils.show(model.getMessage());
                    finish();

                } else {
                    dismissPro();
                    ToastUtils.show(model.getMessage());
                }
            }


            @Override
            public void onFailure(String msg) {
                dismissPro();
                ToastUtils.show(msg);
                LogUtils.e("devtag", msg);
            }
        });
    }


    /**
     * Forgot-password bottom sheet. Item 0 opens the reset screen and item 1 opens the support
     * call dialog, and either choice closes the sheet.
     */
    private void BottomDialog() {
        ArrayList<String> list = new ArrayList<>();
        list.add("重设密码");
        list.add("联系客服");

        new NormalSelectionDialog.Builder(this)
                .setItemHeight(53)
                .setItemWidth(0.9f)
                .setItemTextColor(R.color.color_333333)
                .setItemTextSize(17)
                .setCancleButtonText("取消")
                .setOnItemListener(new DialogInterface.OnItemClickListener<NormalSelectionDialog>() {
                    @Override
                    public void onItemClick(NormalSelectionDialog dialog, View button, int position) {
                        if (position == 0) {
                            startActivity(new Intent(mActivity, ResetPassActivity.class));
                        } else if (position == 1) {
                            contactService();
                        }
                        dialog.dismiss();
                    }
                })
                .setCanceledOnTouchOutside(false)
                .build()
                .setDatas(list).show();
    }

    /**
     * 电话客服弹窗
     */
    private void contactService() {
        new NormalAlertDialog.Builder(this)
                .setTitleVisible(true)
                .setTitleText("联系我们,轻松解决问题")
                .setTitleTextColor(R.color.color_030303)
                .setTitleTextSize(15)
                .setContentText("400-555-0100")
                .setContentTextColor(R.color.color_030303)
                .setContentTextSize(18)
                .setLeftButtonText("取消")
                .setLeftButtonTextColor(R.color.color_0076FF)
                .setRightButtonText("呼叫")
                .setRightButtonTextColor(R.color.color_0076FF)
                .setOnclickListener(new DialogInterface.OnLeftAndRightClickListener<NormalAlertDialog>() {
                    @Override
                    public void clickLeftButton(NormalAlertDialog dialog, View view) {
                        dialog.dismiss();
                    }

                    @Override
                    public void clickRightButton(NormalAlertDialog dialog, View view) {
                        // The dialer is started directly only when CALL_PHONE is already granted.
                        // Otherwise the permission is requested and the call is placed later in
                        // onPermissionsGranted.
                        String[] perms = {Manifest.permission.CALL_PHONE};
                        if (EasyPermissions.hasPermissions(mActivity, perms)) {
                            startActivity(IntentUtils.getCallIntent("4005550100"));
                        } else {
                            // Request code 0 is not checked by either callback, because this is
                            // the only permission request on this screen.
                            EasyPermissions.requestPermissions(mActivity, "必要的权限", 0, perms);
                        }

                        dialog.dismiss();
                    }
                })
                .setCanceledOnTouchOutside(false)
                .build()
                .show();


    }

    /**
     * Forwards the platform result to EasyPermissions, which calls onPermissionsGranted or
     * onPermissionsDenied on this activity.
     */
    @Override
    public void onRequestPermissionsResult(int requestCode, @NonNull String[] permissions, @NonNull int[] grantResults) {
        super.onRequestPermissionsResult(requestCode, permissions, grantResults);
        EasyPermissions.onRequestPermissionsResult(requestCode, permissions, grantResults, this);
    }

    @Override
    public void onPermissionsGranted(int requestCode, List<String> perms) {
        // Places the support call once the user grants the permission from the dialog.
        startActivity(IntentUtils.getCallIntent("4005550100"));
    }

    @Override
    public void onPermissionsDenied(int requestCode, List<String> perms) {
        ToastUtils.show("您没有授予拨打电话的权限！");
    }

    /**
     * Drop-down under the phone field that lists saved accounts in a RecyclerView.
     */
    private class HistoryAccountPopWindow extends PopupWindow {
        private Context context;

        public HistoryAccountPopWindow(Context context) {
            super(context);
            this.context = context;
            init(context);
        }

        private void init(Context context) {
            View view = LayoutInflater.from(context).inflate(R.layout.item_account, null);
            // 设置弹窗的View
            setWidth(-1);
            setHeight(-2);
            setContentView(view);

            RecyclerView rlvAccount = (RecyclerView) view.findViewById(R.id.rlv_account);
            // The adapter is stored in the outer field so the activity can refill it; this is why
            // the popup must be created before any setData call.
            selectAccountAdapter = new SelectAccountAdapter(LoginNextActivity.this);
            rlvAccount.setLayoutManager(new LinearLayoutManager(LoginNextActivity.this));
            rlvAccount.setAdapter(selectAccountAdapter);

        }
    }

    /**
     * Shows each saved account. Tapping a row fills both login fields, and the delete icon removes
     * that row from the database and reloads the list.
     */
    public class SelectAccountAdapter extends RecyclerView.Adapter {
        private List<LoginUserModle> loginUserModles = new ArrayList<>();
        private Context context;

        public SelectAccountAdapter(Context context) {
            this.context = context;
        }

        @NonNull
        @Override
        public RecyclerView.ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
            return new ViewHolder(
                    LayoutInflater.from(context).inflate(R.layout.item_historical_account, null, false));
        }

        @Override
        public void onBindViewHolder(@NonNull RecyclerView.ViewHolder holder, final int position) {
            final ViewHolder viewHolder = (ViewHolder) holder;
            // Binds by the position captured here; the click handlers below read the list at that
            // same position when they run.
            viewHolder.tvAcountNumber.setText(loginUserModles.get(position).getAccount());
            //删除事件
            viewHolder.ivDelete.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    // Re-reads the entry by account and type before deleting, then
                    // getHistoryAccount refreshes the list or hides the popup if nothing is left.
                    LoginUserModle loginUserModle = SQLite.select()
                            .from(LoginUserModle.class)
                            .where(LoginUserModle_Table.account.eq(loginUserModles.get(position).getAccount()), LoginUserModle_Table.type.eq(loginUserModles.get(position).getType()))
                            .querySingle();
                    if (loginUserModle != null) {
                        loginUserModle.delete();
                        getHistoryAccount();
                    }

                }
            });
            // The account matching the phone field shows a check mark and hides its delete icon,
            // so the currently selected entry cannot be deleted from the list.
            if (loginUserModles.get(position).getAccount().equals(mGuViewphone.getCentertext().toString())) {
                viewHolder.ivAccountSelect.setVisibility(View.VISIBLE);
                viewHolder.ivDelete.setVisibility(View.INVISIBLE);
            } else {
                viewHolder.ivAccountSelect.setVisibility(View.INVISIBLE);
                viewHolder.ivDelete.setVisibility(View.VISIBLE);
            }
            viewHolder.itemView.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    // Copies the stored account and password into the form and closes the popup,
                    // ready for the login button.
                    mGuViewphone.setCenterEdit(loginUserModles.get(position).getAccount());
                    mGuViewpass.setCenterEdit(loginUserModles.get(position).getPassword());
                    historyAccountPopWindow.dismiss();
                }
            });

        }

        @Override
        public int getItemCount() {
            // A null list counts as empty, so the RecyclerView can lay out before setData has run.
            return loginUserModles != null ? loginUserModles.size() : 0;
        }

        /**
         * Keeps the caller's list rather than a copy and redraws every row.
         */
        public void setData(List<LoginUserModle> loginUserModles) {
            this.loginUserModles = loginUserModles;
            notifyDataSetChanged();
        }

        private class ViewHolder extends RecyclerView.ViewHolder {
            private TextView tvAcountNumber;
            private ImageView ivAccountSelect;
            private ImageView ivDelete;

            public ViewHolder(View itemView) {
                super(itemView);
                tvAcountNumber = (TextView) itemView.findViewById(R.id.tv_acount_number);
                ivAccountSelect = (ImageView) itemView.findViewById(R.id.iv_account_select);
                ivDelete = (ImageView) itemView.findViewById(R.id.iv_delete);
            }
        }

    }


    /**
     * After registration, the event's two keywords hold the new phone and password, which are
     * placed into the form.
     */
    @Subscriber(tag = "registerfinish")
    private void setfinish(EventBusPublicBean event) {
        String userphone = event.getkeyword();
        String password = event.getKeyword2();
        mGuViewphone.setCenterEdit(userphone);
        mGuViewpass.setCenterEdit(password);

    }

    /**
     * 重设密码接收
     */
    @Subscriber(tag = "resetfinish")
    private void resetfinish(EventBusPublicBean event) {
        if (event.getkeyword().equals("resetfinish")) {
            // Reads the new password from the preference key for the current kind: "1" reads
            // "shoppassword", "3" reads "zjpassword", and any other kind reads "password". The
            // update applies only when the event keyword is "resetfinish".
            String resetpass = SPUtils.getInstance().getString(mZxjlType.equals("1") ? "shoppassword" : mZxjlType.equals("3") ? "zjpassword" : "password");
            mGuViewpass.setCenterEdit(resetpass);

        }
    }
}
