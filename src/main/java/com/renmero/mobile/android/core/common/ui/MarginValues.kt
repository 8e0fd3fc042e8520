package com.renmero.mobile.android.core.common.ui

import android.content.res.Resources
import androidx.annotation.DimenRes

/**
 * The four margins of a view, as dimension resources; null leaves that side at 0. The end margin
 * follows the start one, and the bottom the top one, unless given.
 */
data class MarginValues(
    @DimenRes val start: Int? = null,
    @DimenRes val top: Int? = null,
    @DimenRes val end: Int? = start,
    @DimenRes val bottom: Int? = top,
) {

    /** The margins in pixels, in start, top, end, bottom order. */
    fun toPixelList(resources: Resources): List<Float> =
        listOf(start, top, end, bottom).map { id -> id?.let(resources::getDimension) ?: 0f }
}
