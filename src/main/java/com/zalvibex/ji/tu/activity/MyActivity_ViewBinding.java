/*
 * Binds MyActivity's single top bar from a view tree into its topbar field and nulls it on unbind;
 * the one-argument constructor searches the window's decor view.
 */
package com.zalvibex.ji.tu.activity;

import android.view.View;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.zalvibex.ji.tu.R;
import com.qmuiteam.qmui.widget.QMUITopBarLayout;

public class MyActivity_ViewBinding implements Unbinder {
    private MyActivity target;

    public MyActivity_ViewBinding(MyActivity target) {
        this(target, target.getWindow().getDecorView());
    }

    public MyActivity_ViewBinding(MyActivity target, View source) {
        this.target = target;

        target.topbar = Utils.findRequiredViewAsType(source, R.id.top_bar, "field 'topbar'", QMUITopBarLayout.class);
    }

    @Override
    public void unbind() {
        MyActivity target = this.target;
        // A second unbind throws, because the first one clears the target reference.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.topbar = null;
    }
}
