/*
 * Robolectric tests that walk the app's screens: the first-start privacy dialog, the main pager
 * and its tiles, the picture pickers, settings and feedback. Helpers here build the start and
 * launcher screens and click inside the latest dialog. Assertions read started intents from the
 * activity's shadow queue through TestSupport.started, which consumes each one. Shared state is
 * set per test: devicePictures registers the rows MediaStore queries return, and home can grant
 * permissions before the launcher opens.
 */
package com.zalvibex.ji.tu;

import static com.zalvibex.ji.tu.TestSupport.devicePictures;
import static com.zalvibex.ji.tu.TestSupport.find;
import static com.zalvibex.ji.tu.TestSupport.findByText;
import static com.zalvibex.ji.tu.TestSupport.open;
import static com.zalvibex.ji.tu.TestSupport.started;
import static com.zalvibex.ji.tu.TestSupport.tap;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.app.Activity;
import android.content.Intent;
import android.view.View;
import android.widget.EditText;
import android.widget.GridView;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewpager.widget.ViewPager;

import com.zalvibex.ji.tu.activity.*;
import com.zalvibex.ji.tu.adapter.PickpicAdpter;
import com.zalvibex.ji.tu.adapter.TupianAdapyer;
import com.zalvibex.ji.tu.entity.MediaModel;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowActivity;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowLooper;
import org.robolectric.shadows.ShadowToast;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.Collections;
import java.util.List;

/** The start, the main screen and its tiles, the pickers and choosers, settings and feedback. */
@RunWith(RobolectricTestRunner.class)
public class AppTest {
    /**
     * Ten paths where index i is "/i.jpg", so a picked position maps straight onto the path
     * expected in an extra.
     */
    private static final String[] PATHS = {"/0.jpg", "/1.jpg", "/2.jpg", "/3.jpg", "/4.jpg", "/5.jpg", "/6.jpg", "/7.jpg", "/8.jpg", "/9.jpg"};

    private static StartActivity start() {
        // Resolves the launcher intent first and checks that the manifest's launcher entry is
        // StartActivity, then sets that activity up with the same intent.
        Intent launch = new Intent(Intent.ACTION_MAIN).addCategory(Intent.CATEGORY_LAUNCHER).setPackage("com.zalvibex.ji.tu");
        assertEquals(StartActivity.class.getName(), RuntimeEnvironment.getApplication().getPackageManager().queryIntentActivities(launch, 0).get(0).activityInfo.name);
        return Robolectric.buildActivity(StartActivity.class, launch).setup().get();
    }

    private static LauncherActivity home(boolean granted) {
        // Granting both permissions up front lets a tile tap go straight to the picker; with
        // granted false the tap asks for permissions instead.
        if (granted) {
            shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(Manifest.permission.MANAGE_EXTERNAL_STORAGE, Manifest.permission.CAMERA);
        }
        devicePictures(PATHS);
        return open(LauncherActivity.class, null, null);
    }

    /**
     * Clicks an item of the first GridView in the latest dialog, which is the picture picker that
     * a tile opens.
     */
    private static void pick(int position) {
        ((GridView) find(ShadowDialog.getLatestDialog().getWindow().getDecorView(), v -> v instanceof GridView)).performItemClick(null, position, position);
    }

    @Test
    public void firstStartAsksThenLaterStartsGoStraightOn() {
        // Declining does not write the agreed flag, so the next start shows the dialog again.
        StartActivity declined = start();
        TestSupport.clickDialog("不同意");
        assertTrue(declined.isFinishing());
        assertNull(shadowOf(declined).getNextStartedActivity());

        StartActivity activity = start();
        // Nothing is started while the dialog waits for an answer.
        assertNull(shadowOf(activity).getNextStartedActivity());
        TestSupport.clickDialog("同意");
        started(activity, LauncherActivity.class);
        assertTrue(activity.isFinishing());

        // Clearing the latest dialog makes the null check below prove that the third start showed
        // no dialog, since the agreed flag persists in SharedPreferences within the test.
        ShadowDialog.reset();
        StartActivity later = start();
        assertNull(ShadowDialog.getLatestDialog());
        started(later, LauncherActivity.class);
    }

