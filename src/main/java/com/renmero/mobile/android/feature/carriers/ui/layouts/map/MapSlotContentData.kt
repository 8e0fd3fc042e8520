/*
 * Pairs the map slot view state with the callbacks that act on it.
 */
package com.renmero.mobile.android.feature.carriers.ui.layouts.map

internal data class MapSlotContentData(
    val state: MapSlotViewState,
    val callbacks: MapSlotCallbacks,
)
