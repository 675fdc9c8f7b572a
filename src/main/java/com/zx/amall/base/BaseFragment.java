package com.zx.amall.base;

import android.content.Context;
import android.os.Bundle;
import android.support.annotation.Nullable;
import android.support.v4.app.Fragment;
import android.view.LayoutInflater;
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
 * Base of the app's fragments, hosted by a BaseActivity. onCreateView inflates bindLayout() and
 * binds the @Bind fields; once the view exists it registers for events and calls
 * initData(arguments), initView and doBusiness. onDestroyView drops the requests still running,
 * unregisters and unbinds.
 */
public abstract class BaseFragment extends Fragment {

    protected BaseActivity mActivity;
    protected WorkerApiStores mWorkerApiStores;
    protected ShopApiStores mShopApiStores;

    private CompositeSubscription mSubscriptions = new CompositeSubscription();

    public abstract int bindLayout();

    /** Reads the fragment's arguments (null when it has none); runs before initView. */
    public abstract void initData(Bundle bundle);

    public abstract void initView(Bundle savedInstanceState, View view);

    public abstract void doBusiness(Context mContext);

    @Override
    public void onAttach(Context context) {
        super.onAttach(context);
        mActivity = (BaseActivity) context;
        Retrofit retrofit = AppClient.getWorkerRetrofit(true);
        mWorkerApiStores = retrofit.create(WorkerApiStores.class);
        mShopApiStores = retrofit.create(ShopApiStores.class);
    }

    @Override
    public View onCreateView(LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        View view = inflater.inflate(bindLayout(), container, false);
        ButterKnife.bind(this, view);
        return view;
    }

    @Override
    public void onViewCreated(View view, @Nullable Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        if (mSubscriptions.isUnsubscribed()) {
            mSubscriptions = new CompositeSubscription();
        }
        EventBus.getDefault().register(this);
        initData(getArguments());
        initView(savedInstanceState, view);
        doBusiness(mActivity);
    }

    /**
     * Runs the request on an io thread and calls back on the main thread. The request is
     * dropped if the view is destroyed first.
     */
    protected <T> void getNetDataSub(Observable<T> observable, ApiCallback<T> callback) {
        mSubscriptions.add(observable.subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(callback));
    }

    public void showtoast(String msg) {
        Toast.makeText(mActivity, msg, Toast.LENGTH_SHORT).show();
    }

    @Override
    public void onDestroyView() {
        mSubscriptions.unsubscribe();
        EventBus.getDefault().unregister(this);
        ButterKnife.unbind(this);
        super.onDestroyView();
    }
}
