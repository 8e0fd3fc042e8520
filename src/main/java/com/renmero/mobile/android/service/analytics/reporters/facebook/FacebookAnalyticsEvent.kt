package com.renmero.mobile.android.service.analytics.reporters.facebook

import android.os.Bundle

/**
 * Event name and parameters for the Facebook logger, which logs only events of [Type.Event].
 */
data class FacebookAnalyticsEvent(
    val eventName: String,
    val parameters: Bundle?,
    val type: Type = Type.Event,
) {
    enum class Type {
        Event,
    }
}
