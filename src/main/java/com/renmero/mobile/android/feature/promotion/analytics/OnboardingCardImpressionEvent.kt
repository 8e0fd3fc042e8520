/*
 * Serializes the showing of a coupon onboarding card as an event batch holding one impression of
 * type COUPON_ONBOARDING_CARD_IMPRESSION, whose only field is TYPE set to the card's analytics
 * string. The page view id is used as the batch's session id.
 */
package com.renmero.mobile.android.feature.promotion.analytics

import com.renmero.mobile.android.core.analytics.AnalyticsEvent
import com.renmero.mobile.android.core.analytics.events.EventBatch
import com.renmero.mobile.android.core.analytics.reporters.web.WebAnalyticsConfig
import com.renmero.mobile.android.core.analytics.reporters.web.WebEventSerializer
import com.renmero.mobile.android.feature.promotion.domain.OnboardingCardType
import java.util.UUID

data class OnboardingCardImpressionEvent(
  val pageViewId: UUID,
  val cardType: OnboardingCardType
) : AnalyticsEvent(), WebEventSerializer {

  override val sessionId: UUID
    get() = pageViewId

  override fun serialize(config: WebAnalyticsConfig): String =
    EventBatch(
        sessionId = sessionId,
        impressions = listOf(
          EventBatch.ImpressionPayload(
            entryType = EventBatch.ImpressionPayload.EntryType.COUPON_ONBOARDING_CARD_IMPRESSION,
            entryFields = listOf(
              EventBatch.ImpressionPayload.EntryField(
                  EventBatch.ImpressionPayload.EntryField.EntryFieldKey.TYPE,
                  cardType.toAnalyticsString()
              )
            )
          )
        )
    )
      .also {
        // The batch takes this event's eventId before serializing, so the output carries the same
        // id as this event.
        it.eventId = eventId
      }
      .serialize(config)
}
