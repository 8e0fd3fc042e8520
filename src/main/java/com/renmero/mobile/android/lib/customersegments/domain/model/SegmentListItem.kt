/*
 * Holds one customer segment's name and optional short codes for a list.
 */
package com.renmero.mobile.android.lib.customersegments.domain.model

data class SegmentListItem(
    val name: String,
    val shortCodes: String?,
)
