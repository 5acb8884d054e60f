/*
 * Lets a finger draw red, round-capped strokes straight into the editable bitmap that EditActivity
 * shows. The bitmap is loaded from the "camera_path" extra rather than the base's "picturePath".
 * Each touch point is mapped from view to bitmap coordinates through the inverse of the image
 * matrix. The previous point, kept in last, joins each move to the one before it.
 */
package com.zalvibex.ji.tu.activity;

import android.annotation.SuppressLint;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Matrix;
import android.graphics.Paint;
import android.view.MotionEvent;

/**
 * 画板: finger strokes draw onto the picture given under "camera_path".
 */
public class DrawBaseActivity extends EditActivity {
    /**
     * Bitmap coordinates of the previous touch event; each ACTION_DOWN overwrites it, so a new
     * stroke never joins the old one.
     */
    private final float[] last = new float[2];

    @Override
    protected Bitmap loadSource() {
        return loadPicture(getIntent().getStringExtra("camera_path"));
    }

    @SuppressLint("ClickableViewAccessibility")
    @Override
    protected void initTools() {
        // loadPicture gives null for an unreadable picture; then no listener is set and touches do
        // nothing.
        if (bitmap == null) return;
        // The canvas writes into bitmap itself, which is both shown and saved, so strokes end up
        // in the saved picture.
        Canvas canvas = new Canvas(bitmap);
        Paint paint = new Paint(Paint.ANTI_ALIAS_FLAG);
        paint.setColor(Color.RED);
        paint.setStyle(Paint.Style.STROKE);
        paint.setStrokeCap(Paint.Cap.ROUND);
        // Width scales with the picture: 1200 pixels wide gives 20, and anything under 360 wide
        // gets the floor of 6.
        paint.setStrokeWidth(Math.max(6, bitmap.getWidth() / 60f));
        mainImage.setOnTouchListener((v, event) -> {
            // The inverse is rebuilt on each event from the current image matrix.
            Matrix inverse = new Matrix();
            mainImage.getImageMatrix().invert(inverse);
            float[] point = {event.getX(), event.getY()};
            inverse.mapPoints(point);
            if (event.getAction() == MotionEvent.ACTION_DOWN) {
                canvas.drawPoint(point[0], point[1], paint);
            } else {
                canvas.drawLine(last[0], last[1], point[0], point[1], paint);
            }
            System.arraycopy(point, 0, last, 0, 2);
            // The bitmap changed in place without a new setImageBitmap, so the view must be told
            // to redraw.
            mainImage.invalidate();
            return true;
        });
    }
}
