package com.renmero.mobile.android.service.analytics

import java.util.UUID

/**
 * Base of the analytics events that AnalyticsManager hands to its reporters. Each event gets its
 * own id when it is created.
 */
abstract class Event {
    val eventId: String = UUID.randomUUID().toString()
}
