package com.zx.amall.net;

import com.zx.amall.utils.LogUtils;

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
        onSuccess(model);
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
