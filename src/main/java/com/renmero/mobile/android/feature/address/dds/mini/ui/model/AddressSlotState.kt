/*
 * Describes what the mini address slot can show: loading, hidden, or content. Content is either a
 * booked-slot view or an address view with optional propositions. Both content kinds expose
 * childScreen, so code can keep an open child modal while swapping between them.
 */
package com.renmero.mobile.android.feature.address.dds.mini.ui.model

import com.renmero.mobile.android.lib.address.dds.propositions.ui.model.PropositionListViewState
import com.renmero.mobile.android.salt.components.button.ButtonStyle2

sealed interface AddressSlotState {
    data object Loading : AddressSlotState

    data object Hidden : AddressSlotState

    sealed interface ContentState : AddressSlotState {
        /**
         * Non-null when a child modal is open over the slot. markSelectedPropositions leaves the
         * state unchanged in that case.
         */
        val childScreen: MiniModal?

        data class SlotViewState(
            val icon: Int,
            val iconUrl: String?,
            val title: String,
            val subtitle: CharSequence,
            val expirationWarning: String?,
            val contentDescription: String,
            override val childScreen: MiniModal?,
        ) : ContentState

        data class ShownState(
            val text: String,
            val accessibilityText: String,
            val requiresAddressSelection: Boolean,
            val isTemporaryAddress: Boolean,
            val trailingIcon: Int?,
            val ctaType: ButtonStyle2,
            val propositionSelector: PropositionListViewState?,
            override val childScreen: MiniModal?,
        ) : ContentState
    }
}
