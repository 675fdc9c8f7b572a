/*
 * Lets a reviewer pass a project item with an optional suggestion. When the box is empty,
 * submitting skips the network, posts the refresh_matter event and closes. When there is text, the
 * id, a fixed workStatus of "2" and the suggestion are turned into JSON, AES-encrypted and sent
 * with the token to auditWorkmatters. The event is posted and the screen closes only on status
 * "200", and any other status shows the server's message. The back key takes the same
 * post-and-close path as an empty submission.
 */
package com.zx.amall.ui.activity.shopActivity.shopWoker.wokerOM;

import android.content.Context;
import android.os.Bundle;
import android.view.KeyEvent;
import android.view.View;
import android.widget.EditText;
import android.widget.LinearLayout;

import butterknife.Bind;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.alibaba.fastjson.JSONObject;
import com.zx.amall.R;
import com.zx.amall.base.BaseActivity;
import com.zx.amall.bean.EventBusBean.EventBusUpLoadBean;
import com.zx.amall.bean.PublicTwoBean;
import com.zx.amall.net.ApiCallback;
import com.zx.amall.utils.AesEncryptionUtil;
import com.zx.amall.utils.SPUtils;
import com.zx.amall.view.GuToolBar;

import java.util.HashMap;
import java.util.Map;

import org.simple.eventbus.EventBus;

/**
 * 工程项目-通过填写意见或建议
 */
public class WorkIdeaActivity extends BaseActivity {
    @Bind(R.id.gu_toolbar)
    GuToolBar guToolbar;
    @Bind(R.id.idea_edit)
    EditText ideaEdit;
    @Bind(R.id.linear)
    LinearLayout linear;

    /**
     * Set from the "id" extra in initData, and null when the extra is absent. It identifies the
     * item being audited.
     */
    private String id;
    private String token;

    @Override
    protected int bindLayout() {
        return R.layout.activity_work_idea;
    }

    @Override
    protected void doBusiness(Context mContext) {

    }

    @Override
    protected void getDataNet() {
    }

    @Override
    protected void initData(Bundle bundle) {
        id = bundle.getString("id");

    }

    @Override
    public void initView(Bundle bundle, View v) {
        token = SPUtils.getInstance().getString("token");

        guToolbar.setLeftImageClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                finish();
            }
        });

        guToolbar.setrighttextClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // A blank box means passing with no suggestion, so no request is made.
                if (ideaEdit.getText().toString() == null || ideaEdit.getText().toString().equals("")) {
                    //免审批通过 -  跳转列表界面，更新列表。|  或 通知列表更新该item显示的item
                    transPgStatus();
                    finish();
                } else {
                    checkProjectRequest();
                }
            }
        });
    }

    //审核工程项目的接口
    public void checkProjectRequest() {
        showPro("意见提交中");
        Map<String, Object> hashMap = new HashMap<>();
        hashMap.put("id", id);
        hashMap.put("workStatus", "2");
        hashMap.put("projectSuggest", ideaEdit.getText().toString());
        // The whole JSON string is encrypted into one value. For example, the id, workStatus "2"
        // and the text "ok" are sent as a single encrypted string.
        String encrypted = AesEncryptionUtil.encrypt(JSONObject.toJSONString(hashMap));

        getNetDataSub(mShopApiStores.auditWorkmatters(SPUtils.getInstance().getString("token"), encrypted), new ApiCallback<PublicTwoBean>() {
            @Override
            public void onSuccess(PublicTwoBean model) {
                dismissPro();
                if (model.getStatus().equals("200")) {
                    //跳转列表界面，更新列表
                    //或 通知列表更新该item显示的item
                    transPgStatus();
                    finish();
                } else {
                    showtoast(model.getMessage());
                }
            }

            @Override
            public void onFailure(String msg) {
                // On failure only the progress dialog closes, and the screen stays open for
                // another try.
                dismissPro();
            }
        });
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // ButterKnife looks the bound views up in this activity, so this call must come after the
        // content view is in place.
        ButterKnife.bind(this);

    }

    @OnClick(R.id.linear)
    public void onViewClicked() {
        // Tapping anywhere in the surrounding layout moves focus into the edit box.
        ideaEdit.requestFocus();
        ideaEdit.requestFocusFromTouch();
    }

    @Override
    public boolean onKeyDown(int keyCode, KeyEvent event) {
        if (keyCode == KeyEvent.KEYCODE_BACK) {
            transPgStatus();
            finish();
        }

        return true;
    }

    //刷新状态
    public void transPgStatus() {
        EventBusUpLoadBean mEventBusUpLoadBean = new EventBusUpLoadBean();
        // Only subscribers on the refresh_matter tag receive this event, which is built with the
        // no-argument constructor.
        EventBus.getDefault().post(mEventBusUpLoadBean, "refresh_matter");
    }
}
