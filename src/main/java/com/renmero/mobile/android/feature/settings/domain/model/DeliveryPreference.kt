package com.renmero.mobile.android.feature.settings.domain.model

/**
 * One delivery preference as the server lists it: its key, the texts shown for it and its raw value.
 */
data class DeliveryPreference(
    val key: String,
    val description: String,
    val text: String,
    val value: String,
)
