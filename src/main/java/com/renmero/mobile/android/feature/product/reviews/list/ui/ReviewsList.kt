/*
 * Serializable route object for the reviews list destination, implementing AnalyticsEventProvider.
 */
package com.renmero.mobile.android.feature.product.reviews.list.ui

import com.renmero.mobile.android.feature.product.details.ui.AnalyticsEventProvider
import kotlinx.serialization.Serializable

@Serializable
internal data object ReviewsList : AnalyticsEventProvider
