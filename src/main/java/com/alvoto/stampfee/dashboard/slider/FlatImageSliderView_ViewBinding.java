/*
 * Binds a FlatImageSliderView's single slider by ID, throwing if the layout lacks it or it is not
 * a Slider. unbind nulls it, and a second unbind throws because target is already null.
 */
package com.alvoto.stampfee.dashboard.slider;

import android.view.View;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.alvoto.stampfee.R;

import ss.com.bannerslider.Slider;

public class FlatImageSliderView_ViewBinding implements Unbinder {
  private FlatImageSliderView target;

  public FlatImageSliderView_ViewBinding(FlatImageSliderView target, View source) {
    this.target = target;

    target.imgslider = Utils.findRequiredViewAsType(source, R.id.imgslider, "field 'imgslider'", Slider.class);
  }

  @Override
  public void unbind() {
    FlatImageSliderView target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.imgslider = null;
  }
}
