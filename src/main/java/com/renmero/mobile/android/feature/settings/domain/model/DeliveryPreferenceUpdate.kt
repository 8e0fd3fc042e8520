package com.renmero.mobile.android.feature.settings.domain.model

/**
 * A new raw value for the delivery preference with this key.
 */
data class DeliveryPreferenceUpdate(
    val key: String,
    val value: String,
)