    @Test
    public void mainScreenPagesOpenTheirScreens() throws Exception {
        LauncherActivity activity = home(false);
        ViewPager pager = activity.findViewById(R.id.pager);
        assertEquals(Arrays.asList("首页", "我的"), Arrays.asList(pager.getAdapter().getPageTitle(0), pager.getAdapter().getPageTitle(1)));
        // The first page shows six tiles in rv_1 and three more in rv2; the tile test below uses
        // all nine.
        assertEquals(6, ((RecyclerView) activity.findViewById(R.id.rv_1)).getAdapter().getItemCount());
        assertEquals(3, ((RecyclerView) activity.findViewById(R.id.rv2)).getAdapter().getItemCount());
        pager.setCurrentItem(1);
        Class<?>[] screens = {PinTuActivity.class, TuPianActivity.class, SettingActivity.class};
        for (int i = 0; i < 3; i++) {
            tap(activity.findViewById(R.id.list), i);
            // Position 1 opens TuPianActivity with type 6; the other two carry no type, and
            // getIntExtra falls back to 0 for them.
            assertEquals(i == 1 ? 6 : 0, started(activity, screens[i]).getIntExtra("type", 0));
        }
    }

    @Test
    public void tilesOpenTheirToolsWithThePickedPicture() throws Exception {
        LauncherActivity activity = home(true);
        // Eight single-picture tools: indexes 0 to 4 are rv_1 positions 0 to 4, and indexes 5 to 7
        // are rv2 positions 0 to 2; rv_1 position 5, the puzzle, is checked separately below.
        Class<?>[] tools = {LjActivity.class, MyActivity.class, EnhanceActivity.class, WzActivity.class, JqActivity.class, TzActivity.class, WlActivity.class, MosaicActivity.class};
        int[] types = {1, 2, 3, 4, 5, 7, 8, 9};
        for (int i = 0; i < tools.length; i++) {
            tap(activity.findViewById(i < 5 ? R.id.rv_1 : R.id.rv2), i < 5 ? i : i - 5);
            pick(1);
            ShadowActivity.IntentForResult started = shadowOf(activity).getNextStartedActivityForResult();
            assertEquals(tools[i].getName(), started.intent.getComponent().getClassName());
            // MyActivity, at index 1, takes the path under its own FILE_PATH key with request code
            // 9 instead of a type extra, which is why types[1] is never read.
            if (i == 1) {
                assertEquals(9, started.requestCode);
                assertEquals("/1.jpg", started.intent.getStringExtra(MyActivity.FILE_PATH));
            } else {
                assertEquals(types[i], started.intent.getIntExtra("type", 0));
                assertEquals("/1.jpg", started.intent.getStringExtra("picturePath"));
            }
        }
        tap(activity.findViewById(R.id.rv_1), 5);
        pick(2);
        // The puzzle picker takes several pictures and keeps the tap order, so picking 2 then 0
        // yields "/2.jpg", "/0.jpg".
        pick(0);
        TestSupport.clickDialog("确定");
        ShadowActivity.IntentForResult puzzle = shadowOf(activity).getNextStartedActivityForResult();
        assertEquals(PuzzleActivity.class.getName(), puzzle.intent.getComponent().getClassName());
        assertEquals(0x55, puzzle.requestCode);
        assertEquals(Arrays.asList("/2.jpg", "/0.jpg"), puzzle.intent.getStringArrayListExtra("keyOfPuzzleFiles"));
    }

    @Test
    public void refusedPermissionOrNoPictureOpensNothing() throws Exception {
        LauncherActivity activity = home(false);
        tap(activity.findViewById(R.id.rv_1), 0);
        ShadowActivity.PermissionsRequest asked = shadowOf(activity).getLastRequestedPermission();
        // Both permissions are answered as denied, -1 being PERMISSION_DENIED.
        activity.onRequestPermissionsResult(asked.requestCode, asked.requestedPermissions, new int[]{-1, -1});
        assertNotNull(findByText(ShadowDialog.getLatestDialog().getWindow().getDecorView(), "未授予相应权限，功能无法使用！"));
        // The permission request itself is still the next intent in the started queue, so nothing
        // else was started ahead of it.
        assertEquals("android.content.pm.action.REQUEST_PERMISSIONS", shadowOf(activity).getNextStartedActivity().getAction());
        // An empty path is refused with the no_choose toast and starts nothing.
        MyActivity.start(activity, "", App.getContext().getImgPath(), 9);
        assertEquals(activity.getString(R.string.no_choose), ShadowToast.getTextOfLatestToast());
        assertNull(shadowOf(activity).getNextStartedActivity());
    }

    @Test
    public void pictureChooserOpensTheScreenOfItsType() throws Exception {
        devicePictures(PATHS);
        TuPianActivity activity = open(TuPianActivity.class, "type", 6);
        RecyclerView list = activity.findViewById(R.id.list);
        tap(list, 0);
        tap(list, 1);
        // A second tap replaces the first, so the list holds only the last picture.
        assertEquals(Arrays.asList("/1.jpg"), ((TupianAdapyer) list.getAdapter()).imgs);
        activity.findViewById(R.id.top_bar_right_image).performClick();
        assertEquals("/1.jpg", started(activity, DrawBaseActivity.class).getStringExtra("camera_path"));
        assertTrue(activity.isFinishing());

        // Without a type, confirming starts nothing but still finishes the screen.
        TuPianActivity none = open(TuPianActivity.class, null, null);
        none.findViewById(R.id.top_bar_right_image).performClick();
        assertNull(shadowOf(none).getNextStartedActivity());
        assertTrue(none.isFinishing());
    }

