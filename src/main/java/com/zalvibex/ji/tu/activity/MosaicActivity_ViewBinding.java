/*
 * Looks up the three views a MosaicActivity needs from a view tree, stores them into the
 * activity's fields, and clears them again on unbind. The one-argument constructor searches the
 * window's decor view, while the two-argument one searches any root it is given. A missing or
 * wrongly typed view makes the lookup throw, and unbind may run only once.
 */
package com.zalvibex.ji.tu.activity;

import android.view.View;
import android.widget.SeekBar;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.zalvibex.ji.tu.R;
import com.qmuiteam.qmui.widget.QMUITopBarLayout;
import com.yyx.beautifylib.view.mosaic.DrawMosaicView;

public class MosaicActivity_ViewBinding implements Unbinder {
    private MosaicActivity target;

    public MosaicActivity_ViewBinding(MosaicActivity target) {
        this(target, target.getWindow().getDecorView());
    }

    public MosaicActivity_ViewBinding(MosaicActivity target, View source) {
        this.target = target;

        target.topbar = Utils.findRequiredViewAsType(source, R.id.common_top_bar, "field 'topbar'", QMUITopBarLayout.class);
        target.mosaic = Utils.findRequiredViewAsType(source, R.id.mosaic, "field 'mosaic'", DrawMosaicView.class);
        target.brightness = Utils.findRequiredViewAsType(source, R.id.brightness, "field 'brightness'", SeekBar.class);
    }

    @Override
    public void unbind() {
        MosaicActivity target = this.target;
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.topbar = null;
        target.mosaic = null;
        target.brightness = null;
    }
}
