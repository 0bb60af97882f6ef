package com.alvoto.stampfee.update;

import android.view.View;
import android.widget.TextView;

import butterknife.a.a_2;
import butterknife.a.b_2;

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
    target.version = b_2.a(source, R.id.version, "field 'version'", TextView.class);
    // One view for R.id.skip serves both the skip field and the click listener that calls Skip().
    view = b_2.a(source, R.id.skip, "field 'skip' and method 'Skip'");
    target.skip = b_2.b(view, R.id.skip, "field 'skip'", TextView.class);
    skipView = view;
    view.setOnClickListener(new a_2() {
      public void a() {
        target.Skip();
      }
    });
    // updatebtn is not stored on the target; it is kept here only with its listener calling
    // openPlaystore().
    view = b_2.a(source, R.id.updatebtn, "method 'openPlaystore'");
    updateButtonView = view;
    view.setOnClickListener(new a_2() {
      public void a() {
        target.openPlaystore();
      }
    });
  }
}
