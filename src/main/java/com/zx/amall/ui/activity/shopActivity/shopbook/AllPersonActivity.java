/*
 * Shows a searchable, letter-indexed list of contacts of one kind, fetched from the shop API,
 * either for browsing or for picking people to hand back to another screen. initData reads flag,
 * from and bjsg from the launch bundle, and initView turns them into a title and a check mode.
 * getDataNet clears the search box and fetches the list. The response fills persons, which the
 * adapter shows, and is appended to personsData, which search filters and which an emptied box
 * restores. In picking mode the toolbar's right text posts the checked entries on the event bus
 * and closes the screen; in browsing mode a tap opens a detail screen.
 */
package com.zx.amall.ui.activity.shopActivity.shopbook;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.text.Editable;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.view.KeyEvent;
import android.view.View;
import android.view.inputmethod.EditorInfo;
import android.view.inputmethod.InputMethodManager;
import android.widget.AdapterView;
import android.widget.EditText;
import android.widget.ListView;
import android.widget.TextView;

import butterknife.Bind;
import butterknife.ButterKnife;

import com.alibaba.fastjson.JSONObject;
import com.zx.amall.R;
import com.zx.amall.adapters.MyFriendAdapter;
import com.zx.amall.base.BaseActivity;
import com.zx.amall.bean.EventBusBean.EventBusPublicBean;
import com.zx.amall.bean.shopBean.shopbook.AllPersonBean;
import com.zx.amall.net.ApiCallback;
import com.zx.amall.utils.AesEncryptionUtil;
import com.zx.amall.utils.LogUtils;
import com.zx.amall.utils.SPUtils;
import com.zx.amall.view.FancyIndexer;
import com.zx.amall.view.GuToolBar;

import java.util.ArrayList;
import java.util.Collections;
import java.util.HashMap;
import java.util.List;

import org.simple.eventbus.EventBus;

/**
 * 所有施工人员列表和质检员列表页
 */

public class AllPersonActivity extends BaseActivity implements AdapterView.OnItemClickListener, TextView.OnEditorActionListener {


    @Bind(R.id.gutoolbar)
    GuToolBar mGutoolbar;
    @Bind(R.id.search)
    EditText mSearch;
    @Bind(R.id.lv_content)
    ListView lv_content;
    @Bind(R.id.bar)
    FancyIndexer mFancyIndexer;

    @Bind(R.id.tv_index_center)
    TextView tv_index_center;

    /**
     * Wraps persons itself, so every change to persons must be followed by notifyDataSetChanged to
     * reach the screen.
     */
    private MyFriendAdapter mMyFriendAdapter;

    private String mToken;//无用

    /**
     * The rows on screen: refilled by each fetch, narrowed by a search and restored when the box
     * is emptied.
     */
    private ArrayList<AllPersonBean.ListBean> persons = new ArrayList<>();
    /**
     * Full list kept for search and restore; each successful fetch appends to it without clearing
     * it first.
     */
    private ArrayList<AllPersonBean.ListBean> personsData = new ArrayList<>();

    private String mFlag = "";//1所有施工人员 2所有质检人员
    private String mFrom = "";//sg添加施工人员 zj添加质检人员
    /**
     * Both flags go to the adapter's setcheck. They are true/true for flag 1 with from sg,
     * true/false for flag 2 with from zj, and false in every other case.
     */
    private boolean isShowcheck = false;
    private boolean isSinglecheck = false;
    /**
     * When this extra equals "bjsg", the request leaves out isAppoint even though from is set.
     */
    private String bjsg;

    @Override
    protected void initData(Bundle bundle) {
        // getString returns null for an absent key, so mFrom and bjsg may be null, and later code
        // tests for that; flag must be present because initView calls equals on it.
        mFlag = bundle.getString("flag");
        mFrom = bundle.getString("from");
        bjsg = bundle.getString("bjsg");

    }

    @Override
    protected int bindLayout() {
        return R.layout.activity_all_person;
    }

