// Stand-in for the pull-to-refresh library's layout (com.omadahealth swipyrefreshlayout): wraps one
// scrolling child; pulling past its top or bottom edge shows a spinner and reports the direction.
// Accepted edges come from the layout attribute app:srl_direction (default TOP).
package com.omadahealth.github.swipyrefreshlayout.library;

import android.content.Context;
import android.util.AttributeSet;
import android.view.Gravity;
import android.view.MotionEvent;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.ProgressBar;

public class SwipyRefreshLayout extends FrameLayout {
    public interface OnRefreshListener {
        void onRefresh(SwipyRefreshLayoutDirection direction);
    }

    private final ProgressBar spinner;
    private final float threshold;
    private SwipyRefreshLayoutDirection direction = SwipyRefreshLayoutDirection.TOP;
    private OnRefreshListener listener;
    private boolean refreshing;
    private float downY;

    public SwipyRefreshLayout(Context context) {
        this(context, null);
    }

    public SwipyRefreshLayout(Context context, AttributeSet attrs) {
        super(context, attrs);
        spinner = new ProgressBar(context);
        spinner.setVisibility(GONE);
        threshold = 64 * getResources().getDisplayMetrics().density;
        String value = attrs == null ? null : attrs.getAttributeValue("http://schemas.android.com/apk/res-auto", "srl_direction");
        if (value != null) direction = SwipyRefreshLayoutDirection.from(value);
    }

    public void setOnRefreshListener(OnRefreshListener listener) {
        this.listener = listener;
    }

    public boolean isRefreshing() {
        return refreshing;
    }

    public void setRefreshing(boolean refreshing) {
        this.refreshing = refreshing;
        if (spinner.getParent() == null) addView(spinner, new LayoutParams(LayoutParams.WRAP_CONTENT, LayoutParams.WRAP_CONTENT, Gravity.CENTER_HORIZONTAL | Gravity.TOP));
        spinner.setVisibility(refreshing ? VISIBLE : GONE);
    }

    @Override
    public boolean onInterceptTouchEvent(MotionEvent ev) {
        return track(ev);
    }

    @Override
    public boolean onTouchEvent(MotionEvent ev) {
        track(ev);
        return true;
    }

    /** Starts a refresh once a pull passes the threshold at an edge the child cannot scroll past. */
    private boolean track(MotionEvent ev) {
        if (ev.getActionMasked() == MotionEvent.ACTION_DOWN) downY = ev.getY();
        if (ev.getActionMasked() != MotionEvent.ACTION_MOVE || refreshing || !isEnabled() || getChildCount() == 0) return false;
        float dy = ev.getY() - downY;
        View child = getChildAt(0);
        SwipyRefreshLayoutDirection pulled = dy > threshold && !child.canScrollVertically(-1) ? SwipyRefreshLayoutDirection.TOP
                : dy < -threshold && !child.canScrollVertically(1) ? SwipyRefreshLayoutDirection.BOTTOM : null;
        if (pulled == null || (direction != SwipyRefreshLayoutDirection.BOTH && direction != pulled)) return false;
        setRefreshing(true);
        ((LayoutParams) spinner.getLayoutParams()).gravity = Gravity.CENTER_HORIZONTAL | (pulled == SwipyRefreshLayoutDirection.TOP ? Gravity.TOP : Gravity.BOTTOM);
        spinner.requestLayout();
        if (listener != null) listener.onRefresh(pulled);
        return true;
    }
}
