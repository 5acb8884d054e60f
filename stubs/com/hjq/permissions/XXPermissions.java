package com.hjq.permissions;

import android.app.Activity;
import android.content.pm.PackageManager;

import androidx.activity.ComponentActivity;
import androidx.activity.result.ActivityResultLauncher;
import androidx.activity.result.contract.ActivityResultContracts;
import androidx.core.content.ContextCompat;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

/**
 * Stand-in for XXPermissions (not served): checks each permission as the platform reports it,
 * asks the system for the missing ones, then reports the granted ones and whether all are.
 */
public final class XXPermissions {
    private static int requests;
    private final Activity activity;
    private String[] permissions = new String[0];

    private XXPermissions(Activity activity) {
        this.activity = activity;
    }

    public static XXPermissions with(Activity activity) {
        return new XXPermissions(activity);
    }

    public XXPermissions permission(String[] permissions) {
        this.permissions = permissions;
        return this;
    }

    public void request(OnPermissionCallback callback) {
        List<String> missing = new ArrayList<>(Arrays.asList(permissions));
        missing.removeAll(granted());
        if (missing.isEmpty()) {
            report(callback);
            return;
        }
        List<ActivityResultLauncher<String[]>> launcher = new ArrayList<>();
        // Needs a ComponentActivity, so a plain Activity throws here; XXPermissions also accepts a
        // plain Activity.
        launcher.add(((ComponentActivity) activity).getActivityResultRegistry().register("XXPermissions" + requests++,
                new ActivityResultContracts.RequestMultiplePermissions(), result -> {
                    launcher.get(0).unregister();
                    report(callback);
                }));
        launcher.get(0).launch(missing.toArray(new String[0]));
    }

    private List<String> granted() {
        List<String> granted = new ArrayList<>();
        for (String permission : permissions) {
            if (ContextCompat.checkSelfPermission(activity, permission) == PackageManager.PERMISSION_GRANTED) {
                granted.add(permission);
            }
        }
        return granted;
    }

    private void report(OnPermissionCallback callback) {
        List<String> granted = granted();
        // Runs even when nothing is granted (empty list, false); XXPermissions reports denials
        // through onDenied instead.
        callback.onGranted(granted, granted.size() == permissions.length);
    }
}
