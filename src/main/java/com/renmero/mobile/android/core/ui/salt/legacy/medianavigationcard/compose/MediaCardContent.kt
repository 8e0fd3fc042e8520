package com.renmero.mobile.android.core.ui.salt.legacy.medianavigationcard.compose

/**
 * Only cardImage is required; the navigation icon shows unless turned off.
 */
data class MediaCardContent(
    val cardImage: MediaCardImage,
    val cardTitle: String? = null,
    val description: String? = null,
    val showNavigationIcon: Boolean = true,
) {
    companion object {
        /** The stability bits that compiled-form callers pass for this argument (0: compare it). */
        @JvmField
        val VERSION: Int = 0
    }
}
