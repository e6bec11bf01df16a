/*
 * Stand-in for RecyclerRefreshLayout (com.dinuscxj:recyclerrefreshlayout, not served by the
 * registry): pull to refresh around one scrolling child. A downward drag that starts while the
 * child is at its top pulls the refresh view down; released past the refresh distance it starts
 * the refresh and calls the listener, the view staying shown until setRefreshing(false). Style
 * PINNED keeps the child in place (NORMAL and FLOAT are treated alike). Only the members the app
 * calls.
 */
package com.dinuscxj.refresh;

import android.content.Context;
import android.util.AttributeSet;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewConfiguration;
import android.view.ViewGroup;

/**
 * Moves the refresh view and the child only through setTranslationY, and every change takes effect
 * at once; the library animates the views to the refresh position and back after a release or a
 * setRefreshing call.
 */
public class RecyclerRefreshLayout extends ViewGroup {

    public interface OnRefreshListener {
        void onRefresh();
    }

    public enum RefreshStyle {
        NORMAL,
        PINNED,
        FLOAT
    }

    private static final float DRAG_RATE = 0.5f;
    private static final int DEFAULT_REFRESH_TARGET_OFFSET_DP = 50;

    private final int touchSlop;
    private final float refreshTargetOffset;
    /**
     * Null until setRefreshView is called, so with none set no pull indicator ever shows; the
     * library's constructor adds a default refresh view of its own.
     */
    private View refreshView;
    private View target;
    private OnRefreshListener onRefreshListener;
    private RefreshStyle refreshStyle = RefreshStyle.NORMAL;
    private boolean refreshing;
    private boolean beingDragged;
    private float initialDownY;
    private float pullDistance;

    public RecyclerRefreshLayout(Context context) {
        this(context, null);
    }

    public RecyclerRefreshLayout(Context context, AttributeSet attrs) {
        super(context, attrs);
        touchSlop = ViewConfiguration.get(context).getScaledTouchSlop();
        refreshTargetOffset = DEFAULT_REFRESH_TARGET_OFFSET_DP * context.getResources().getDisplayMetrics().density;
    }

    public void setOnRefreshListener(OnRefreshListener listener) {
        this.onRefreshListener = listener;
    }

    public void setRefreshStyle(RefreshStyle refreshStyle) {
        this.refreshStyle = refreshStyle;
    }

    /** The view shown while pulling and refreshing; it must implement {@link IRefreshStatus}. */
    public void setRefreshView(View refreshView, ViewGroup.LayoutParams layoutParams) {
        if (!(refreshView instanceof IRefreshStatus)) {
            throw new ClassCastException("the refreshView must implement the interface IRefreshStatus");
        }
        if (this.refreshView != null) {
            removeView(this.refreshView);
        }
        this.refreshView = refreshView;
        refreshView.setVisibility(View.GONE);
        addView(refreshView, layoutParams);
    }

    public boolean isRefreshing() {
        return refreshing;
    }

    /** Shows or ends the refresh; the listener is not called from here. */
    public void setRefreshing(boolean refreshing) {
        if (this.refreshing == refreshing) {
            return;
        }
        this.refreshing = refreshing;
        if (refreshing) {
            showRefreshing();
        } else {
            if (refreshView != null) {
                ((IRefreshStatus) refreshView).refreshComplete();
            }
            reset();
        }
    }

    private void showRefreshing() {
        pullDistance = refreshTargetOffset;
        if (refreshView != null) {
            refreshView.setVisibility(View.VISIBLE);
            ((IRefreshStatus) refreshView).refreshing();
        }
        moveViews();
    }

    private void reset() {
        pullDistance = 0;
        if (refreshView != null) {
            ((IRefreshStatus) refreshView).reset();
            refreshView.setVisibility(View.GONE);
        }
        moveViews();
    }

    private View target() {
        if (target == null) {
            for (int i = 0; i < getChildCount(); i++) {
                View child = getChildAt(i);
                if (child != refreshView) {
                    target = child;
                    break;
                }
            }
        }
        return target;
    }

    private boolean canChildScrollUp() {
        View child = target();
        return child != null && child.canScrollVertically(-1);
    }

