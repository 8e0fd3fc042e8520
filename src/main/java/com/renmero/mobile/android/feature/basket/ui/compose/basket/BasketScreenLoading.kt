/*
 * Shows the loading screen and calls onShow once on entering composition.
 */
package com.renmero.mobile.android.feature.basket.ui.compose.basket

import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import com.renmero.mobile.android.core.ui.LoadingScreen

@Composable
fun BasketScreenLoading(onShow: () -> Unit) {
    // A constant key keeps recompositions from repeating the call.
    LaunchedEffect(true) {
        onShow.invoke()
    }
    LoadingScreen()
}
