package com.renmero.mobile.android.salt.theme

import androidx.compose.runtime.staticCompositionLocalOf

/** How a screen shows a block of content; a horizontal scroll shown as a Carousel gets its control row. */
enum class ContentDisplayType {
    Carousel,
}

/** Display settings a screen provides to the Salt components below it; no display type unless provided. */
data class ContentDisplayConfig(val type: ContentDisplayType? = null)

val LocalContentDisplayConfig = staticCompositionLocalOf { ContentDisplayConfig() }

/** Whether Salt components draw their new variants (the horizontal scroll's arrow buttons); off unless provided. */
val LocalUseNewVariants = staticCompositionLocalOf { false }
