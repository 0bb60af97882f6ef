package com.alvoto.stampfee;

import android.view.View;

import butterknife.internal.Utils;

import com.alvoto.stampfee.base.AbstractActivity_ViewBinding;
import com.wang.avi.AVLoadingIndicatorView;

/**
 * Binds the loading indicator that SplashActivity uses to post its delayed login navigation.
 */
public class SplashActivity_ViewBinding extends AbstractActivity_ViewBinding {
  private SplashActivity target;

  public SplashActivity_ViewBinding(SplashActivity target, View source) {
    super(target, source);

    this.target = target;

    target.view_loading = Utils.findRequiredViewAsType(source, R.id.view_loading, "field 'view_loading'", AVLoadingIndicatorView.class);
  }
}
