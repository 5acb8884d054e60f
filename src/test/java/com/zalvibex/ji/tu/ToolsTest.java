/*
 * Each test writes a PNG with TestSupport.picture, opens one editor screen on its path and applies
 * one edit. It then saves through the top-bar button and checks pixels of the newest saved file.
 * Native graphics mode makes Canvas and bitmap decoding produce real pixels, and near allows for
 * JPEG's lossy colours.
 */
package com.zalvibex.ji.tu;

import static com.zalvibex.ji.tu.TestSupport.find;
import static com.zalvibex.ji.tu.TestSupport.open;
import static com.zalvibex.ji.tu.TestSupport.picture;
import static com.zalvibex.ji.tu.TestSupport.save;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.Color;
import android.os.SystemClock;
import android.view.MotionEvent;
import android.view.View;
import android.widget.EditText;
import android.widget.SeekBar;

import androidx.recyclerview.widget.RecyclerView;

import com.huantansheng.easyphotos.models.album.entity.Photo;
import com.zalvibex.ji.tu.activity.*;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.GraphicsMode;
import org.robolectric.shadows.ShadowMediaScannerConnection;
import org.robolectric.shadows.ShadowToast;

import java.util.ArrayList;
import java.util.Arrays;

/** Each editor screen, from its picture to the saved JPEG's pixels. */
@RunWith(RobolectricTestRunner.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
public class ToolsTest {
    private static final int ORANGE = Color.rgb(200, 100, 50);

    private static void near(int expected, int actual) {
        // Checks blue, green and red, at shifts 0, 8 and 16, each within 12; alpha is ignored.
        for (int shift = 0; shift <= 16; shift += 8) {
            assertEquals(expected >> shift & 0xff, actual >> shift & 0xff, 12);
        }
    }

    private static int centre(Bitmap bitmap) {
        // Integer halves: a 60 by 60 picture gives pixel (30, 30).
        return bitmap.getPixel(bitmap.getWidth() / 2, bitmap.getHeight() / 2);
    }

    private static void tap(Activity activity, int position) throws InterruptedException {
        // Taps the given row of the first RecyclerView found on the screen.
        TestSupport.tap((RecyclerView) find(activity.getWindow().getDecorView(), v -> v instanceof RecyclerView), position);
    }

    private static void stroke(View view) {
        // One horizontal drag along the view's middle row from a quarter to three quarters of its
        // width, so a 200-wide view is stroked from x 50 to 150. All three events share one
        // timestamp.
        long now = SystemClock.uptimeMillis();
        float y = view.getHeight() / 2f;
        view.dispatchTouchEvent(MotionEvent.obtain(now, now, MotionEvent.ACTION_DOWN, view.getWidth() / 4f, y, 0));
        view.dispatchTouchEvent(MotionEvent.obtain(now, now, MotionEvent.ACTION_MOVE, view.getWidth() * 3 / 4f, y, 0));
        view.dispatchTouchEvent(MotionEvent.obtain(now, now, MotionEvent.ACTION_UP, view.getWidth() * 3 / 4f, y, 0));
    }

    @Test
    public void beautyWhitensTheSavedPictureAndBackAsks() throws Exception {
        String path = picture("grey.png", 60, 60, Color.GRAY, Color.GRAY);
        MyActivity activity = open(MyActivity.class, MyActivity.FILE_PATH, path);
        // The picture loads asynchronously, so the slider is set only after the main bitmap
        // exists.
        TestSupport.waitFor(() -> activity.getMainBit() != null);
        ((SeekBar) activity.findViewById(R.id.white)).setProgress(100);
        Bitmap saved = save(activity);
        // Color.GRAY has red 136, so halfway to white is 136 + (255 - 136) / 2 = 195, checked
        // within 6.
        assertEquals(Color.red(Color.GRAY) + (255 - Color.red(Color.GRAY)) / 2, Color.red(centre(saved)), 6);
        assertTrue(activity.isFinishing());
        assertEquals("保存成功！", ShadowToast.getTextOfLatestToast());
        // The saved file is passed to the media scanner, and its path lies in the app's picture
        // folder.
        assertTrue(ShadowMediaScannerConnection.getSavedPaths().iterator().next().startsWith(App.getContext().getImgPath()));

        MyActivity other = open(MyActivity.class, MyActivity.FILE_PATH, path);
        // Back asks first: cancel keeps the screen open, and confirm finishes it.
        other.onBackPressed();
        TestSupport.clickDialog("取消");
        assertFalse(other.isFinishing());
        other.onBackPressed();
        TestSupport.clickDialog("确定");
        assertTrue(other.isFinishing());
    }

    @Test
    public void filterBlackAndWhite() throws Exception {
        LjActivity activity = open(LjActivity.class, "picturePath", picture("p.png", 40, 40, ORANGE, ORANGE));
        tap(activity, 1);
        int pixel = centre(save(activity));
        // A grey result has three equal channels, checked within 3.
        assertEquals(Color.red(pixel), Color.green(pixel), 3);
        assertEquals(Color.blue(pixel), Color.green(pixel), 3);
    }

    @Test
    public void adjustBrightness() throws Exception {
        EnhanceActivity activity = open(EnhanceActivity.class, "picturePath", picture("p.png", 40, 40, ORANGE, ORANGE));
        ((SeekBar) find(activity.getWindow().getDecorView(), v -> v instanceof SeekBar)).setProgress(150);
        // Progress 150 adds 50 to each channel of the orange: 200, 100, 50 becomes 250, 150, 100.
        near(Color.rgb(250, 150, 100), centre(save(activity)));
    }

    @Test
    public void textureHalfOver() throws Exception {
        WlActivity activity = open(WlActivity.class, "picturePath", picture("p.png", 40, 40, Color.BLACK, Color.BLACK));
        tap(activity, 0);
        // Over black, a half-strength overlay leaves half of each texture channel with integer
        // division: 70, 55, 49.
        near(Color.rgb(0x8D / 2, 0x6E / 2, 0x63 / 2), save(activity).getPixel(1, 1));
    }

    @Test
    public void textRefusedWhenEmptyThenDrawn() throws Exception {
        WzActivity activity = open(WzActivity.class, "picturePath", picture("p.png", 200, 100, Color.WHITE, Color.WHITE));
        View add = TestSupport.findByText(activity.getWindow().getDecorView(), "添加");
        add.performClick();
        assertEquals("请输入文字", ShadowToast.getTextOfLatestToast());
        ((EditText) find(activity.getWindow().getDecorView(), v -> v instanceof EditText)).setText("AB");
        add.performClick();
        Bitmap saved = save(activity);
        int red = 0;
        // Walks all 20,000 pixels of the 200 by 100 picture, with x % 200 as the column and x /
        // 200 as the row, counting strongly red ones.
        for (int x = 0; x < 200 * 100; x++) {
            if (Color.red(saved.getPixel(x % 200, x / 200)) > 200 && Color.green(saved.getPixel(x % 200, x / 200)) < 80) red++;
        }
        assertTrue(red > 20);
    }

    @Test
    public void cropThreeToFour() throws Exception {
        JqActivity activity = open(JqActivity.class, "picturePath", picture("p.png", 120, 80, Color.RED, Color.BLUE));
        TestSupport.findByText(activity.getWindow().getDecorView(), "3:4").performClick();
        Bitmap saved = save(activity);
        // At 3:4 the full height of 80 is kept, and the width becomes 80 * 3 / 4 = 60.
        assertEquals(60, saved.getWidth());
        assertEquals(80, saved.getHeight());
        // Points 5 and 55 lie on either side of the red and blue split.
        near(Color.RED, saved.getPixel(5, 40));
        near(Color.BLUE, saved.getPixel(55, 40));
    }

    @Test
    public void stickerAddedInTheCentre() throws Exception {
        Intent intent = open(TzActivity.class, "picturePath", picture("p.png", 200, 200, Color.WHITE, Color.WHITE)).getIntent();
        // The screen is built again from the same intent and recreated, and exactly one fragment
        // must remain afterwards.
        TzActivity activity = Robolectric.buildActivity(TzActivity.class, intent).setup().recreate().get();
        assertEquals(1, activity.getSupportFragmentManager().getFragments().size());
        tap(activity, 0);
        Bitmap saved = save(activity);
        near(0xE53935, centre(saved));
        // (100, 60) lies outside the sticker, so it stays white.
        near(Color.WHITE, saved.getPixel(100, 60));
    }

    @Test
    public void mosaicStrokeTurnsIntoBlocks() throws Exception {
        MosaicActivity activity = open(MosaicActivity.class, "picturePath", picture("p.png", 200, 200, Color.BLACK, Color.WHITE));
        stroke(activity.findViewById(R.id.mosaic));
        Bitmap saved = save(activity);
        // The stroked centre becomes grey 85, while (90, 20), away from the stroke, stays black.
        near(Color.rgb(85, 85, 85), centre(saved));
        near(Color.BLACK, saved.getPixel(90, 20));
    }

    @Test
    public void drawBoardStroke() throws Exception {
        DrawBaseActivity activity = open(DrawBaseActivity.class, "camera_path", picture("p.png", 200, 200, Color.WHITE, Color.WHITE));
        stroke(activity.findViewById(R.id.main_image));
        Bitmap saved = save(activity);
        // The stroke through the centre is drawn in red, and (100, 20) above it stays white.
        near(Color.RED, centre(saved));
        near(Color.WHITE, saved.getPixel(100, 20));
    }

    @Test
    public void puzzleJoinsThePictures() throws Exception {
        int[] colours = {Color.RED, Color.GREEN, Color.BLUE, Color.YELLOW, Color.MAGENTA};
        ArrayList<Photo> photos = new ArrayList<>();
        for (int colour : colours) {
            photos.add(new Photo("p.png", picture(colour + ".png", 50, 80, colour, colour)));
        }
        Activity host = Robolectric.buildActivity(LauncherActivity.class).setup().get();
        PuzzleActivity.startWithPhotos(host, photos, 7, false, null);
        Intent started = shadowOf(host).getNextStartedActivityForResult().intent;
        PuzzleActivity activity = Robolectric.buildActivity(PuzzleActivity.class, started).setup().get();
        Bitmap saved = save(activity);
        // Five 50 by 80 pictures come out as a 1080 by 720 picture.
        assertEquals(Arrays.asList(1080, 720), Arrays.asList(saved.getWidth(), saved.getHeight()));
        for (int i = 0; i < colours.length; i++) {
            // Cell i sits in column i % 3 and row i / 3 with 360-pixel cells, and its centre is
            // sampled; i = 4 gives (540, 540).
            near(colours[i], saved.getPixel(i % 3 * 360 + 180, i / 3 * 360 + 180));
        }
        // (900, 540) is the centre of the sixth cell, which no picture fills.
        near(Color.WHITE, saved.getPixel(900, 540));
        assertEquals(Activity.RESULT_OK, shadowOf(activity).getResultCode());
    }
}
