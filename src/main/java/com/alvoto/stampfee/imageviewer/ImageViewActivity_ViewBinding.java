/*
 * Calls the base binding first, which fills shadow_toolbar, and then binds the zoomable image. The
 * image is a required view: ButterKnife throws when the layout lacks iv_zoomable. unbind clears
 * this class's field before the base's, and a second unbind throws.
 */
package com.alvoto.stampfee.imageviewer;

import android.view.View;

import butterknife.internal.Utils;

import com.alvoto.stampfee.R;
import com.alvoto.stampfee.base.AbstractActivity_ViewBinding;
import com.alvoto.stampfee.utils.ZoomableImageView;

/**
 * Binds the zoomable image of activity_image_view.
 */
public class ImageViewActivity_ViewBinding extends AbstractActivity_ViewBinding {
  private ImageViewActivity target;

  public ImageViewActivity_ViewBinding(ImageViewActivity target, View source) {
    super(target, source);

    this.target = target;

    // The view is required, so a layout without iv_zoomable fails here with an exception.
    target.iv_zoomable = Utils.findRequiredViewAsType(source, R.id.iv_zoomable, "field 'iv_zoomable'", ZoomableImageView.class);
  }

  @Override
  public void unbind() {
    ImageViewActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.iv_zoomable = null;

    // Runs last so that the base clears shadow_toolbar after this class's own field.
    super.unbind();
  }
}