    @Test
    public void puzzleChooserTakesUpToNineInOrder() throws Exception {
        devicePictures(PATHS);
        PinTuActivity activity = open(PinTuActivity.class, null, null);
        activity.findViewById(R.id.top_bar_right_image).performClick();
        // Confirming with nothing chosen keeps the screen open.
        assertFalse(activity.isFinishing());
        // Ten taps from position 9 down to 0: the first nine are taken, "/9.jpg" through "/1.jpg",
        // and the tap on "/0.jpg" is refused with the toast.
        for (int i = 9; i >= 0; i--) {
            tap(activity.findViewById(R.id.list), i);
        }
        assertEquals("最多选择9张!", ShadowToast.getTextOfLatestToast());
        activity.findViewById(R.id.top_bar_right_image).performClick();
        List<String> chosen = new ArrayList<>(Arrays.asList(PATHS).subList(1, 10));
        // subList(1, 10) reversed gives "/9.jpg" down to "/1.jpg", the tap order.
        Collections.reverse(chosen);
        assertEquals(chosen, started(activity, PuzzleActivity.class).getStringArrayListExtra("keyOfPuzzleFiles"));
        assertTrue(activity.isFinishing());
    }

    @Test
    public void pickpicChoosesOneAndClears() throws Exception {
        List<MediaModel> told = new ArrayList<>();
        List<MediaModel> models = Arrays.asList(new MediaModel("/0.jpg", "0"), new MediaModel("/1.jpg", "1"));
        // The listener records every report, including the null sent when the chosen item is
        // tapped again.
        PickpicAdpter adapter = new PickpicAdpter(models).setListener(told::add);
        Activity activity = open(LauncherActivity.class, null, null);
        RecyclerView list = new RecyclerView(activity);
        // A RecyclerView lays out no items without a layout manager, and tap needs a bound holder.
        list.setLayoutManager(new LinearLayoutManager(activity));
        list.setAdapter(adapter);
        activity.setContentView(list);
        tap(list, 0);
        tap(list, 1);
        tap(list, 1);
        // Tapping 0 then 1 reports each model, and tapping 1 again clears the choice and reports
        // null.
        assertEquals(Arrays.asList(models.get(0), models.get(1), null), told);
    }

    @Test
    public void settingsRowsOpenFeedbackAndTheRules() {
        ActivityController<SettingActivity> controller = Robolectric.buildActivity(SettingActivity.class).setup();
        SettingActivity settings = controller.get();
        // Feedback gets no type, so the -1 default comes back; layoutPrivacy and policy open
        // PrivacyActivity with types 0 and 1, which matches i - 1 for each row.
        int[] rows = {R.id.feedback, R.id.layoutPrivacy, R.id.policy};
        for (int i = 0; i < 3; i++) {
            settings.findViewById(rows[i]).performClick();
            ShadowLooper.idleMainLooper();
            assertEquals(i - 1, started(settings, i == 0 ? FeedbackActivity.class : PrivacyActivity.class).getIntExtra("type", -1));
        }
        View row = settings.findViewById(R.id.policy);
        // After destroy the settings rows no longer hold click listeners.
        controller.destroy();
        assertFalse(row.hasOnClickListeners());

        PrivacyActivity rule = open(PrivacyActivity.class, "type", 1);
        assertNotNull(findByText(rule.getWindow().getDecorView(), rule.getString(R.string.agreement_text)));
    }

    @Test
    public void feedbackGoesToMailUnlessEmpty() {
        FeedbackActivity activity = open(FeedbackActivity.class, null, null);
        activity.findViewById(R.id.submit).performClick();
        assertEquals("请输入反馈内容", ShadowToast.getTextOfLatestToast());
        assertNull(shadowOf(activity).getNextStartedActivity());
        ((EditText) activity.findViewById(R.id.content)).setText("很好用");
        activity.findViewById(R.id.submit).performClick();
        // The started intent is a chooser, and the mail intent sits inside it under EXTRA_INTENT.
        Intent mail = shadowOf(activity).getNextStartedActivity().getParcelableExtra(Intent.EXTRA_INTENT);
        assertEquals(Intent.ACTION_SENDTO, mail.getAction());
        assertEquals("mailto", mail.getData().getScheme());
        assertEquals("很好用", mail.getStringExtra(Intent.EXTRA_TEXT));
    }
}