    @Override
    public void initView(Bundle savedInstanceState, View contentView) {

        mGutoolbar.setLeftImageClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                finish();
            }
        });
        mToken = SPUtils.getInstance().getString("token");
        persons.clear();


        mMyFriendAdapter = new MyFriendAdapter(persons, mActivity);


        // A null from means browsing mode: only the title is set and rows get no check boxes. For
        // example, flag "2" with no from gives the title 所有质检员.
        if (mFlag.equals("1") && mFrom == null) {

            mGutoolbar.setCenterTitle("所有施工人员");
        } else if (mFlag.equals("2") && mFrom == null) {

            mGutoolbar.setCenterTitle("所有质检员");
        } else if (mFlag.equals("1") && mFrom.equals("sg")) {
            mGutoolbar.setCenterTitle("添加施工人员");
            mGutoolbar.setrighttext("确定");
            isShowcheck = true;
            isSinglecheck = true;
        } else if (mFlag.equals("2") && mFrom.equals("zj")) {
            mGutoolbar.setCenterTitle("添加质检人员");
            mGutoolbar.setrighttext("确定");
            isShowcheck = true;
            isSinglecheck = false;
        }

        // Runs after the branches so the adapter receives the final mode before the list is
        // attached.
        mMyFriendAdapter.setcheck(isShowcheck, isSinglecheck);
        lv_content.setAdapter(mMyFriendAdapter);
        lv_content.setOnItemClickListener(this);

        mSearch.setOnEditorActionListener(this);
        mSearch.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {

            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {

            }

            @Override
            public void afterTextChanged(Editable s) {
                LogUtils.e("guyulei");
                // The size check skips the restore before the first fetch, while personsData is
                // still empty. getDataNet's setText(null) also lands here.
                if (s.toString().isEmpty() && personsData.size() > 0) {
                    persons.clear();
                    persons.addAll(personsData);
                    mMyFriendAdapter.notifyDataSetChanged();
                }
            }
        });
    }


    /**
     * type  1:施工人员 2质检人员  3技术人员
     */
    @Override
    protected void getDataNet() {
        // Clearing the box first restores any earlier personsData, and only then does the fetch
        // replace persons.
        mSearch.setText(null);
        getmyFriends();
    }


    private void getmyFriends() {
        HashMap<String, Object> keyValues = new HashMap<>();
        keyValues.put("type", mFlag + "");

        // isAppoint=yes is added only when from is non-empty and bjsg is absent or not "bjsg".
        // Example: from "sg" with bjsg null sends {type:"1", isAppoint:"yes"}; from "sg" with bjsg
        // "bjsg" sends only {type:"1"}.
        if (bjsg != null) {
            if (!bjsg.equals("bjsg")) {
                if (mFrom != null && !mFrom.isEmpty()) {
                    keyValues.put("isAppoint", "yes");
                }
            }
        } else {
            if (mFrom != null && !mFrom.isEmpty()) {
                keyValues.put("isAppoint", "yes");
            }
        }
        // The parameters are turned into JSON and encrypted, and the result travels as the key
        // argument next to the stored token.
        String jsonStrings = JSONObject.toJSONString(keyValues);
        String key = AesEncryptionUtil.encrypt(jsonStrings);
        LogUtils.e("key:" + key);
        getNetDataSub(mShopApiStores.queryLinkman(SPUtils.getInstance().getString("token"),
                key), new ApiCallback<AllPersonBean>() {
            @Override
            public void onSuccess(AllPersonBean model) {
                List<AllPersonBean.ListBean> list = model.getList();
                // persons is replaced, then sorted by the bean's natural ordering (ListBean must
                // be Comparable for Collections.sort), then appended to personsData.
                persons.clear();
                persons.addAll(list);
                Collections.sort(persons);
                personsData.addAll(persons);
                // The adapter is refreshed only when the response holds at least one entry.
                if (persons.size() > 0) {
                    mMyFriendAdapter.notifyDataSetChanged();

                }
                // A new listener is set on every successful fetch and replaces the last one. It
                // scans persons, which may be filtered, for the first entry whose pinyin starts
                // with the touched letter, and scrolls to it. Example: touching "C" with pinyin
                // ["AN","CHEN"] selects row 1; if no entry matches, the list does not move.
                mFancyIndexer.setOnTouchLetterChangedListener(new FancyIndexer.OnTouchLetterChangedListener() {
                    @Override
                    public void onTouchLetterChanged(String letter) {
                        // 该字母首次出现的位置
                        System.out.println("letter: " + letter);
                        for (int i = 0; i < persons.size(); i++) {
                            char indexA = persons.get(i).getPinyin().charAt(0);
                            String indexAToString = indexA + "";
                            if (TextUtils.equals(indexAToString, letter)) {
                                lv_content.setSelection(i);
                                break;
                            }
                        }
                    }
                });
            }

            @Override
            public void onFailure(String msg) {

                LogUtils.e(msg);
                showtoast(msg);
            }
        });
    }


    @Override
    protected void doBusiness(Context mContext) {
        mGutoolbar.setrighttextClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Collects checked entries from persons. After a search that list holds only the
                // matches, so checked rows hidden by the search are not sent.
                ArrayList<AllPersonBean.ListBean> listBeen = new ArrayList<>();
                for (AllPersonBean.ListBean listBean : persons) {
                    boolean ischecked = listBean.getischecked();
                    if (ischecked) {
                        listBeen.add(listBean);
                    }
                }

                // An empty selection only shows a toast that names the kind of person to pick, and
                // the screen stays open.
                if (listBeen.size() == 0 && mFlag.equals("1")) {
                    showtoast("请选择施工人员");
                } else if (listBeen.size() == 0 && mFlag.equals("2")) {
                    showtoast("请选择质检人员");
                } else {
                    // Flag 1 posts under the tag "addNewSgMember" and flag 2 under
                    // "checkedworker"; subscribers must use the same tag strings.
                    if (mFlag.equals("1")) {

                        EventBusPublicBean busPublicBean = new EventBusPublicBean();
                        busPublicBean.setlist(listBeen);
                        EventBus.getDefault().post(busPublicBean, "addNewSgMember");
                        finish();
                    } else if (mFlag.equals("2")) {

                        EventBusPublicBean busPublicBean = new EventBusPublicBean();
                        busPublicBean.setlist(listBeen);
                        EventBus.getDefault().post(busPublicBean, "checkedworker");
                        finish();
                    }
                }

            }
        });
    }

    @Override
    public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
        // Only browsing mode (from null) opens MyFriendDetailActivity with the tapped person's
        // name, id and the flag. position indexes persons, the list the adapter shows.
        if (mFrom == null) {
            AllPersonBean.ListBean bean = persons.get(position);
            Intent intent = new Intent(mActivity, MyFriendDetailActivity.class);
            Bundle bundle = new Bundle();
            bundle.putString("targetName", bean.getName());
            bundle.putString("id", bean.getId());
            bundle.putString("flag", mFlag);
            intent.putExtras(bundle);
            startActivity(intent);
        }
    }


    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Fills the @Bind fields through AllPersonActivity$$ViewBinder after the base class has
        // run its own onCreate.
        ButterKnife.bind(this);
    }

    @Override
    public boolean onEditorAction(TextView v, int actionId, KeyEvent event) {
        // Reacts to the keyboard's search action or to an Enter key event; returning true consumes
        // it and false lets other handling go on.
        if (actionId == EditorInfo.IME_ACTION_SEARCH
                || (event != null && event.getKeyCode() == KeyEvent.KEYCODE_ENTER)) {
            InputMethodManager imm = (InputMethodManager) mSearch.getContext()
                    .getSystemService(INPUT_METHOD_SERVICE);
            imm.hideSoftInputFromWindow(mActivity.getCurrentFocus().getWindowToken(), InputMethodManager.HIDE_NOT_ALWAYS);
            String search = mSearch.getText().toString();
            // An empty query only shows a toast and leaves the list as it is.
            if (search.isEmpty()) {
                showtoast("搜索内容不能为空!");
            } else {


                // Filters personsData, the full list, by substring of name or account into
                // persons.
                ArrayList<AllPersonBean.ListBean> arrayList = new ArrayList<>();
                for (AllPersonBean.ListBean listBean : personsData) {
                    String name = listBean.getName();
                    String account = listBean.getAccount();
                    // The match is case-sensitive; for example, a query of "13" keeps any entry
                    // whose account contains "13".
                    if (name.contains(search) || account.contains(search)) {
                        arrayList.add(listBean);
                    }
                }

                persons.clear();
                persons.addAll(arrayList);
                mMyFriendAdapter.notifyDataSetChanged();
            }

            return true;
        }
        return false;
    }
}
