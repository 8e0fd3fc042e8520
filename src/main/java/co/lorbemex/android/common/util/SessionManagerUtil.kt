package co.lorbemex.android.common.util

import android.content.Context
import co.lorbemex.android.UjetResponseCallback

/**
 * Holds what outlives one communication session: the session's manager and listener, and the
 * callback of a disconnect request, which is answered when the session is cleared.
 */
object SessionManagerUtil {

    /**
     * Told when the running session ends or is cleared.
     */
    fun interface SessionListener {
        fun onSessionEnded()
    }

    @JvmStatic
    var sessionManager: SessionListener? = null

    @JvmStatic
    var sessionListener: SessionListener? = null

    @JvmStatic
    var ujetResponseCallback: UjetResponseCallback? = null

    @JvmStatic
    fun setInstance(manager: SessionListener?) {
        sessionManager = manager
    }

    /**
     * Ends the session: its manager and listener are told.
     */
    @JvmStatic
    fun endSession() {
        sessionManager?.onSessionEnded()
        sessionListener?.onSessionEnded()
    }

    /**
     * Ends the session and drops its manager; a pending disconnect request is answered once.
     */
    @JvmStatic
    @JvmOverloads
    fun clearSession(context: Context? = null) {
        endSession()
        sessionManager = null
        val callback = ujetResponseCallback
        ujetResponseCallback = null
        callback?.onResponse()
    }
}
