/*
 * Generated binder for the image notification row: the constructor finds the five views by id in
 * source and stores each on the holder, and unbind sets them back to null. One binder serves one
 * holder, and unbind may be called only once.
 */
package com.alvoto.stampfee.notification;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.alvoto.stampfee.R;

public class ImageNotificationView_ViewBinding implements Unbinder {
  private ImageNotificationView target;

  public ImageNotificationView_ViewBinding(ImageNotificationView target, View source) {
    this.target = target;

    // Each lookup throws if the id is missing or the view has another type, and the quoted field
    // name goes into the error message.
    target.iv_icon = Utils.findRequiredViewAsType(source, R.id.iv_icon, "field 'iv_icon'", ImageView.class);
    target.tv_title = Utils.findRequiredViewAsType(source, R.id.tv_title, "field 'tv_title'", TextView.class);
    target.tv_description = Utils.findRequiredViewAsType(source, R.id.tv_description, "field 'tv_description'", TextView.class);
    target.tv_date = Utils.findRequiredViewAsType(source, R.id.tv_date, "field 'tv_date'", TextView.class);
    target.iv_image_content = Utils.findRequiredViewAsType(source, R.id.iv_image_content, "field 'iv_image_content'", ImageView.class);
  }

  @Override
  public void unbind() {
    ImageNotificationView target = this.target;
    // A second unbind finds target already null and fails here rather than silently doing nothing.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // The binder drops its own reference before clearing the holder's fields, so afterwards it
    // keeps no link to the row.
    this.target = null;

    target.iv_icon = null;
    target.tv_title = null;
    target.tv_description = null;
    target.tv_date = null;
    target.iv_image_content = null;
  }
}
