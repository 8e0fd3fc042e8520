package com.renmero.mobile.android.lib.giftcards.ui.model

import com.renmero.mobile.android.salt.components.notifications.NotificationStatus

/**
 * One gift card notification: its severity, the text shown and the key of the event or coverage
 * status it came from (feature GiftCardUiMapper builds it).
 */
data class GiftCardUiModel(
    val severity: NotificationStatus,
    val message: String,
    val infoKey: String,
)
