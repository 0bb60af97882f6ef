/*
 * Assigns ColorView's badge, title and icon fields by id from the given row view. Each lookup
 * fails if its view is missing or of the wrong type. unbind only clears the holder reference.
 */
package com.alvoto.stampfee.dashboard;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.alvoto.stampfee.R;

public class ColorView_ViewBinding implements Unbinder {
    private ColorView target;

    public ColorView_ViewBinding(ColorView target, View view) {
        this.target = target;
        target.badge = Utils.findRequiredViewAsType(view, R.id.badge, "field 'badge'", TextView.class);
        target.menutitle = Utils.findRequiredViewAsType(view, R.id.menutitle, "field 'menutitle'", TextView.class);
        target.menuicon = Utils.findRequiredViewAsType(view, R.id.menuicon, "field 'menuicon'", ImageView.class);
    }

    @Override
    public void unbind() {
        target = null;
    }


}
