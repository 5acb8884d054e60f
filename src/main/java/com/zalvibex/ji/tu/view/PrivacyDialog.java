/*
 * Decides on first use whether to show a non-cancelable privacy dialog, using an "agreed" flag in
 * the "privacy" preferences file; only the agree button sets that flag, and it does so before the
 * listener runs.
 */
package com.zalvibex.ji.tu.view;

import android.app.Activity;
import android.content.Context;
import android.content.SharedPreferences;

import com.zalvibex.ji.tu.R;
import com.qmuiteam.qmui.widget.dialog.QMUIDialog;

public class PrivacyDialog {
    public interface OnClickBottomListener {
        void onPositiveClick();

        void onNegtiveClick();
    }

    /**
     * Until the user has agreed once, shows the privacy dialog and returns true; after that shows
     * nothing and returns false.
     */
    public static boolean showPrivacy(Activity activity, OnClickBottomListener listener) {
        SharedPreferences preferences = activity.getSharedPreferences("privacy", Context.MODE_PRIVATE);
        // The default is false, so a user who only ever declined sees the dialog again on the next
        // call.
        if (preferences.getBoolean("agreed", false)) {
            return false;
        }
        new QMUIDialog.MessageDialogBuilder(activity)
                .setTitle(R.string.privacy_title)
                .setMessage(R.string.privacy_text)
                .setCancelable(false)
                .addAction("不同意", (dialog, index) -> {
                    dialog.dismiss();
                    listener.onNegtiveClick();
                })
                .addAction("同意", (dialog, index) -> {
                    // The flag is set before the listener runs, so any later call returns false
                    // without showing anything.
                    preferences.edit().putBoolean("agreed", true).apply();
                    dialog.dismiss();
                    listener.onPositiveClick();
                })
                .show();
        // True means the dialog is up and, being non-cancelable, ends only through one of its two
        // buttons.
        return true;
    }
}
