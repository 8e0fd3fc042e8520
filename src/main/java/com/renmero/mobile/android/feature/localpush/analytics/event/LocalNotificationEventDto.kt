/*
 * A kotlinx.serialization payload that nests one event's fields under a single
 * localNotificationEvent property, so the property names become the encoded keys.
 */
package com.renmero.mobile.android.feature.localpush.analytics.event

import kotlinx.serialization.Serializable

@Serializable
internal data class LocalNotificationEventDto(
    val localNotificationEvent: Data,
) {

    /**
     * Only orderId may be null, and every other field must be supplied.
     */
    @Serializable
    internal data class Data(
        val id: String,
        val regionId: String,
        val eventType: String,
        val deviceId: String,
        val orderId: String?,
        val platform: String,
        val notificationId: String,
        val notificationType: String,
    )
}
