/*
 * Route for the image viewer that carries the full image list and the index to open first, and
 * also implements AnalyticsEventProvider.
 */
package com.renmero.mobile.android.feature.product.imagedetails.ui

import com.renmero.mobile.android.feature.product.details.ui.AnalyticsEventProvider
import kotlinx.serialization.Serializable

@Serializable
internal data class ImageDetailsWithData(
    val startingPosition: Int,
    val data: List<ImageDetailsData>,
) : AnalyticsEventProvider
