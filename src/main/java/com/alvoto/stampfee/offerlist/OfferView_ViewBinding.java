/*
 * Looks up six required child views of an OfferView row from the source view and stores them in
 * the target's fields. unbind nulls those fields and the stored target, so the views can be
 * released, and a second call to unbind throws.
 */
package com.alvoto.stampfee.offerlist;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.alvoto.stampfee.R;

/**
 * Binds and clears the views of an OfferView row.
 */
public class OfferView_ViewBinding implements Unbinder {
  /**
   * Becomes null once unbind has run, and that null is how a repeated unbind is detected.
   */
  private OfferView target;

  public OfferView_ViewBinding(OfferView target, View source) {
    this.target = target;

    // findRequiredViewAsType fails during construction if the id is missing under source or the
    // view has another type; the quoted text names the field in that failure.
    target.iv_image = Utils.findRequiredViewAsType(source, R.id.iv_image, "field 'iv_image'", ImageView.class);
    target.tv_title = Utils.findRequiredViewAsType(source, R.id.tv_title, "field 'tv_title'", TextView.class);
    target.tv_sub_title = Utils.findRequiredViewAsType(source, R.id.tv_sub_title, "field 'tv_sub_title'", TextView.class);
    target.tv_description = Utils.findRequiredViewAsType(source, R.id.tv_description, "field 'tv_description'", TextView.class);
    target.tv_scheme = Utils.findRequiredViewAsType(source, R.id.tv_scheme, "field 'tv_scheme'", TextView.class);
    target.tv_offer_type = Utils.findRequiredViewAsType(source, R.id.tv_offer_type, "field 'tv_offer_type'", TextView.class);
  }

  @Override
  public void unbind() {
    OfferView target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.iv_image = null;
    target.tv_title = null;
    target.tv_sub_title = null;
    target.tv_description = null;
    target.tv_scheme = null;
    target.tv_offer_type = null;
  }
}
