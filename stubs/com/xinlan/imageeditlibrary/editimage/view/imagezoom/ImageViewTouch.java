package com.xinlan.imageeditlibrary.editimage.view.imagezoom;

import android.content.Context;
import android.util.AttributeSet;
import android.view.MotionEvent;

/** Stand-in for imageeditlibrary's touch image view (not published): it neither zooms nor flings. */
public class ImageViewTouch extends ImageViewTouchBase {
    public interface OnImageFlingListener {
        void onFling(MotionEvent e1, MotionEvent e2, float velocityX, float velocityY);
    }

    public ImageViewTouch(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public void setScaleEnabled(boolean enabled) {
    }

    public void setFlingListener(OnImageFlingListener listener) {
    }
}
