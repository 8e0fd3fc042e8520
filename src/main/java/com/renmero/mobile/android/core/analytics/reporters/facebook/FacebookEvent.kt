package com.renmero.mobile.android.core.analytics.reporters.facebook

import android.os.Bundle

/**
 * One event for the Facebook SDK: a plain named event, or a purchase (logged with the amount and
 * currency read from [bundle]).
 */
class FacebookEvent(
    type: FacebookEventType,
    val eventName: String,
    params: Bundle?,
) {
    val eventType: FacebookEventType = type
    val bundle: Bundle? = params

    enum class FacebookEventType {
        Event,
        Purchase,
    }
}
