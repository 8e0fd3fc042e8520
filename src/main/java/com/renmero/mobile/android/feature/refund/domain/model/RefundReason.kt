/*
 * Holds a refund reason's id and optional name, and shows the name when present or the id
 * otherwise.
 */
package com.renmero.mobile.android.feature.refund.domain.model

data class RefundReason(
    val id: String,
    val name: String?,
) {
    val displayName: String
        get() = name ?: id

    companion object {
        val UNSELECTED = RefundReason(
            id = "unselected",
            name = "unselected",
        )
    }
}
