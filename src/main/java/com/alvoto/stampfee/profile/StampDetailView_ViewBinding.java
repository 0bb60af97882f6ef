/*
 * Fills a StampDetailView's inner stamp list, name, description, address and redeem icon from its
 * row view, and nulls them again on unbind. The stampStates and adapter fields stay as they are.
 */
package com.alvoto.stampfee.profile;

import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.alvoto.stampfee.R;

public class StampDetailView_ViewBinding implements Unbinder {
  private StampDetailView target;

  public StampDetailView_ViewBinding(StampDetailView target, View source) {
    this.target = target;

    // Each lookup fails if the id is missing or the view has a different class.
    target.stamps = Utils.findRequiredViewAsType(source, R.id.stamps, "field 'stamps'", RecyclerView.class);
    target.name = Utils.findRequiredViewAsType(source, R.id.name, "field 'name'", TextView.class);
    target.desc = Utils.findRequiredViewAsType(source, R.id.desc, "field 'desc'", TextView.class);
    target.address = Utils.findRequiredViewAsType(source, R.id.address, "field 'address'", TextView.class);
    target.redeem = Utils.findRequiredViewAsType(source, R.id.redeem, "field 'redeem'", ImageView.class);
  }

  @Override
  public void unbind() {
    StampDetailView target = this.target;
    // Unbinding a second time throws, because the first call already cleared target.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.stamps = null;
    target.name = null;
    target.desc = null;
    target.address = null;
    target.redeem = null;
  }
}
