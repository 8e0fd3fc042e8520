package com.renmero.mobile.android.core.common.domain.model.browse

/**
 * A subcategory tile of a category event, opened through its link.
 */
data class EventCategory(
    val id: String,
    val title: String?,
    val subtitle: String?,
    val imageUrl: String?,
    val link: String,
)
