/*
 * Fills PlaceView's annotated fields for ButterKnife and clears them on unbind. The constructor
 * looks up each id in the row view and casts it to the declared type. unbind nulls those fields
 * and can run only once per binding.
 */
package com.alvoto.stampfee.searchplaces;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.alvoto.stampfee.R;

public class PlaceView_ViewBinding implements Unbinder {
  private PlaceView target;

  public PlaceView_ViewBinding(PlaceView target, View source) {
    this.target = target;

    // findRequiredViewAsType throws when the id is missing from the layout, naming the field in
    // the message.
    target.iv_image_content = Utils.findRequiredViewAsType(source, R.id.iv_image_content, "field 'iv_image_content'", ImageView.class);
    target.tv_title = Utils.findRequiredViewAsType(source, R.id.tv_title, "field 'tv_title'", TextView.class);
    target.tv_sub_title = Utils.findRequiredViewAsType(source, R.id.tv_sub_title, "field 'tv_sub_title'", TextView.class);
    target.tv_description = Utils.findRequiredViewAsType(source, R.id.tv_description, "field 'tv_description'", TextView.class);
    target.tv_scheme = Utils.findRequiredViewAsType(source, R.id.tv_scheme, "field 'tv_scheme'", TextView.class);
  }

  @Override
  public void unbind() {
    PlaceView target = this.target;
    // Nulling target right after this check marks the binding as used, so a second unbind call
    // throws here.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.iv_image_content = null;
    target.tv_title = null;
    target.tv_sub_title = null;
    target.tv_description = null;
    target.tv_scheme = null;
  }
}
