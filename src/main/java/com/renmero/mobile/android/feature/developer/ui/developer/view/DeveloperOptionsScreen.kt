/*
 * Builds the developer options screen from view model state. DeveloperOptionsScreen collects that
 * state and also mounts the event listener, so one-shot events are handled in the same composition
 * as rendering. DeveloperOptionsContent shows a spinner for the initial state. For the loaded
 * state it adds optional restart and corrupt-token dialogs over a scrollable column of web
 * services, auth and debug sections. User input goes back up as DeveloperAction values through
 * onInteraction, except token corruption, which has its own callback taking a TokenType.
 */
package com.renmero.mobile.android.feature.developer.ui.developer.view

import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.rememberScrollState
import androidx.compose.foundation.verticalScroll
import androidx.compose.material.CircularProgressIndicator
import androidx.compose.material.Divider
import androidx.compose.runtime.currentComposer
import androidx.compose.runtime.getValue
import androidx.compose.runtime.r
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.fragment.app.Fragment
import androidx.lifecycle.compose.collectAsStateWithLifecycle

import com.renmero.mobile.android.core.ui.OspThemeContent
import com.renmero.mobile.android.feature.developer.domain.model.TokenType
import com.renmero.mobile.android.feature.developer.ui.developer.DeveloperViewModel
import com.renmero.mobile.android.feature.developer.ui.developer.model.DeveloperAction as DeveloperOptionInteractions
import com.renmero.mobile.android.feature.developer.ui.developer.model.DeveloperState
import com.renmero.mobile.android.salt.theme.SaltTheme

/**
 * With no view model passed in, the default one comes from the nearest ViewModelStoreOwner in the
 * composition.
 */
@androidx.compose.runtime.Composable
internal fun DeveloperOptionsScreen(
    fragmentProvider: () -> Fragment,
    viewModel: DeveloperViewModel = androidx.lifecycle.viewmodel.compose.viewModel()
) {
    val state by viewModel.state.collectAsStateWithLifecycle()

    // The listener reads the action stream separately from state, so events are handled whichever
    // state is currently shown.
    DeveloperOptionsEventsListener(viewModel = viewModel, fragmentProvider = fragmentProvider)

    // Reads the delegated state once, so the content receives a single consistent value for this
    // pass.
    val activeState = state

    DeveloperOptionsContent(
        state = activeState,
        onInteraction = viewModel::onInteraction,
        onCorruptToken = viewModel::corruptToken
    )
}

@androidx.compose.runtime.Composable
internal fun DeveloperOptionsContent(
    state: DeveloperState,
    onInteraction: (DeveloperOptionInteractions) -> Unit,
    onCorruptToken: (TokenType) -> Unit
) {
    OspThemeContent {
        when (state) {
            DeveloperState.Initial -> LoadingContent()
            is DeveloperState.Loaded -> {
                // The two dialog checks are independent, so both dialogs can appear together while
                // the loaded content stays composed underneath.
                if (state.restartDialog != null) {
                    RestartDialog(
                        message = state.restartDialog.message,
                        onConfirm = { onInteraction(DeveloperOptionInteractions.DismissRestartDialog) },
                        onDismiss = { onInteraction(DeveloperOptionInteractions.RestartClick) }
                    )
                }
                if (state.corruptTokenDialog != null) {
                    CorruptTokenDialog(
                        onConfirm = { onInteraction(DeveloperOptionInteractions.DismissCorruptTokenDialog) },
                        onDismiss = { onCorruptToken(state.corruptTokenDialog.tokenType) }
                    )
                }
                LoadedContent(state, onInteraction)
            }
        }
    }
}

@androidx.compose.runtime.Composable
internal fun LoadedContent(loaded: DeveloperState.Loaded, onInteraction: (DeveloperOptionInteractions) -> Unit) {
    // Padding comes before verticalScroll, so the padding stays fixed and the sections scroll
    // inside it.
    Column(
        modifier = Modifier
            .fillMaxSize()
            .padding(horizontal = SaltTheme.spacing.horizontalPadding, vertical = SaltTheme.spacing.verticalPadding)
            .verticalScroll(rememberScrollState())
    ) {
        WebServicesSectionKt.WebServicesSection(onInteraction, loaded.webServices, r.of(currentComposer), 0)
        // Dividers separate the three sections, which each receive the shared onInteraction
        // callback and their own slice of the loaded state.
        Divider()
        AuthOptionsSection(onInteraction, loaded.authOptions)
        Divider()
        DebugToolsSection(onInteraction, loaded.debugOptions)
    }
}

@androidx.compose.runtime.Composable
fun LoadingContent() {
    // The spinner fills the available space and stays centred until state leaves Initial.
    Box(modifier = Modifier.fillMaxSize(), contentAlignment = Alignment.Center) {
        CircularProgressIndicator()
    }
}
