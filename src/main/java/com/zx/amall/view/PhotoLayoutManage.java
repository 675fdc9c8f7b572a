/*
 * Lets a grid RecyclerView size its height to its content instead of to the space it is offered.
 * onMeasure walks the adapter one row at a time and asks measureScrapChild to measure the first
 * item of each row. measureScrapChild borrows that item's view from the recycler, measures it with
 * decorations and margins, writes its size into the shared mMeasuredDimension array, and hands the
 * view back. If the summed row heights exceed the height on offer, the summed height is reported
 * directly; otherwise the normal grid measurement runs.
 */
package com.zx.amall.view;

import android.content.Context;
import android.support.v7.widget.GridLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.view.ViewGroup;

public class PhotoLayoutManage extends GridLayoutManager {
    /**
     * Scratch buffer shared between onMeasure and measureScrapChild: index 0 gets the width and
     * index 1 the height, overwritten for every row measured.
     */
    private int[] mMeasuredDimension = new int[2];
    /**
     * Row stride for onMeasure; assigned only in the constructor, so later span count changes do
     * not reach it.
     */
    private int mChildPerLines;


    public PhotoLayoutManage(Context context, int spanCount) {
        super(context, spanCount);
        mChildPerLines = spanCount;
    }


    @Override
    public void onMeasure(RecyclerView.Recycler recycler,
                          RecyclerView.State state,
                          int widthSpec,
                          int heightSpec) {
        final int heightMode = View.MeasureSpec.getMode(heightSpec);
        final int widthSize = View.MeasureSpec.getSize(widthSpec);
        final int heightSize = View.MeasureSpec.getSize(heightSpec);

        // Sum the height of the first child of each row
        int mTotalHeight = 0;
        // Steps by whole rows, e.g. 7 items with 3 per row measure positions 0, 3 and 6, giving
        // three rows; each child gets exactly a third of the width and an unconstrained height, so
        // it reports its natural height.
        for (int mi = 0; mi < getItemCount(); mi += mChildPerLines) {
            measureScrapChild(recycler,
                    mi,
                    View.MeasureSpec.makeMeasureSpec(widthSize / mChildPerLines, View.MeasureSpec.EXACTLY),
                    View.MeasureSpec.makeMeasureSpec(0, View.MeasureSpec.UNSPECIFIED),
                    mMeasuredDimension);
            mTotalHeight += mMeasuredDimension[1];
        }
        // Example: offered 500 px and rows sum to 800 px; with an EXACTLY spec the height stays
        // 500, otherwise 800 is reported even past an AT_MOST limit.
        if (mTotalHeight > heightSize) {
            setMeasuredDimension(widthSize, heightMode == View.MeasureSpec.EXACTLY ? heightSize : mTotalHeight);
        } else {
            super.onMeasure(recycler, state, widthSpec, heightSpec);

        }
    }

    private void measureScrapChild(RecyclerView.Recycler recycler, int position, int widthSpec, int heightSpec, int[] measuredDimension) {
        View view = recycler.getViewForPosition(position);
        // This first pass gives the view measured and decorated sizes, whose difference (the
        // decoration insets) is added to padding when building the real child specs below.
        super.measureChildWithMargins(view, 0, 0);
        if (view != null) {
            RecyclerView.LayoutParams p = (RecyclerView.LayoutParams) view.getLayoutParams();

            int childWidthSpec = ViewGroup.getChildMeasureSpec(widthSpec, getPaddingLeft() + getPaddingRight() +
                    getDecoratedMeasuredWidth(view) - view.getMeasuredWidth(), p.width);

            int childHeightSpec = ViewGroup.getChildMeasureSpec(heightSpec, getPaddingTop() + getPaddingBottom() + getDecoratedMeasuredHeight(view) - view.getMeasuredHeight(), p.height);
            view.measure(childWidthSpec, childHeightSpec);
            measuredDimension[0] = getDecoratedMeasuredWidth(view) + p.leftMargin + p.rightMargin;
            measuredDimension[1] = getDecoratedMeasuredHeight(view) + p.bottomMargin + p.topMargin;
            // Returns the borrowed view so later layout can reuse it instead of inflating a new
            // one.
            recycler.recycleView(view);
        }
    }


}
