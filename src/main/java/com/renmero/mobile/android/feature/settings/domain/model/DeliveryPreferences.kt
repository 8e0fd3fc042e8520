package com.renmero.mobile.android.feature.settings.domain.model

/**
 * The delivery preference updates sent in one request, in order.
 */
data class DeliveryPreferences(
    val items: List<DeliveryPreferenceUpdate>,
)
