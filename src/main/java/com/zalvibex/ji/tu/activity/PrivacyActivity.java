/*
 * Shows one of two texts on a single screen. showRule puts the type in the intent, and init picks
 * the title and body strings from it.
 */
package com.zalvibex.ji.tu.activity;

import android.content.Context;
import android.content.Intent;
import android.widget.TextView;

import com.zalvibex.ji.tu.R;
import com.zalvibex.ji.tu.base.BaseActivity;
import com.qmuiteam.qmui.widget.QMUITopBarLayout;

/**
 * Shows the privacy policy (type 0) or the user agreement (type 1).
 */
public class PrivacyActivity extends BaseActivity {

    public static void showRule(Context context, int type) {
        context.startActivity(new Intent(context, PrivacyActivity.class).putExtra("type", type));
    }

    @Override
    protected int getContentViewId() {
        return R.layout.activity_privacy;
    }

    @Override
    protected void init() {
        // A missing extra reads as 0, the privacy policy; any value other than 0 gives the
        // agreement.
        boolean privacy = getIntent().getIntExtra("type", 0) == 0;
        QMUITopBarLayout topbar = findViewById(R.id.top_bar);
        topbar.setTitle(privacy ? R.string.privacy_title : R.string.agreement_title);
        topbar.addLeftImageButton(R.mipmap.back_write, R.id.top_bar_left_image).setOnClickListener(v -> finish());
        ((TextView) findViewById(R.id.content)).setText(privacy ? R.string.privacy_text : R.string.agreement_text);
    }
}
