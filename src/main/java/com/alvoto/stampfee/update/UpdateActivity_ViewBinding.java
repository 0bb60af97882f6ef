/*
 * Connects the update layout's views to UpdateActivity: it stores the version and skip text views
 * in the activity's fields, then attaches click listeners that call skip() and openPlaystore().
 * Every lookup is a required one, so a layout without one of these ids fails here at binding time
 * instead of later.
 */
package com.alvoto.stampfee.update;

import android.view.View;
import android.widget.TextView;

import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.alvoto.stampfee.R;
import com.alvoto.stampfee.base.AbstractActivity_ViewBinding;

public class UpdateActivity_ViewBinding extends AbstractActivity_ViewBinding {
  private UpdateActivity target;

  private View skipView;

  private View updateButtonView;

  public UpdateActivity_ViewBinding(final UpdateActivity target, View source) {
    super(target, source);

    this.target = target;

    View view;
    target.version = Utils.findRequiredViewAsType(source, R.id.version, "field 'version'", TextView.class);
    // One view for R.id.skip serves both the skip field and the click listener that calls skip().
    view = Utils.findRequiredView(source, R.id.skip, "field 'skip' and method 'skip'");
    target.skip = Utils.castView(view, R.id.skip, "field 'skip'", TextView.class);
    skipView = view;
    // The debouncing listener ignores clicks that follow one already handled in the same frame, so
    // a fast double tap does not start home twice.
    view.setOnClickListener(new DebouncingOnClickListener() {
      public void doClick(View p0) {
        target.skip();
      }
    });
    // The update button has no field, so it is looked up only to attach its listener.
    view = Utils.findRequiredView(source, R.id.updatebtn, "method 'openPlaystore'");
    updateButtonView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      public void doClick(View p0) {
        target.openPlaystore();
      }
    });
  }
}
