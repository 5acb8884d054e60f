/*
 * Wires SettingActivity's feedback, policy and privacy rows to its viewClick method through
 * debounced click listeners, and keeps each row's view so unbind can detach the listeners and drop
 * the activity reference.
 */
package com.zalvibex.ji.tu.activity;

import android.view.View;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.zalvibex.ji.tu.R;

public class SettingActivity_ViewBinding implements Unbinder {
  private SettingActivity target;

  private View viewFeedback;

  private View viewPolicy;

  private View viewLayoutPrivacy;

  public SettingActivity_ViewBinding(SettingActivity target) {
    // With no explicit root view, lookups search the whole window decor view, so the activity's
    // content must already be set.
    this(target, target.getWindow().getDecorView());
  }

  public SettingActivity_ViewBinding(final SettingActivity target, View source) {
    this.target = target;

    View view;
    // findRequiredView throws if the id is absent from the layout; the description string names
    // the method that needs it in that error.
    view = Utils.findRequiredView(source, R.id.feedback, "method 'viewClick'");
    viewFeedback = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.viewClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.policy, "method 'viewClick'");
    viewPolicy = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.viewClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.layoutPrivacy, "method 'viewClick'");
    viewLayoutPrivacy = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.viewClick(p0);
      }
    });
  }

  @Override
  public void unbind() {
    // Clearing target first means a second unbind call throws instead of touching the already
    // nulled view fields.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    target = null;

    viewFeedback.setOnClickListener(null);
    viewFeedback = null;
    viewPolicy.setOnClickListener(null);
    viewPolicy = null;
    viewLayoutPrivacy.setOnClickListener(null);
    viewLayoutPrivacy = null;
  }
}
