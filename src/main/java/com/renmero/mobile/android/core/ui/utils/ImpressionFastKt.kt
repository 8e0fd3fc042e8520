/*
 * Connects Compose visibility tracking to one shared ImpressionFastState.
 * ProvideImpressionFastState supplies that state through a composition local and passes each
 * non-null page view id into it. The impressionFast modifier sends every visibility change for its
 * key to the state, which decides when the callback fires. Outside inspection mode, the modifier
 * needs the provider above it or it throws.
 */
@file:JvmName("ImpressionFastKt")

package com.renmero.mobile.android.core.ui.utils

import androidx.compose.runtime.Composable
import androidx.compose.runtime.CompositionLocalProvider
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.ProvidableCompositionLocal
import androidx.compose.runtime.State
import androidx.compose.runtime.compositionLocalOf
import androidx.compose.runtime.remember
import androidx.compose.ui.Modifier
import androidx.compose.ui.composed
import androidx.compose.ui.layout.onVisibilityChanged
import androidx.compose.ui.platform.LocalInspectionMode
import java.util.UUID

/**
 * Defaults to null, so the modifier can tell when no provider is present.
 */
public val LocalImpressionFastState: ProvidableCompositionLocal<ImpressionFastState?> =
    compositionLocalOf { null }

public fun Modifier.impressionFast(
    key: Any,
    durationMs: Long = 0,
    threshold: Float = 0.01f,
    onVisibilityChanged: (Any?) -> Unit
): Modifier {
    return composed(inspectorInfo = { properties["key"] = key }) {
        // Previews have no provider, so they get their own state
        val impressionFastState: ImpressionFastState = if (LocalInspectionMode.current) {
            rememberImpressionFastState()
        } else {
            LocalImpressionFastState.current ?: error("ImpressionFastState not provided")
        }

        // durationMs and threshold are passed on unchanged. The state calls onVisibilityChanged
        // with the key only when the key newly becomes visible for the current page view, and
        // never when it hides.
        this.onVisibilityChanged(durationMs, threshold) { visible ->
            impressionFastState.updateItem(key, visible, onVisibilityChanged)
        }
    }
}

@Composable
public fun ProvideImpressionFastState(
    pageViewIdState: State<UUID?>,
    value: ImpressionFastState = rememberImpressionFastState(),
    content: @Composable () -> Unit
) {
    val pageViewId = pageViewIdState.value
    // Keyed on the id, so the effect runs again only when the id changes; a null id leaves the
    // state as it is.
    LaunchedEffect(key1 = pageViewId) {
        if (pageViewId != null) {
            value.setPageViewId(pageViewId)
        }
    }
    CompositionLocalProvider(LocalImpressionFastState provides value, content = content)
}

@Composable
public fun rememberImpressionFastState(): ImpressionFastState = remember {
    ImpressionFastState()
}
