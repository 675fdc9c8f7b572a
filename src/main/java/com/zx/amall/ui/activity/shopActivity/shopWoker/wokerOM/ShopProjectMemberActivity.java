/*
 * Shows a project's members, loaded by an encrypted request keyed by the "tid" intent extra:
 * owner, shop admin, one quality-inspection engineer, a list of managers and a list of work-group
 * users. The toolbar's right text is the whole edit state: "编辑" switches to edit mode with add
 * buttons and per-row delete icons, and "完成" leaves it and posts the edited id lists. A successful
 * post reloads the members. Picked people arrive through two event-bus subscribers that change the
 * local lists in place, so nothing reaches the server until "完成" is tapped. A user of type "1"
 * edits the managers and the inspector; other users edit only the work group.
 */
package com.zx.amall.ui.activity.shopActivity.shopWoker.wokerOM;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.support.annotation.LayoutRes;
import android.support.annotation.Nullable;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.TextView;

import butterknife.Bind;
import butterknife.OnClick;

import com.alibaba.fastjson.JSONObject;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.zx.amall.R;
import com.zx.amall.adapters.JlMemberAdapter;
import com.zx.amall.base.BaseActivity;
import com.zx.amall.bean.EventBusBean.EventBusPublicBean;
import com.zx.amall.bean.publicBean;
import com.zx.amall.bean.shopBean.ProjectMemberBean;
import com.zx.amall.bean.shopBean.shopbook.AllPersonBean;
import com.zx.amall.net.ApiCallback;
import com.zx.amall.ui.activity.shopActivity.shopbook.AllPersonActivity;
import com.zx.amall.ui.activity.shopActivity.shopbook.MyFriendDetailActivity;
import com.zx.amall.ui.activity.shopActivity.shopbook.MyFriendShopDetailActivity;
import com.zx.amall.utils.AesEncryptionUtil;
import com.zx.amall.utils.LogUtils;
import com.zx.amall.utils.SPUtils;
import com.zx.amall.view.GuToolBar;
import com.zx.amall.view.HintDialog;
import com.zx.amall.view.ProjectMemberView;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

import org.simple.eventbus.Subscriber;

public class ShopProjectMemberActivity extends BaseActivity {

    @Bind(R.id.gu_toolbar)
    GuToolBar guToolbar;
    @Bind(R.id.buyer_view)
    ProjectMemberView buyerView;
    @Bind(R.id.lineshop_view)
    ProjectMemberView lineshopView;
    @Bind(R.id.add_zjmember)
    TextView addZjmember;
    @Bind(R.id.zjy_view)
    ProjectMemberView zjyView;
    @Bind(R.id.recycle_member)
    RecyclerView recycleMember;
    @Bind(R.id.add_sgmember)
    TextView mAddSgmember;
    @Bind(R.id.recycle_jingli)
    RecyclerView recycleJingLi;
    @Bind(R.id.add_jlmember)
    TextView addJlmember;
    @Bind(R.id.tv_sgtd)
    TextView tv_sgtd;
    private int dataHint = 0;//1质检工程师 0施工团队
    /**
     * An empty string means no inspector is chosen. Both the edit toggle and
     * setModifyMemberRequest test isEmpty(), so this must never be null. It is set by a load or by
     * a checkedworker event, and it is cleared by the inspector's delete icon.
     */
    private String zjId = "";
    private String sgId;
    /**
     * Recreated each time edit mode starts; the work-group adapter's delete icon appends removed
     * ids to it.
     */
    private List<String> deleteGroup;
    private SgMemberAdapter adapter;
    private JlMemberAdapter jlAdapter;
    /**
     * Null until the first successful load, so the row click handlers return early while it is
     * null.
     */
    private ProjectMemberBean.MapBean mMap;
    private String userId, userType, token, groupId;
    private String tid;
    private boolean isAdd = false;
    /**
     * The list names are crossed: sgListBean holds the managers shown by jlAdapter in
     * recycleJingLi, and groupUsersListBean holds the work group shown by adapter in
     * recycleMember. Both lists are handed to their adapters once and later changed in place,
     * followed by a notify.
     */
    ArrayList<ProjectMemberBean.MapBean.BListBean> sgListBean;
    ArrayList<ProjectMemberBean.MapBean.GroupUsers> groupUsersListBean;


    @Override
    protected void initData(Bundle savedInstanceState) {
        // The project id, sent in every request; it is null when the launching intent lacks the
        // extra.
        tid = getIntent().getStringExtra("tid");
    }

