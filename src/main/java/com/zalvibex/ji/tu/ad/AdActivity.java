/*
 * Base for screens that show ads: each instance is subscribed to EventBus from onCreate to
 * onDestroy and answers ad-close events by running the subclass hook adCloseCallBack. Dialog and
 * banner requests go to the AdManager singleton unless AdConfig.adDisable is set.
 */
package com.zalvibex.ji.tu.ad;

import android.os.Bundle;
import android.view.ViewGroup;

import com.zalvibex.ji.tu.base.BaseActivity;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

public abstract class AdActivity extends BaseActivity {
    public static String curVideoClass;
    protected boolean isShowDialog = false;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        EventBus.getDefault().register(this);
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        EventBus.getDefault().unregister(this);
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void adClose(ADCloseEvent m) {
        // curVideoClass is one static slot shared by all activities and fragments, so only the
        // matching class runs the hook; nulling it first makes a repeated event find no match.
        if (this.getClass().getName().equals(curVideoClass)) {
            curVideoClass = null;
            adCloseCallBack();
        }

    }
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void adDialogClose(ADDialogCloseEvent m) {
        if (isShowDialog){
             isShowDialog = false;
        }
    }
    protected void adCloseCallBack() {

    }

    /**
     * Skips any ad and runs the close hook at once.
     */
    protected void showVideoAd() {
        adCloseCallBack();
    }

    protected void loadDialogAd() {
        if (AdConfig.adDisable){
            return;
        }
       isShowDialog=true;
        AdManager.getInstance().setActivity(this).loadDialogAdNew();
    }

    protected void showBannerAd(ViewGroup viewGroup) {
        if (AdConfig.adDisable){
            return;
        }
        AdManager.getInstance().setActivity(this).showBannerBottom(viewGroup);
    }
}
