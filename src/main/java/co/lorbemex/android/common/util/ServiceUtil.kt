package co.lorbemex.android.common.util

import android.app.ActivityManager
import android.content.Context

/**
 * Tells whether one of the app's own services is running.
 */
object ServiceUtil {

    @JvmStatic
    @Suppress("DEPRECATION")
    fun isServiceRunning(context: Context?, serviceClass: Class<*>): Boolean {
        val manager = context?.getSystemService(Context.ACTIVITY_SERVICE) as? ActivityManager ?: return false
        // getRunningServices still lists the caller's own services.
        return manager.getRunningServices(Int.MAX_VALUE).any { it.service.className == serviceClass.name }
    }
}
