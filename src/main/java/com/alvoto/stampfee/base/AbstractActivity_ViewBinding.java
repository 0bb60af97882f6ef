package com.alvoto.stampfee.base;

import android.view.View;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.alvoto.stampfee.R;

/**
 * Binds the views AbstractActivity declares; each screen's *_ViewBinding extends it. The toolbar
 * shadow is optional, so layouts without one bind it as null.
 */
public class AbstractActivity_ViewBinding implements Unbinder {
  private AbstractActivity target;

  public AbstractActivity_ViewBinding(AbstractActivity target, View source) {
    this.target = target;

    target.shadow_toolbar = Utils.findOptionalViewAsType(source, R.id.shadow_toolbar, "field 'shadow_toolbar'", View.class);
  }

  @Override
  public void unbind() {
    AbstractActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.shadow_toolbar = null;
  }
}
