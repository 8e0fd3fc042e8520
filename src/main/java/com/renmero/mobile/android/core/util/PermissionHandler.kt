package com.renmero.mobile.android.core.util

import android.app.Activity
import android.content.Context
import android.content.pm.PackageManager
import androidx.activity.result.ActivityResultLauncher

/**
 * Checks and requests runtime permissions through [PermissionsApi] (the platform's permission calls, which
 * tests replace).
 */
open class PermissionHandler(private val permissionsApi: PermissionsApi) {

    /** The platform's permission calls. */
    interface PermissionsApi {
        fun checkSelfPermission(context: Context, permission: String): Int

        fun requestPermissions(activity: Activity, permissions: Array<String>, requestCode: Int)
    }

    open fun hasPermission(context: Context, permission: String): Boolean =
        permissionsApi.checkSelfPermission(context, permission) == PackageManager.PERMISSION_GRANTED

    /**
     * Runs [onPermissionAlreadyGranted] when the permission is held; otherwise asks for it through [launcher]
     * (a launcher of the request-permission contract), whose callback receives the answer.
     */
    @Suppress("UNCHECKED_CAST")
    open fun launchPermissionRequest(
        context: Context,
        permission: String,
        launcher: ActivityResultLauncher<*>,
        onPermissionAlreadyGranted: () -> Unit,
    ) {
        if (hasPermission(context, permission)) {
            onPermissionAlreadyGranted()
        } else {
            (launcher as ActivityResultLauncher<String>).launch(permission)
        }
    }

    /**
     * Runs [onGranted] when the permission is held; otherwise asks for it, the answer going to the activity's
     * onRequestPermissionsResult under [requestCode].
     */
    open fun requestPermission(activity: Activity, permission: String, requestCode: Int, onGranted: () -> Unit) {
        if (hasPermission(activity, permission)) {
            onGranted()
        } else {
            permissionsApi.requestPermissions(activity, arrayOf(permission), requestCode)
        }
    }
}
