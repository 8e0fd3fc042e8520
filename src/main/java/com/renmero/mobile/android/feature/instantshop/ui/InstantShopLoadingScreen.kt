package com.renmero.mobile.android.feature.instantshop.ui

import androidx.compose.animation.AnimatedVisibility
import androidx.compose.animation.AnimatedVisibilityScope
import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.getValue
import androidx.compose.runtime.internal.BridgeLambdas
import androidx.compose.ui.platform.LocalContext
import androidx.hilt.lifecycle.viewmodel.compose.hiltViewModel
import androidx.lifecycle.compose.collectAsStateWithLifecycle

/**
 * The Loading destination: the loading message shows while the view model loads the items; once
 * they are ready, the instant shop opens with them.
 */
@Composable
internal fun InstantShopLoadingScreen(viewModel: InstantShopViewModel2 = hiltViewModel()) {
    val state by viewModel.state.collectAsStateWithLifecycle()
    val context = LocalContext.current
    LaunchedEffect(state) {
        val ready = state as? NavigationState.ReadyToNavigate ?: return@LaunchedEffect
        viewModel.openInstantShop(context, ready.instantShopState)
    }
    AnimatedVisibility(
        visible = state is NavigationState.Idle,
        content = BridgeLambdas.cast<@Composable AnimatedVisibilityScope.() -> Unit>(InstantShopLoadingScreenComposables.loadingScreenLambda),
    )
}
