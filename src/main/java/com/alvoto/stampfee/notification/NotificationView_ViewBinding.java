/*
 * Generated binder for the plain notification row: the constructor finds the icon and the three
 * text views by id and stores them on the holder, and unbind sets each of them back to null.
 */
package com.alvoto.stampfee.notification;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.alvoto.stampfee.R;

public class NotificationView_ViewBinding implements Unbinder {
  private NotificationView target;

  public NotificationView_ViewBinding(NotificationView target, View source) {
    this.target = target;

    // Every lookup is required, so if the row layout has no such id or the view's type does not
    // match, binding fails.
    target.iv_icon = Utils.findRequiredViewAsType(source, R.id.iv_icon, "field 'iv_icon'", ImageView.class);
    target.tv_title = Utils.findRequiredViewAsType(source, R.id.tv_title, "field 'tv_title'", TextView.class);
    target.tv_description = Utils.findRequiredViewAsType(source, R.id.tv_description, "field 'tv_description'", TextView.class);
    target.tv_date = Utils.findRequiredViewAsType(source, R.id.tv_date, "field 'tv_date'", TextView.class);
  }

  @Override
  public void unbind() {
    NotificationView target = this.target;
    // The binder can be used only once, so a repeated unbind throws here.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.iv_icon = null;
    target.tv_title = null;
    target.tv_description = null;
    target.tv_date = null;
  }
}
