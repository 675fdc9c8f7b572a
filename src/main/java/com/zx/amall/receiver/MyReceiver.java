/*
 * Handles JPush broadcasts and acts only when the user opens a notification. The notification's
 * extra JSON is parsed and its url field is tested by substring in a fixed order; the first match
 * starts a project screen, a project plan screen or a web page. Every other JPush action falls
 * through empty, and any exception inside onReceive is swallowed, so a malformed push opens
 * nothing. sendNotification builds and posts a notification on its own channel.
 */
package com.zx.amall.receiver;

import android.app.Notification;
import android.app.NotificationChannel;
import android.app.NotificationManager;
import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.graphics.BitmapFactory;
import android.graphics.Color;
import android.os.Build;
import android.os.Bundle;

import cn.jpush.android.api.JPushInterface;

import com.alibaba.fastjson.JSON;
import com.zx.amall.R;
import com.zx.amall.bean.JGUserType;
import com.zx.amall.ui.activity.WebH5Activity;
import com.zx.amall.ui.activity.shopActivity.shopWoker.wokerOM.ShopProjectActivity;
import com.zx.amall.ui.activity.shopActivity.shopWoker.wokerOM.ShopProjectPlanActivity;
import com.zx.amall.utils.CRequest;

import java.util.Map;


public class MyReceiver extends BroadcastReceiver {

    /**
     * Fixed id, so each posted notification replaces the one before instead of stacking.
     */
    private static final int NOTIFICATION_ID = 1001;

    @Override
    public void onReceive(final Context context, Intent intent) {

        try {
            // Null when the intent has no extras; the dereference below then throws and ends in
            // the empty catch.
            Bundle bundle = intent.getExtras();

            if (JPushInterface.ACTION_REGISTRATION_ID.equals(intent.getAction())) {

            } else if (JPushInterface.ACTION_MESSAGE_RECEIVED.equals(intent.getAction())) {


            } else if (JPushInterface.ACTION_NOTIFICATION_RECEIVED.equals(intent.getAction())) {

            } else if (JPushInterface.ACTION_NOTIFICATION_OPENED.equals(intent.getAction())) {
                // 极光推送附带的url
                String extas = bundle.getString(JPushInterface.EXTRA_EXTRA);
                // If the extra is absent or yields no url, this line or the contains check below
                // throws and nothing is started.
                PushMSg pushMSg = JSON.parseObject(extas, PushMSg.class);
                String url = pushMSg.url;

                if (url.contains("amall://projectHome.html")) {

                    Intent intents = new Intent(context, ShopProjectActivity.class);
                    // FLAG_ACTIVITY_NEW_TASK is required to start an activity from a receiver
                    // context. CLEAR_TOP removes activities stacked above an existing
                    // ShopProjectActivity instead of adding another one.
                    intents.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK | Intent.FLAG_ACTIVITY_CLEAR_TOP);
                    intents.putExtra("tid", CRequest.URLRequest(url).get("id"));
                    context.startActivity(intents);


                } else if (url.contains("echo?id") && url.contains("amall")) {
                    // echo?id=...&jdstatus=...&zjuserid=...&tid=...
                    Map myMap = CRequest.URLRequest(url);
                    Intent intent1 = new Intent(context, ShopProjectPlanActivity.class);
                    // started from a receiver, so a new task is required
                    intent1.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
                    // The lowercase url parameter names become camelCase extras. A missing
                    // parameter gives a null extra, and a non-String value makes the cast throw
                    // into the catch.
                    intent1.putExtra("tid", (String) myMap.get("tid"));
                    intent1.putExtra("jdStatus", (String) myMap.get("jdstatus"));
                    intent1.putExtra("zjUserId", (String) myMap.get("zjuserid"));
                    intent1.putExtra("pName", (String) myMap.get("pname"));
                    context.startActivity(intent1);


                } else if (url.contains("http")) {

                    Intent intent1 = new Intent(context, WebH5Activity.class);
                    intent1.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
                    intent1.putExtra("url", url);
                    context.startActivity(intent1);

                }


            } else if (JPushInterface.ACTION_RICHPUSH_CALLBACK.equals(intent.getAction())) {

            } else if (JPushInterface.ACTION_CONNECTION_CHANGE.equals(intent.getAction())) {

            }
        } catch (Exception e) {

        }


    }

    /*项目进度通知*/
    private void sendNotification(Context context, JGUserType jdType) {

        NotificationManager notificationManager = (NotificationManager) context.getSystemService(Context.NOTIFICATION_SERVICE);
        Notification.Builder builder = new Notification.Builder(context);
        builder.setContentInfo("Content info")
                .setContentText("")
                .setContentTitle("")
                .setLargeIcon(BitmapFactory.decodeResource(context.getResources(), R.mipmap.ewm_tt))
                .setSmallIcon(R.mipmap.ewm_tt)
                .setSubText("通知消息")
                .setTicker("")
                .setWhen(System.currentTimeMillis());

        //适配android 8.0
        //创建 通知管道
        if (android.os.Build.VERSION.SDK_INT >= android.os.Build.VERSION_CODES.O) {
            // NotificationChannel exists only from API 26, hence the version guard; creating a
            // channel whose id already exists does not add a second one.
            String CHANNEL_ONE_ID = "001";
            String CHANNEL_ONE_NAME = "my_channel";

            int importance = NotificationManager.IMPORTANCE_DEFAULT;

            NotificationChannel notificationChannel = new NotificationChannel(CHANNEL_ONE_ID, CHANNEL_ONE_NAME, importance);

            notificationChannel.enableLights(true);

            notificationChannel.setLightColor(Color.GREEN);

            notificationChannel.setShowBadge(true);

            notificationManager.createNotificationChannel(notificationChannel);

            builder.setChannelId(CHANNEL_ONE_ID);

        }


        Notification notification = builder.build();

        //发出通知
        notificationManager.notify(NOTIFICATION_ID, notification);

    }


}
