/*
 * Keeps an ordered list of notifications in a state flow and hides each one after a delay taken
 * from durationProvider. Each timer is tracked per id in dismissJobs. Adding a notification either
 * replaces a matching entry that is still meant to be shown, giving it a fresh id and a restarted
 * timer, or appends a new entry. When a timer ends, or the close action runs, the entry stays in
 * the list and only its targetVisibleState becomes false. Drag callbacks cancel the timer while
 * dragging and restart it at full length on release.
 */
package com.renmero.mobile.android.salt.components.notifications

import java.util.UUID
import kotlinx.coroutines.CoroutineDispatcher
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Job
import kotlinx.coroutines.delay
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.StateFlow
import kotlinx.coroutines.flow.asStateFlow
import kotlinx.coroutines.flow.update
import kotlinx.coroutines.launch

internal class SaltNotificationManager(
    dispatcher: CoroutineDispatcher,
    val durationProvider: () -> Long,
) : NotificationHandler {

    private val notificationsState: MutableStateFlow<NotificationList> = MutableStateFlow(NotificationList(emptyList()))
    internal val notificationsFlow = notificationsState.asStateFlow()

    /**
     * Each entry keeps the notification's data and duration so that restartTimer can relaunch the
     * timer; its job is null when the duration is zero.
     */
    private var dismissJobs: MutableMap<UUID, NotificationState> = mutableMapOf()

    private val scope: CoroutineScope = CoroutineScope(dispatcher)

    override fun addNotification(status: NotificationStatus, text: CharSequence, closeAction: () -> Unit) {
        // Read once, so both the replace path and the append path use the same duration.
        val duration = durationProvider()
        val notifications = notificationsState.value.items
        // Only entries still meant to be shown can match, so an already hidden notification with
        // the same status and text gets a new entry instead of being replaced.
        notifications.forEachIndexed { index, saltNotificationData ->
            if (saltNotificationData.status == status &&
                saltNotificationData.text == text &&
                saltNotificationData.targetVisibleState
            ) {
                cancelTimer(saltNotificationData.id)
                // The replacement gets a new id, and the old id's job and map entry were dropped
                // just above; the copied closeAction still works because it hides by the id it is
                // passed.
                val newNotificationId = UUID.randomUUID()
                val newNotificationData = saltNotificationData.copy(
                    id = newNotificationId,
                    dragStarted = {
                        dismissJobs[newNotificationId]?.job?.cancel()
                    },
                    dragStopped = {
                        restartTimer(newNotificationId)
                    },
                )
                // The index comes from the snapshot read before this update, and the entry keeps
                // its position in the list.
                notificationsState.update { state -> state.withItems(state.items.toMutableList().also { it[index] = newNotificationData }) }
                val notificationData = startTimer(newNotificationData, duration)
                dismissJobs[newNotificationId] = notificationData
                return
            }
        }
        val notificationData = createNotification(status, text, closeAction)
        dismissJobs[notificationData.id] = startTimer(notificationData, duration)
        // The timer entry is registered before the item is appended, so the drag callbacks can
        // already find it by id.
        notificationsState.value = notificationsState.value + notificationData
    }

    override fun observeNotifications(): StateFlow<NotificationList> = notificationsFlow

    /**
     * Sets currentVisibleState to true on the matching entry only; the timer is left running, and
     * an unknown id changes nothing.
     */
    override fun dismissNotification(uuid: UUID) {
        notificationsState.update { state ->
            NotificationList(
                state.items.map {
                    if (it.id == uuid) {
                        it.copy(currentVisibleState = true)
                    } else {
                        it
                    }
                },
            )
        }
    }

    private fun cancelTimer(uuid: UUID) {
        dismissJobs[uuid]?.job?.cancel()
        dismissJobs.remove(key = uuid)
    }

    private fun createNotification(
        status: NotificationStatus,
        text: CharSequence,
        onDismiss: () -> Unit
    ): SaltNotificationData {
        val uuid = UUID.randomUUID()
        // closeAction hides the entry by the id it receives and then calls the caller's onDismiss;
        // the drag callbacks capture uuid.
        return SaltNotificationData(
            id = uuid,
            status = status,
            text = text,
            closeAction = {
                hideNotification(uuid = it)
                onDismiss()
            },
            dragStarted = {
                dismissJobs[uuid]?.job?.cancel()
            },
            dragStopped = {
                restartTimer(uuid)
            },
        )
    }

    private fun hideNotification(uuid: UUID) {
        notificationsState.update { state ->
            val items = state.items
            val newItems = items.toMutableList()
            val dismissedIndex = items.indexOfFirst { it.id == uuid }
            // indexOfFirst gives -1 for an unknown id, and getOrNull(-1) is null, so nothing
            // changes in that case.
            newItems.getOrNull(dismissedIndex)?.let { newItems[dismissedIndex] = it.copy(targetVisibleState = false) }
            state.withItems(newItems)
        }
    }

    private fun restartTimer(uuid: UUID) {
        // Returns without doing anything for ids that have no timer entry, such as after clear or
        // cancelTimer.
        val currentNotification = dismissJobs[uuid] ?: return
        currentNotification.job?.cancel()
        // Restarts from the full stored duration, not the time that was left: with 3000 ms and a
        // drag starting after 2000 ms, the entry hides 3000 ms after release.
        dismissJobs[uuid] = startTimer(currentNotification.data, currentNotification.durationMillis)
    }

    private fun startTimer(notificationData: SaltNotificationData, durationMillis: Long): NotificationState {
        // A zero duration keeps the notification until it is closed
        if (durationMillis == 0L) {
            return NotificationState(notificationData, durationMillis, null)
        }
        // The job runs on the dispatcher-backed scope and, after the delay, only hides the entry;
        // its dismissJobs entry stays in place.
        val job: Job = scope.launch {
            delay(durationMillis)
            hideNotification(notificationData.id)
        }
        return NotificationState(notificationData, durationMillis, job)
    }

    override fun removeNotification(uuid: UUID) {
        notificationsState.update { state -> state.removing { it.id != uuid } }
    }

    override fun clear() {
        notificationsState.value = NotificationList(emptyList())
        // Every job is cancelled before the map is replaced, so no earlier timer can fire after
        // the reset.
        dismissJobs.values.forEach { it.job?.cancel() }
        dismissJobs = mutableMapOf()
    }

    private data class NotificationState(
        val data: SaltNotificationData,
        val durationMillis: Long,
        val job: Job? = null
    )
}
