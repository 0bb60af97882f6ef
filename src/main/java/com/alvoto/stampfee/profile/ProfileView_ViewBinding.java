/*
 * Binds a ProfileView to its row. It fills the picture, letter, name, email and two count fields,
 * and sends logout clicks to the holder's logout method. unbind nulls those fields and removes the
 * click listener, so the button stops referencing the holder.
 */
package com.alvoto.stampfee.profile;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.alvoto.stampfee.R;

public class ProfileView_ViewBinding implements Unbinder {
  private ProfileView target;

  private View logoutButton;

  public ProfileView_ViewBinding(final ProfileView target, View source) {
    this.target = target;

    target.pimage = Utils.findRequiredViewAsType(source, R.id.pimage, "field 'pimage'", ImageView.class);
    target.ptext = Utils.findRequiredViewAsType(source, R.id.ptext, "field 'ptext'", TextView.class);
    target.name = Utils.findRequiredViewAsType(source, R.id.name, "field 'name'", TextView.class);
    target.email = Utils.findRequiredViewAsType(source, R.id.email, "field 'email'", TextView.class);
    target.tv_stamp_count = Utils.findRequiredViewAsType(source, R.id.tv_stamp_count, "field 'tv_stamp_count'", TextView.class);
    target.tv_redeem = Utils.findRequiredViewAsType(source, R.id.tv_redeem, "field 'tv_redeem'", TextView.class);

    logoutButton = Utils.findRequiredView(source, R.id.logout, "method 'logout'");
    // Rapid repeat taps are dropped, so one burst of taps opens only one confirmation dialog.
    logoutButton.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.logout();
      }
    });
  }

  @Override
  public void unbind() {
    ProfileView target = this.target;
    // A second unbind throws, since the first call already cleared target.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.pimage = null;
    target.ptext = null;
    target.name = null;
    target.email = null;
    target.tv_stamp_count = null;
    target.tv_redeem = null;

    // The listener captures target, so removing it keeps the button from holding the holder alive.
    logoutButton.setOnClickListener(null);
    logoutButton = null;
  }
}
