// Stand-in for XRecyclerView: a RecyclerView that calls its LoadingListener on pull-down at the top (or refresh()) and when scrolled to the last row.
package com.jcodecraeer.xrecyclerview;

import android.content.Context;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.support.v7.widget.StaggeredGridLayoutManager;
import android.util.AttributeSet;
import android.view.MotionEvent;

/**
 * This stub adds no refresh header or load-more footer, unlike XRecyclerView, so nothing spins on
 * screen and refreshComplete and loadMoreComplete only clear flags.
 */
public class XRecyclerView extends RecyclerView {

    /** How far (dp) a pull-down at the top must go to start a refresh. */
    private static final int TRIGGER_DP = 60;

    private LoadingListener mLoadingListener;
    private boolean pullRefreshEnabled = true;
    private boolean loadingMoreEnabled = true;
    private boolean isRefreshing;
    private boolean isLoadingData;
    private float mDownY;

    public XRecyclerView(Context context) {
        super(context);
    }

    public XRecyclerView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public XRecyclerView(Context context, AttributeSet attrs, int defStyle) {
        super(context, attrs, defStyle);
    }

    public void setLoadingListener(LoadingListener listener) {
        mLoadingListener = listener;
    }

    public void setPullRefreshEnabled(boolean enabled) {
        pullRefreshEnabled = enabled;
    }

    public void setLoadingMoreEnabled(boolean enabled) {
        loadingMoreEnabled = enabled;
        if (!enabled) {
            isLoadingData = false;
        }
    }

    /** Starts a refresh now, as a pull-down would. */
    public void refresh() {
        if (pullRefreshEnabled && mLoadingListener != null) {
            isRefreshing = true;
            mLoadingListener.onRefresh();
        }
    }

    public void refreshComplete() {
        isRefreshing = false;
    }

    public void loadMoreComplete() {
        isLoadingData = false;
    }

    @Override
    public boolean dispatchTouchEvent(MotionEvent ev) {
        boolean handled = super.dispatchTouchEvent(ev);
        switch (ev.getActionMasked()) {
            case MotionEvent.ACTION_DOWN:
                mDownY = ev.getY();
                break;
            // A refresh starts only on release, after a drag from the top longer than 60 dp (180
            // px at density 3). XRecyclerView instead follows the pull with its header while the
            // finger moves.
            case MotionEvent.ACTION_UP:
                float trigger = TRIGGER_DP * getResources().getDisplayMetrics().density;
                if (ev.getY() - mDownY > trigger && !canScrollVertically(-1) && !isRefreshing) {
                    refresh();
                }
                break;
            default:
                break;
        }
        return handled;
    }

    /** When scrolling stops on the last row of a list longer than the screen, the next page is asked for. */
    @Override
    public void onScrollStateChanged(int state) {
        super.onScrollStateChanged(state);
        if (state != SCROLL_STATE_IDLE || mLoadingListener == null || isLoadingData
                || !loadingMoreEnabled || isRefreshing) {
            return;
        }
        LayoutManager layoutManager = getLayoutManager();
        if (layoutManager == null) {
            return;
        }
        int lastVisible = findLastVisibleItemPosition(layoutManager);
        if (layoutManager.getChildCount() > 0
                && lastVisible >= layoutManager.getItemCount() - 1
                && layoutManager.getItemCount() > layoutManager.getChildCount()) {
            isLoadingData = true;
            mLoadingListener.onLoadMore();
        }
    }

    private static int findLastVisibleItemPosition(LayoutManager layoutManager) {
        if (layoutManager instanceof LinearLayoutManager) {
            return ((LinearLayoutManager) layoutManager).findLastVisibleItemPosition();
        }
        if (layoutManager instanceof StaggeredGridLayoutManager) {
            int[] into = ((StaggeredGridLayoutManager) layoutManager).findLastVisibleItemPositions(null);
            int max = into[0];
            for (int value : into) {
                max = Math.max(max, value);
            }
            return max;
        }
        return -1;
    }

    public interface LoadingListener {
        void onRefresh();

        void onLoadMore();
    }
}
