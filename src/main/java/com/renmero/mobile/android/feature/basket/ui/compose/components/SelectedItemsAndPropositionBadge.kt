/*
 * Adds a single list item holding a full-width row, with the selected-items label and the
 * proposition badge pushed to opposite ends. Nothing is added when selection is off and the badge
 * state is HiddenState.
 */
package com.renmero.mobile.android.feature.basket.ui.compose.components

import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier

import com.renmero.mobile.android.core.ui.utils.onImpression
import com.renmero.mobile.android.feature.basket.ui.model.SelectedQuantities
import com.renmero.mobile.android.feature.basket.ui.view.SelectedItemsLabel
import com.renmero.mobile.android.lib.basket.ui.PropositionBadgeState
import com.renmero.mobile.android.lib.basket.ui.SelectedPropositionBadge

/**
 * Selected-items label and proposition badge row; skipped when neither has anything to show.
 */
internal fun BasketComponentScope.selectedItemsAndPropositionBadge(
    isSelectionEnabled: Boolean,
    propositionBadgeState: PropositionBadgeState,
    selectedQuantities: SelectedQuantities,
    onSelectedItemsClick: () -> Unit,
    onSelectedItemsImpression: (SelectedQuantities) -> Unit,
) {
    // Both conditions must hold to skip the row, so an enabled selection still adds it even when
    // the badge is hidden.
    if (!isSelectionEnabled && propositionBadgeState == PropositionBadgeState.HiddenState) {
        return
    }
    listScope.item {
        Row(
            modifier = Modifier.fillMaxWidth(),
            horizontalArrangement = Arrangement.SpaceBetween,
            verticalAlignment = Alignment.CenterVertically,
        ) {
            if (isSelectionEnabled) {
                SelectedItemsLabel(
                    selectedQuantities,
                    Modifier.onImpression(selectedQuantities) { onSelectedItemsImpression(selectedQuantities) },
                    onSelectedItemsClick,
                )
            }
            // The badge is composed whenever the row exists, including in HiddenState when only
            // selection caused the row to be shown.
            SelectedPropositionBadge(propositionBadgeState)
        }
    }
}
