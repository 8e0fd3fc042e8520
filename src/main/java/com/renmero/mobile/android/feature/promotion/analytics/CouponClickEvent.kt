/*
 * Describes a click on a coupon as one analytics event with two payloads: a Google Analytics
 * select-coupon event and a web page event, both built from the same coupon's promotion id. The
 * page view id also serves as the web session id, and both payloads are rebuilt from the fields on
 * each property read, so nothing is cached.
 */
package com.renmero.mobile.android.feature.promotion.analytics

import com.renmero.mobile.android.core.analytics.AnalyticsEvent
import com.renmero.mobile.android.core.analytics.reporters.firebase.FirebaseReporterConfig
import com.renmero.mobile.android.core.analytics.reporters.web.WebSessionProvider
import com.renmero.mobile.android.googleanalytics.GoogleAnalyticsEvent
import com.renmero.mobile.android.googleanalytics.SelectCouponEventV1
import com.renmero.mobile.android.lib.promotion.domain.Coupon
import com.renmero.mobile.android.webanalytics.CouponClickedEventV1
import com.renmero.mobile.android.webanalytics.CouponClickedEventV1PageEventAttributes
import com.renmero.mobile.android.webanalytics.EventTyped
import com.renmero.mobile.android.webanalytics.PageEventDescription
import com.renmero.mobile.android.webanalytics.PageEventType
import java.util.UUID

data class CouponClickEvent(
  val pageViewId: UUID,
  val coupon: Coupon,
  val sequence: Int,
) : AnalyticsEvent(),
  WebSessionProvider,
  FirebaseReporterConfig {

  override val sessionId: UUID get() = pageViewId

  /**
   * The coupon's position is sent as a Double, so a sequence of 3 arrives as 3.0, and the coupon
   * description becomes the event name.
   */
  override val config: GoogleAnalyticsEvent get() =
    SelectCouponEventV1(coupon.promotionId, sequence.toDouble(), name = coupon.description)

  override val session: EventTyped get() =
    CouponClickedEventV1(
      CouponClickedEventV1PageEventAttributes(coupon.promotionId),
      PageEventDescription.UserClickedOnACouponPresentedToThem,
      PageEventType.CouponClicked,
    )
}
