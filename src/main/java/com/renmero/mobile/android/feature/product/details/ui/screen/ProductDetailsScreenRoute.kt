/*
 * Serializable route object that names the product details destination and also acts as an
 * analytics event provider.
 */
package com.renmero.mobile.android.feature.product.details.ui.screen

import com.renmero.mobile.android.feature.product.details.ui.AnalyticsEventProvider
import kotlinx.serialization.Serializable

@Serializable
public object ProductDetailsScreen : AnalyticsEventProvider
