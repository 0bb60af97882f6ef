/*
 * Connects ProfileActivity to its layout after the parent binding runs. It fills the list, error
 * block and error text fields, and routes clicks on the notification and retry buttons to the
 * activity's notification and errClick methods.
 */
package com.alvoto.stampfee.profile;

import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.alvoto.stampfee.R;
import com.alvoto.stampfee.base.AbstractActivity_ViewBinding;

public class ProfileActivity_ViewBinding extends AbstractActivity_ViewBinding {
    private ProfileActivity target;

    private View notificationButton;
    private View errorButton;

    public ProfileActivity_ViewBinding(final ProfileActivity target, View source) {
        // The parent binding runs first, on the same target and source view.
        super(target, source);

        this.target = target;

        // Each lookup fails fast if the layout lacks the id or the view has a different type.
        target.recycler_view = Utils.findRequiredViewAsType(source, R.id.recycler_view, "field 'recycler_view'", RecyclerView.class);
        target.errorblock = Utils.findRequiredViewAsType(source, R.id.errorblock, "field 'errorblock'", RelativeLayout.class);
        target.errmsg = Utils.findRequiredViewAsType(source, R.id.errmsg, "field 'errmsg'", TextView.class);

        notificationButton = Utils.findRequiredView(source, R.id.notification, "method 'notification'");
        // DebouncingOnClickListener drops rapid repeat clicks, so a double tap does not open two
        // notification screens or start two reloads.
        notificationButton.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.notification();
            }
        });

        errorButton = Utils.findRequiredView(source, R.id.errbtn, "method 'errClick'");
        errorButton.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.errClick();
            }
        });
    }

}
