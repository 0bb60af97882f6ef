/*
 * Assigns CircleView's three view fields by looking up their ids in the given row view.
 * findRequiredViewAsType fails when a view is missing or has the wrong type. unbind only drops the
 * holder reference and leaves the fields set.
 */
package com.alvoto.stampfee.dashboard;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.alvoto.stampfee.R;

public class CircleView_ViewBinding implements Unbinder {
    private CircleView target;

    public CircleView_ViewBinding(CircleView target, View view) {
        this.target = target;
        target.name = Utils.findRequiredViewAsType(view, R.id.name, "field 'name'", TextView.class);
        target.ptext = Utils.findRequiredViewAsType(view, R.id.ptext, "field 'ptext'", TextView.class);
        target.pimage = Utils.findRequiredViewAsType(view, R.id.pimage, "field 'pimage'", ImageView.class);
    }

    @Override
    public void unbind() {
        target = null;
    }

}
