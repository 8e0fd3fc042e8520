/*
 * Serializable network payload that holds a checkout window as two times of day.
 */
package com.renmero.mobile.android.core.common.data.datasource.network.dto

import java.time.LocalTime
import kotlinx.serialization.Contextual
import kotlinx.serialization.Serializable

/**
 * LocalTime has no built-in serializer, so the Json instance needs a contextual one registered.
 */
@Serializable
data class CheckoutTimeRestrictionDto(
    @Contextual val checkoutFrom: LocalTime,
    @Contextual val checkoutTo: LocalTime
)
