/*
 * Stateless serializable singleton event whose only data is its fixed event name.
 */
package com.renmero.mobile.android.googleanalytics

import kotlinx.serialization.Serializable

@Serializable
object CreateListEventV1 : GoogleAnalyticsEvent {

    override val event: String = "create_list"
}
