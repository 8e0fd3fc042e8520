/*
 * Shows a postcode entry form and reports the chosen area lookup id back through onResult.
 * PostalCodeLookupScreen collects two view-model flows: stateFlow picks between a loading screen
 * and the form and decides whether a back bar is shown, while actionStateFlow carries one-off
 * events whose payload is handed to onResult. PostalCodeScreen holds no view-model reference; it
 * keeps a local text field tied to the SelectionState query and forwards both button clicks to
 * callbacks.
 */
package com.renmero.mobile.android.feature.address.search.ui.postalcodelookup

import androidx.activity.compose.LocalOnBackPressedDispatcherOwner
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.text.input.InputTransformation
import androidx.compose.foundation.text.input.maxLength
import androidx.compose.foundation.text.input.rememberTextFieldState
import androidx.compose.material3.Scaffold
import androidx.compose.runtime.Composable
import androidx.compose.runtime.getValue
import androidx.compose.ui.Modifier
import androidx.compose.ui.platform.testTag
import androidx.compose.ui.res.stringResource
import androidx.lifecycle.compose.LifecycleResumeEffect
import androidx.lifecycle.compose.collectAsStateWithLifecycle
import androidx.lifecycle.viewmodel.compose.viewModel

import com.renmero.mobile.android.core.R
import com.renmero.mobile.android.core.ui.appBarWithBackButton
import com.renmero.mobile.android.core.ui.AppTheme
import com.renmero.mobile.android.core.ui.LoadingScreen
import com.renmero.mobile.android.core.ui.SelectionState
import com.renmero.mobile.android.core.ui.utils.TextChangeEffect
import com.renmero.mobile.android.core.ui.utils.TextReplaceEffect
import com.renmero.mobile.android.salt.components.button.ButtonStyle
import com.renmero.mobile.android.salt.components.button.SaltButton
import com.renmero.mobile.android.salt.components.notifications.SaltNotifications
import com.renmero.mobile.android.salt.components.textinput.SaltTextField
import com.renmero.mobile.android.salt.theme.SaltTheme

@Composable
fun PostalCodeLookupScreen(
    viewModel: PostalCodeLookupViewModel = viewModel(),
    onResult: (String?) -> Unit,
) {
    AppTheme {
        val uiState by viewModel.stateFlow.collectAsStateWithLifecycle()
        // The constant key keeps this effect from restarting on recomposition, so the page view is
        // tracked once per resume; nothing needs undoing on pause.
        LifecycleResumeEffect("PostalCodeLookupScreen") {
            viewModel.trackPostcodePageView()
            onPauseOrDispose { }
        }
        val lookupResult by viewModel.actionStateFlow.collectAsStateWithLifecycle()

        // One-off navigation events are consumed only once
        lookupResult.getContentIfNotHandled()?.let { event ->
            when (event) {
                is PostalCodeLookupEvent.GoToUniversalAddressFormEvent -> {
                    // This is the only event type handled here; its areaLookupId is passed through
                    // unchanged to the caller.
                    onResult(event.areaLookupId)
                }
            }
        }

        Scaffold(
            topBar = {
                when {
                    // When the screen is opened from the main activity, the top bar stays empty,
                    // so no back button is shown.
                    uiState.fromMainActivity -> {}
                    else -> {
                        // The safe call leaves dispatcher null when no back-press owner is
                        // provided, and the back click then does nothing.
                        val dispatcher = LocalOnBackPressedDispatcherOwner.current?.onBackPressedDispatcher
                        appBarWithBackButton(
                            title = stringResource(R.string.postcode_lookup_title),
                            onBackClick = {
                                dispatcher?.onBackPressed()
                            },
                        )
                    }
                }
            },
        ) { paddingValues ->
            when {
                // While loading, the form leaves composition, so its remembered text field state
                // is dropped and rebuilt from uiState.query once loading ends.
                uiState.loading -> {
                    LoadingScreen()
                }
                else -> {
                    PostalCodeScreen(
                        uiState = uiState.postCodeFieldState,
                        onSearchButtonClicked = viewModel::onFindAddressClicked,
                        onManualInputButtonClicked = viewModel::clearActionState,
                        modifier = Modifier.padding(paddingValues),
                    )
                }
            }

            // Placed after the when block, so notifications are drawn over both the loading screen
            // and the form.
            SaltNotifications(viewModel)
        }
    }
}

@Composable
fun PostalCodeScreen(
    uiState: SelectionState,
    onSearchButtonClicked: () -> Unit,
    onManualInputButtonClicked: () -> Unit,
    modifier: Modifier = Modifier,
) {
    // The query only seeds the initial text; later syncing goes through the two effects below, one
    // given the query and one given updateQuery.
    val fieldState = rememberTextFieldState(uiState.query)
    com.renmero.mobile.android.core.ui.utils.TextReplaceEffect(fieldState, uiState.query)
    com.renmero.mobile.android.core.ui.utils.TextChangeEffect(fieldState, uiState::updateQuery)
    Column(
        modifier = modifier.padding(
            horizontal = SaltTheme.spacing.contentMargins,
            vertical = SaltTheme.spacing.spacing4x,
        ),
    ) {
        // The SelectionState's selected value is shown as the error text, and hasSelection
        // switches the error styling on; maxLength(8) rejects any edit that would go past 8
        // characters.
        SaltTextField(
            state = fieldState,
            modifier = Modifier.testTag("postcode_lookup-input"),
            label = stringResource(R.string.postcode_lookup_input_label),
            isError = uiState.hasSelection(),
            errorText = uiState.selected,
            inputTransformation = InputTransformation.maxLength(8),
        )
        Spacer(
            modifier = Modifier.height(SaltTheme.spacing.spacing4x),
        )
        // The click passes no text; the view model has to read the query that updateQuery stored
        // in the state.
        SaltButton(
            style = ButtonStyle.Primary,
            onClick = onSearchButtonClicked,
            modifier = Modifier.testTag("postcode_lookup-search_button").fillMaxWidth(),
            text = stringResource(R.string.postcode_lookup_search_button),
        )
        Spacer(
            modifier = Modifier.height(SaltTheme.spacing.spacingDouble),
        )
        // This button only calls the callback, which clears the view model's action state.
        SaltButton(
            style = ButtonStyle.Secondary,
            onClick = onManualInputButtonClicked,
            modifier = Modifier.testTag("postcode_lookup-manual_input_button").fillMaxWidth(),
            text = stringResource(R.string.postcode_lookup_manual_input_button),
        )
    }
}
