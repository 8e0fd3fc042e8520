/*
 * A proposition badge is loading, hidden, or visible with a title and optional icon URL;
 * SelectedPropositionBadge draws each case.
 */
package com.renmero.mobile.android.lib.basket.ui

public sealed interface PropositionBadgeState {
    public data object Loading : PropositionBadgeState

    public data object HiddenState : PropositionBadgeState

    public data class VisibleBadge(
        val iconUrl: String?,
        val title: String,
    ) : PropositionBadgeState
}
