package com.renmero.mobile.android.lib.basket.domain.model

import com.renmero.mobile.android.salt.components.notifications.NotificationStatus

/**
 * The notification a basket comparison gives (BasketComparator, under the name BasketComparison there): its status and
 * text, as MinSpendNotificationUseCase builds it and the basket view models show it.
 */
data class BasketNotification(val status: NotificationStatus, val text: CharSequence)
