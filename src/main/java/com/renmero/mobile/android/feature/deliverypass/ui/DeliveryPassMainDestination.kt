/*
 * Serializable route key for the delivery pass main screen in the navigation graph.
 */
package com.renmero.mobile.android.feature.deliverypass.ui

import kotlinx.serialization.Serializable

@Serializable
data object DeliveryPassMainDestination
