/*
 * Wraps rememberScrollState so the caller hears when the ability to scroll back toward the start
 * flips.
 */
package com.renmero.mobile.android.feature.checkout.ui

import androidx.compose.foundation.ScrollState
import androidx.compose.foundation.rememberScrollState
import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect

@Composable
fun rememberScrollStateWithCallback(onCanScrollBackwardChanged: (Boolean) -> Unit): ScrollState {
    val scrollState = rememberScrollState()
    // Reading this during composition makes it the effect key. The effect then runs once on first
    // composition and again only when the value changes, not on every scroll offset.
    val canScrollBackward = scrollState.canScrollBackward
    LaunchedEffect(canScrollBackward) {
        onCanScrollBackwardChanged(scrollState.canScrollBackward)
    }
    return scrollState
}
