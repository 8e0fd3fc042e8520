/*
 * Represents an analytics promotion-code event, with serial names mapping the Kotlin properties to
 * snake_case keys.
 */
package com.renmero.mobile.android.googleanalytics

import kotlinx.serialization.SerialName
import kotlinx.serialization.Serializable

@Serializable
public data class UsePromotionCodeEventV1(
  @SerialName("group_id") val groupID: String? = null,
  val id: String,
  @SerialName("osp_transaction_id") val ospTransactionID: String
): GoogleAnalyticsEvent {
  override val event: String = "use_promotion_code"
}
