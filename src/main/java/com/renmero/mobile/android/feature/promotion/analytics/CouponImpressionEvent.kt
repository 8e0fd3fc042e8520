/*
 * Records that a coupon was shown, emitting a Google Analytics view-coupon event and a web
 * impression event carrying one page component with the coupon's amount, id, name, position and
 * due date. The page view id doubles as the web session id, and both payloads are rebuilt on each
 * property read.
 */
package com.renmero.mobile.android.feature.promotion.analytics

import com.renmero.mobile.android.core.analytics.AnalyticsEvent
import com.renmero.mobile.android.core.analytics.reporters.firebase.FirebaseReporterConfig
import com.renmero.mobile.android.core.analytics.reporters.web.WebSessionProvider
import com.renmero.mobile.android.googleanalytics.GoogleAnalyticsEvent
import com.renmero.mobile.android.googleanalytics.ViewCouponEventV1
import com.renmero.mobile.android.lib.promotion.domain.Coupon
import com.renmero.mobile.android.webanalytics.ComponentType
import com.renmero.mobile.android.webanalytics.CouponImpressionEventV1
import com.renmero.mobile.android.webanalytics.CouponImpressionEventV1Fields
import com.renmero.mobile.android.webanalytics.CouponImpressionEventV1PageComponent
import com.renmero.mobile.android.webanalytics.EventTyped
import java.time.temporal.ChronoUnit
import java.util.UUID
import kotlin.time.Clock
import kotlin.time.ExperimentalTime
import kotlin.time.toJavaInstant

data class CouponImpressionEvent(
  val pageViewId: UUID,
  val coupon: Coupon,
  val sequence: Int,
) : AnalyticsEvent(),
  WebSessionProvider,
  FirebaseReporterConfig {

  override val sessionId: UUID get() = pageViewId

  override val config: GoogleAnalyticsEvent get() =
    ViewCouponEventV1(coupon.promotionId, sequence.toDouble(), name = coupon.description)

  /**
   * The timestamp is taken when session is read, not when the event is created, so two reads can
   * differ; truncating to whole seconds drops the fraction, so an instant at 5.789 seconds prints
   * as 5 seconds with no decimal part.
   */
  @OptIn(ExperimentalTime::class)
  override val session: EventTyped get() =
    CouponImpressionEventV1(
      listOf(
        CouponImpressionEventV1PageComponent(
          Clock.System.now().toJavaInstant().truncatedTo(ChronoUnit.SECONDS).toString(),
          CouponImpressionEventV1Fields(
            amountOff = coupon.value,
            couponID = coupon.promotionId,
            couponName = coupon.description,
            sequence = sequence,
            useByDate = coupon.dueDate.toString(),
          ),
          ComponentType.CouponImpression,
        ),
      ),
    )
}
