/*
 * Bundles a content block with what a UI needs to draw it: a background-validity flag, packed ARGB
 * colors for the background, text and call to action, an optional banner image, accessibility text
 * and an image alignment that defaults to null.
 */
package com.renmero.mobile.android.lib.contentblock.ui.model

import androidx.annotation.ColorInt
import com.renmero.mobile.android.core.common.domain.model.bannerimage.BannerImage
import com.renmero.mobile.android.lib.contentblock.domain.model.ContentBlock
import com.renmero.mobile.android.lib.contentblock.domain.model.ContentBlock.ImageAlignment

data class ContentBlockUiModel(
    val contentBlock: ContentBlock,
    val hasValidBackground: Boolean,
    @ColorInt
    val backgroundColor: Int,
    @ColorInt
    val textColor: Int,
    @ColorInt
    val ctaColor: Int,
    val bannerImage: BannerImage?,
    val contentDescription: String,
    val imageAlignment: ImageAlignment? = null,
) {
    companion object {
        /** The $changed flags the compiled callers pass with this (unstable) model. */
        const val DEFAULT_FLAGS: Int = 8
    }
}
