/*
 * Represents an analytics share-button event that carries an id, a name and a type along with its
 * fixed event name.
 */
package com.renmero.mobile.android.googleanalytics

import kotlinx.serialization.Serializable

@Serializable
public data class SelectShareButtonEventV1(
  val id: String,
  val name: String,
  val type: String
): GoogleAnalyticsEvent {
  override val event: String = "select_share_button"
}
