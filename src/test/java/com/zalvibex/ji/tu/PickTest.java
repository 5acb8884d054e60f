package com.zalvibex.ji.tu;

import static com.zalvibex.ji.tu.TestSupport.devicePictures;
import static com.zalvibex.ji.tu.TestSupport.find;
import static com.zalvibex.ji.tu.TestSupport.findByText;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.app.Activity;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.widget.GridView;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.zalvibex.ji.tu.activity.EnhanceActivity;
import com.zalvibex.ji.tu.activity.DrawBaseActivity;
import com.zalvibex.ji.tu.activity.JqActivity;
import com.zalvibex.ji.tu.activity.LauncherActivity;
import com.zalvibex.ji.tu.activity.LjActivity;
import com.zalvibex.ji.tu.activity.MosaicActivity;
import com.zalvibex.ji.tu.activity.MyActivity;
import com.zalvibex.ji.tu.activity.PinTuActivity;
import com.zalvibex.ji.tu.activity.PuzzleActivity;
import com.zalvibex.ji.tu.activity.TuPianActivity;
import com.zalvibex.ji.tu.activity.TzActivity;
import com.zalvibex.ji.tu.activity.WlActivity;
import com.zalvibex.ji.tu.activity.WzActivity;
import com.zalvibex.ji.tu.adapter.PickpicAdpter;
import com.zalvibex.ji.tu.entity.MediaModel;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowActivity;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowLooper;
import org.robolectric.shadows.ShadowToast;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

/** The home tiles with their permission and pickers, the two picture choosers and PickpicAdpter. */
@RunWith(RobolectricTestRunner.class)
public class PickTest {
    private static final String[] PATHS = {"/0.jpg", "/1.jpg", "/2.jpg", "/3.jpg", "/4.jpg", "/5.jpg", "/6.jpg", "/7.jpg", "/8.jpg", "/9.jpg"};

    private static LauncherActivity home(boolean granted) {
        if (granted) {
            shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(Manifest.permission.MANAGE_EXTERNAL_STORAGE, Manifest.permission.CAMERA);
        }
        devicePictures(PATHS);
        return Robolectric.buildActivity(LauncherActivity.class).setup().get();
    }

    private static void tap(Activity activity, int list, int position) throws Exception {
        RecyclerView view = activity.findViewById(list);
        view.scrollToPosition(position);
        TestSupport.waitFor(() -> view.findViewHolderForAdapterPosition(position) != null);
        view.findViewHolderForAdapterPosition(position).itemView.performClick();
        ShadowLooper.idleMainLooper();
    }

    private static void pick(int position) {
        ((GridView) find(ShadowDialog.getLatestDialog().getWindow().getDecorView(), v -> v instanceof GridView)).performItemClick(null, position, position);
    }

    @Test
    public void tilesOpenTheirToolsWithThePickedPicture() throws Exception {
        LauncherActivity activity = home(true);
        Class<?>[] tools = {LjActivity.class, MyActivity.class, EnhanceActivity.class, WzActivity.class, JqActivity.class, TzActivity.class, WlActivity.class, MosaicActivity.class};
        int[] types = {1, 2, 3, 4, 5, 7, 8, 9};
        for (int i = 0; i < tools.length; i++) {
            tap(activity, i < 5 ? R.id.rv_1 : R.id.rv2, i < 5 ? i : i - 5);
            pick(1);
            ShadowActivity.IntentForResult started = shadowOf(activity).getNextStartedActivityForResult();
            assertEquals(tools[i].getName(), started.intent.getComponent().getClassName());
            if (i == 1) {
                assertEquals(9, started.requestCode);
                assertEquals("/1.jpg", started.intent.getStringExtra(MyActivity.FILE_PATH));
            } else {
                assertEquals(types[i], started.intent.getIntExtra("type", 0));
                assertEquals("/1.jpg", started.intent.getStringExtra("picturePath"));
            }
        }
        tap(activity, R.id.rv_1, 5);
        pick(2);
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
        tap(activity, R.id.rv_1, 0);
        ShadowActivity.PermissionsRequest asked = shadowOf(activity).getLastRequestedPermission();
        activity.onRequestPermissionsResult(asked.requestCode, asked.requestedPermissions, new int[]{PackageManager.PERMISSION_DENIED, PackageManager.PERMISSION_DENIED});
        ShadowLooper.idleMainLooper();
        assertNotNull(findByText(ShadowDialog.getLatestDialog().getWindow().getDecorView(), "未授予相应权限，功能无法使用！"));
        assertEquals("android.content.pm.action.REQUEST_PERMISSIONS", shadowOf(activity).getNextStartedActivity().getAction());
        MyActivity.start(activity, "", App.getContext().getImgPath(), 9);
        assertEquals(activity.getString(R.string.no_choose), ShadowToast.getTextOfLatestToast());
        assertNull(shadowOf(activity).getNextStartedActivity());
    }

