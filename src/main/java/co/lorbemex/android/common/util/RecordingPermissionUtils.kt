/*
 * Keeps recording-permission state (menu id, voicemail reason, permission status and a
 * message-shown flag) in the internal-data preferences file, the same file
 * NotificationPermissionUtil writes to. All writes use apply. clearRecordingPermissionData removes
 * only these four keys, so other entries in the file survive.
 */
package co.lorbemex.android.common.util

import android.content.Context
import android.content.SharedPreferences

internal class RecordingPermissionUtils {
    companion object {
        fun saveMenuIdAndReason(menuId: Int, voiceMailReason: String?, context: Context) {
            getRecordingPreferences(context).edit()
                .putInt("menu_id", menuId)
                .putString("voice_mail_reason", voiceMailReason).apply()
        }

        fun getRecordingPreferences(context: Context): SharedPreferences {
            return context.getSharedPreferences("co.lorbemex.android.preferences.app.internal_data", Context.MODE_PRIVATE)
        }

        fun clearRecordingPermissionData(context: Context) {
            val prefs = context.getSharedPreferences(
                "co.lorbemex.android.preferences.app.internal_data",
                Context.MODE_PRIVATE
            )
            prefs.edit()
                .remove("menu_id")
                .remove("voice_mail_reason")
                .remove("recording_permission_status")
                .remove("recording_message_status")
                .apply()
        }

        /**
         * If the key is missing the status falls back to "recording_permission_not_asked", and an
         * empty stored string falls back to it as well.
         */
        fun getRecordingPermissionStatus(context: Context): String {
            val prefs = getRecordingPreferences(context)
            var recordingPermissionStatus = "recording_permission_not_asked"
            val permissionStatus =
                prefs.getString("recording_permission_status", "recording_permission_not_asked")
            if (permissionStatus != null && permissionStatus.isNotEmpty()) {
                recordingPermissionStatus = permissionStatus
            }
            return recordingPermissionStatus
        }

        /**
         * The status string is stored as given, with no check against the values
         * getRecordingPermissionStatus expects.
         */
        fun saveRecordingPermissionStatus(status: String, context: Context) {
            getRecordingPreferences(context).edit()
                .putString("recording_permission_status", status).apply()
        }

        fun markRecordingMessageShown(context: Context) {
            // This flag is only ever set to true; only clearRecordingPermissionData resets it.
            getRecordingPreferences(context).edit()
                .putBoolean("recording_message_status", true).apply()
        }
    }
}
