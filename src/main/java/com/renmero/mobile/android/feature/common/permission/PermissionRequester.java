/*
 * Checks a permission through the gateway, then either runs the caller's granted callback at once
 * or starts a platform request. Both request paths call hasPermission first, so the callback runs
 * only when the permission is already held. When a request is launched instead, the callback is
 * not kept, and the grant result goes to the activity or to the launcher.
 */
package com.renmero.mobile.android.feature.common.permission;

import android.app.Activity;
import android.content.Context;
import android.content.pm.PackageManager;

import androidx.activity.result.ActivityResultLauncher;

import kotlin.jvm.functions.Function0;
import javax.inject.Inject;

public final class PermissionRequester implements com.renmero.mobile.android.lib.common.permission.PermissionRequester {

    public final PermissionGateway gateway;

    @Inject
    public PermissionRequester(PermissionGateway gateway) {
        this.gateway = gateway;
    }

    @Override
    public void requestPermission(Activity activity, String permission, int requestCode, Runnable onPermissionGranted) {
        // The callback runs synchronously on the calling thread, and no request is made.
        if (hasPermission(activity, permission)) {
            onPermissionGranted.run();
        } else {
            requestPermission(activity, permission, requestCode);
        }
    }

    @Override
    public void launchPermissionRequest(Context context, String permission, ActivityResultLauncher launcher, Function0 onGranted) {
        if (hasPermission(context, permission)) {
            onGranted.invoke();
        } else {
            this.gateway.launchPermissionRequest(permission, launcher);
        }
    }

    @Override
    public boolean hasPermission(Context context, String permission) {
        // Any result other than PERMISSION_GRANTED counts as not granted.
        return this.gateway.checkPermission(context, permission) == PackageManager.PERMISSION_GRANTED;
    }

    /**
     * Wraps the single permission in a one-element array for the multi-permission platform call.
     */
    public final void requestPermission(Activity activity, String permission, int requestCode) {
        this.gateway.requestPermissions(activity, new String[]{permission}, requestCode);
    }
}