    @Override
    public boolean onInterceptTouchEvent(MotionEvent ev) {
        if (!isEnabled() || refreshing || canChildScrollUp()) {
            return false;
        }
        // Only the event's Y is read, so a second finger's moves count as the same drag; the
        // library follows the active pointer id and handles secondary pointers going up.
        switch (ev.getActionMasked()) {
            case MotionEvent.ACTION_DOWN:
                initialDownY = ev.getY();
                beingDragged = false;
                break;
            case MotionEvent.ACTION_MOVE:
                if (ev.getY() - initialDownY > touchSlop) {
                    beingDragged = true;
                }
                break;
            case MotionEvent.ACTION_UP:
            case MotionEvent.ACTION_CANCEL:
                beingDragged = false;
                break;
        }
        return beingDragged;
    }

    @Override
    public boolean onTouchEvent(MotionEvent ev) {
        if (!isEnabled() || refreshing || canChildScrollUp()) {
            return false;
        }
        switch (ev.getActionMasked()) {
            case MotionEvent.ACTION_DOWN:
                initialDownY = ev.getY();
                return true;
            case MotionEvent.ACTION_MOVE: {
                float dy = ev.getY() - initialDownY;
                if (!beingDragged && dy > touchSlop) {
                    beingDragged = true;
                }
                if (beingDragged) {
                    pull(Math.max(0, (dy - touchSlop) * DRAG_RATE));
                }
                return true;
            }
            case MotionEvent.ACTION_UP:
            case MotionEvent.ACTION_CANCEL: {
                boolean release = beingDragged && ev.getActionMasked() == MotionEvent.ACTION_UP;
                beingDragged = false;
                if (release && pullDistance >= refreshTargetOffset) {
                    refreshing = true;
                    showRefreshing();
                    if (onRefreshListener != null) {
                        onRefreshListener.onRefresh();
                    }
                } else {
                    reset();
                }
                return false;
            }
        }
        return true;
    }

    private void pull(float distance) {
        pullDistance = distance;
        if (refreshView != null) {
            IRefreshStatus status = (IRefreshStatus) refreshView;
            refreshView.setVisibility(distance > 0 ? View.VISIBLE : View.GONE);
            float progress = distance / refreshTargetOffset;
            status.pullProgress(distance, progress);
            if (progress < 1f) {
                status.pullToRefresh();
            } else {
                status.releaseToRefresh();
            }
        }
        moveViews();
    }

    /** The refresh view comes down with the pull; the child follows it unless the style is PINNED. */
    private void moveViews() {
        if (refreshView != null) {
            refreshView.setTranslationY(pullDistance);
        }
        View child = target();
        if (child != null) {
            child.setTranslationY(refreshStyle == RefreshStyle.PINNED ? 0 : pullDistance);
        }
    }

    @Override
    protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        super.onMeasure(widthMeasureSpec, heightMeasureSpec);
        int width = getMeasuredWidth() - getPaddingLeft() - getPaddingRight();
        int height = getMeasuredHeight() - getPaddingTop() - getPaddingBottom();
        View child = target();
        if (child != null) {
            child.measure(MeasureSpec.makeMeasureSpec(width, MeasureSpec.EXACTLY),
                    MeasureSpec.makeMeasureSpec(height, MeasureSpec.EXACTLY));
        }
        if (refreshView != null) {
            ViewGroup.LayoutParams lp = refreshView.getLayoutParams();
            refreshView.measure(childSpec(lp.width, width), childSpec(lp.height, height));
        }
    }

    private static int childSpec(int size, int parentSize) {
        if (size >= 0) {
            return MeasureSpec.makeMeasureSpec(size, MeasureSpec.EXACTLY);
        }
        if (size == ViewGroup.LayoutParams.MATCH_PARENT) {
            return MeasureSpec.makeMeasureSpec(parentSize, MeasureSpec.EXACTLY);
        }
        return MeasureSpec.makeMeasureSpec(parentSize, MeasureSpec.AT_MOST);
    }

    @Override
    protected void onLayout(boolean changed, int l, int t, int r, int b) {
        int left = getPaddingLeft();
        int top = getPaddingTop();
        View child = target();
        if (child != null) {
            child.layout(left, top, left + child.getMeasuredWidth(), top + child.getMeasuredHeight());
        }
        if (refreshView != null) {
            int w = refreshView.getMeasuredWidth();
            int h = refreshView.getMeasuredHeight();
            int x = (getWidth() - w) / 2;
            // above the top edge at rest; the pull translates it into view
            refreshView.layout(x, top - h, x + w, top);
        }
    }
}
