/*
 * Builds the picture to edit from several files instead of one. startWithPhotos passes only the
 * photo paths. loadSource draws each picture into a square cell of a white grid, and EditActivity
 * shows and saves the grid like any other edit. There are no tools, and saving also reports
 * RESULT_OK to the starting screen.
 */
package com.zalvibex.ji.tu.activity;

import android.app.Activity;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Rect;

import com.huantansheng.easyphotos.engine.ImageEngine;
import com.huantansheng.easyphotos.models.album.entity.Photo;
import com.qmuiteam.qmui.widget.QMUITopBarLayout;

import java.util.ArrayList;

/**
 * 拼图: the chosen pictures ("keyOfPuzzleFiles") laid out in a grid as one picture, 2 columns
 * for 2 to 4 pictures and 3 for 5 to 9, each centre-cropped into its square cell.
 */
public class PuzzleActivity extends EditActivity {
    /**
     * Cell side in pixels, so a 3×3 grid is 1080×1080.
     */
    private static final int CELL = 360;
    QMUITopBarLayout topBar;

    public static void startWithPhotos(Activity activity, ArrayList<Photo> photos, int requestCode, boolean replaceCustom, ImageEngine imageEngine) {
        ArrayList<String> paths = new ArrayList<>();
        for (Photo photo : photos) {
            paths.add(photo.path);
        }
        // The request code comes back in the caller's onActivityResult.
        activity.startActivityForResult(new Intent(activity, PuzzleActivity.class).putStringArrayListExtra("keyOfPuzzleFiles", paths), requestCode);
    }

    @Override
    protected Bitmap loadSource() {
        ArrayList<String> paths = getIntent().getStringArrayListExtra("keyOfPuzzleFiles");
        // Rows round up: 5 pictures give 3 columns and (5 + 2) / 3 = 2 rows, a 1080×720 canvas.
        // One picture gets a single cell, and more than 9 add rows.
        int count = paths.size(), columns = count == 1 ? 1 : count <= 4 ? 2 : 3, rows = (count + columns - 1) / columns;
        Bitmap puzzle = Bitmap.createBitmap(columns * CELL, rows * CELL, Bitmap.Config.ARGB_8888);
        Canvas canvas = new Canvas(puzzle);
        canvas.drawColor(Color.WHITE);
        for (int i = 0; i < count; i++) {
            Bitmap picture = loadPicture(paths.get(i));
            // A picture that cannot be read leaves its cell white.
            if (picture == null) continue;
            int side = Math.min(picture.getWidth(), picture.getHeight());
            // Centre square of the picture: 800×600 gives side 600, left 100 and top 0.
            int left = (picture.getWidth() - side) / 2, top = (picture.getHeight() - side) / 2;
            // Cells fill row by row: index 4 with 3 columns lands at x 360, y 360.
            int x = i % columns * CELL, y = i / columns * CELL;
            // The source square is scaled to fill the 360-pixel cell.
            canvas.drawBitmap(picture, new Rect(left, top, left + side, top + side), new Rect(x, y, x + CELL, y + CELL), null);
        }
        return puzzle;
    }

    @Override
    protected void initTools() {
    }

    @Override
    protected void adCloseCallBack() {
        // Set before super, because super saves and finishes, and the result must be set before
        // finish.
        setResult(RESULT_OK);
        super.adCloseCallBack();
    }
}
