/*
 * Shows short toasts built from a custom centered layout through one shared Toast held by a lazily
 * created singleton. showToast inflates a fresh view, fills in the message and, unless the message
 * is empty, shows the toast directly when the app's notifications are enabled, or otherwise
 * through showSystemToast. That second path replaces the Toast class's static notification-service
 * field once per process with a dynamic proxy, which rewrites the package argument of enqueue
 * calls before forwarding them to the real service. The static show method does nothing.
 */
package com.zx.amall.utils;

import android.content.Context;
import android.support.v4.app.NotificationManagerCompat;
import android.text.TextUtils;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.TextView;
import android.widget.Toast;

import com.zx.amall.R;

import java.lang.reflect.Field;
import java.lang.reflect.InvocationHandler;
import java.lang.reflect.Method;
import java.lang.reflect.Proxy;

/**
 * 自定义布局的toast：通知开启时直接显示，通知关闭时通过反射替换通知服务后再显示----单例模式
 */
public class ToastUtil {

    /**
     * Reused by every showToast call; its view, gravity and duration are set again each time.
     */
    private Toast toast;
    private static ToastUtil toastUtils;

    private ToastUtil() {
        // Built from Utils.getContext(), so callers never pass a context of their own.
        toast = new Toast(Utils.getContext());

    }

    /**
     * 单例模式
     */
    public static ToastUtil getInstance() {
        // Locking on the class for every call ensures that concurrent first calls create only one
        // instance.
        synchronized (ToastUtil.class) {
            if (toastUtils == null) {
                toastUtils = new ToastUtil();
            }
        }
        return toastUtils;
    }

    /**
     * 显示toast
     *
     * @param message
     */
    public void showToast(String message) {
        toast.setGravity(Gravity.CENTER, 0, 0);
        // A new view is inflated on every call and replaces the previous one, so the toast always
        // shows only the latest message.
        View toastRoot = LayoutInflater.from(Utils.getContext()).inflate(R.layout.amall_toast_layout, null);
        TextView tv_message_toast = (TextView) toastRoot.findViewById(R.id.tv_message_toast);
        tv_message_toast.setText(message);
        toast.setView(toastRoot);
        toast.setDuration(Toast.LENGTH_SHORT);
        // The view is already swapped in before this check, so an empty or null message still
        // replaces the held view but shows nothing.
        if (TextUtils.isEmpty(message)) {//如果内容为空时，返回，不让吐司显示
            return;
        }
        //判断该应用是否打开通知,如果该应用没有开启通知，则通过反射的方式显示
        if (isNotificationEnabled(Utils.getContext())) {
            toast.show();
        } else {
            showSystemToast(toast);
        }
    }


    /**
     * Holds the real service returned by Toast.getService; once it is non-null the proxy is
     * already installed in sService, and later calls go straight to show.
     */
    private static Object iNotificationManagerObj = null;//通过反射设置Toast为应用程序的权限

    //使用反射机制获取到通知管理器,让拥有判断通知开关的权限
    private static void showSystemToast(Toast toast2) {
        try {
            Method getServiceMethod = Toast.class.getDeclaredMethod("getService");
            getServiceMethod.setAccessible(true);
            if (iNotificationManagerObj == null) {
                iNotificationManagerObj = getServiceMethod.invoke(null);
                //使用动态代理强转为含有判断通知开关的权限类接口--INotificationManager
                @SuppressWarnings("rawtypes")
                Class iNotificationManagerCls = Class.forName("android.app.INotificationManager");
                Object iNotificationManager = Proxy.newProxyInstance(toast2.getClass().getClassLoader(),
                        new Class[]{iNotificationManagerCls}, new InvocationHandler() {
                    @Override
                    public Object invoke(Object proxy, Method method, Object[] args) throws Throwable {
                        // Only enqueueToast and enqueueToastEx have their first argument, the
                        // package name, rewritten; every other call passes through unchanged to
                        // the real service.
                        if ("enqueueToast".equals(method.getName()) || "enqueueToastEx".equals(method.getName())) {
                            args[0] = "android";// 设置成系统的包名即可。
                        }
                        return method.invoke(iNotificationManagerObj, args);
                    }
                });
                //通过反射获取toast内部的sService对象
                Field mServiceField = Toast.class.getDeclaredField("sService");
                mServiceField.setAccessible(true);
                //用动态代理的方式来hook
                mServiceField.set(null, iNotificationManager);
            }
            toast2.show();
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * 空实现，不显示任何内容
     */
    public static void show(Context context, String message, int duration) {
    }

    /**
     * 判断是否打开通知权限
     *
     * @param context
     * @return
     */
    private static boolean isNotificationEnabled(Context context) {
        // Uses the support library's compat check, so the call works on every API level the app
        // targets.
        return NotificationManagerCompat.from(context).areNotificationsEnabled();
    }
}
