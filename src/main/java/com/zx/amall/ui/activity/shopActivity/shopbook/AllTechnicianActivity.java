/*
 * Shows a searchable, letter-indexed list of people fetched from the shop API with request type 3;
 * tapping a row offers to call that person. getDataNet clears the search box and fetches the list.
 * The sorted response fills both persons, which the adapter shows, and allPersons, the full copy.
 * A search action narrows persons to the matching entries from allPersons. The activity is also
 * its own TextWatcher and refetches whenever the box becomes empty.
 */
package com.zx.amall.ui.activity.shopActivity.shopbook;

import android.content.Context;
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

import com.alibaba.fastjson.JSONObject;
import com.zx.amall.R;
import com.zx.amall.adapters.MyFriendAdapter;
import com.zx.amall.base.BaseActivity;
import com.zx.amall.bean.shopBean.shopbook.AllPersonBean;
import com.zx.amall.net.ApiCallback;
import com.zx.amall.utils.AesEncryptionUtil;
import com.zx.amall.utils.CallPhoneDiaUtil;
import com.zx.amall.utils.LogUtils;
import com.zx.amall.utils.SPUtils;
import com.zx.amall.view.FancyIndexer;
import com.zx.amall.view.GuToolBar;

import java.util.ArrayList;
import java.util.Collections;
import java.util.HashMap;
import java.util.List;

/**
 * 所有工程师列表页
 */

public class AllTechnicianActivity extends BaseActivity implements AdapterView.OnItemClickListener, TextView.OnEditorActionListener, TextWatcher {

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
     * Built over persons itself, so changes to persons show only after notifyDataSetChanged.
     */
    private MyFriendAdapter mMyFriendAdapter;

    private String mToken;

    /**
     * Search filters this list in place from allPersons, and clearing the box refetches
     * from the server instead of restoring a copy.
     */
    private ArrayList<AllPersonBean.ListBean> persons = new ArrayList<>();

    /**
     * Cleared before each refill, so it always holds just the last successful response.
     */
    private ArrayList<AllPersonBean.ListBean> allPersons = new ArrayList<>();

    /**
     * Reads no launch extras, because the request type is fixed.
     */
    @Override
    protected void initData(Bundle bundle) {

    }

    @Override
    protected int bindLayout() {
        return R.layout.activity_all_technician;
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


        // setcheck is never called here, so the adapter keeps its default check mode.
        mMyFriendAdapter = new MyFriendAdapter(persons, mActivity);
        lv_content.setAdapter(mMyFriendAdapter);
        lv_content.setOnItemClickListener(this);

        mSearch.setOnEditorActionListener(this);
        mSearch.addTextChangedListener(this);
    }


    /**
     * type  1:施工人员 2质检人员  3技术人员
     */
    @Override
    protected void getDataNet() {
        mSearch.setText(null);
        getmyFriends();
    }


    private void getmyFriends() {
        HashMap<String, Object> keyValues = new HashMap<>();

        // The type is always "3" and no isAppoint flag is sent. The map is turned into JSON and
        // encrypted into the key argument.
        keyValues.put("type", "3");
        String jsonString = JSONObject.toJSONString(keyValues);
        String key = AesEncryptionUtil.encrypt(jsonString);

        getNetDataSub(mShopApiStores.queryLinkman(SPUtils.getInstance().getString("token"), key), new ApiCallback<AllPersonBean>() {
            @Override
            public void onSuccess(AllPersonBean model) {
                List<AllPersonBean.ListBean> list = model.getList();
                persons.clear();
                persons.addAll(list);
                // Sorting relies on the bean's natural ordering, and the pinyin scan below depends
                // on that order.
                Collections.sort(persons);
                allPersons.clear();
                allPersons.addAll(persons);
                mMyFriendAdapter.notifyDataSetChanged();
                //listview右边字母栏的点击事件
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

            // On failure the previous list stays on screen and the error is shown.
            @Override
            public void onFailure(String msg) {
                showtoast(msg);
            }
        });
    }

    @Override
    protected void doBusiness(Context mContext) {

    }

    @Override
    public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
        // position indexes persons, the list the adapter currently shows, and that person's name
        // and phone number go to the call dialog.
        AllPersonBean.ListBean bean = persons.get(position);
        String moble = bean.getMoble();
        String name = bean.getName();
        CallPhoneDiaUtil.getintance().callphone(mActivity, name, moble,mActivity);
    }

    @Override
    public boolean onEditorAction(TextView v, int actionId, KeyEvent event) {
        // Handles the keyboard's search action or an Enter key event; returning true consumes it
        // and false lets other handling go on.
        if (actionId == EditorInfo.IME_ACTION_SEARCH
                || (event != null && event.getKeyCode() == KeyEvent.KEYCODE_ENTER)) {
            InputMethodManager imm = (InputMethodManager) mSearch.getContext()
                    .getSystemService(INPUT_METHOD_SERVICE);
            imm.hideSoftInputFromWindow(mActivity.getCurrentFocus().getWindowToken(), InputMethodManager.HIDE_NOT_ALWAYS);
            String search = mSearch.getText().toString();
            LogUtils.e("search：" + search);
            // An empty query only shows a toast and leaves the list as it is.
            if (search.isEmpty()) {
                showtoast("搜索内容不能为空!");
            } else {
                // Matches by substring of name or account against the full list last loaded.
                ArrayList<AllPersonBean.ListBean> arrayList = new ArrayList<>();
                for (AllPersonBean.ListBean listBean : allPersons) {
                    String name = listBean.getName();
                    String account = listBean.getAccount();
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

    @Override
    public void beforeTextChanged(CharSequence s, int start, int count, int after) {

    }

    @Override
    public void onTextChanged(CharSequence s, int start, int before, int count) {

    }

    @Override
    public void afterTextChanged(Editable s) {
        // Emptying the box reloads the full list from the server. getDataNet's setText(null) also
        // reaches this.
        if (s.toString().isEmpty()) {
            getmyFriends();
        }
    }
}
