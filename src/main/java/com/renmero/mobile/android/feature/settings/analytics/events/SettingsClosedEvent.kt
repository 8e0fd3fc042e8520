package com.renmero.mobile.android.feature.settings.analytics.events

import com.renmero.mobile.android.core.analytics.AnalyticsEvent
import java.util.UUID

/**
 * Records that the settings were closed from the more screen, identified only by the page view it
 * happened in. No reporter name is given to it anywhere, so it is not serialized for a reporter.
 */
data class SettingsClosedEvent(val pageViewId: UUID) : AnalyticsEvent()
