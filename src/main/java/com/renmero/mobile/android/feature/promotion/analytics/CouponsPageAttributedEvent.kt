/*
 * Reports how many coupons a page offers as a web page attribute tied to the page view id, which
 * is also returned as the session id.
 */
package com.renmero.mobile.android.feature.promotion.analytics

import com.renmero.mobile.android.core.analytics.AnalyticsEvent
import com.renmero.mobile.android.core.analytics.reporters.web.WebSessionProvider
import com.renmero.mobile.android.webanalytics.CouponsAvailableEventV1
import com.renmero.mobile.android.webanalytics.CouponsAvailableEventV1PageAttribute
import com.renmero.mobile.android.webanalytics.EventTyped
import com.renmero.mobile.android.webanalytics.PageAttributeType
import java.util.UUID

data class CouponsPageAttributedEvent(
  val pageViewId: UUID,
  val couponCount: Int,
) : AnalyticsEvent(), WebSessionProvider {

  override val sessionId: UUID get() = pageViewId

  /**
   * The count goes out as a one-element list of strings, so 4 coupons become ["4"], inside a list
   * holding only this attribute.
   */
  override val session: EventTyped get() =
    CouponsAvailableEventV1(
      listOf(
        CouponsAvailableEventV1PageAttribute(PageAttributeType.CouponsAvailable, listOf(couponCount.toString())),
      ),
    )
}
