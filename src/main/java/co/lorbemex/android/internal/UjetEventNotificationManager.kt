/*
 * Tracks whether a communication session is active and forwards session and message-link events to
 * the listener registered in UjetInternal, with payloads built by EventNotificationDataHelper.
 * onSessionStarted and onSessionEnded must alternate. A repeated start, or an end without a start,
 * is logged and ignored. The resume flag and resume data are set from outside this class and are
 * read only when a session starts.
 */
package co.lorbemex.android.internal

import co.lorbemex.android.UjetEventListener
import co.lorbemex.android.UjetEventType
import co.lorbemex.android.app.common.SessionEventData
import co.lorbemex.android.common.util.EventNotificationDataHelper
import co.lorbemex.android.libs.logger.Logger

import java.util.HashMap

class UjetEventNotificationManager {
    @JvmField
    var sessionActive = false

    @JvmField
    var sessionResumed = false

    @JvmField
    var sessionPaused = false

    @JvmField
    var sessionResumeData = ""

    fun onSessionEnded(sessionEventData: SessionEventData) {
        if (!sessionActive) {
            Logger.warning("communicationSessionEnded called before communicationSessionStarted")
            return
        }

        // The flag is cleared before the listener is looked up, so the session counts as ended
        // even when no listener is registered.
        sessionActive = false
        val ujetEventListener: UjetEventListener? = UjetInternal.ujetEventListener
        if (ujetEventListener != null) {
            val type = UjetEventType.SessionEnded
            ujetEventListener.onEvent(
                type,
                EventNotificationDataHelper.createSessionEventMap(
                    type,
                    sessionEventData
                )
            )
        }
    }

    fun onSessionStarted(sessionEventData: SessionEventData) {
        if (sessionActive) {
            Logger.warning("Duplicate call to communicationSessionStarted")
            return
        }

        sessionActive = true
        val ujetEventListener: UjetEventListener? = UjetInternal.ujetEventListener
        if (ujetEventListener != null) {
            val type = UjetEventType.SessionCreated
            ujetEventListener.onEvent(
                type, EventNotificationDataHelper.createSessionEventMap(
                    type, sessionEventData
                )
            )
        }

        // sessionResumed is not cleared here. While it stays true, every later start also sends
        // SessionResumed with the same sessionResumeData.
        if (sessionResumed) {
            val resumedListener: UjetEventListener? = UjetInternal.ujetEventListener
            if (resumedListener != null) {
                val type = UjetEventType.SessionResumed
                resumedListener.onEvent(
                    type, EventNotificationDataHelper.createEventMap(
                        type, sessionResumeData
                    )
                )
            }
        }
    }

    companion object {
        @Volatile
        @JvmField
        var instance: UjetEventNotificationManager? = null

        /**
         * Static and stateless, so it works without a manager instance. The event is dropped
         * without notice when no listener is set.
         */
        @JvmStatic
        fun notifyMessageLinkClicked(data: HashMap<*, *>) {
            val ujetEventListener: UjetEventListener? = UjetInternal.ujetEventListener
            ujetEventListener?.onEvent(UjetEventType.MessageLinkClicked, data)
        }
    }
}
