/*
 * Platform permission calls that PermissionRequester delegates to, implemented by
 * AndroidPermissionGateway.
 */
package com.renmero.mobile.android.feature.common.permission;

import android.app.Activity;
import android.content.Context;

import androidx.activity.result.ActivityResultLauncher;

public interface PermissionGateway {
    /**
     * Returns a PackageManager grant constant.
     */
    int checkPermission(Context context, String permission);

    void launchPermissionRequest(String permission, ActivityResultLauncher launcher);

    void requestPermissions(Activity activity, String[] permissions, int requestCode);
}
