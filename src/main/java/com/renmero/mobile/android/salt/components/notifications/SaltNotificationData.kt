/*
 * Holds one notification's id, status and text, its target and current visibility flags, and its
 * close and drag callbacks.
 */
package com.renmero.mobile.android.salt.components.notifications

import java.util.UUID

internal data class SaltNotificationData(
    val id: UUID,
    val status: NotificationStatus,
    val text: CharSequence,
    val targetVisibleState: Boolean = true,
    val currentVisibleState: Boolean = false,
    val closeAction: (UUID) -> Unit = {},
    val dragStarted: () -> Unit = {},
    val dragStopped: () -> Unit = {}
)
