/*
 * Holds a banner image URL plus an optional safe area and resolution.
 */
package com.renmero.mobile.android.core.common.ui.model

import com.renmero.mobile.android.core.common.domain.model.bannerimage.SafeArea

data class BannerImageItem(
    val url: String,
    val safeArea: SafeArea?,
    val resolution: Resolution?
)