    @Override
    public void initView(Bundle savedInstanceState, View view) {
        token = SPUtils.getInstance().getString("token");
        userId = SPUtils.getInstance().getString("userid");
        userType = SPUtils.getInstance().getString("ZxjlType");
        // The shop (which has no grade) and userGrade "6" get the "编辑" text. With an empty right
        // text, neither branch of the toolbar click handler matches, so editing cannot start.
        if (userType.equals("1") || SPUtils.getInstance().getString("userGrade").equals("6")) {
            guToolbar.setrighttext("编辑");
        } else {
            guToolbar.setrighttext("");
        }
        guToolbar.setLeftImageClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                finish();
            }
        });
        // The lists must exist before the adapters are built, because each adapter is given its
        // list here.
        sgListBean = new ArrayList<>();
        groupUsersListBean = new ArrayList<>();
        jlAdapter = new JlMemberAdapter(R.layout.pro_member_sg, sgListBean);
        jlAdapter.openLoadAnimation(4);
        recycleJingLi.setLayoutManager(new LinearLayoutManager(this));
        recycleJingLi.setAdapter(jlAdapter);

        adapter = new SgMemberAdapter(R.layout.pro_member_sg, groupUsersListBean);
        adapter.openLoadAnimation(4);
        recycleMember.setLayoutManager(new LinearLayoutManager(this));
        recycleMember.setAdapter(adapter);
        // The handler has no mode flag and branches on the toolbar's current text, so renaming
        // either label breaks the toggle.
        guToolbar.setrighttextClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (guToolbar.getRightText().equals("编辑")) {
                    deleteGroup = new ArrayList<>();
                    // A type "1" user gets the manager add button and delete icons on the manager
                    // rows; any other user gets the group add button and delete icons on the group
                    // rows.
                    if (userType.equals("1")) {
                        addJlmember.setVisibility(View.VISIBLE);
                        mAddSgmember.setVisibility(View.GONE);
                    } else {
                        addJlmember.setVisibility(View.GONE);
                        mAddSgmember.setVisibility(View.VISIBLE);
                    }
                    if (userType.equals("1")) {
                        jlAdapter.setDatasChange(true);
                    } else {
                        adapter.setDatasChange(true);
                    }
                    guToolbar.setRightText("完成");
                    // A type "1" user sees the inspector add button when none is chosen, or else a
                    // delete icon on the current one. Other users get neither, so for them the
                    // inspector cannot be changed.
                    if (userType.equals("1")) {
                        if (zjId.isEmpty()) {
                            addZjmember.setVisibility(View.VISIBLE);
                        } else {
                            zjyView.cancelImageVisible(true);
                        }
                    } else {
                        if (zjId.isEmpty()) {
                            addZjmember.setVisibility(View.GONE);
                        } else {
                            zjyView.cancelImageVisible(false);
                        }
                    }
                } else if (guToolbar.getRightText().equals("完成")) {
                    // Leaving edit mode hides both add buttons and the delete icons on both lists
                    // and on the inspector, whatever the user type.
                    mAddSgmember.setVisibility(View.GONE);
                    addJlmember.setVisibility(View.GONE);
                    guToolbar.setRightText("编辑");
                    zjyView.cancelImageVisible(false);
                    adapter.setDatasChange(false);
                    jlAdapter.setDatasChange(false);
                    jlAdapter.setDatasChange(false);
                    // A type "1" user fires both update requests at once, and each reloads the
                    // members on success. Other users send only the work group.
                    if (userType.equals("1")) {
                        setModifyMemberRequest();
                        setModifyMemberTuiDuiRequest();
                    } else {
                        setModifyMemberTuiDuiRequest();
                    }
                }
            }
        });

        // Removal is local only. With zjId cleared, a later "完成" with no newly picked inspector
        // shows the hint dialog instead of sending the managers and inspector.
        zjyView.leftDeleteImagesClick(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                zjyView.setVisibility(View.GONE);
                addZjmember.setVisibility(View.VISIBLE);
                zjId = "";
            }
        });
        buyerView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (mMap == null) {
                    return;
                }
                // The owner's account is passed as "buyerPhone".
                Intent intent = new Intent(mActivity, ShopOwnerActivity.class);
                Bundle bundle = new Bundle();
                bundle.putString("buyerPhone", mMap.getUser().getAccount());
                intent.putExtras(bundle);
                startActivity(intent);
            }
        });
        zjyView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Opens the inspector from the last load, taken from mMap, and not one picked
                // locally since then through checkedworker.
                if (mMap == null || mMap.getZjBuilder() == null) {
                    return;
                }
                Intent intent = new Intent(mActivity, MyFriendDetailActivity.class);
                Bundle bundle = new Bundle();
                bundle.putString("id", mMap.getZjBuilder().getId());
                bundle.putString("targetName", mMap.getZjBuilder().getName());
                intent.putExtras(bundle);
                startActivity(intent);
            }
        });
        lineshopView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (mMap == null) {
                    return;
                }
                Intent intent = new Intent(mActivity, MyFriendShopDetailActivity.class);
                Bundle bundle = new Bundle();
                // The shop detail screen is keyed by the shop's seller id.
                bundle.putString("userId", mMap.getShop().getSellerId());
                intent.putExtras(bundle);
                startActivity(intent);
            }
        });
    }


    @Override
    protected int bindLayout() {
        return R.layout.activity_shop_project_member;
    }

    @Override
    protected void doBusiness(Context mContext) {

    }

    /**
     * Starts the first load; the same setMemberRequest also runs after each successful update.
     */
    @Override
    protected void getDataNet() {
        setMemberRequest();
    }

    /**
     * Serializes {"tid": tid} with fastjson, encrypts it with AesEncryptionUtil and sends the
     * ciphertext as the key together with the stored token. For example, tid "123" becomes
     * {"tid":"123"} before encryption. Both callbacks dismiss the progress dialog shown here.
     */
    public void setMemberRequest() {
        HashMap<String, Object> map = new HashMap<>();
        map.put("tid", tid);
        showPro("加载中");
        String key = AesEncryptionUtil.encrypt(JSONObject.toJSONString(map));
        LogUtils.e("工程 成员:key:" + key);
        getNetDataSub(mShopApiStores.projectMember(SPUtils.getInstance().getString("token"), key), new ApiCallback<ProjectMemberBean>() {
            @Override
            public void onSuccess(ProjectMemberBean model) {
                dismissPro();
                // Replaces mMap, which the row click handlers read later.
                mMap = model.getMap();
                ProjectMemberBean.MapBean.ShopBean shop = mMap.getShop();
                ProjectMemberBean.MapBean.UserBean user = mMap.getUser();
                if (mMap.getGroupUsers().size() == 0) {
                    tv_sgtd.setVisibility(View.VISIBLE);
                } else {
                    tv_sgtd.setVisibility(View.VISIBLE);
                }
                ProjectMemberBean.MapBean.ZjBuilderBean zjBuilder = mMap.getZjBuilder();
                // With no owner the row is hidden. With an owner whose account is null, the row is
                // shown but its text is not set.
                if (user != null) {
                    buyerView.setVisibility(View.VISIBLE);
                    if (user.getAccount() != null) {
                        buyerView.setCircleText(user.getAccount(), null, "业主");
                    }
                } else {
                    buyerView.setVisibility(View.GONE);
                }
                lineshopView.setCircleText(shop.getSellerName(), null, "管理员");
                // The server's inspector overwrites zjId, which drops any inspector picked locally
                // but not yet sent. Its delete icon starts hidden even if edit mode is on.
                if (zjBuilder == null) {
                    addZjmember.setVisibility(View.VISIBLE);
                    zjyView.setVisibility(View.GONE);
                } else {
                    zjyView.setVisibility(View.VISIBLE);
                    addZjmember.setVisibility(View.GONE);
                    zjyView.cancelImageVisible(false);
                    zjyView.setCircleText(zjBuilder.getName(), zjBuilder.getAccount(), "质检工程师");
                    zjId = zjBuilder.getId();
                }
                // Each list is replaced only when the server returns entries, so an empty list
                // from the server leaves the rows already shown in place.
                if (mMap.getBList().size() > 0) {
                    if (sgListBean.size() != 0) {
                        sgListBean.clear();
                    }
                    sgListBean.addAll(mMap.getBList());
                    jlAdapter.notifyDataSetChanged();
                }
                if (mMap.getGroupUsers().size() > 0) {
                    if (groupUsersListBean.size() != 0) {
                        groupUsersListBean.clear();
                    }
                    groupUsersListBean.addAll(mMap.getGroupUsers());
                    adapter.notifyDataSetChanged();
                }
            }

            // On failure only the log and the progress dialog are touched, and mMap keeps its
            // previous value.
            @Override
            public void onFailure(String msg) {
                LogUtils.e("工程 成员:" + msg);
                dismissPro();
            }

        });
    }

    /*
   * 修改施工人员和质检员
   * */
    public void setModifyMemberRequest() {
        // Joins the manager ids with commas: ids "a", "b", "c" give "a,b,c", a single id gives
        // "a", and an empty list leaves "". The size() == 1 branch gives the same result as the i
        // == 0 branch.
        sgId = "";
        for (int i = 0; i < sgListBean.size(); i++) {
            if (sgListBean.size() == 1) {
                sgId = sgListBean.get(0).getId();
            } else {
                if (i == 0) {
                    sgId = sgListBean.get(0).getId();
                } else {
                    sgId = sgId + "," + sgListBean.get(i).getId();
                }
            }
        }
        // With no managers or no inspector, no request is sent. For a type "1" user the group
        // update that follows is still sent.
        if (sgId.isEmpty() || zjId.isEmpty()) {
            dismissPro();
            new HintDialog(mActivity).setContentText(R.mipmap.cuowu, "质检员或项目经理不能为空");
        } else {
            HashMap<String, Object> map = new HashMap<>();
            map.put("tid", tid);
            // The manager ids go as sgUserId and the inspector id as zjUserId, in the same
            // encrypted-key form as the load.
            map.put("sgUserId", sgId);
            map.put("zjUserId", zjId);
            String key = AesEncryptionUtil.encrypt(JSONObject.toJSONString(map));
            getNetDataSub(mShopApiStores.updateProjectMember(SPUtils.getInstance().getString("token"), key), new ApiCallback<publicBean>() {
                @Override
                public void onSuccess(publicBean model) {
                    // Reloads the members so the screen matches the server, then shows the
                    // server's message.
                    dismissPro();
                    setMemberRequest();
                    showtoast(model.getMessage());
                }

                @Override
                public void onFailure(String msg) {
                    dismissPro();
                    showtoast(msg);
                }

            });
        }
    }

    /*
   * 修改施工班组成员
   * */
    public void setModifyMemberTuiDuiRequest() {
        // Builds the group id list the same way as sgId. There is no emptiness check here, so an
        // empty group is sent as groupId "".
        groupId = "";
        for (int i = 0; i < groupUsersListBean.size(); i++) {
            if (groupUsersListBean.size() == 1) {
                groupId = groupUsersListBean.get(0).getId();
            } else {
                if (i == 0) {
                    groupId = groupUsersListBean.get(0).getId();
                } else {
                    groupId = groupId + "," + groupUsersListBean.get(i).getId();
                }
            }
        }
        HashMap<String, Object> map = new HashMap<>();
        map.put("tid", tid);
        map.put("groupId", groupId);
        String key = AesEncryptionUtil.encrypt(JSONObject.toJSONString(map));
        // The progress dialog is shown only after the key is built, just before the request.
        showPro("加载中");
        getNetDataSub(mWorkerApiStores.updateGroupUser(SPUtils.getInstance().getString("token"), key), new ApiCallback<publicBean>() {
            @Override
            public void onSuccess(publicBean model) {
                dismissPro();
                setMemberRequest();
                showtoast(model.getMessage());
            }

            @Override
            public void onFailure(String msg) {
                dismissPro();
                showtoast(msg);
            }

        });
    }

    /**
     * Each case opens AllPersonActivity with a different set of extras. The inspector picker gets
     * flag "2" and from "zj". Both list pickers get flag "1" and from "sg", and the group picker
     * adds "bjsg".
     */
    @OnClick({R.id.add_zjmember, R.id.add_jlmember, R.id.add_sgmember})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.add_zjmember://质检工程师
                dataHint = 1;
                Intent intent2 = new Intent(mActivity, AllPersonActivity.class);
                Bundle bundle2 = new Bundle();
                bundle2.putString("flag", "2");
                bundle2.putString("from", "zj");
                intent2.putExtras(bundle2);
                startActivity(intent2);
                break;
            case R.id.add_jlmember://施工团队
                dataHint = 0;
                Intent intent = new Intent(mActivity, AllPersonActivity.class);
                Bundle bundle = new Bundle();
                bundle.putString("flag", "1");
                bundle.putString("from", "sg");
                intent.putExtras(bundle);
                startActivity(intent);
                break;
            case R.id.add_sgmember://施工人员团队
                dataHint = 0;
                Intent intentt = new Intent(mActivity, AllPersonActivity.class);
                Bundle bundlet = new Bundle();
                bundlet.putString("flag", "1");
                bundlet.putString("from", "sg");
                bundlet.putString("bjsg", "bjsg");
                intentt.putExtras(bundlet);
                startActivity(intentt);
                break;
        }
    }

    /**
     * Handles people picked for a list, choosing the manager list for a type "1" user and the
     * group list otherwise. Entries whose id matches a picked person are removed first, and then
     * every picked person is appended. For example, [A, B] plus picked [B, C] gives [A, B, C],
     * with B rebuilt from the event.
     */
    @Subscriber(tag = "addNewSgMember")
    private void addNewSgMember(EventBusPublicBean bean) {
        isAdd = true;
        if (userType.equals("1")) {
            List<AllPersonBean.ListBean> list = bean.getlist();
            for (int i = 0; i < list.size(); i++) {
                for (int k = 0; k < sgListBean.size(); k++) {
                    if (sgListBean.get(k).getId().equals(list.get(i).getId())) {
                        sgListBean.remove(k);
                    }
                }
            }
            for (int i = 0; i < list.size(); i++) {
                sgListBean.add(new ProjectMemberBean.MapBean.BListBean(list.get(i).getAccount(), list.get(i).getId(), list.get(i).getName()));
            }
            // setDatasChange also refreshes its adapter, which is what makes the appended rows
            // appear. Here the manager rows get delete icons and the group rows lose theirs.
            if (userType.equals("1")) {
                adapter.setDatasChange(false);
                jlAdapter.setDatasChange(true);
            } else {
                jlAdapter.setDatasChange(true);
            }
        } else {
            List<AllPersonBean.ListBean> list = bean.getlist();
            for (int i = 0; i < list.size(); i++) {
                for (int k = 0; k < groupUsersListBean.size(); k++) {
                    if (groupUsersListBean.get(k).getId().equals(list.get(i).getId())) {
                        groupUsersListBean.remove(k);
                    }
                }
            }
            for (int i = 0; i < list.size(); i++) {
                groupUsersListBean.add(new ProjectMemberBean.MapBean.GroupUsers(list.get(i).getAccount(), list.get(i).getId(), list.get(i).getName()));
            }
            // Turns on delete icons for the group rows and refreshes them to show the appended
            // entries.
            if (userType.equals("1")) {
                adapter.setDatasChange(true);
                jlAdapter.setDatasChange(true);
            } else {
                adapter.setDatasChange(true);
            }
        }
    }

    /**
     * Takes the first entry of the event list as the chosen inspector, so the list must not be
     * empty. The inspector is shown with its delete icon, and the id is sent only at the next
     * "完成".
     */
    @Subscriber(tag = "checkedworker")
    private void setcheckedworker(EventBusPublicBean s) {
        AllPersonBean.ListBean listBean = (AllPersonBean.ListBean) s.getlist().get(0);
        addZjmember.setVisibility(View.GONE);
        zjyView.setVisibility(View.VISIBLE);
        zjyView.cancelImageVisible(true);
        zjyView.setCircleText(listBean.getName(), listBean.getAccount(), "质检工程师");
        zjId = listBean.getId();
    }

    /**
     * Non-static, so a row's delete icon can reach the activity's deleteGroup. isCancel decides
     * whether rows show their delete icon.
     */
    public class SgMemberAdapter extends BaseQuickAdapter<ProjectMemberBean.MapBean.GroupUsers, BaseViewHolder> {
        private boolean isCancel = false;

        public SgMemberAdapter(@LayoutRes int layoutResId, @Nullable List<ProjectMemberBean.MapBean.GroupUsers> data) {
            super(layoutResId, data);
        }

        /**
         * Refreshes every row so the rows already on screen pick up the new icon state.
         */
        public void setDatasChange(boolean datasChange) {
            isCancel = datasChange;
            notifyDataSetChanged();
        }

        @Override
        protected void convert(BaseViewHolder helper, final ProjectMemberBean.MapBean.GroupUsers item) {
            ProjectMemberView sgmember = helper.getView(R.id.sgry_view);
            sgmember.setCircleText(item.getName(), item.getAccount(), item.type);
            sgmember.cancelImageVisible(isCancel);
            // Records the id, removes the item from the adapter's data (the same
            // groupUsersListBean) and refreshes. The server sees the change only when "完成" sends
            // the remaining ids.
            sgmember.leftDeleteImagesClick(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    deleteGroup.add(item.getId());
                    getData().remove(item);
                    notifyDataSetChanged();
                }
            });
            sgmember.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    // Opens the member's detail through the adapter's context, keyed by id and
                    // name.
                    Intent intent = new Intent(mContext, MyFriendDetailActivity.class);
                    Bundle bundle = new Bundle();
                    bundle.putString("id", item.getId());
                    bundle.putString("targetName", item.getName());
                    intent.putExtras(bundle);
                    mContext.startActivity(intent);
                }
            });
        }
    }

}
