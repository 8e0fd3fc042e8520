/*
 * Forwards permission checks and requests straight to the AndroidX launcher, ContextCompat and
 * ActivityCompat calls, and keeps no state of its own.
 */
package com.renmero.mobile.android.feature.common.permission;

import android.app.Activity;
import android.content.Context;

import androidx.activity.result.ActivityResultLauncher;
import javax.inject.Inject;

public final class AndroidPermissionGateway implements PermissionGateway {
    @Inject
    public AndroidPermissionGateway() {
    }

    @Override
    public void launchPermissionRequest(String permission, ActivityResultLauncher launcher) {
        // The outcome goes to the callback the launcher was registered with, not back here.
        launcher.launch(permission);
    }

    @Override
    public int checkPermission(Context context, String permission) {
        return androidx.core.content.ContextCompat.checkSelfPermission(context, permission);
    }

    @Override
    public void requestPermissions(Activity activity, String[] permissions, int requestCode) {
        // The result arrives through the activity's onRequestPermissionsResult, tagged with this
        // requestCode.
        androidx.core.app.ActivityCompat.requestPermissions(activity, permissions, requestCode);
    }
}
