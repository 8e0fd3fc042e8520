package com.renmero.mobile.android.core.analytics.events

import com.renmero.mobile.android.core.analytics.AnalyticsEvent
import com.renmero.mobile.android.core.analytics.events.dto.PushNotificationEventDto
import com.renmero.mobile.android.core.analytics.reporters.web.WebAnalyticsConfig
import com.renmero.mobile.android.core.analytics.reporters.web.WebEventSerializer

/**
 * The push notification title is sent as additionalInfo.
 */
class PushNotificationOpenedEvent(
    private val notificationId: String,
    private val campaign: String,
    private val title: String,
) : AnalyticsEvent(), WebEventSerializer {

    override fun serialize(config: WebAnalyticsConfig): String {
        // A null endpoint yields an empty region string, so the region field is never null in the
        // output.
        val regionId = config.endpoint ?: ""
        return PushNotificationEventDto(
            PushNotificationEventDto.PushNotificationEvent(
                eventId = eventIdString,
                region = regionId,
                notificationId = notificationId,
                campaign = campaign,
                type = "PUSH_NOTIFICATION_OPENED",
                additionalInfo = title,
            ),
        ).let { config.serializeToJson(it, PushNotificationEventDto.serializer()) }
    }

    /**
     * Empty companion object, so extensions can be declared on the companion.
     */
    companion object
}
