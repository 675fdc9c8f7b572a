package com.zx.amall.base;

import android.app.Activity;
import android.app.ProgressDialog;
import android.content.Context;
import android.os.Bundle;
import android.support.v7.app.AppCompatActivity;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Toast;

import com.zx.amall.net.ApiCallback;
import com.zx.amall.net.AppClient;
import com.zx.amall.net.ShopApiStores;
import com.zx.amall.net.WorkerApiStores;

import org.simple.eventbus.EventBus;

import butterknife.ButterKnife;
import retrofit2.Retrofit;
import rx.Observable;
import rx.android.schedulers.AndroidSchedulers;
import rx.schedulers.Schedulers;
import rx.subscriptions.CompositeSubscription;

/**
 * Base of every screen. onCreate shows bindLayout(), binds the @Bind fields, registers the screen
 * for events, adds it to AppManager, creates the two API services, then calls
 * initData(extras), initView, doBusiness and getDataNet in that order. onDestroy drops the
 * requests still running, closes the progress dialog, unregisters and leaves AppManager.
 */
public abstract class BaseActivity extends AppCompatActivity {

    protected Activity mActivity;
    protected WorkerApiStores mWorkerApiStores;
    protected ShopApiStores mShopApiStores;

    private final CompositeSubscription mSubscriptions = new CompositeSubscription();
    private ProgressDialog mProgressDialog;

    /** The layout resource of the screen. */
    protected abstract int bindLayout();

    /** Reads the intent's extras (null when the intent has none); runs before initView. */
    protected abstract void initData(Bundle bundle);

    /** Sets up the views; contentView is the inflated layout. */
    public abstract void initView(Bundle savedInstanceState, View contentView);

    /** Work after the views exist; nothing by default. */
    protected void doBusiness(Context mContext) {
    }

    /** The screen's first requests. */
    protected abstract void getDataNet();

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(bindLayout());
        View contentView = ((ViewGroup) findViewById(android.R.id.content)).getChildAt(0);
        ButterKnife.bind(this);
        EventBus.getDefault().register(this);
        AppManager.getAppManager().addActivity(this);
        mActivity = this;
        Retrofit retrofit = AppClient.getWorkerRetrofit(true);
        mWorkerApiStores = retrofit.create(WorkerApiStores.class);
        mShopApiStores = retrofit.create(ShopApiStores.class);
        initData(getIntent().getExtras());
        initView(savedInstanceState, contentView);
        doBusiness(this);
        getDataNet();
    }

    /**
     * Runs the request on an io thread and calls back on the main thread. The request is
     * dropped if the screen is destroyed first.
     */
    protected <T> void getNetDataSub(Observable<T> observable, ApiCallback<T> callback) {
        mSubscriptions.add(observable.subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(callback));
    }

    /** Shows a modal progress dialog with the message; a second call just changes the text. */
    public void showPro(String message) {
        if (mProgressDialog == null) {
            mProgressDialog = new ProgressDialog(this);
            mProgressDialog.setCancelable(false);
        }
        mProgressDialog.setMessage(message);
        if (!mProgressDialog.isShowing()) {
            mProgressDialog.show();
        }
    }

    public void dismissPro() {
        if (mProgressDialog != null && mProgressDialog.isShowing()) {
            mProgressDialog.dismiss();
        }
    }

    public void showtoast(String msg) {
        Toast.makeText(this, msg, Toast.LENGTH_SHORT).show();
    }

    public void showToastLong(String msg) {
        Toast.makeText(this, msg, Toast.LENGTH_LONG).show();
    }

    @Override
    protected void onDestroy() {
        mSubscriptions.unsubscribe();
        dismissPro();
        EventBus.getDefault().unregister(this);
        AppManager.getAppManager().removeActivity(this);
        super.onDestroy();
    }
}
