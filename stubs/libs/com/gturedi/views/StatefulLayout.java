// Stand-in for the stateful layout library's StatefulLayout (com.gturedi.views): shows either its
// content children or a message, with a retry button for errors.
package com.gturedi.views;

import android.content.Context;
import android.util.AttributeSet;
import android.view.Gravity;
import android.view.View;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.TextView;

public class StatefulLayout extends LinearLayout {
    private final LinearLayout stateView;
    private final TextView message;
    private final Button retry;

    public StatefulLayout(Context context) {
        this(context, null);
    }

    public StatefulLayout(Context context, AttributeSet attrs) {
        super(context, attrs);
        setOrientation(VERTICAL);
        stateView = new LinearLayout(context);
        stateView.setOrientation(VERTICAL);
        stateView.setGravity(Gravity.CENTER);
        message = new TextView(context);
        message.setGravity(Gravity.CENTER);
        retry = new Button(context);
        retry.setText("Retry");
        stateView.addView(message);
        stateView.addView(retry);
        stateView.setVisibility(GONE);
    }

    /** Shows the content. */
    public void showContent() {
        show(false, null, null);
    }

    /** Shows the empty state with this message. */
    public void showEmpty(String text) {
        show(true, text, null);
    }

    /** Shows the error state with this message and a retry button. */
    public void showError(String text, OnClickListener onRetry) {
        show(true, text, onRetry);
    }

    /** The string resource's text. */
    public String str(int resId) {
        return getContext().getString(resId);
    }

    private void show(boolean state, String text, OnClickListener onRetry) {
        if (stateView.getParent() == null) addView(stateView, new LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.MATCH_PARENT));
        for (int i = 0; i < getChildCount(); i++) {
            View child = getChildAt(i);
            child.setVisibility((child == stateView) == state ? VISIBLE : GONE);
        }
        message.setText(text);
        retry.setVisibility(onRetry == null ? GONE : VISIBLE);
        retry.setOnClickListener(onRetry);
    }
}
