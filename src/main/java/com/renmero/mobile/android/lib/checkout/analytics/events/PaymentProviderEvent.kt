package com.renmero.mobile.android.lib.checkout.analytics.events

import com.renmero.mobile.android.core.analytics.AnalyticsEvent
import java.util.UUID

/**
 * What the user did in the payment provider sheet, reported under the page view [uuid].
 */
class PaymentProviderEvent(
    val uuid: UUID,
    val action: Action,
) : AnalyticsEvent() {

    override val sessionId: UUID
        get() = uuid

    enum class Action {
        Start,
        Error,
    }
}
