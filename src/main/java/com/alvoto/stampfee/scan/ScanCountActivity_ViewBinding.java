/*
 * Binds ScanCountActivity's five view fields by id and wires the close and scan views to its
 * close() and scan() methods. Each lookup is required, so a missing id or a wrong view type throws
 * naming the field or method. unbind reverses this once: it nulls the fields, removes both click
 * listeners and drops its own view references.
 */
package com.alvoto.stampfee.scan;

import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.Spinner;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.alvoto.stampfee.R;

public class ScanCountActivity_ViewBinding implements Unbinder {
  private ScanCountActivity target;

  /**
   * Kept so unbind can remove the click listeners it set.
   */
  private View closeView;
  private View scanView;

  public ScanCountActivity_ViewBinding(final ScanCountActivity target, View source) {
    this.target = target;

    View view;
    target.numberslist = Utils.findRequiredViewAsType(source, R.id.numberslist, "field 'numberslist'", RecyclerView.class);
    target.parentcntn = Utils.findRequiredViewAsType(source, R.id.parentcntn, "field 'parentcntn'", LinearLayout.class);
    target.billno = Utils.findRequiredViewAsType(source, R.id.billno, "field 'billno'", EditText.class);
    target.view_service = Utils.findRequiredViewAsType(source, R.id.view_service, "field 'view_service'", LinearLayout.class);
    target.service_spinner = Utils.findRequiredViewAsType(source, R.id.service_spinner, "field 'service_spinner'", Spinner.class);
    view = Utils.findRequiredView(source, R.id.close, "method 'close'");
    closeView = view;
    // The debouncing listener ignores further clicks until a posted task re-enables them, so a
    // quick double tap does not call the method twice.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.close();
      }
    });
    view = Utils.findRequiredView(source, R.id.scan, "method 'scan'");
    scanView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.scan();
      }
    });
  }

  @Override
  public void unbind() {
    ScanCountActivity target = this.target;
    // A second unbind throws because the first one cleared the target.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.numberslist = null;
    target.parentcntn = null;
    target.billno = null;
    target.view_service = null;
    target.service_spinner = null;

    closeView.setOnClickListener(null);
    closeView = null;
    scanView.setOnClickListener(null);
    scanView = null;
  }
}
