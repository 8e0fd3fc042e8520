package com.renmero.mobile.android.googleanalytics

import kotlinx.serialization.Serializable

/** The category a Google Analytics event is filed under (checkout progress events: Order). */
@Serializable
enum class EventCategory {
    Order,
}
