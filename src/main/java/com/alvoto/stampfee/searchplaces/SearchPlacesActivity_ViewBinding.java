/*
 * Binds the four views SearchPlacesActivity declares and clears them again. The base binding
 * handles AbstractActivity's views through super in both the constructor and unbind. unbind clears
 * this class's fields before delegating and throws if it is called a second time.
 */
package com.alvoto.stampfee.searchplaces;

import android.support.v4.widget.SwipeRefreshLayout;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.SearchView;

import butterknife.internal.Utils;

import com.gturedi.views.StatefulLayout;
import com.alvoto.stampfee.R;
import com.alvoto.stampfee.base.AbstractActivity_ViewBinding;

public class SearchPlacesActivity_ViewBinding extends AbstractActivity_ViewBinding {
  private SearchPlacesActivity target;

  public SearchPlacesActivity_ViewBinding(SearchPlacesActivity target, View source) {
    // The base class binds its own views from the same source before this class's fields are
    // filled.
    super(target, source);

    this.target = target;

    target.stateful = Utils.findRequiredViewAsType(source, R.id.stateful, "field 'stateful'", StatefulLayout.class);
    target.swipe_reload = Utils.findRequiredViewAsType(source, R.id.swipe_reload, "field 'swipe_reload'", SwipeRefreshLayout.class);
    target.recycler_view = Utils.findRequiredViewAsType(source, R.id.recycler_view, "field 'recycler_view'", RecyclerView.class);
    target.searchtxt = Utils.findRequiredViewAsType(source, R.id.searchtxt, "field 'searchtxt'", SearchView.class);
  }

  @Override
  public void unbind() {
    SearchPlacesActivity target = this.target;
    // Nulling target right after this check makes a repeated unbind throw instead of clearing
    // twice.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.stateful = null;
    target.swipe_reload = null;
    target.recycler_view = null;
    target.searchtxt = null;

    // Delegating last clears the base class's views after this class's own fields are nulled.
    super.unbind();
  }
}
