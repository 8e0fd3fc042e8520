/*
 * Reports a view of promotion details only as a Google Analytics event, passing the retailer
 * promotion id, name and promotion type through unchanged; it provides no session id and no web
 * payload.
 */
package com.renmero.mobile.android.feature.promotion.analytics

import com.renmero.mobile.android.core.analytics.AnalyticsEvent
import com.renmero.mobile.android.core.analytics.reporters.firebase.FirebaseReporterConfig
import com.renmero.mobile.android.googleanalytics.GoogleAnalyticsEvent
import com.renmero.mobile.android.googleanalytics.ViewPromotionDetailsEventV1

data class ViewPromotionDetailsEvent(
  val retailerPromotionId: String,
  val name: String,
  val promotionType: String,
) : AnalyticsEvent(),
  FirebaseReporterConfig {

  override val config: GoogleAnalyticsEvent get() = ViewPromotionDetailsEventV1(retailerPromotionId, name, promotionType)
}
