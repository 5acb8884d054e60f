/*
 * Checks that the typed feedback is not blank, then offers it to a mail app through a chooser. The
 * text goes in as the mail body, with the app's name in the subject.
 */
package com.zalvibex.ji.tu.activity;

import android.content.Intent;
import android.net.Uri;
import android.text.TextUtils;
import android.widget.EditText;
import android.widget.Toast;

import com.zalvibex.ji.tu.R;
import com.zalvibex.ji.tu.base.BaseActivity;
import com.qmuiteam.qmui.widget.QMUITopBarLayout;

/**
 * 意见反馈: the typed text goes to a mail app.
 */
public class FeedbackActivity extends BaseActivity {

    @Override
    protected int getContentViewId() {
        return R.layout.activity_feedback;
    }

    @Override
    protected void init() {
        QMUITopBarLayout topbar = findViewById(R.id.top_bar);
        topbar.setTitle("意见反馈");
        topbar.addLeftImageButton(R.mipmap.back_write, R.id.top_bar_left_image).setOnClickListener(v -> finish());
        EditText content = findViewById(R.id.content);
        findViewById(R.id.submit).setOnClickListener(v -> {
            // Trimming makes text that is only whitespace count as empty.
            String text = content.getText().toString().trim();
            if (TextUtils.isEmpty(text)) {
                Toast.makeText(this, "请输入反馈内容", Toast.LENGTH_SHORT).show();
                return;
            }
            // SENDTO with a bare "mailto:" limits the choice to mail apps and leaves the recipient
            // to be filled in there.
            Intent intent = new Intent(Intent.ACTION_SENDTO, Uri.parse("mailto:"));
            intent.putExtra(Intent.EXTRA_SUBJECT, getString(R.string.app_name) + " 意见反馈");
            intent.putExtra(Intent.EXTRA_TEXT, text);
            // The chooser lets the user pick a mail app each time, even if a default is set.
            startActivity(Intent.createChooser(intent, "发送反馈"));
        });
    }
}
