/*
 * Shows a buyer's profile, looked up by phone number, and offers a call or a chat with that buyer.
 * The phone number arrives in initData, and getDataNet sends it as an encrypted JSON query. A
 * successful reply fills in the name, account and sex icon, and stores the user id and name that
 * the chat button needs. The call button opens the dialer with the phone number. The chat button
 * registers a user-info provider with RongIM before starting a private conversation.
 */
package com.zx.amall.ui.activity.shopActivity.shopWoker.wokerOM;

import android.content.Context;
import android.content.Intent;
import android.graphics.drawable.Drawable;
import android.net.Uri;
import android.os.Bundle;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Bind;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.alibaba.fastjson.JSONObject;
import com.zx.amall.R;
import com.zx.amall.base.BaseActivity;
import com.zx.amall.bean.BuyerBean;
import com.zx.amall.net.ApiCallback;
import com.zx.amall.rongyun.Friend;
import com.zx.amall.utils.AesEncryptionUtil;
import com.zx.amall.utils.SPUtils;
import com.zx.amall.view.GuToolBar;

import io.rong.imkit.RongIM;
import io.rong.imlib.model.Conversation;
import io.rong.imlib.model.UserInfo;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

public class ShopOwnerActivity extends BaseActivity {
    @Bind(R.id.gu_toolbar)
    GuToolBar guToolbar;
    @Bind(R.id.buyer_text)
    ImageView buyerText;
    @Bind(R.id.buyer_sex_text)
    TextView buyerSexText;
    @Bind(R.id.buyer_phone_text)
    TextView buyerPhoneText;
    @Bind(R.id.buyer_play_text)
    TextView buyerPlayText;
    @Bind(R.id.buyer_com_text)
    TextView buyerComText;
    private String token;
    private String buyerPhone;
    /**
     * sellId and sellName are filled in by a successful profile query; the chat button does
     * nothing while sellId is null.
     */
    private String sellId;
    private String sellName;

    /**
     * Backing list for the RongIM user-info provider; each chat tap appends another entry.
     */
    private List<Friend> userIdList = new ArrayList<>();

    @Override
    protected void initData(Bundle savedInstanceState) {
        //获取产品买家手机号
        buyerPhone = savedInstanceState.getString("buyerPhone");
    }

    @Override
    protected int bindLayout() {
        return R.layout.activity_shop_owner;
    }

    @Override
    public void initView(Bundle state, View rootView) {
        token = SPUtils.getInstance().getString("token");
        guToolbar.setLeftImageClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                finish();
            }
        });
    }

    @Override
    protected void getDataNet() {
        // The request key is the JSON {"account": buyerPhone} encrypted by AesEncryptionUtil, not
        // the bare phone number.
        Map map = new HashMap();
        map.put("account", buyerPhone);
        String key = JSONObject.toJSONString(map);
        key = AesEncryptionUtil.encrypt(key);

        getNetDataSub(mShopApiStores.queryUserBybuypho(SPUtils.getInstance().getString("token"), key), new ApiCallback<BuyerBean>() {
            @Override
            public void onSuccess(BuyerBean model) {
                // Only status "200" updates the screen; any other status, and any failure, leaves
                // the views as they are in the layout.
                if (model.getStatus().equals("200")) {
                    BuyerBean.ObjectBean userObject = model.getObject();

                    sellId = userObject.getId();
                    sellName = userObject.getName();

                    String accountBuyerPho = userObject.getAccount();
                    String sex = userObject.getSex();

                    // Sex "1" shows the boy icon and "2" the girl icon; any other value leaves the
                    // compound drawable untouched.
                    if ("1".equals(sex)) {
                        Drawable drawableImg = getResources().getDrawable(R.mipmap.boy);
                        // setCompoundDrawables draws nothing without bounds, so the bounds are
                        // first set to the drawable's minimum size.
                        drawableImg.setBounds(0, 0, drawableImg.getMinimumWidth(), drawableImg.getMinimumHeight());
                        buyerSexText.setCompoundDrawables(drawableImg, null, null, null);
                    } else if ("2".equals(sex)) {
                        Drawable drawableImg = getResources().getDrawable(R.mipmap.girl);
                        drawableImg.setBounds(0, 0, drawableImg.getMinimumWidth(), drawableImg.getMinimumHeight());
                        buyerSexText.setCompoundDrawables(drawableImg, null, null, null);

                    }
                    buyerSexText.setText(sellName);
                    // The account is shown with the suffix "(业主)", so account "X" becomes "X(业主)".
                    buyerPhoneText.setText(accountBuyerPho + "(业主)");
                }
            }

            @Override
            public void onFailure(String failmessage) {

            }
        });

    }

    @Override
    protected void doBusiness(Context mContext) {

    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        ButterKnife.bind(this);
    }

    @OnClick({R.id.buyer_com_text, R.id.buyer_play_text})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.buyer_com_text:
                // Requires a RongIM instance and a loaded buyer id; before the query succeeds, a
                // tap is ignored.
                if (RongIM.getInstance() != null && sellId != null) {
                    userIdList.add(new Friend(sellId, sellName, ""));
                    RongIM.setUserInfoProvider(new RongIM.UserInfoProvider() {
                        @Override
                        public UserInfo getUserInfo(String s) {
                            // Returns the first entry whose id matches s, so repeated entries for
                            // the same buyer give the same answer; unknown ids yield null.
                            if (userIdList.size() != 0) {
                                for (Friend friend : userIdList) {
                                    if (friend.getUserId().equals(s)) {
                                        return new UserInfo(friend.getUserId(), friend.getUserName(), friend.getLogo());
                                    }
                                }
                            }
                            return null;
                        }
                    }, true);

                    // The conversation is keyed by the buyer id from the query, and sellName is
                    // passed as its title.
                    RongIM.getInstance().startConversation(mActivity, Conversation.ConversationType.PRIVATE, sellId, sellName);
                }
                break;
            case R.id.buyer_play_text:
                // ACTION_DIAL only opens the dialer with the number filled in, so no call
                // permission is needed.
                Intent intent = new Intent(Intent.ACTION_DIAL, Uri.parse("tel:" + buyerPhone));
                startActivity(intent);
                break;
        }
    }
}
