package com.renmero.mobile.android.salt.components.tabs

import androidx.compose.animation.core.AnimationSpec
import androidx.compose.animation.core.FastOutSlowInEasing
import androidx.compose.animation.core.tween
import androidx.compose.ui.unit.Dp
import androidx.compose.ui.unit.dp

/** The slots that the tabs surface subcomposes, in the order it places them. */
internal enum class TabsSlot {
    TABS,
    START_SHADED_EDGE,
    END_SHADED_EDGE,
    DIVIDER,
    INDICATOR,
}

/** Height of the selected-tab indicator bar. */
internal val IndicatorHeight: Dp = 2.dp

/** The animation of the strip's scroll to the selected tab (the tab indicator's motion). */
internal fun getIndicatorAnimationSpec(): AnimationSpec<Float> =
    tween(durationMillis = 250, easing = FastOutSlowInEasing)
