/*
 * Kotlinx-serializable network model of a sort option, its message text and selection flag.
 */
package com.renmero.mobile.android.core.common.data.datasource.network.dto.product

import kotlinx.serialization.Serializable

@Serializable
data class SortOptionDto(
    val sortOptionId: String,
    val message: String,
    val selected: Boolean,
)
