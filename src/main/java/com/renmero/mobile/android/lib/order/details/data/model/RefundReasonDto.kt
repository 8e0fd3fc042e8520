/*
 * Serializable refund reason, visible only within its module: category and reason ids with their
 * descriptions, plus an optional free-text note.
 */
package com.renmero.mobile.android.lib.order.details.data.model

import kotlinx.serialization.Serializable

@Serializable
internal data class RefundReasonDto(
    val categoryId: String,
    val reasonId: String,
    val categoryDescription: String,
    val reasonDescription: String,
    val reasonNote: String?,
)
