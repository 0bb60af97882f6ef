package com.alvoto.stampfee.walkthrough;

import android.view.View;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.alvoto.stampfee.R;

/**
 * Binds the page's image, title, description and continue button, and routes the button's click to
 * onContinue.
 */
public class WalkThroughFragment_ViewBinding implements Unbinder {
    private WalkThroughFragment target;

    private View continueView;

    public WalkThroughFragment_ViewBinding(final WalkThroughFragment target, View source) {
        this.target = target;

        View view;
        target.iv_content = Utils.a(source, R.id.iv_content, "field 'iv_content'", ImageView.class);
        target.tv_title = Utils.a(source, R.id.tv_title, "field 'tv_title'", TextView.class);
        target.tv_description = Utils.a(source, R.id.tv_description, "field 'tv_description'", TextView.class);
        // The continue button is looked up once and reused, because it both fills the field and
        // receives the click listener.
        view = Utils.findRequiredView(source, R.id.btn_continue, "field 'btn_continue' and method 'onContinue'");
        target.btn_continue = Utils.b(view, R.id.btn_continue, "field 'btn_continue'", Button.class);
        continueView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void a() {
                target.onContinue();
            }
        });
    }
}
