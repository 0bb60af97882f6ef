/*
 * Fills the seven view fields of a ProfileStampView from its row view and clears them again on
 * unbind. The stamp and itemView fields are left untouched.
 */
package com.alvoto.stampfee.profile;

import android.view.View;
import android.widget.FrameLayout;
import android.widget.ProgressBar;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.alvoto.stampfee.R;

public class ProfileStampView_ViewBinding implements Unbinder {
  private ProfileStampView target;

  public ProfileStampView_ViewBinding(ProfileStampView target, View source) {
    this.target = target;

    // Each lookup fails if the id is absent or the view is not of the given class, and the error
    // names the field.
    target.tvOfferTitle = Utils.findRequiredViewAsType(source, R.id.tv_offer_title, "field 'tvOfferTitle'", TextView.class);
    target.tvPlace = Utils.findRequiredViewAsType(source, R.id.tv_place, "field 'tvPlace'", TextView.class);
    target.tvAddress = Utils.findRequiredViewAsType(source, R.id.tv_address, "field 'tvAddress'", TextView.class);
    target.pbProgress = Utils.findRequiredViewAsType(source, R.id.pb_progress, "field 'pbProgress'", ProgressBar.class);
    target.tvProgressMessage = Utils.findRequiredViewAsType(source, R.id.tv_progress_message, "field 'tvProgressMessage'", TextView.class);
    target.viewRedeem = Utils.findRequiredViewAsType(source, R.id.view_redeem, "field 'viewRedeem'", FrameLayout.class);
    target.tvBadge = Utils.findRequiredViewAsType(source, R.id.tv_badge, "field 'tvBadge'", TextView.class);
  }

  @Override
  public void unbind() {
    ProfileStampView target = this.target;
    // Unbinding twice throws, because the first call already dropped the target.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // Clearing target before nulling the fields marks this binding as used up, even though the
    // local copy is still used below.
    this.target = null;

    target.tvOfferTitle = null;
    target.tvPlace = null;
    target.tvAddress = null;
    target.pbProgress = null;
    target.tvProgressMessage = null;
    target.viewRedeem = null;
    target.tvBadge = null;
  }
}
