package com.renmero.mobile.android.core.ui.salt.legacy.medianavigationcard.compose

/**
 * Only cardImage is required; the navigation icon shows unless turned off.
 */
data class MediaCardContent(
    val cardImage: MediaCardImage,
    val cardTitle: String? = null,
    val description: String? = null,
    val showNavigationIcon: Boolean = true,
)
