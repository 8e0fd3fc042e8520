/*
 * Serializable value holding the image index the detail screen opens at, implementing
 * AnalyticsEventProvider.
 */
package com.renmero.mobile.android.feature.product.imagedetails.ui

import com.renmero.mobile.android.feature.product.details.ui.AnalyticsEventProvider
import kotlinx.serialization.Serializable

@Serializable
data class ImageDetails(
    val startingPosition: Int,
) : AnalyticsEventProvider