    @Test
    public void pictureChooserOpensTheScreenOfItsType() throws Exception {
        devicePictures(PATHS);
        TuPianActivity activity = Robolectric.buildActivity(TuPianActivity.class, new Intent().putExtra("type", 6)).setup().get();
        tap(activity, R.id.list, 1);
        activity.findViewById(R.id.top_bar_right_image).performClick();
        Intent started = shadowOf(activity).getNextStartedActivity();
        assertEquals(DrawBaseActivity.class.getName(), started.getComponent().getClassName());
        assertEquals("/1.jpg", started.getStringExtra("camera_path"));
        assertTrue(activity.isFinishing());

        TuPianActivity none = Robolectric.buildActivity(TuPianActivity.class).setup().get();
        none.findViewById(R.id.top_bar_right_image).performClick();
        assertNull(shadowOf(none).getNextStartedActivity());
        assertTrue(none.isFinishing());
    }

    @Test
    public void puzzleChooserTakesUpToNineInOrder() throws Exception {
        devicePictures(PATHS);
        PinTuActivity activity = Robolectric.buildActivity(PinTuActivity.class).setup().get();
        activity.findViewById(R.id.top_bar_right_image).performClick();
        assertFalse(activity.isFinishing());
        for (int i = 9; i >= 0; i--) {
            tap(activity, R.id.list, i);
        }
        assertEquals("最多选择9张!", ShadowToast.getTextOfLatestToast());
        activity.findViewById(R.id.top_bar_right_image).performClick();
        Intent started = shadowOf(activity).getNextStartedActivity();
        assertEquals(PuzzleActivity.class.getName(), started.getComponent().getClassName());
        List<String> chosen = new ArrayList<>(Arrays.asList(PATHS).subList(1, 10));
        java.util.Collections.reverse(chosen);
        assertEquals(chosen, started.getStringArrayListExtra("keyOfPuzzleFiles"));
        assertTrue(activity.isFinishing());
    }

    @Test
    public void pickpicChoosesOneAndClears() throws Exception {
        List<MediaModel> told = new ArrayList<>();
        PickpicAdpter adapter = new PickpicAdpter(new ArrayList<>(Arrays.asList(new MediaModel("/0.jpg", "0"), new MediaModel("/1.jpg", "1")))).setListener(told::add);
        Activity activity = Robolectric.buildActivity(LauncherActivity.class).setup().get();
        RecyclerView list = new RecyclerView(activity);
        list.setId(R.id.list);
        list.setLayoutManager(new LinearLayoutManager(activity));
        list.setAdapter(adapter);
        activity.setContentView(list);
        tap(activity, R.id.list, 0);
        tap(activity, R.id.list, 1);
        tap(activity, R.id.list, 1);
        assertEquals(Arrays.asList(adapter.getData().get(0), adapter.getData().get(1), null), told);
    }
}
