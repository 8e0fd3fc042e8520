/*
 * Serializes the showing of the learn-more button as an event batch with one
 * LEARN_MORE_BUTTON_IMPRESSION entry, using the page view id as session id.
 */
package com.renmero.mobile.android.feature.promotion.analytics

import com.renmero.mobile.android.core.analytics.AnalyticsEvent
import com.renmero.mobile.android.core.analytics.events.EventBatch
import com.renmero.mobile.android.core.analytics.reporters.web.WebAnalyticsConfig
import com.renmero.mobile.android.core.analytics.reporters.web.WebEventSerializer
import com.renmero.mobile.android.feature.promotion.domain.OnboardingCardType
import java.util.UUID

data class OnboardingLearnMoreImpressionEvent(
  val pageViewId: UUID,
  val cardType: OnboardingCardType
) : AnalyticsEvent(), WebEventSerializer {

  override val sessionId: UUID
    get() = pageViewId

  /**
   * The single field uses the LOCATION key rather than TYPE, and its value is the card type's
   * analytics string, so the card type is what gets recorded as the location.
   */
  override fun serialize(config: WebAnalyticsConfig): String =
    EventBatch(
        sessionId = sessionId,
        impressions = listOf(
          EventBatch.ImpressionPayload(
            entryType = EventBatch.ImpressionPayload.EntryType.LEARN_MORE_BUTTON_IMPRESSION,
            entryFields = listOf(
              EventBatch.ImpressionPayload.EntryField(
                  EventBatch.ImpressionPayload.EntryField.EntryFieldKey.LOCATION,
                  cardType.toAnalyticsString()
              )
            )
          )
        )
    )
      .also {
        // Copying eventId onto the batch makes the serialized output carry this event's id.
        it.eventId = eventId
      }
      .serialize(config)
}
