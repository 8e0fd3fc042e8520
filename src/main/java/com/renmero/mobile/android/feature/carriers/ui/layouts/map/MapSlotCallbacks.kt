package com.renmero.mobile.android.feature.carriers.ui.layouts.map

/**
 * What the map slot layout's content calls back into; MapSlotViewModel serves as it. The map
 * content (addMapSlotContent) calls none of its members yet.
 */
internal interface MapSlotCallbacks
