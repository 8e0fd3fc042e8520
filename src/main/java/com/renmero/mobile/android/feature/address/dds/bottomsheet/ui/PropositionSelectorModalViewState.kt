/*
 * Holds one immutable snapshot of the proposition selector modal: a null childScreenState shows no
 * child screen, and the defaults give a confirm button with no loading, error or warning.
 */
package com.renmero.mobile.android.feature.address.dds.bottomsheet.ui

import com.renmero.mobile.android.lib.address.dds.propositions.ui.model.PropositionListViewState

data class PropositionSelectorModalViewState(
    val title: String,
    val propositions: PropositionListViewState?,
    val button: ButtonState = ButtonState.CONFIRM,
    val isLoading: Boolean = false,
    val isError: Boolean = false,
    val childScreenState: ChildScreenState? = null,
    val warningMessage: String? = null,
    val isUnavailableSectionEnabled: Boolean = false,
)
