/*
 * Builds the JSON string stored for one session-aware analytics event. The factory payload is
 * merged with the event's session object, and session keys win on collision because they are added
 * last. The merged map goes through PageEventTransformer keyed by the session's eventType. It is
 * then wrapped in a one-key object named by that type, for example {"pageEvent":{...}}.
 */
package com.renmero.mobile.android.feature.analytics.reporters.webanalytics

import com.renmero.mobile.android.core.analytics.AnalyticsEvent
import com.renmero.mobile.android.core.analytics.reporters.web.WebSessionProvider
import kotlinx.serialization.encodeToString
import kotlinx.serialization.json.Json
import kotlinx.serialization.json.JsonObject
import kotlinx.serialization.json.encodeToJsonElement
import kotlinx.serialization.json.jsonObject
import kotlinx.serialization.serializer

class WebAnalyticsEncoder(private val json: Json, private val payloadBuilder: WebAnalyticsEventFactory) {

    fun encode(e: AnalyticsEvent, sessionId: String): String {
        val payload = payloadBuilder.createPayload(e, sessionId)
        // The cast throws for events that are not WebSessionProvider; the reporter only calls
        // encode from that branch and catches failures.
        val sessionData = (e as WebSessionProvider).session
        // Serializer lookup by the runtime class means the concrete session type's fields are
        // encoded, not only those of a declared supertype.
        val payloadStrings = json.encodeToJsonElement(serializer(sessionData.javaClass), sessionData).jsonObject
            // remove "eventType" value - it should not exist at the root level
            .filterKeys { it != "eventType" }
        val transformedPayload = PageEventTransformer.applyEventTransform(
            sessionData.eventType,
            json.encodeToJsonElement(payload).jsonObject + payloadStrings
        )

        val resultMap = JsonObject(mapOf(sessionData.eventType to JsonObject(transformedPayload)))

        return json.encodeToString(resultMap)
    }

    companion object
}
