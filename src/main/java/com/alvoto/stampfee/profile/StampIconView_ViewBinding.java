/*
 * Butter Knife binding that finds the ricon ImageView in a stamp icon row's view and clears it
 * again on unbind.
 */
package com.alvoto.stampfee.profile;

import android.view.View;
import android.widget.ImageView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.alvoto.stampfee.R;

public class StampIconView_ViewBinding implements Unbinder {
  private StampIconView target;

  public StampIconView_ViewBinding(StampIconView target, View source) {
    this.target = target;

    // Fails at once if the layout has no ricon view or if that view is not an ImageView.
    target.ricon = Utils.findRequiredViewAsType(source, R.id.ricon, "field 'ricon'", ImageView.class);
  }

  @Override
  public void unbind() {
    StampIconView target = this.target;
    // unbind may run only once; the second call throws, because target is nulled first.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.ricon = null;
  }
}
