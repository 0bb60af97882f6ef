/*
 * Fills RewardView's five view fields from the row layout by id and clears them again on unbind.
 * Each lookup is required, so a missing id or a wrong view type throws with the field named.
 */
package com.alvoto.stampfee.reward;

import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.alvoto.stampfee.R;

public class RewardView_ViewBinding implements Unbinder {
  private RewardView target;

  public RewardView_ViewBinding(RewardView target, View source) {
    this.target = target;

    target.tv_title = Utils.findRequiredViewAsType(source, R.id.tv_title, "field 'tv_title'", TextView.class);
    target.tv_description = Utils.findRequiredViewAsType(source, R.id.tv_description, "field 'tv_description'", TextView.class);
    target.tv_address = Utils.findRequiredViewAsType(source, R.id.tv_address, "field 'tv_address'", TextView.class);
    target.remaining = Utils.findRequiredViewAsType(source, R.id.remaining, "field 'remaining'", TextView.class);
    target.btn_claim = Utils.findRequiredViewAsType(source, R.id.btn_claim, "field 'btn_claim'", TextView.class);
  }

  @Override
  public void unbind() {
    RewardView target = this.target;
    // unbind works once: the target is cleared first, so a second call throws instead of clearing
    // again.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // Nulling the fields drops the holder's references to the row views.
    target.tv_title = null;
    target.tv_description = null;
    target.tv_address = null;
    target.remaining = null;
    target.btn_claim = null;
  }
}
