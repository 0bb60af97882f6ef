/*
 * Binds the cell's numbers TextView by id, failing with the field named if it is missing, and
 * nulls it on unbind, which throws if called a second time.
 */
package com.alvoto.stampfee.scan;

import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.alvoto.stampfee.R;

public class ScanCountView_ViewBinding implements Unbinder {
  private ScanCountView target;

  public ScanCountView_ViewBinding(ScanCountView target, View source) {
    this.target = target;

    target.numbers = Utils.findRequiredViewAsType(source, R.id.numbers, "field 'numbers'", TextView.class);
  }

  @Override
  public void unbind() {
    ScanCountView target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.numbers = null;
  }
}
