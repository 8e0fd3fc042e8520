package com.renmero.mobile.android.core.common.ui

import android.app.Activity
import android.content.Context

/**
 * The size classes of an activity's window: width COMPACT below 600dp, MEDIUM below 840dp,
 * EXPANDED from there; height COMPACT below 480dp, MEDIUM below 900dp, EXPANDED from there.
 */
class WindowSizeProvider(
    private val context: Context,
) {

    fun getWindowSize(activity: Activity): WindowSize {
        val configuration = activity.resources.configuration
        return WindowSize(
            horizontal = classify(configuration.screenWidthDp, 600, 840),
            vertical = classify(configuration.screenHeightDp, 480, 900),
        )
    }

    private fun classify(sizeDp: Int, medium: Int, expanded: Int): WindowType = when {
        sizeDp < medium -> WindowType.COMPACT
        sizeDp < expanded -> WindowType.MEDIUM
        else -> WindowType.EXPANDED
    }
}
