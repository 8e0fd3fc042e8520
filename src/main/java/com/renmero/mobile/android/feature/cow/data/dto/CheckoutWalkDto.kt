/*
 * Serializable wrapper around a list of PageDto entries; pages has no default value.
 */
package com.renmero.mobile.android.feature.cow.data.dto

import kotlinx.serialization.Serializable

@Serializable
data class CheckoutWalkDto(
    val pages: List<PageDto>,
)
