/*
 * Fragment counterpart of AdActivity: it is subscribed to EventBus from onCreate to onDestroy and
 * runs fragmentAdClose when an ad-close event names this fragment's class. Dialog ads are
 * requested through AdManager with the host activity from getActivity().
 */
package com.zalvibex.ji.tu.ad;

import android.os.Bundle;

import com.zalvibex.ji.tu.base.BaseFragment;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

public abstract class AdFragment extends BaseFragment {


    private boolean isShowDialog = false;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        EventBus.getDefault().register(this);
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        EventBus.getDefault().unregister(this);
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void adClose(ADCloseEvent m) {
        // The match uses AdActivity's static curVideoClass, so activities and fragments share one
        // slot; a fragment reacts only when its own class name was stored there.
        if (this.getClass().getName().equals(AdActivity.curVideoClass)) {
            AdActivity.curVideoClass = null;
            fragmentAdClose();
        }

    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void adDialogClose(ADDialogCloseEvent m) {
        if (isShowDialog) {
            isShowDialog = false;
        }
    }

    protected void fragmentAdClose() {
    }

    protected void showVideoAd() {
        fragmentAdClose();
    }

    protected void loadDialogAd() {
        if (AdConfig.adDisable) {
            return;
        }
        isShowDialog = true;
        AdManager.getInstance().setActivity(getActivity()).loadDialogAdNew();
    }
}
