package com.renmero.mobile.android.core.common.domain.model.analytics

import com.renmero.mobile.android.googleanalytics.SharedItemDefinitionV1

/**
 * The Kotlin entry of AnalyticsProductMapper.toAnalyticsEvent (its compiled form), for the Kotlin
 * callers that import it as an extension: a null quantity falls back to the product's own; the
 * second value is the item's image count (the slot the Java form fills with it), the item index
 * staying the product's own.
 */
fun AnalyticsProductItem.toAnalyticsEvent(
    quantity: Int? = null,
    imageCount: Int? = null,
): SharedItemDefinitionV1 = AnalyticsProductMapper.toAnalyticsEvent(this, quantity, imageCount)
