/*
 * Adds a text field and a button under the picture. Each tap draws the trimmed text in red at the
 * centre of a copy of the current bitmap and shows the copy. Texts therefore pile up and are saved
 * together.
 */
package com.zalvibex.ji.tu.activity;

import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.text.TextUtils;
import android.widget.Button;
import android.widget.EditText;
import android.widget.Toast;

/**
 * 文字: the typed text is drawn onto the picture, centred.
 */
public class WzActivity extends EditActivity {

    @Override
    protected void initTools() {
        EditText input = new EditText(this);
        input.setHint("请输入文字");
        Button add = new Button(this);
        add.setText("添加");
        bottomGallery.addView(input);
        bottomGallery.addView(add);
        add.setOnClickListener(v -> {
            String text = input.getText().toString().trim();
            // Whitespace-only input is refused with a toast and draws nothing.
            if (TextUtils.isEmpty(text)) {
                Toast.makeText(this, "请输入文字", Toast.LENGTH_SHORT).show();
                return;
            }
            // Copies bitmap rather than source, so text added earlier stays.
            Bitmap result = bitmap.copy(Bitmap.Config.ARGB_8888, true);
            Paint paint = new Paint(Paint.ANTI_ALIAS_FLAG);
            paint.setColor(Color.RED);
            // Text size follows the width: 800 pixels wide gives 100-pixel text.
            paint.setTextSize(result.getWidth() / 8f);
            paint.setTextAlign(Paint.Align.CENTER);
            // CENTER alignment centres the text horizontally; y is the baseline, so the text sits
            // just above the middle.
            new Canvas(result).drawText(text, result.getWidth() / 2f, result.getHeight() / 2f, paint);
            show(result);
        });
    }
}
