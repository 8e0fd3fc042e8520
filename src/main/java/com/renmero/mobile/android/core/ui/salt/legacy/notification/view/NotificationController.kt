/*
 * Holds the one notification to show as a StateFlow, or null when none is shown. Each setData call
 * tags its notification with a fresh random id. The timed auto-clear and the notification's own
 * dismiss callback clear the state only while that id is still current, so a newer notification is
 * never removed by an older one's timer. clear() drops whatever is shown.
 */
package com.renmero.mobile.android.core.ui.salt.legacy.notification.view

import com.renmero.mobile.android.core.ui.salt.legacy.notification.NotificationData
import java.util.UUID
import kotlinx.coroutines.delay
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.asStateFlow

class NotificationController {

    private val mutableState = MutableStateFlow<NotificationData?>(null)
    val stateFlow = mutableState.asStateFlow()

    private var currentShowId: UUID? = null

    suspend fun setData(
        status: NotificationData.Status,
        text: CharSequence,
        showCloseButton: Boolean = false,
        closeOnTap: Boolean = true,
        durationMillis: Long = 4000,
        tapAction: () -> Unit = {}
    ) {
        // Overwriting the id turns every earlier pending timer or dismiss callback into a no-op.
        val newShowId = UUID.randomUUID().also { currentShowId = it }
        mutableState.value = NotificationData(status, text, showCloseButton, closeOnTap, { clearIfCurrent(newShowId) }, tapAction)
        // 0 keeps the notification until it is dismissed or replaced. Otherwise the caller stays
        // suspended for the whole duration, 4000 ms by default.
        if (durationMillis != 0L) {
            delay(durationMillis)
            clearIfCurrent(newShowId)
        }
    }

    // The callers' short form: a tap dismisses the notification only when dismissIfClicked is set.
    suspend fun show(status: NotificationData.Status, text: CharSequence, dismissIfClicked: Boolean = false) =
        setData(status, text, closeOnTap = dismissIfClicked)

    fun clear() {
        // Nulling the id also makes any later clearIfCurrent call do nothing.
        currentShowId = null
        mutableState.value = null
    }

    private fun clearIfCurrent(showId: UUID) {
        if (showId == currentShowId) {
            mutableState.value = null
        }
    }

    companion object
}
