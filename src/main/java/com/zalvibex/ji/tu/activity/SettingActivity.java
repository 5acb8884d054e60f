/*
 * Settings screen whose three rows open the feedback screen or the privacy screen; the binding
 * class routes clicks on all three ids to viewClick, which picks the action by view id.
 */
package com.zalvibex.ji.tu.activity;

import android.content.Intent;
import android.view.View;

import butterknife.OnClick;

import com.zalvibex.ji.tu.R;
import com.zalvibex.ji.tu.ad.AdActivity;

public class SettingActivity extends AdActivity {

    @Override
    protected void init() {

    }

    @OnClick({R.id.feedback, R.id.layoutPrivacy, R.id.policy})
    public void viewClick(View v) {
        switch (v.getId()) {
            case R.id.feedback:
                startActivity(new Intent(this, FeedbackActivity.class));

                break;
            case R.id.layoutPrivacy:
                // The privacy row passes 0 and the policy row passes 1 to showRule; these are the
                // only two values used here.
                PrivacyActivity.showRule(this, 0);
                break;
            case R.id.policy:
                PrivacyActivity.showRule(this, 1);
                break;
        }
    }

    @Override
    protected int getContentViewId() {
        return R.layout.fragment_setting_ui;
    }
}
