/*
 * Helpers for the app tests. They cover searching a view tree by predicate or text, clicking
 * dialog buttons, polling while pumping the UI looper, writing two-colour PNG files, answering
 * MediaStore queries with given paths, and launching screens with one extra. They also read the
 * next started intent, tap RecyclerView rows and save and decode the newest picture. Most helpers
 * idle the main looper after a click, so posted work is done before the caller asserts.
 */
package com.zalvibex.ji.tu;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Dialog;
import android.content.ContentProvider;
import android.content.ContentValues;
import android.content.Intent;
import android.database.Cursor;
import android.database.MatrixCursor;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.net.Uri;
import android.provider.MediaStore;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowContentResolver;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowLooper;

import java.io.File;
import java.io.FileOutputStream;
import java.util.Arrays;
import java.util.Comparator;
import java.util.function.BooleanSupplier;
import java.util.function.Predicate;

/** Helpers shared by the tests: views by their words or kind, device pictures, saved pictures. */
public final class TestSupport {
    public static View find(View view, Predicate<View> wanted) {
        // Depth-first and pre-order: the root is tested first, the first match wins, and null
        // means no view matched.
        if (wanted.test(view)) return view;
        for (int i = 0; view instanceof ViewGroup && i < ((ViewGroup) view).getChildCount(); i++) {
            View found = find(((ViewGroup) view).getChildAt(i), wanted);
            if (found != null) return found;
        }
        return null;
    }

    public static View findByText(View view, String text) {
        // contentEquals compares against any CharSequence, so styled text with the same characters
        // also matches.
        return find(view, v -> v instanceof TextView && text.contentEquals(((TextView) v).getText()));
    }

    public static void clickDialog(String action) {
        Dialog dialog = ShadowDialog.getLatestDialog();
        // A missing dialog or button text fails here with a NullPointerException.
        findByText(dialog.getWindow().getDecorView(), action).performClick();
        ShadowLooper.idleMainLooper();
    }

    public static void waitFor(BooleanSupplier done) throws InterruptedException {
        // At most 500 rounds of 10 ms, about five seconds, then it returns silently and the
        // caller's next step fails. Each round runs posted UI tasks, such as a background thread's
        // runOnUiThread callback.
        for (int i = 0; i < 500 && !done.getAsBoolean(); i++) {
            Thread.sleep(10);
            ShadowLooper.runUiThreadTasksIncludingDelayedTasks();
        }
    }

    /** A PNG file of w x h, its left half in one colour and its right half in another. */
    public static String picture(String name, int w, int h, int left, int right) throws Exception {
        Bitmap bitmap = Bitmap.createBitmap(w, h, Bitmap.Config.ARGB_8888);
        Canvas canvas = new Canvas(bitmap);
        Paint paint = new Paint();
        paint.setColor(left);
        // The split sits at w / 2 as a float: a 120-wide picture has its left colour on x 0 to 60
        // and its right colour from 60 to 120.
        canvas.drawRect(0, 0, w / 2f, h, paint);
        paint.setColor(right);
        canvas.drawRect(w / 2f, 0, w, h, paint);
        // Files go in the cache dir by name, so reusing a name overwrites the earlier picture.
        File file = new File(RuntimeEnvironment.getApplication().getCacheDir(), name);
        try (FileOutputStream out = new FileOutputStream(file)) {
            bitmap.compress(Bitmap.CompressFormat.PNG, 100, out);
        }
        return file.getPath();
    }

    /** The device's pictures, as MediaStore gives them. */
    public static void devicePictures(String... paths) {
        // Registers a provider under MediaStore's authority whose every query returns all given
        // paths in the given order. Selection and sort order are ignored.
        ShadowContentResolver.registerProviderInternal(MediaStore.AUTHORITY, new ContentProvider() {
            public boolean onCreate() {
                return true;
            }

            public Cursor query(Uri uri, String[] projection, String selection, String[] args, String order) {
                MatrixCursor cursor = new MatrixCursor(projection);
                for (String path : paths) {
                    // The DATA column gets the path, and every other requested column gets its
                    // file name; "/3.jpg" gives "3.jpg".
                    cursor.addRow(Arrays.stream(projection).map(c -> c.equals(MediaStore.Images.Media.DATA) ? path : new File(path).getName()).toArray());
                }
                return cursor;
            }

            public String getType(Uri uri) {
                return null;
            }

            public Uri insert(Uri uri, ContentValues values) {
                return null;
            }

            public int delete(Uri uri, String selection, String[] args) {
                return 0;
            }

            public int update(Uri uri, ContentValues values, String selection, String[] args) {
                return 0;
            }
        });
    }

    public static <T extends Activity> T open(Class<T> screen, String key, Object value) {
        Intent intent = new Intent();
        // Only String and int values become extras, and a null value adds none; any other type
        // fails on the int cast.
        if (value instanceof String) intent.putExtra(key, (String) value);
        else if (value != null) intent.putExtra(key, (int) value);
        return Robolectric.buildActivity(screen, intent).setup().get();
    }

    /** The screen that the activity started next, which must be of the given class. */
    public static Intent started(Activity activity, Class<?> screen) {
        // This consumes the intent from the queue, and an empty queue fails with a
        // NullPointerException.
        Intent intent = shadowOf(activity).getNextStartedActivity();
        assertEquals(screen.getName(), intent.getComponent().getClassName());
        return intent;
    }

    public static void tap(RecyclerView list, int position) throws InterruptedException {
        // Scrolling first lets the holder be created, and waitFor covers rows that appear only
        // after an asynchronous load.
        list.scrollToPosition(position);
        waitFor(() -> list.findViewHolderForAdapterPosition(position) != null);
        list.findViewHolderForAdapterPosition(position).itemView.performClick();
        ShadowLooper.idleMainLooper();
    }

    /** Taps the save button; returns the newest picture saved. */
    public static Bitmap save(Activity activity) {
        activity.findViewById(R.id.top_bar_right_image).performClick();
        ShadowLooper.idleMainLooper();
        // The newest file by lastModified is taken; an empty folder makes get() throw.
        File[] saved = new File(App.getContext().getImgPath()).listFiles();
        return BitmapFactory.decodeFile(Arrays.stream(saved).max(Comparator.comparingLong(File::lastModified)).get().getPath());
    }
}
