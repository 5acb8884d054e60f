package com.zalvibex.ji.tu;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.ComponentName;
import android.content.Intent;
import android.content.pm.ResolveInfo;
import android.view.View;
import android.widget.EditText;

import androidx.recyclerview.widget.RecyclerView;
import androidx.viewpager.widget.ViewPager;

import com.zalvibex.ji.tu.activity.FeedbackActivity;
import com.zalvibex.ji.tu.activity.LauncherActivity;
import com.zalvibex.ji.tu.activity.PinTuActivity;
import com.zalvibex.ji.tu.activity.PrivacyActivity;
import com.zalvibex.ji.tu.activity.SettingActivity;
import com.zalvibex.ji.tu.activity.StartActivity;
import com.zalvibex.ji.tu.activity.TuPianActivity;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowLooper;
import org.robolectric.shadows.ShadowToast;

import java.util.List;

@RunWith(RobolectricTestRunner.class)
public class StartTest {
    private StartActivity start() {
        Intent launch = new Intent(Intent.ACTION_MAIN).addCategory(Intent.CATEGORY_LAUNCHER).setPackage("com.zalvibex.ji.tu");
        List<ResolveInfo> found = RuntimeEnvironment.getApplication().getPackageManager().queryIntentActivities(launch, 0);
        assertEquals(StartActivity.class.getName(), found.get(0).activityInfo.name);
        return Robolectric.buildActivity(StartActivity.class, launch).setup().get();
    }

    @Test
    public void firstStartAsksThenGoesToTheMainScreen() {
        StartActivity activity = start();
        assertNull(shadowOf(activity).getNextStartedActivity());
        TestSupport.clickDialog("同意");
        assertEquals(LauncherActivity.class.getName(), shadowOf(activity).getNextStartedActivity().getComponent().getClassName());
        assertTrue(activity.isFinishing());

        ShadowDialog.reset();
        StartActivity later = start();
        assertNull(ShadowDialog.getLatestDialog());
        assertEquals(LauncherActivity.class.getName(), shadowOf(later).getNextStartedActivity().getComponent().getClassName());
    }

    @Test
    public void declineCloses() {
        StartActivity activity = start();
        TestSupport.clickDialog("不同意");
        assertTrue(activity.isFinishing());
        assertNull(shadowOf(activity).getNextStartedActivity());
    }

    @Test
    public void mainScreenPagesAndTiles() {
        LauncherActivity activity = Robolectric.buildActivity(LauncherActivity.class).setup().get();
        ViewPager pager = activity.findViewById(R.id.pager);
        assertEquals(2, pager.getAdapter().getCount());
        assertEquals("首页", pager.getAdapter().getPageTitle(0));
        assertEquals("我的", pager.getAdapter().getPageTitle(1));
        assertEquals(6, ((RecyclerView) activity.findViewById(R.id.rv_1)).getAdapter().getItemCount());
        assertEquals(3, ((RecyclerView) activity.findViewById(R.id.rv2)).getAdapter().getItemCount());

        pager.setCurrentItem(1);
        RecyclerView mine = activity.findViewById(R.id.list);
        Class<?>[] screens = {PinTuActivity.class, TuPianActivity.class, SettingActivity.class};
        for (int i = 0; i < 3; i++) {
            mine.findViewHolderForAdapterPosition(i).itemView.performClick();
            Intent started = shadowOf(activity).getNextStartedActivity();
            assertEquals(new ComponentName(activity, screens[i]), started.getComponent());
            if (i == 1) assertEquals(6, started.getIntExtra("type", 0));
        }
    }

    @Test
    public void settingsRowsOpenFeedbackAndTheRules() {
        ActivityController<SettingActivity> controller = Robolectric.buildActivity(SettingActivity.class).setup();
        SettingActivity settings = controller.get();
        int[] rows = {R.id.feedback, R.id.layoutPrivacy, R.id.policy};
        for (int i = 0; i < 3; i++) {
            settings.findViewById(rows[i]).performClick();
            ShadowLooper.idleMainLooper();
            Intent started = shadowOf(settings).getNextStartedActivity();
            assertEquals(i == 0 ? FeedbackActivity.class.getName() : PrivacyActivity.class.getName(), started.getComponent().getClassName());
            if (i > 0) assertEquals(i - 1, started.getIntExtra("type", -1));
        }
        View row = settings.findViewById(R.id.policy);
        controller.destroy();
        assertFalse(row.hasOnClickListeners());

        PrivacyActivity rule = Robolectric.buildActivity(PrivacyActivity.class, new Intent().putExtra("type", 1)).setup().get();
        assertNotNull(TestSupport.findByText(rule.getWindow().getDecorView(), rule.getString(R.string.agreement_text)));
    }

    @Test
    public void feedbackGoesToMailUnlessEmpty() {
        FeedbackActivity activity = Robolectric.buildActivity(FeedbackActivity.class).setup().get();
        activity.findViewById(R.id.submit).performClick();
        assertEquals("请输入反馈内容", ShadowToast.getTextOfLatestToast());
        assertNull(shadowOf(activity).getNextStartedActivity());
        ((EditText) activity.findViewById(R.id.content)).setText("很好用");
        activity.findViewById(R.id.submit).performClick();
        Intent mail = shadowOf(activity).getNextStartedActivity().getParcelableExtra(Intent.EXTRA_INTENT);
        assertEquals(Intent.ACTION_SENDTO, mail.getAction());
        assertEquals("mailto", mail.getData().getScheme());
        assertEquals("很好用", mail.getStringExtra(Intent.EXTRA_TEXT));
    }
}
