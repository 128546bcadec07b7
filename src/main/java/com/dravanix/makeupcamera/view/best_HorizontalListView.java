/*
 * Lays the adapter's items out in one row and scrolls them by shifting the child views. When
 * mDataChanged is set, onLayout rebuilds the children from the adapter, then measures them and
 * places them starting at -mOffset. The gesture detector and the scroller feed moveTo, which moves
 * the laid-out children and keeps mOffset within 0..mMaxOffset. Every layout recomputes
 * mMaxOffset, so the scroll limits follow the latest item widths.
 */
package com.dravanix.makeupcamera.view;

import android.content.Context;
import android.database.DataSetObserver;
import android.util.AttributeSet;
import android.view.GestureDetector;
import android.view.MotionEvent;
import android.view.View;
import android.widget.AdapterView;
import android.widget.ListAdapter;
import android.widget.Scroller;

/**
 * A horizontally scrolling AdapterView. Every item of the adapter is laid out side by side and
 * vertically centred; a drag or fling scrolls the row, and a tap on an item calls the item click
 * listener with its position. A data change rebuilds the items, handing the old views back to
 * getView for reuse.
 */
public class best_HorizontalListView extends AdapterView<ListAdapter> {
    private ListAdapter mAdapter;
    /**
     * How far the row is scrolled, 0..mMaxOffset pixels.
     */
    private int mOffset;
    /**
     * Total item width minus the view's width, never below 0; the furthest mOffset may go.
     */
    private int mMaxOffset;
    private boolean mDataChanged;
    private final Scroller mScroller;
    private final GestureDetector mGesture;

    /**
     * Any change or invalidation of the adapter's data marks the children stale and requests a
     * layout, which rebuilds them.
     */
    private final DataSetObserver mObserver = new DataSetObserver() {
        @Override
        public void onChanged() {
            mDataChanged = true;
            requestLayout();
        }

        @Override
        public void onInvalidated() {
            onChanged();
        }
    };

    public best_HorizontalListView(Context context, AttributeSet attrs) {
        super(context, attrs);
        mScroller = new Scroller(context);
        mGesture = new GestureDetector(context, new GestureDetector.SimpleOnGestureListener() {
            @Override
            public boolean onDown(MotionEvent e) {
                // Touching down stops a running fling. Returning true lets the detector receive
                // the rest of the gesture.
                mScroller.forceFinished(true);
                return true;
            }

            @Override
            public boolean onScroll(MotionEvent e1, MotionEvent e2, float distanceX, float distanceY) {
                // distanceX is positive when the finger moves left, so the offset grows and the
                // items follow the finger.
                moveTo(mOffset + (int) distanceX);
                return true;
            }

            @Override
            public boolean onFling(MotionEvent e1, MotionEvent e2, float velocityX, float velocityY) {
                // The velocity is negated because a rightward fling should lower the offset. The
                // min and max bounds keep the fling within 0..mMaxOffset, and computeScroll
                // applies it frame by frame.
                mScroller.fling(mOffset, 0, (int) -velocityX, 0, 0, mMaxOffset, 0, 0);
                invalidate();
                return true;
            }

            @Override
            public boolean onSingleTapUp(MotionEvent e) {
                // There is one child per item, in adapter order, so the child index is the adapter
                // position. The children's left and right edges already include the scroll shift.
                for (int i = 0; i < getChildCount(); i++) {
                    View child = getChildAt(i);
                    if (e.getX() >= child.getLeft() && e.getX() < child.getRight()) {
                        performItemClick(child, i, mAdapter.getItemId(i));
                        return true;
                    }
                }
                return false;
            }
        });
    }

    @Override
    public ListAdapter getAdapter() {
        return mAdapter;
    }

    @Override
    public void setAdapter(ListAdapter adapter) {
        if (mAdapter != null) {
            mAdapter.unregisterDataSetObserver(mObserver);
        }
        mAdapter = adapter;
        if (mAdapter != null) {
            mAdapter.registerDataSetObserver(mObserver);
        }
        removeAllViewsInLayout();
        mOffset = 0;
        mDataChanged = true;
        requestLayout();
    }

    /**
     * No item is kept selected.
     */
    @Override
    public View getSelectedView() {
        return null;
    }

    @Override
    public void setSelection(int position) {
    }

    @Override
    protected void onLayout(boolean changed, int left, int top, int right, int bottom) {
        super.onLayout(changed, left, top, right, bottom);
        if (mAdapter == null) {
            return;
        }
        int height = bottom - top;
        if (mDataChanged) {
            View[] old = new View[getChildCount()];
            for (int i = 0; i < old.length; i++) {
                old[i] = getChildAt(i);
            }
            removeAllViewsInLayout();
            for (int i = 0; i < mAdapter.getCount(); i++) {
                // Old views are handed back by index as the convertView, so item i reuses whatever
                // view held position i before.
                View child = mAdapter.getView(i, i < old.length ? old[i] : null, this);
                LayoutParams params = child.getLayoutParams();
                if (params == null) {
                    params = new LayoutParams(LayoutParams.WRAP_CONTENT, LayoutParams.WRAP_CONTENT);
                }
                addViewInLayout(child, -1, params, true);
            }
            mDataChanged = false;
        }
        int total = 0;
        for (int i = 0; i < getChildCount(); i++) {
            View child = getChildAt(i);
            LayoutParams params = child.getLayoutParams();
            // Width is measured against an unspecified spec, so each item takes its natural width;
            // height is bounded by this view's height.
            child.measure(getChildMeasureSpec(MeasureSpec.makeMeasureSpec(0, MeasureSpec.UNSPECIFIED), 0, params.width),
                    getChildMeasureSpec(MeasureSpec.makeMeasureSpec(height, MeasureSpec.EXACTLY), 0, params.height));
            total += child.getMeasuredWidth();
        }
        // For example, five 120 px items in a 400 px view give 600 - 400 = 200, and a row that
        // fits gives 0. Clamping mOffset stops a shrunken row from staying scrolled past its end.
        mMaxOffset = Math.max(0, total - (right - left));
        mOffset = Math.min(mOffset, mMaxOffset);
        int x = -mOffset;
        for (int i = 0; i < getChildCount(); i++) {
            View child = getChildAt(i);
            // Centres each item vertically; for example, a 60 px item in a 100 px row gets a top
            // of 20.
            int childTop = (height - child.getMeasuredHeight()) / 2;
            child.layout(x, childTop, x + child.getMeasuredWidth(), childTop + child.getMeasuredHeight());
            x += child.getMeasuredWidth();
        }
    }

    @Override
    public boolean onTouchEvent(MotionEvent event) {
        return mGesture.onTouchEvent(event);
    }

    @Override
    public void computeScroll() {
        // Runs while drawing. The invalidate in moveTo causes another draw, so the fling keeps
        // going until the scroller finishes.
        if (mScroller.computeScrollOffset()) {
            moveTo(mScroller.getCurrX());
        }
    }

    /**
     * Scrolls the row to offset x, kept within 0..mMaxOffset, by shifting the laid-out items.
     */
    private void moveTo(int x) {
        x = Math.max(0, Math.min(x, mMaxOffset));
        for (int i = 0; i < getChildCount(); i++) {
            // Children move by the difference between the old and new offset; going from 50 to 80
            // shifts each one 30 px left.
            getChildAt(i).offsetLeftAndRight(mOffset - x);
        }
        mOffset = x;
        invalidate();
    }
}
