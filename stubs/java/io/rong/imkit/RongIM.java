// Stand-in for RongCloud IMKit's RongIM: no chat service; connect succeeds locally and conversations open the app's rong:// screen.
package io.rong.imkit;

import android.content.Context;
import android.content.Intent;
import android.net.Uri;
import android.os.Handler;
import android.os.Looper;
import android.view.View;

import io.rong.imkit.model.UIConversation;
import io.rong.imlib.RongIMClient;
import io.rong.imlib.model.Conversation;
import io.rong.imlib.model.UserInfo;

/**
 * There is no message server here: nothing is ever received, so unread counts stay 0 and
 * conversation lists stay empty.
 */
public class RongIM {
    private static final RongIM instance = new RongIM();

    private static UserInfoProvider userInfoProvider;
    private static ConversationListBehaviorListener conversationListBehaviorListener;

    private UserInfo currentUserInfo;

    private RongIM() {
    }

    public static RongIM getInstance() {
        return instance;
    }

    /** Called once by the Application. */
    public static void init(Context context) {
        RongContext.init(context);
    }

    /**
     * Posts the outcome to the main thread: onTokenIncorrect for an empty token, else onSuccess with
     * the current user's id (set by setCurrentUserInfo; "" if none).
     */
    public static void connect(final String token, final RongIMClient.ConnectCallback callback) {
        new Handler(Looper.getMainLooper()).post(new Runnable() {
            @Override
            public void run() {
                if (token == null || token.isEmpty()) {
                    callback.onTokenIncorrect();
                } else {
                    UserInfo user = instance.currentUserInfo;
                    callback.onSuccess(user != null && user.getUserId() != null ? user.getUserId() : "");
                }
            }
        });
    }

    public static void setUserInfoProvider(UserInfoProvider provider, boolean isCacheUserInfo) {
        userInfoProvider = provider;
    }

    public static void setConversationListBehaviorListener(ConversationListBehaviorListener listener) {
        conversationListBehaviorListener = listener;
    }

    public void setCurrentUserInfo(UserInfo userInfo) {
        currentUserInfo = userInfo;
    }

    /** Reports the current unread count (always 0: nothing is received) once, on the main thread. */
    public void setOnReceiveUnreadCountChangedListener(final OnReceiveUnreadCountChangedListener listener,
                                                       Conversation.ConversationType... conversationTypes) {
        new Handler(Looper.getMainLooper()).post(new Runnable() {
            @Override
            public void run() {
                listener.onMessageIncreased(0);
            }
        });
    }

    /**
     * Starts ACTION_VIEW on {@code rong://<package>/conversation/<type>?targetId=..&title=..}, which
     * the app's conversation screen takes through its manifest intent filter.
     */
    public void startConversation(Context context, Conversation.ConversationType conversationType,
                                  String targetId, String title) {
        Uri uri = Uri.parse("rong://" + context.getApplicationInfo().packageName).buildUpon()
                .appendPath("conversation")
                .appendPath(conversationType.getName())
                .appendQueryParameter("targetId", targetId)
                .appendQueryParameter("title", title)
                .build();
        Intent intent = new Intent(Intent.ACTION_VIEW, uri);
        // The screen is the app's own, so the intent names the app (it then also reaches an
        // activity that is not exported).
        intent.setPackage(context.getPackageName());
        context.startActivity(intent);
    }

    public interface UserInfoProvider {
        UserInfo getUserInfo(String userId);
    }

    public interface OnReceiveUnreadCountChangedListener {
        void onMessageIncreased(int count);
    }

    /** Return true from a method to replace the list's own handling of that tap. */
    public interface ConversationListBehaviorListener {
        boolean onConversationPortraitClick(Context context, Conversation.ConversationType conversationType, String targetId);

        boolean onConversationPortraitLongClick(Context context, Conversation.ConversationType conversationType, String targetId);

        boolean onConversationLongClick(Context context, View view, UIConversation conversation);

        boolean onConversationClick(Context context, View view, UIConversation conversation);
    }
}
