/*
 * Connects the profile screen's views by id into its fields. It also routes taps on the retry
 * button to errClick through a debouncing listener and keeps that button in errButton.
 */
package com.alvoto.stampfee.placeprofile;

import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.alvoto.stampfee.R;
import com.alvoto.stampfee.base.AbstractActivity_ViewBinding;

public class PlaceProfileActivity_ViewBinding extends AbstractActivity_ViewBinding {
    private PlaceProfileActivity target;

    private View errButton;

    public PlaceProfileActivity_ViewBinding(final PlaceProfileActivity target, View source) {
        super(target, source);

        this.target = target;

        View view;
        // These are required lookups: each id must exist in the layout with the stated view type,
        // and the quoted text names the field or method when a lookup fails.
        target.profilelist = Utils.findRequiredViewAsType(source, R.id.profilelist, "field 'profilelist'", RecyclerView.class);
        target.errorblock = Utils.findRequiredViewAsType(source, R.id.errorblock, "field 'errorblock'", RelativeLayout.class);
        target.errmsg = Utils.findRequiredViewAsType(source, R.id.errmsg, "field 'errmsg'", TextView.class);
        view = Utils.findRequiredView(source, R.id.errbtn, "method 'errClick'");
        this.errButton = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.errClick();
            }
        });
    }
}
