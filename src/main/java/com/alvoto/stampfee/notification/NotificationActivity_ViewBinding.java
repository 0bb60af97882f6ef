/*
 * Generated binder for the notification screen: it first lets the base activity binder bind its
 * views, then finds the list, refresh layout and state layout by id. unbind clears these three
 * fields before handing off to the base unbind.
 */
package com.alvoto.stampfee.notification;

import android.support.v7.widget.RecyclerView;
import android.view.View;

import butterknife.internal.Utils;

import com.gturedi.views.StatefulLayout;
import com.alvoto.stampfee.R;
import com.alvoto.stampfee.base.AbstractActivity_ViewBinding;
import com.omadahealth.github.swipyrefreshlayout.library.SwipyRefreshLayout;

public class NotificationActivity_ViewBinding extends AbstractActivity_ViewBinding {
  private NotificationActivity target;

  public NotificationActivity_ViewBinding(NotificationActivity target, View source) {
    // The base activity's fields are bound first, from the same source view.
    super(target, source);

    this.target = target;

    target.recycler_view = Utils.findRequiredViewAsType(source, R.id.recycler_view, "field 'recycler_view'", RecyclerView.class);
    target.swipe_reload = Utils.findRequiredViewAsType(source, R.id.swipe_reload, "field 'swipe_reload'", SwipyRefreshLayout.class);
    target.stateful = Utils.findRequiredViewAsType(source, R.id.stateful, "field 'stateful'", StatefulLayout.class);
  }

  @Override
  public void unbind() {
    NotificationActivity target = this.target;
    // A second unbind throws instead of clearing the views twice.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.recycler_view = null;
    target.swipe_reload = null;
    target.stateful = null;

    // The base fields are cleared last, after this class has released its own views.
    super.unbind();
  }
}
