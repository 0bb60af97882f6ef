/*
 * Looks up a FeaturedView's title, view-all label and inner RecyclerView by ID when constructed,
 * and nulls them on unbind. cafeAdapter is not a bound view, so unbind leaves it as it is.
 */
package com.alvoto.stampfee.dashboard.featuredcafe;

import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.alvoto.stampfee.R;

public class FeaturedView_ViewBinding implements Unbinder {
  private FeaturedView target;

  public FeaturedView_ViewBinding(FeaturedView target, View source) {
    this.target = target;

    // Each lookup throws if the layout lacks the ID or the view there has another type.
    target.title = Utils.findRequiredViewAsType(source, R.id.title, "field 'title'", TextView.class);
    target.viewall = Utils.findRequiredViewAsType(source, R.id.viewall, "field 'viewall'", TextView.class);
    target.h_recycler = Utils.findRequiredViewAsType(source, R.id.h_recycler, "field 'h_recycler'", RecyclerView.class);
  }

  @Override
  public void unbind() {
    FeaturedView target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.title = null;
    target.viewall = null;
    target.h_recycler = null;
  }
}
