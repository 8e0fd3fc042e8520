package com.renmero.mobile.android.core.util

import android.content.Context

/** Whether the app holds a runtime permission, as a use case over [PermissionHandler]. */
class IsPermissionGranted(
    private val context: Context,
    private val permissionHandler: PermissionHandler,
) {
    operator fun invoke(permission: String): Boolean = permissionHandler.hasPermission(context, permission)
}
