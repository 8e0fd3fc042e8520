package com.renmero.mobile.android.core.common.domain.model.browse

/**
 * The hero banner of a category event: its image, title, subtitle and button text.
 */
data class EventBanner(
    val id: String,
    val title: String?,
    val subtitle: String?,
    val buttonText: String?,
    val media: EventMedia?,
)
