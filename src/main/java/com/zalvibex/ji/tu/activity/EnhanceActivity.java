/*
 * Rebuilds the picture from source on every seek-bar change, applying saturation first and then
 * contrast and brightness as one matrix. Because each change starts from source, settings never
 * compound.
 */
package com.zalvibex.ji.tu.activity;

import android.graphics.ColorMatrix;
import android.widget.SeekBar;

/**
 * 调节: brightness, contrast and saturation, applied together; each seek bar is neutral at 100.
 */
public class EnhanceActivity extends EditActivity {
    private SeekBar brightness, contrast, saturation;

    @Override
    protected void initTools() {
        brightness = addSeekBar("亮度", 200, 100);
        contrast = addSeekBar("对比度", 200, 100);
        saturation = addSeekBar("饱和度", 200, 100);
        for (SeekBar seekBar : new SeekBar[]{brightness, contrast, saturation}) {
            onChange(seekBar, progress -> adjust());
        }
    }

    private void adjust() {
        ColorMatrix matrix = new ColorMatrix();
        matrix.setSaturation(saturation.getProgress() / 100f);
        // Contrast scales each channel around 128, and brightness adds progress minus 100. At
        // contrast 150 and brightness 120, scale is 1.5 and offset is 128·(−0.5) + 20 = −44.
        float scale = contrast.getProgress() / 100f, offset = 128 * (1 - scale) + brightness.getProgress() - 100;
        // postConcat makes this matrix act after the saturation step.
        matrix.postConcat(new ColorMatrix(new float[]{scale, 0, 0, 0, offset, 0, scale, 0, 0, offset, 0, 0, scale, 0, offset, 0, 0, 0, 1, 0}));
        show(filter(matrix));
    }
}
