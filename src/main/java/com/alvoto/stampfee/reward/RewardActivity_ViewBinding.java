/*
 * Connects RewardActivity's view fields to the views in its layout by id, after the base class
 * binds its own fields. Each lookup is required, so a missing id or a view of another type fails
 * with an exception naming the field.
 */
package com.alvoto.stampfee.reward;

import android.support.v4.widget.SwipeRefreshLayout;
import android.support.v7.widget.RecyclerView;
import android.view.View;

import butterknife.internal.Utils;

import com.gturedi.views.StatefulLayout;
import com.alvoto.stampfee.R;
import com.alvoto.stampfee.base.AbstractActivity_ViewBinding;

public class RewardActivity_ViewBinding extends AbstractActivity_ViewBinding {
  private RewardActivity target;

  public RewardActivity_ViewBinding(RewardActivity target, View source) {
    super(target, source);

    this.target = target;

    target.swipe_reload = Utils.findRequiredViewAsType(source, R.id.swipe_reload, "field 'swipe_reload'", SwipeRefreshLayout.class);
    target.recycler_view = Utils.findRequiredViewAsType(source, R.id.recycler_view, "field 'recycler_view'", RecyclerView.class);
    target.stateful = Utils.findRequiredViewAsType(source, R.id.stateful, "field 'stateful'", StatefulLayout.class);
  }
}
