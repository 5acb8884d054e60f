package com.yyx.beautifylib.view.mosaic;

import android.annotation.SuppressLint;
import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.BitmapShader;
import android.graphics.Canvas;
import android.graphics.Matrix;
import android.graphics.Paint;
import android.graphics.Shader;
import android.util.AttributeSet;
import android.view.MotionEvent;
import android.widget.ImageView;

import java.util.Arrays;

/**
 * Stand-in for beautifylib's mosaic view (not published): shows a picture, and finger strokes
 * of the brush width turn what they cover into mosaic blocks, each the average colour of the
 * picture under it.
 */
public class DrawMosaicView extends ImageView {
    private final Paint paint = new Paint();
    private final float[] last = new float[2];
    private Bitmap result;
    private Canvas canvas;

    public DrawMosaicView(Context context, AttributeSet attrs) {
        super(context, attrs);
        paint.setStyle(Paint.Style.STROKE);
        paint.setStrokeCap(Paint.Cap.ROUND);
        paint.setStrokeJoin(Paint.Join.ROUND);
        paint.setStrokeWidth(40);
    }

    public void setMosaicBitmap(Bitmap bitmap) {
        result = bitmap.copy(Bitmap.Config.ARGB_8888, true);
        canvas = new Canvas(result);
        paint.setShader(new BitmapShader(blocks(bitmap), Shader.TileMode.CLAMP, Shader.TileMode.CLAMP));
        setImageBitmap(result);
    }

    public void setMosaicBrushWidth(int width) {
        paint.setStrokeWidth(width);
    }

    public Bitmap getMosaicBitmap() {
        return result;
    }

    @SuppressLint("ClickableViewAccessibility")
    @Override
    public boolean onTouchEvent(MotionEvent event) {
        if (result == null) return false;
        Matrix inverse = new Matrix();
        getImageMatrix().invert(inverse);
        float[] point = {event.getX(), event.getY()};
        inverse.mapPoints(point);
        if (event.getAction() == MotionEvent.ACTION_DOWN) {
            canvas.drawPoint(point[0], point[1], paint);
        } else {
            canvas.drawLine(last[0], last[1], point[0], point[1], paint);
        }
        System.arraycopy(point, 0, last, 0, 2);
        invalidate();
        return true;
    }

    /** The whole picture as blocks about a thirtieth of its shorter side. */
    private static Bitmap blocks(Bitmap bitmap) {
        int w = bitmap.getWidth(), h = bitmap.getHeight(), size = Math.max(4, Math.min(w, h) / 30);
        int[] pixels = new int[w * h];
        bitmap.getPixels(pixels, 0, w, 0, 0, w, h);
        for (int top = 0; top < h; top += size) {
            for (int left = 0; left < w; left += size) {
                int bottom = Math.min(h, top + size), right = Math.min(w, left + size);
                long a = 0, r = 0, g = 0, b = 0, n = (long) (bottom - top) * (right - left);
                for (int y = top; y < bottom; y++) {
                    for (int x = left; x < right; x++) {
                        int c = pixels[y * w + x];
                        a += c >>> 24;
                        r += (c >> 16) & 0xff;
                        g += (c >> 8) & 0xff;
                        b += c & 0xff;
                    }
                }
                int average = (int) (a / n) << 24 | (int) (r / n) << 16 | (int) (g / n) << 8 | (int) (b / n);
                for (int y = top; y < bottom; y++) {
                    Arrays.fill(pixels, y * w + left, y * w + right, average);
                }
            }
        }
        return Bitmap.createBitmap(pixels, w, h, Bitmap.Config.ARGB_8888);
    }
}
