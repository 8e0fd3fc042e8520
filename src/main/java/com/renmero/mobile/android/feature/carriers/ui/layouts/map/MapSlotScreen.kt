/*
 * Emits the map slot content into a lazy list as one empty item; JVM callers see this as
 * MapSlotContentKt.
 */
@file:JvmName("MapSlotContentKt")

package com.renmero.mobile.android.feature.carriers.ui.layouts.map

import androidx.compose.foundation.lazy.LazyListScope

internal fun LazyListScope.addMapSlotContent(state: MapSlotContentData) {
    item { }
}
