/*
 * Nests the Data fields under pushNotificationEvent for kotlinx.serialization; Data carries
 * deviceId and commsMessageId where the consent event carries customerId.
 */
package com.renmero.mobile.android.core.analytics.events.dto

import kotlinx.serialization.Serializable

@Serializable
internal data class PushNotificationEventDto(
    val pushNotificationEvent: Data,
) {

    @Serializable
    data class Data(
        val id: String,
        val regionId: String,
        val deviceId: String,
        val platform: String,
        val eventType: String,
        val commsMessageId: String,
    )
}
