/*
 * Serializes the closing of a coupon onboarding card into a web page event whose single TYPE
 * attribute names the card type, with the page view id as session id.
 */
package com.renmero.mobile.android.feature.promotion.analytics

import com.renmero.mobile.android.core.analytics.AnalyticsEvent
import com.renmero.mobile.android.core.analytics.events.PageEvent
import com.renmero.mobile.android.core.analytics.reporters.web.WebAnalyticsConfig
import com.renmero.mobile.android.core.analytics.reporters.web.WebEventSerializer
import com.renmero.mobile.android.feature.promotion.domain.OnboardingCardType
import java.util.UUID

data class OnboardingCardClosedEvent(
  val pageViewId: UUID,
  val cardType: OnboardingCardType
) : AnalyticsEvent(), WebEventSerializer {

  override val sessionId: UUID
    get() = pageViewId

  /**
   * The event itself is passed into PageEvent ahead of the session id and type strings; the card
   * type reaches the output only as its toAnalyticsString value.
   */
  override fun serialize(config: WebAnalyticsConfig): String =
    PageEvent(
        this,
        sessionId,
        "ONBOARDING_CARD_CLOSED",
        "User closed coupon onboarding card",
        listOf(
          PageEvent.PageAttribute("TYPE", cardType.toAnalyticsString())
        )
    ).serialize(config)
}
