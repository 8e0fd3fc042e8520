/*
 * Describes a card image by its URL, optional description and optional Modifier.
 */
package com.renmero.mobile.android.core.ui.salt.legacy.medianavigationcard.compose

import androidx.compose.ui.Modifier

data class MediaCardImage(
    val imageUrl: String,
    val contentDescription: String?,
    val modifier: Modifier? = null,
)
