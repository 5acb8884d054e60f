package com.zalvibex.ji.tu.ad;

import android.app.Activity;
import android.os.Handler;
import android.os.Looper;
import android.view.ViewGroup;

import org.greenrobot.eventbus.EventBus;

/**
 * Plain stand-in for the ad network, which is not rebuilt here: no ad is ever shown. The dialog
 * ad reports itself closed at once (on the main thread, after the caller's screen has
 * registered), and the banner stays empty.
 */
public final class AdManager {
    private static final AdManager INSTANCE = new AdManager();

    public static AdManager getInstance() {
        return INSTANCE;
    }

    public AdManager setActivity(Activity activity) {
        return this;
    }

    public void loadDialogAdNew() {
        new Handler(Looper.getMainLooper()).post(() -> EventBus.getDefault().post(new ADDialogCloseEvent()));
    }

    public void showBannerBottom(ViewGroup viewGroup) {
    }
}
