package com.zx.amall.net;

import android.content.Context;
import android.content.Intent;

import com.zx.amall.ui.DialogActivity;
import com.zx.amall.utils.LogUtils;
import com.zx.amall.utils.Utils;

import retrofit2.HttpException;
import rx.Subscriber;

/**
 * Receives the answer of one request: onSuccess with the parsed bean, or onFailure with a
 * message when the request or the handling of its answer failed.
 */
public abstract class ApiCallback<T> extends Subscriber<T> {

    public abstract void onSuccess(T model);

    public abstract void onFailure(String msg);

    @Override
    public void onNext(T model) {
        // The server answers status "401" to a token that a newer login replaced: the account is
        // logged in on another device, and DialogActivity says so.
        if ("401".equals(status(model))) {
            Context context = Utils.getContext();
            context.startActivity(new Intent(context, DialogActivity.class).addFlags(Intent.FLAG_ACTIVITY_NEW_TASK));
        }
        onSuccess(model);
    }

    /** The bean's getStatus(), or null for an answer without one. */
    private static String status(Object model) {
        try {
            return String.valueOf(model.getClass().getMethod("getStatus").invoke(model));
        } catch (Exception e) {
            return null;
        }
    }

    /**
     * An HTTP error gives "HTTP <code> <reason>"; any other error gives its message, or its
     * class name when it has none. The stack trace goes to the log.
     */
    @Override
    public void onError(Throwable e) {
        LogUtils.e("ApiCallback", android.util.Log.getStackTraceString(e));
        String msg;
        if (e instanceof HttpException) {
            HttpException http = (HttpException) e;
            msg = "HTTP " + http.code() + " " + http.message();
        } else if (e.getMessage() != null) {
            msg = e.getMessage();
        } else {
            msg = e.getClass().getSimpleName();
        }
        onFailure(msg);
    }

    @Override
    public void onCompleted() {
    }
}
