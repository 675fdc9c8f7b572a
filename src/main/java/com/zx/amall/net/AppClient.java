package com.zx.amall.net;

import android.util.Log;

import com.alibaba.fastjson.support.retrofit.Retrofit2ConverterFactory;

import java.io.IOException;

import okhttp3.Interceptor;
import okhttp3.OkHttpClient;
import okhttp3.Request;
import okhttp3.Response;
import retrofit2.Retrofit;
import retrofit2.adapter.rxjava.RxJavaCallAdapterFactory;

/**
 * Builds the Retrofit that WorkerApiStores and ShopApiStores run on: JSON answers parsed by
 * fastjson, calls returned as RxJava 1 Observables.
 */
public class AppClient {

    /**
     * System property that names another server, e.g. "http://127.0.0.1:8080/api/" (it must end
     * with '/'). Without it the app talks to WorkerApiStores.WorkerApiBase.
     */
    private static final String API_PROPERTY = "amall.api";

    /**
     * System property that names where uploaded photos are shown from, e.g.
     * "http://127.0.0.1:8080/imageService/uploadFiles/". Without it, the image service's address.
     */
    private static final String IMAGES_PROPERTY = "amall.images";

    private static final String TAG = "AppClient";

    private AppClient() {
    }

    /** The server's base URL: the amall.api property, else WorkerApiStores.WorkerApiBase. */
    private static String baseUrl() {
        return System.getProperty(API_PROPERTY, WorkerApiStores.WorkerApiBase);
    }

    /** The address an uploaded photo's name is shown under: the amall.images property, else the image service. */
    public static String imageBaseUrl() {
        return System.getProperty(IMAGES_PROPERTY, "https://image.shop.example/imageService/uploadFiles/");
    }

    /**
     * A Retrofit on the current base URL. With log true every request is logged with its method,
     * URL and answer code.
     */
    public static Retrofit getWorkerRetrofit(boolean log) {
        OkHttpClient.Builder client = new OkHttpClient.Builder();
        if (log) {
            client.addInterceptor(new Interceptor() {
                @Override
                public Response intercept(Chain chain) throws IOException {
                    Request request = chain.request();
                    Response response = chain.proceed(request);
                    Log.d(TAG, request.method() + " " + request.url() + " -> " + response.code());
                    return response;
                }
            });
        }
        return new Retrofit.Builder()
                .baseUrl(baseUrl())
                .client(client.build())
                .addConverterFactory(Retrofit2ConverterFactory.create())
                .addCallAdapterFactory(RxJavaCallAdapterFactory.create())
                .build();
    }
}
