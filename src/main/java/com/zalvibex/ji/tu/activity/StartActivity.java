/*
 * Entry screen that shows the privacy dialog and then hands off to LauncherActivity: accepting
 * continues, declining only closes this screen.
 */
package com.zalvibex.ji.tu.activity;

import android.content.Intent;

import com.zalvibex.ji.tu.R;
import com.zalvibex.ji.tu.base.BaseActivity;
import com.zalvibex.ji.tu.view.PrivacyDialog;

public class StartActivity extends BaseActivity {

    @Override
    protected int getContentViewId() {
        return R.layout.activity_start_ui;
    }

    @Override
    protected void init() {
        boolean showed = PrivacyDialog.showPrivacy(this, new PrivacyDialog.OnClickBottomListener() {
            @Override
            public void onPositiveClick() {
                startActivity(new Intent(StartActivity.this, LauncherActivity.class));
                finish();
            }

            @Override
            public void onNegtiveClick() {
                finish();
            }
        });
        // A false return means no dialog is waiting for a choice, so neither callback will fire
        // and the launcher must be opened here.
        if (!showed) {
            startActivity(new Intent(this, LauncherActivity.class));
            finish();
        }
    }
}
