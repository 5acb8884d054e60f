/*
 * Puts one equal-width button per ratio under the picture. Each crop is cut from source, so crops
 * never stack, and 原图 shows source unchanged.
 */
package com.zalvibex.ji.tu.activity;

import android.graphics.Bitmap;
import android.widget.Button;
import android.widget.LinearLayout;

/**
 * 裁剪: each ratio crops the picture to the largest centred area of that ratio.
 */
public class JqActivity extends EditActivity {
    private static final String[] NAMES = {"原图", "1:1", "3:4", "16:9"};
    /**
     * Matches NAMES by index; null means no crop.
     */
    private static final int[][] RATIOS = {null, {1, 1}, {3, 4}, {16, 9}};

    @Override
    protected void initTools() {
        LinearLayout buttons = new LinearLayout(this);
        for (int i = 0; i < NAMES.length; i++) {
            int[] ratio = RATIOS[i];
            Button button = new Button(this);
            button.setText(NAMES[i]);
            button.setOnClickListener(v -> show(ratio == null ? source : crop(ratio[0], ratio[1])));
            // Zero width with weight 1 splits the row evenly among the buttons.
            buttons.addView(button, new LinearLayout.LayoutParams(0, LinearLayout.LayoutParams.WRAP_CONTENT, 1));
        }
        bottomGallery.addView(buttons);
    }

    private Bitmap crop(int ratioWidth, int ratioHeight) {
        int width = source.getWidth(), height = source.getHeight();
        // Cross-multiplying in long compares the picture's aspect with the ratio without dividing
        // or overflowing; a wider picture keeps its height. For 1000×600 at 1:1, 1000 > 600, so
        // the width becomes 600.
        if ((long) width * ratioHeight > (long) height * ratioWidth) {
            width = height * ratioWidth / ratioHeight;
        } else {
            height = width * ratioHeight / ratioWidth;
        }
        // The crop is centred: for the 1000×600 case, left is (1000 − 600) / 2 = 200 and top is 0.
        return Bitmap.createBitmap(source, (source.getWidth() - width) / 2, (source.getHeight() - height) / 2, width, height);
    }
}
