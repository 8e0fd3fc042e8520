/*
 * Records the user's denial of the notification permission in the private internal-data
 * preferences file, which RecordingPermissionUtils also uses.
 */
package co.lorbemex.android.common.util

import android.content.Context

object NotificationPermissionUtil {

    fun markNotificationPermissionDenied(context: Context) {
        val prefs = context.getSharedPreferences(
            "co.lorbemex.android.preferences.app.internal_data",
            Context.MODE_PRIVATE
        )
        prefs.edit().putString("notification_permission_status", "notification_permission_denied").apply()
    }
}
