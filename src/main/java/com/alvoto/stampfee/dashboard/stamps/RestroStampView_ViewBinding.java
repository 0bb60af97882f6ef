/*
 * Fills a RestroStampView's five view fields from the row layout when constructed and clears them
 * in unbind. unbind may run only once for each binding object.
 */
package com.alvoto.stampfee.dashboard.stamps;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.alvoto.stampfee.R;

public class RestroStampView_ViewBinding implements Unbinder {
  private RestroStampView target;

  public RestroStampView_ViewBinding(RestroStampView target, View source) {
    this.target = target;

    // Each call finds the view by ID and casts it to the given class, throwing with the quoted
    // field description if the ID is absent or the type differs. A row layout must therefore
    // contain all five views.
    target.tv_redeem = Utils.findRequiredViewAsType(source, R.id.tv_redeem, "field 'tv_redeem'", TextView.class);
    target.tv_stamps = Utils.findRequiredViewAsType(source, R.id.tv_stamps, "field 'tv_stamps'", TextView.class);
    target.tv_cafe_name = Utils.findRequiredViewAsType(source, R.id.tv_cafe_name, "field 'tv_cafe_name'", TextView.class);
    target.tv_cafe_location = Utils.findRequiredViewAsType(source, R.id.tv_cafe_location, "field 'tv_cafe_location'", TextView.class);
    target.iv_cafe_image = Utils.findRequiredViewAsType(source, R.id.iv_cafe_image, "field 'iv_cafe_image'", ImageView.class);
  }

  @Override
  public void unbind() {
    RestroStampView target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.tv_redeem = null;
    target.tv_stamps = null;
    target.tv_cafe_name = null;
    target.tv_cafe_location = null;
    target.iv_cafe_image = null;
  }
}
