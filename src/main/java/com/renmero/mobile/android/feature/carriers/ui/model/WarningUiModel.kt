package com.renmero.mobile.android.feature.carriers.ui.model

import com.renmero.mobile.android.salt.components.notifications.NotificationStatus

/**
 * A warning shown on the slot booking screen: its message and the notification status it shows with.
 */
data class WarningUiModel(
    val message: String,
    val status: NotificationStatus,
)
