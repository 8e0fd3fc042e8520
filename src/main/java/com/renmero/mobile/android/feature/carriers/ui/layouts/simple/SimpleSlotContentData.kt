/*
 * Groups the simple slot view state, its callbacks and the Android Resources into one value.
 */
package com.renmero.mobile.android.feature.carriers.ui.layouts.simple

import android.content.res.Resources

internal data class SimpleSlotContentData(
    val state: SimpleSlotViewState,
    val callbacks: SimpleSlotCallbacks,
    val resources: Resources,
)
