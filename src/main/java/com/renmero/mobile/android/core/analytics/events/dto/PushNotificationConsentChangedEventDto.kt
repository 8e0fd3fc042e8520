/*
 * Holds the fields of a push-notification consent change in Data, nested under one
 * pushNotificationsPermissions property, so kotlinx.serialization writes them as a nested object.
 */
package com.renmero.mobile.android.core.analytics.events.dto

import kotlinx.serialization.Serializable

@Serializable
internal data class PushNotificationConsentChangedEventDto(
    val pushNotificationsPermissions: Data,
) {

    @Serializable
    data class Data(
        val id: String,
        val regionId: String,
        val customerId: String,
        val platform: String,
        val eventType: String,
    )
}
