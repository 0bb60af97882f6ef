/*
 * Fills WalkThroughFragment's four view fields from the source view and makes taps on the continue
 * button call onContinue through a debouncing listener. unbind clears the fields and detaches that
 * listener.
 */
package com.alvoto.stampfee.walkthrough;

import android.view.View;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.alvoto.stampfee.R;

public class WalkThroughFragment_ViewBinding implements Unbinder {
    private WalkThroughFragment target;

    private View continueView;

    public WalkThroughFragment_ViewBinding(final WalkThroughFragment target, View source) {
        this.target = target;

        View view;
        target.iv_content = Utils.findRequiredViewAsType(source, R.id.iv_content, "field 'iv_content'", ImageView.class);
        target.tv_title = Utils.findRequiredViewAsType(source, R.id.tv_title, "field 'tv_title'", TextView.class);
        target.tv_description = Utils.findRequiredViewAsType(source, R.id.tv_description, "field 'tv_description'", TextView.class);
        view = Utils.findRequiredView(source, R.id.btn_continue, "field 'btn_continue' and method 'onContinue'");
        target.btn_continue = Utils.castView(view, R.id.btn_continue, "field 'btn_continue'", Button.class);
        // The continue view is kept so unbind can remove its listener; the listener captures
        // target and would otherwise keep the fragment reachable from the view.
        continueView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onContinue();
            }
        });
    }

    @Override
    public void unbind() {
        WalkThroughFragment target = this.target;
        // Calling unbind twice throws, because target is nulled on the first call.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.iv_content = null;
        target.tv_title = null;
        target.tv_description = null;
        target.btn_continue = null;

        continueView.setOnClickListener(null);
        continueView = null;
    }
}
