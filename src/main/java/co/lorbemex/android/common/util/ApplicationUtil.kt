/*
 * Reads facts about the app and device from the package manager and system services: version
 * strings, string resources looked up by name, manifest meta-data, the app label, and foreground
 * and keyguard state. It can also play a notification cue that matches the ringer mode. Most
 * lookups that can fail return a fallback such as "Unknown Version", "Unknown", null or false
 * instead of throwing.
 */
package co.lorbemex.android.common.util

import android.app.ActivityManager
import android.app.KeyguardManager
import android.content.Context
import android.content.pm.ApplicationInfo
import android.content.pm.PackageManager
import android.media.AudioManager
import android.media.RingtoneManager
import android.os.Build
import android.os.Vibrator
import co.lorbemex.android.libs.logger.Logger

object ApplicationUtil {
    @JvmStatic
    fun getVersionWithCode(context: Context): String {
        // Example: version name 2.1 and code 42 give "2.1 (42)". If reading the code throws, the
        // whole result is "Unknown Version", even when the name could be read.
        return try {
            getVersionName(context) + " (" + (context.applicationContext.packageManager).run {
                // From API 28 the long version code is used; older releases read the deprecated
                // int field and widen it to Long.
                @Suppress("DEPRECATION")
                if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.P) {
                    getPackageInfo(context.applicationContext.packageName, 0).longVersionCode
                } else {
                    getPackageInfo(context.applicationContext.packageName, 0).versionCode.toLong()
                }
            } + ")"
        } catch (e: Exception) {
            "Unknown Version"
        }
    }

    @JvmStatic
    fun getVersionName(context: Context): String {
        // A null versionName gives the same fallback as a failed lookup.
        return try {
            (context.applicationContext.packageManager.getPackageInfo(
                context.applicationContext.packageName,
                0
            ).versionName) ?: "Unknown Version"
        } catch (e: Exception) {
            "Unknown Version"
        }
    }

    @JvmStatic
    fun getStringResourceByName(context: Context, resourceName: String): String? {
        val apiResource = context.resources.getIdentifier(
            resourceName,
            "string",
            context.packageName
        )
        // getIdentifier returns 0 when no string of that name exists in the app package, and that
        // case gives null.
        return if (apiResource == 0) {
            null
        } else {
            context.getString(apiResource)
        }
    }

    @JvmStatic
    fun isAppInForeground(context: Context): Boolean {
        // If the system returns no process list, the app counts as not in the foreground.
        val appProcesses =
            (context.applicationContext.getSystemService(Context.ACTIVITY_SERVICE) as ActivityManager).runningAppProcesses
                ?: return false
        for (appProcess in appProcesses) {
            // A process counts only if it is in the foreground and its package list holds this
            // app's package; another app in the foreground does not count.
            if (appProcess.importance == ActivityManager.RunningAppProcessInfo.IMPORTANCE_FOREGROUND) {
                for (activeProcess in appProcess.pkgList) {
                    if (activeProcess == context.packageName) {
                        return true
                    }
                }
            }
        }
        return false
    }

    @JvmStatic
    fun getMetaData(context: Context, key: String): String? {
        var value: String? = null
        try {
            val packageName = context.applicationContext.packageName
            // A missing application info or meta-data bundle gives null, and so does a key absent
            // from the bundle; lookup exceptions are logged and also give null.
            val ai: ApplicationInfo? = context.applicationContext.packageManager.getApplicationInfo(
                packageName,
                PackageManager.GET_META_DATA
            )
            if (ai == null) return null
            val bundle = ai.metaData ?: return null
            value = bundle.getString(key)
        } catch (e: PackageManager.NameNotFoundException) {
            Logger.warning(e, "%s not found", key)
        } catch (e: NullPointerException) {
            Logger.warning(e, "%s not found", key)
        }
        return value
    }

    @JvmStatic
    fun getAppName(context: Context): String {
        val packageManager = context.packageManager
        // If the package cannot be found, the label falls back to "Unknown".
        val applicationInfo: ApplicationInfo? = try {
            packageManager.getApplicationInfo(context.applicationInfo.packageName, 0)
        } catch (e: PackageManager.NameNotFoundException) {
            null
        }
        return (if (applicationInfo != null) packageManager.getApplicationLabel(applicationInfo) else "Unknown") as String
    }

    @JvmStatic
    fun isKeyguardLocked2(context: Context): Boolean {
        val keyguardManager =
            context.getSystemService(Context.KEYGUARD_SERVICE) as KeyguardManager
        return keyguardManager.isKeyguardLocked
    }

    @JvmStatic
    fun notifyUser(context: Context) {
        val audioManager =
            context.applicationContext.getSystemService(Context.AUDIO_SERVICE) as? AudioManager

        // Only the vibrate and normal ringer modes do anything; silent mode or a missing audio
        // service plays no cue.
        when (audioManager?.ringerMode) {
            AudioManager.RINGER_MODE_VIBRATE -> {
                val vibrator =
                    context.applicationContext.getSystemService(Context.VIBRATOR_SERVICE) as? Vibrator
                // Vibrates once for 500 milliseconds.
                vibrator?.vibrate(500)
            }

            AudioManager.RINGER_MODE_NORMAL -> {
                try {
                    // Plays the default notification sound; any failure is printed and swallowed.
                    val notification = RingtoneManager.getDefaultUri(RingtoneManager.TYPE_NOTIFICATION)
                    val r = RingtoneManager.getRingtone(context.applicationContext, notification)
                    r.play()
                } catch (e: Exception) {
                    e.printStackTrace()
                }
            }
        }
    }
}
