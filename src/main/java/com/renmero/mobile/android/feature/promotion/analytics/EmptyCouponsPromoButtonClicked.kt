/*
 * Serializes a click on the promotions button shown on an empty coupon page into a web page event
 * whose session is the page view id.
 */
package com.renmero.mobile.android.feature.promotion.analytics

import com.renmero.mobile.android.core.analytics.AnalyticsEvent
import com.renmero.mobile.android.core.analytics.events.PageEvent
import com.renmero.mobile.android.core.analytics.reporters.web.WebAnalyticsConfig
import com.renmero.mobile.android.core.analytics.reporters.web.WebEventSerializer
import java.util.UUID

data class EmptyCouponsPromoButtonClicked(
  val pageViewId: UUID,
) : AnalyticsEvent(), WebEventSerializer {

  override val sessionId: UUID
    get() = pageViewId

  override fun serialize(config: WebAnalyticsConfig): String =
      PageEvent(
          pageViewId = sessionId,
          type = PageEvent.Type(
              "EMPTY_COUPONS_PROMO_BUTTON_CLICKED",
              "After encountering an empty coupon page, the customer clicked the promotions button.",
          ),
      )
      .also {
        // Copying this event's eventId onto the PageEvent before serializing makes the output
        // carry the same id as this event.
        it.eventId = eventId
      }
      .serialize(config)
}
