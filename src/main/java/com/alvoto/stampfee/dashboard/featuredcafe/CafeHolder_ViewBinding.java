/*
 * Binds and releases the three views of a CafeHolder row. The constructor looks each view up by ID
 * in the source view and stores it in the holder's field, and unbind clears those fields again.
 */
package com.alvoto.stampfee.dashboard.featuredcafe;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.alvoto.stampfee.R;

public class CafeHolder_ViewBinding implements Unbinder {
  private CafeHolder target;

  public CafeHolder_ViewBinding(CafeHolder target, View source) {
    this.target = target;

    target.tv_cafe_name = Utils.findRequiredViewAsType(source, R.id.tv_cafe_name, "field 'tv_cafe_name'", TextView.class);
    target.tv_cafe_location = Utils.findRequiredViewAsType(source, R.id.tv_cafe_location, "field 'tv_cafe_location'", TextView.class);
    target.iv_cafe_image = Utils.findRequiredViewAsType(source, R.id.iv_cafe_image, "field 'iv_cafe_image'", ImageView.class);
  }

  @Override
  public void unbind() {
    CafeHolder target = this.target;
    // A second unbind finds target already null and throws instead of clearing twice.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.tv_cafe_name = null;
    target.tv_cafe_location = null;
    target.iv_cafe_image = null;
  }
}
