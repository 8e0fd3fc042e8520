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
import com.renmero.mobile.android.core.ui.AppBar
import com.renmero.mobile.android.core.ui.AppTheme
import com.renmero.mobile.android.core.ui.LoadingScreen
import com.renmero.mobile.android.core.ui.SelectionState
import com.renmero.mobile.android.core.ui.utils.TextChangeEffect
import com.renmero.mobile.android.core.ui.utils.TextReplaceEffect
import com.renmero.mobile.android.salt.components.button.ButtonStyle
import com.renmero.mobile.android.salt.components.button.SaltButton
import com.renmero.mobile.android.salt.components.notifications.ErrorSnacks
import com.renmero.mobile.android.salt.components.textinput.SaltTextField
import com.renmero.mobile.android.salt.theme.SaltTheme

@Composable
fun PostalCodeLookupScreen(
    viewModel: PostalCodeLookupViewModel = viewModel(),
    onResult: (String) -> Unit,
) {
    AppTheme {
        val uiState by viewModel.stateFlow.collectAsStateWithLifecycle()
        // Keyed on a constant, so the effect is not restarted by recomposition; the page view is
        // tracked on every resume, including returns from the background. onPauseOrDispose must
        // still be supplied, even though there is nothing to undo.
        LifecycleResumeEffect("PostalCodeLookupScreen") {
            viewModel.trackPostcodePageView()
            onPauseOrDispose { }
        }
        val lookupResult by viewModel.actionStateFlow.collectAsStateWithLifecycle()

        // One-off navigation events are consumed only once
        lookupResult.getContentIfNotHandled()?.let { event ->
            when (event) {
                is PostalCodeLookupEvent.GoToUniversalAddressFormEvent -> {
                    // Called during composition. getContentIfNotHandled keeps recompositions from
                    // calling onResult again for the same event.
                    onResult(event.areaLookupId)
                }
            }
        }

        Scaffold(
            topBar = {
                when {
                    // Opened from the main activity, the screen shows no app bar and so has no
                    // back arrow.
                    uiState.isFromMainActivity -> {}
                    else -> {
                        // With no dispatcher owner in the composition this is null, and the back
                        // arrow then does nothing.
                        val dispatcher = LocalOnBackPressedDispatcherOwner.current?.onBackPressedDispatcher
                        AppBar(
                            title = stringResource(R.string.postcode_lookup_title),
                            onNavigationClick = {
                                dispatcher?.onBackPressed()
                            },
                        )
                    }
                }
            },
        ) { paddingValues ->
            when {
                uiState.isLoading -> {
                    LoadingScreen()
                }
                else -> {
                    // When loading, this screen leaves composition and its remembered field state
                    // is discarded. Afterwards the field is rebuilt from uiState.query, so any
                    // typed text must already be in that state.
                    PostalCodeScreen(
                        uiState = uiState.postCodeFieldState,
                        onSearchButtonClicked = viewModel::doLookup,
                        onManualInputButtonClicked = viewModel::onManualInputButtonClick,
                        modifier = Modifier.padding(paddingValues),
                    )
                }
            }

            ErrorSnacks(
                viewModel = viewModel,
            )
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
    // rememberTextFieldState reads uiState.query only on first composition, so later changes to
    // query do not reach the field through this call.
    val fieldState = rememberTextFieldState(uiState.query)
    com.renmero.mobile.android.core.ui.utils.TextReplaceEffect(uiState.query)
    com.renmero.mobile.android.core.ui.utils.TextChangeEffect(uiState::updateValue)
    Column(
        modifier = modifier.padding(
            horizontal = SaltTheme.spacing.getContentMargins(),
            vertical = SaltTheme.spacing.getSpacing4x(),
        ),
    ) {
        SaltTextField(
            value = fieldState,
            title = "",
            modifier = Modifier.testTag("postcode_lookup-input"),
            label = stringResource(R.string.postcode_lookup_input_label),
            caption = uiState.errorState.caption,
            captionType = uiState.selected,
            inputTransformation = InputTransformation.maxLength(8),
        )
        Spacer(
            modifier = Modifier.height(SaltTheme.spacing.getSpacing4x()),
        )
        SaltButton(
            style = ButtonStyle.Primary,
            onClick = onSearchButtonClicked,
            modifier = Modifier.testTag("postcode_lookup-search_button").fillMaxWidth(),
            text = stringResource(R.string.postcode_lookup_search_button),
        )
        Spacer(
            modifier = Modifier.height(SaltTheme.spacing.getSpacingDouble()),
        )
        SaltButton(
            style = ButtonStyle.Secondary,
            onClick = onManualInputButtonClicked,
            modifier = Modifier.testTag("postcode_lookup-manual_input_button").fillMaxWidth(),
            text = stringResource(R.string.postcode_lookup_manual_input_button),
        )
    }
}
