/*
 * Binds TuPianActivity's top bar, picture grid and banner container to its fields by id under a
 * root view, and nulls them on unbind so the activity's views are released.
 */
package com.zalvibex.ji.tu.activity;

import android.view.View;
import android.view.ViewGroup;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.zalvibex.ji.tu.R;
import com.qmuiteam.qmui.widget.QMUITopBarLayout;

public class TuPianActivity_ViewBinding implements Unbinder {
  private TuPianActivity target;

  public TuPianActivity_ViewBinding(TuPianActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  public TuPianActivity_ViewBinding(TuPianActivity target, View source) {
    this.target = target;

    // Each lookup throws if the id is absent or the view is not of the given class, so a layout
    // missing any of the three fails at bind time.
    target.topbar = Utils.findRequiredViewAsType(source, R.id.topbar, "field 'topbar'", QMUITopBarLayout.class);
    target.list = Utils.findRequiredViewAsType(source, R.id.list, "field 'list'", RecyclerView.class);
    target.bannerView = Utils.findRequiredViewAsType(source, R.id.bannerView, "field 'bannerView'", ViewGroup.class);
  }

  @Override
  public void unbind() {
    TuPianActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.topbar = null;
    target.list = null;
    target.bannerView = null;
  }
}
