/*
 * Wires WalkThroughActivity's pager, indicator and three buttons from the source view after
 * passing target and source to the AbstractActivity_ViewBinding constructor. Each button is found
 * once, cast into its field, kept in a field here, and given a DebouncingOnClickListener that
 * calls the matching handler on target. This is how button taps reach onPrevious, onNext and
 * onSkip.
 */
package com.alvoto.stampfee.walkthrough;

import android.support.v4.view.ViewPager;
import android.view.View;
import android.widget.Button;

import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.alvoto.stampfee.R;
import com.alvoto.stampfee.base.AbstractActivity_ViewBinding;
import com.tbuonomo.viewpagerdotsindicator.WormDotsIndicator;

public class WalkThroughActivity_ViewBinding extends AbstractActivity_ViewBinding {
    private WalkThroughActivity target;

    private View previousView;

    private View nextView;

    private View skipView;

    /**
     * target is final because the anonymous listeners below capture it.
     */
    public WalkThroughActivity_ViewBinding(final WalkThroughActivity target, View source) {
        super(target, source);

        this.target = target;

        View view;
        target.view_pager = Utils.findRequiredViewAsType(source, R.id.view_pager, "field 'view_pager'", ViewPager.class);
        target.worm_dots_indicator = Utils.findRequiredViewAsType(source, R.id.worm_dots_indicator, "field 'worm_dots_indicator'", WormDotsIndicator.class);
        // The description names both the field and the method, so a missing view's error says
        // which binding failed.
        view = Utils.findRequiredView(source, R.id.btn_previous, "field 'btn_previous' and method 'onPrevious'");
        target.btn_previous = Utils.castView(view, R.id.btn_previous, "field 'btn_previous'", Button.class);
        previousView = view;
        // The debouncing listener ignores further clicks until a runnable it posts to the main
        // thread has run, so a rapid double tap calls onPrevious once.
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onPrevious();
            }
        });
        view = Utils.findRequiredView(source, R.id.btn_next, "field 'btn_next' and method 'onNext'");
        target.btn_next = Utils.castView(view, R.id.btn_next, "field 'btn_next'", Button.class);
        nextView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onNext();
            }
        });
        view = Utils.findRequiredView(source, R.id.btn_skip, "field 'btn_skip' and method 'onSkip'");
        target.btn_skip = Utils.castView(view, R.id.btn_skip, "field 'btn_skip'", Button.class);
        skipView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onSkip();
            }
        });
    }
}
