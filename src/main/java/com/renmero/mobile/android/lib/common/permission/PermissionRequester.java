/*
 * Checks a permission and requests it through two paths, each running a callback when the
 * permission is granted.
 */
package com.renmero.mobile.android.lib.common.permission;

import android.app.Activity;
import android.content.Context;

import androidx.activity.result.ActivityResultLauncher;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;

public interface PermissionRequester {
    boolean hasPermission(Context context, String permission);

    /**
     * The launcher-based path; requestPermission instead uses an Activity and an int request code.
     */
    void launchPermissionRequest(Context context, String permission, ActivityResultLauncher<String> launcher, Function0<Unit> onGranted);

    void requestPermission(Activity activity, String permission, int requestCode, Runnable onGranted);
}
