package com.renmero.mobile.android.feature.user.analytics

import com.renmero.mobile.android.core.analytics.AnalyticsEvent

/**
 * The signed-in customer's retailer id, registered as an analytics event after a tracked user fetch (written
 * from its caller CurrentUserRepository, which builds it with userId and hands it to EventIdProvider.createEventId).
 */
data class UserIdEvent(val userId: String) : AnalyticsEvent()
