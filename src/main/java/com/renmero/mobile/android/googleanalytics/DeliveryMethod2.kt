/*
 * Delivery method values, serialized by kotlinx.serialization as their constant names.
 */
package com.renmero.mobile.android.googleanalytics

import kotlinx.serialization.Serializable

@Serializable
enum class DeliveryMethod2 {
    ClickAndCollect,
    HomeDelivery,
}
