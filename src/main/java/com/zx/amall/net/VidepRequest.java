package com.zx.amall.net;

import okhttp3.ResponseBody;
import retrofit2.Retrofit;
import rx.Observable;
import rx.android.schedulers.AndroidSchedulers;
import rx.schedulers.Schedulers;

/**
 * Downloads for list rows that are not screens (the project video rows): a Retrofit to create
 * ShopApiStores from, and a subscribe that delivers the body on the main thread.
 */
public class VidepRequest {

    private VidepRequest() {
    }

    public static Retrofit getRetrofit() {
        return AppClient.getWorkerRetrofit(true);
    }

    /**
     * Runs the download on an io thread; the whole body has been read by then, so the callback
     * may write it to disk on the main thread.
     */
    public static void getVideoData(Observable<ResponseBody> observable, ApiCallback<ResponseBody> callback) {
        observable.subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(callback);
    }
}
