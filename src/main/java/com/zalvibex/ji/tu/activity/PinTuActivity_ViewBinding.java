/*
 * Finds PinTuActivity's top bar, picture grid and banner container in a view tree, stores them
 * into its fields, and clears them on unbind. The one-argument constructor searches the window's
 * decor view, and a missing or wrongly typed view makes the lookup throw.
 */
package com.zalvibex.ji.tu.activity;

import android.view.View;
import android.view.ViewGroup;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.zalvibex.ji.tu.R;
import com.qmuiteam.qmui.widget.QMUITopBarLayout;

public class PinTuActivity_ViewBinding implements Unbinder {
    private PinTuActivity target;

    public PinTuActivity_ViewBinding(PinTuActivity target) {
        this(target, target.getWindow().getDecorView());
    }

    public PinTuActivity_ViewBinding(PinTuActivity target, View source) {
        this.target = target;

        target.topbar = Utils.findRequiredViewAsType(source, R.id.topbar, "field 'topbar'", QMUITopBarLayout.class);
        target.list = Utils.findRequiredViewAsType(source, R.id.list, "field 'list'", RecyclerView.class);
        // The banner container is bound as a plain ViewGroup because the activity only passes it
        // to showBannerAd.
        target.bannerView = Utils.findRequiredViewAsType(source, R.id.banner_container, "field 'bannerView'", ViewGroup.class);
    }

    @Override
    public void unbind() {
        PinTuActivity target = this.target;
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.topbar = null;
        target.list = null;
        target.bannerView = null;
    }
}
