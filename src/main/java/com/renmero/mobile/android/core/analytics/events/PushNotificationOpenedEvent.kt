/*
 * Serializes a push-notification-open event to JSON for the web reporter, using the device,
 * platform and message ids it was built with.
 */
package com.renmero.mobile.android.core.analytics.events

import com.renmero.mobile.android.core.analytics.AnalyticsEvent
import com.renmero.mobile.android.core.analytics.events.dto.PushNotificationEventDto
import com.renmero.mobile.android.core.analytics.reporters.web.WebAnalyticsConfig
import com.renmero.mobile.android.core.analytics.reporters.web.WebEventSerializer

/**
 * A push opened on this device: its device id, platform and push (comms message) id.
 */
class PushNotificationOpenedEvent(
    private val deviceId: String,
    private val platform: String,
    private val commsMessageId: String,
) : AnalyticsEvent(), WebEventSerializer {

    override fun serialize(config: WebAnalyticsConfig): String {
        // The config's endpoint fills the DTO's regionId. When the endpoint is null, an empty
        // string is sent instead.
        val regionId = config.endpoint ?: ""
        // The event type is always the fixed PUSH_NOTIFICATION_OPENED string, and the id comes
        // from eventIdString.
        return PushNotificationEventDto(
            PushNotificationEventDto.Data(
                id = eventIdString,
                regionId = regionId,
                deviceId = deviceId,
                platform = platform,
                eventType = "PUSH_NOTIFICATION_OPENED",
                commsMessageId = commsMessageId,
            ),
        ).let { config.serializeToJson(it, PushNotificationEventDto.serializer()) }
    }

    companion object
}
