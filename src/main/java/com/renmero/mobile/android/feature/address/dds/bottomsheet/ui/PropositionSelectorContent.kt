/*
 * Lays out the sheet from PropositionSelectorModalViewState and sends every tap back through the
 * callbacks. It holds no state of its own beyond the sheet and scroll state. The middle section
 * shows exactly one view, chosen in priority order: error, then loading, then empty, then the
 * list. The title, the warning and the main button show in every case.
 */
package com.renmero.mobile.android.feature.address.dds.bottomsheet.ui

import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.rememberScrollState
import androidx.compose.foundation.verticalScroll
import androidx.compose.material3.BottomSheetDefaults
import androidx.compose.material3.Button
import androidx.compose.material3.CircularProgressIndicator
import androidx.compose.material3.ModalBottomSheet
import androidx.compose.material3.Text
import androidx.compose.material3.TextButton
import androidx.compose.material3.rememberModalBottomSheetState
import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.currentComposer
import androidx.compose.runtime.r
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.platform.testTag
import androidx.compose.ui.res.stringResource
import com.renmero.mobile.android.core.R
import com.renmero.mobile.android.core.ResourceIds
import com.renmero.mobile.android.feature.address.dds.propositions.ui.PropositionItemKt
import com.renmero.mobile.android.lib.address.dds.propositions.ui.model.PropositionViewState
import com.renmero.mobile.android.salt.theme.SaltTheme

/**
 * The proposition selector sheet, drawn plain: its title, the propositions (a tap selects one),
 * the selected proposition's address line (a tap chooses its address or collection point), the
 * change warning and the main button. While loading it shows a progress indicator, on an error a
 * retry; the shown propositions are reported once each time they change.
 */
@Composable
internal fun PropositionSelectorContent(
    showDimmingOverlay: Boolean,
    viewState: PropositionSelectorModalViewState,
    onDialogDismissed: () -> Unit,
    onPropositionSelected: (String) -> Unit,
    onSelectPropositionTapped: () -> Unit,
    onSelectedPropositionTapped: () -> Unit,
    onRetryRequested: () -> Unit,
    onCardVisibilityChanged: (List<PropositionViewState>) -> Unit,
) {
    // While a child sheet is shown over it, this sheet leaves the dimming to that one.
    ModalBottomSheet(
        onDismissRequest = onDialogDismissed,
        sheetState = rememberModalBottomSheetState(skipPartiallyExpanded = true),
        scrimColor = if (showDimmingOverlay) BottomSheetDefaults.ScrimColor else Color.Transparent,
    ) {
        // The whole content scrolls, so a long proposition list does not push the button off the
        // sheet.
        Column(
            modifier = Modifier.fillMaxWidth().verticalScroll(rememberScrollState()).padding(SaltTheme.spacing.m),
            verticalArrangement = Arrangement.spacedBy(SaltTheme.spacing.s),
        ) {
            Text(text = viewState.title)
            val propositions = viewState.propositions
            // Order matters here. An error wins over loading, so a failed load shows retry even if
            // isLoading is still set.
            when {
                viewState.isError -> TextButton(onClick = onRetryRequested) {
                    Text(text = stringResource(ResourceIds.retry))
                }
                // A null propositions model is treated like loading. This also lets the later
                // branches use propositions without a null check.
                viewState.isLoading || propositions == null -> CircularProgressIndicator()
                // A loaded but empty list shows the empty title and reports no impressions.
                propositions.propositions.isEmpty() -> Text(text = stringResource(ResourceIds.propositionEmptyTitle))
                else -> {
                    // The effect is keyed on the list, so onCardVisibilityChanged runs when the
                    // list first shows and again only when it changes by equality, not on every
                    // recomposition.
                    LaunchedEffect(propositions.propositions) { onCardVisibilityChanged(propositions.propositions) }
                    // Each item's selection callback gets an id as Any? and casts it to String
                    // before passing it to onPropositionSelected.
                    propositions.propositions.forEach { proposition ->
                        PropositionItemKt.PropositionItem(
                            proposition,
                            { id: Any? -> onPropositionSelected(id as String); Unit },
                            null,
                            proposition.isProcessing,
                            0f,
                            null,
                            r.of(currentComposer),
                            0,
                            0x34,
                        )
                    }
                    // The address line shows only when the model has a formatted address. Tapping
                    // it calls onSelectPropositionTapped, not the main button's callback.
                    propositions.formattedAddress?.let { address ->
                        Text(
                            text = address,
                            modifier = Modifier.fillMaxWidth().testTag("proposition_address").clickable(onClick = onSelectPropositionTapped),
                        )
                    }
                }
            }
            // The warning sits outside the state branches, so it also shows during loading or
            // after an error.
            viewState.warningMessage?.let { Text(text = it) }
            // The button stays disabled while a confirmation runs, and otherwise whenever
            // PropositionStateChecks.isReadyToSubmit rejects the view state.
            Button(
                onClick = onSelectedPropositionTapped,
                enabled = viewState.button != ButtonState.LOADING && PropositionStateChecks.isReadyToSubmit(viewState),
                modifier = Modifier.fillMaxWidth().testTag("proposition_button"),
            ) {
                // The text follows the button state through label(), so the same button confirms,
                // adds or changes an address.
                Text(text = stringResource(viewState.button.label()))
            }
        }
    }
}

/**
 * Maps each button state to its string resource; the when covers every ButtonState.
 */
private fun ButtonState.label(): Int = when (this) {
    // LOADING keeps the confirm text, so the label does not change while the button is disabled
    // for a running confirmation.
    ButtonState.CONFIRM, ButtonState.LOADING -> ResourceIds.dialog_confirm
    ButtonState.CHOOSE_COLLECTION_POINT -> ResourceIds.propositionCardButton
    ButtonState.ADD_ADDRESS -> R.string.add_address_title
    ButtonState.CHANGE_ADDRESS -> R.string.change_address
}
