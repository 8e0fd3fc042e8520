/*
 * Exposes a notification list to observers through the NotificationHandler interface. The list is
 * wrapped once, from the constructor argument, in a MutableStateFlow that is stored under the
 * read-only StateFlow type. Observers get that same flow from observeNotifications.
 */
package com.renmero.mobile.android.core.ui.salt.notification

import com.renmero.mobile.android.salt.components.notifications.NotificationHandler
import com.renmero.mobile.android.salt.components.notifications.NotificationList
import com.renmero.mobile.android.salt.components.notifications.NotificationStatus
import com.renmero.mobile.android.salt.components.notifications.SaltNotificationData
import java.util.UUID
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.StateFlow

internal class NotificationState(
    initialNotifications: List<SaltNotificationData> = emptyList()
) : NotificationHandler {

    /**
     * The field is typed as StateFlow, so code in this class cannot assign a new value through it,
     * and observers receive the NotificationList built from initialNotifications.
     */
    private val state: StateFlow<NotificationList> = MutableStateFlow(NotificationList(initialNotifications))

    override fun observeNotifications(): StateFlow<NotificationList> = state
    override fun addNotification(
        status: NotificationStatus,
        title: CharSequence,
        onClick: () -> Unit
    ) = Unit

    override fun removeNotification(id: UUID) = Unit
    override fun dismissNotification(id: UUID) = Unit
    override fun clear() = Unit
}
