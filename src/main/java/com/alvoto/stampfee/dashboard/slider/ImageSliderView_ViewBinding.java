/*
 * Binds ImageSliderView's imgslider field by ID and casts it to Slider on construction. unbind
 * clears the field once, and any later unbind call throws IllegalStateException.
 */
package com.alvoto.stampfee.dashboard.slider;

import android.view.View;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.alvoto.stampfee.R;

import ss.com.bannerslider.Slider;

public class ImageSliderView_ViewBinding implements Unbinder {
  private ImageSliderView target;

  public ImageSliderView_ViewBinding(ImageSliderView target, View source) {
    this.target = target;

    target.imgslider = Utils.findRequiredViewAsType(source, R.id.imgslider, "field 'imgslider'", Slider.class);
  }

  @Override
  public void unbind() {
    ImageSliderView target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.imgslider = null;
  }
}
