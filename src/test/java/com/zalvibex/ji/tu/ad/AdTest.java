/*
 * Tests AdActivity through a minimal subclass. A dialog ad flags isShowDialog until its close
 * event is handled on the looper, and adDisable skips the ad. A close event reaches only the class
 * named in curVideoClass.
 */
package com.zalvibex.ji.tu.ad;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import com.zalvibex.ji.tu.R;

import org.greenrobot.eventbus.EventBus;
import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowLooper;

/** The ad rules, with the AdManager stand-in. */
@RunWith(RobolectricTestRunner.class)
public class AdTest {
    public static class Screen extends AdActivity {
        /**
         * A static count, shared by every Screen, of adCloseCallBack calls.
         */
        static int closes;

        protected int getContentViewId() {
            return R.layout.activity_start_ui;
        }

        protected void init() {
        }

        protected void adCloseCallBack() {
            closes++;
        }
    }

    @After
    public void reset() {
        // adDisable is static, so it is reset to keep it from leaking into other tests.
        AdConfig.adDisable = false;
    }

    @Test
    public void dialogAdIsClearedByItsCloseEventUnlessAdsAreOff() {
        Screen screen = Robolectric.buildActivity(Screen.class).setup().get();
        screen.loadDialogAd();
        assertTrue(screen.isShowDialog);
        ShadowLooper.idleMainLooper();
        assertFalse(screen.isShowDialog);
        AdConfig.adDisable = true;
        screen.loadDialogAd();
        assertFalse(screen.isShowDialog);
    }

    @Test
    public void closeEventRunsOnceInTheNamedClass() {
        Robolectric.buildActivity(Screen.class).setup();
        Robolectric.buildActivity(Screen.class).setup();
        Screen.closes = 0;
        AdActivity.curVideoClass = AdActivity.class.getName();
        EventBus.getDefault().post(new ADCloseEvent());
        // Naming the base class makes no Screen react.
        assertEquals(0, Screen.closes);
        AdActivity.curVideoClass = Screen.class.getName();
        EventBus.getDefault().post(new ADCloseEvent());
        EventBus.getDefault().post(new ADCloseEvent());
        ShadowLooper.idleMainLooper();
        // Two live screens and two posts still add up to a single call.
        assertEquals(1, Screen.closes);
    }
}
