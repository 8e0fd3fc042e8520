/*
 * One event source value, Order, serialized as its constant name.
 */
package com.renmero.mobile.android.googleanalytics

import kotlinx.serialization.Serializable

@Serializable
enum class EventSource {
    Order,
}
