/*
 * Fills and clears the view fields of a PlaceProfileView. The constructor looks up each id in the
 * source view and casts it, and unbind nulls the same fields so the holder stops referencing those
 * views.
 */
package com.alvoto.stampfee.placeprofile.views;

import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.alvoto.stampfee.R;

public class PlaceProfileView_ViewBinding implements Unbinder {
  private PlaceProfileView target;

  public PlaceProfileView_ViewBinding(PlaceProfileView target, View source) {
    this.target = target;

    // findRequiredViewAsType fails when the id is missing or the view has another type, and the
    // string names the field in that error message.
    target.name = Utils.findRequiredViewAsType(source, R.id.name, "field 'name'", TextView.class);
    target.location = Utils.findRequiredViewAsType(source, R.id.location, "field 'location'", TextView.class);
    target.tv_stamp_count = Utils.findRequiredViewAsType(source, R.id.tv_stamp_count, "field 'tv_stamp_count'", TextView.class);
    target.tv_redeem = Utils.findRequiredViewAsType(source, R.id.tv_redeem, "field 'tv_redeem'", TextView.class);
    target.desc = Utils.findRequiredViewAsType(source, R.id.desc, "field 'desc'", TextView.class);
    target.linearLayout = Utils.findRequiredViewAsType(source, R.id.linearLayout, "field 'linearLayout'", LinearLayout.class);
  }

  @Override
  public void unbind() {
    PlaceProfileView target = this.target;
    // A second unbind finds target already null and throws, so each binding can be cleared only
    // once.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.name = null;
    target.location = null;
    target.tv_stamp_count = null;
    target.tv_redeem = null;
    target.desc = null;
    target.linearLayout = null;
  }
}
