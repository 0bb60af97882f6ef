/*
 * Calls the base binding first for shadow_toolbar and then binds the list and its state layout,
 * both as required views. unbind clears both fields before the base's, and a second call throws
 * because target is already null. Each field's id must exist in activity_offer_list.
 */
package com.alvoto.stampfee.offerlist;

import android.support.v7.widget.RecyclerView;
import android.view.View;

import butterknife.internal.Utils;

import com.gturedi.views.StatefulLayout;
import com.alvoto.stampfee.R;
import com.alvoto.stampfee.base.AbstractActivity_ViewBinding;

/**
 * Binds the activity_offer_list views on top of those AbstractActivity_ViewBinding binds.
 */
public class OfferListActivity_ViewBinding extends AbstractActivity_ViewBinding {
  private OfferListActivity target;

  public OfferListActivity_ViewBinding(OfferListActivity target, View source) {
    super(target, source);

    this.target = target;

    // Throws if the layout lacks either required id.
    target.recycler_view = Utils.findRequiredViewAsType(source, R.id.recycler_view, "field 'recycler_view'", RecyclerView.class);
    target.stateful = Utils.findRequiredViewAsType(source, R.id.stateful, "field 'stateful'", StatefulLayout.class);
  }

  @Override
  public void unbind() {
    OfferListActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.recycler_view = null;
    target.stateful = null;

    // Called after this class's own fields are cleared, so the base clears shadow_toolbar last.
    super.unbind();
  }
}
