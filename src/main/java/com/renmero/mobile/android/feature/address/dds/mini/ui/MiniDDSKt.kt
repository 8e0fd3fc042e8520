/*
 * Renders a compact address and delivery-slot area from an AddressSlotState, with a different
 * layout for each of its four cases. MiniDDS shows a shimmer and a loading card while loading, an
 * address button with an optional proposition list when shown, or a booked-slot card that reports
 * an impression through onEvent. SimpleMiniDDS takes the same states but shows only the loading
 * card or the proposition list, and nothing for a booked slot. Both draw nothing when the state is
 * Hidden. The two helper composables supply the address button and its shimmer placeholder.
 */
package com.renmero.mobile.android.feature.address.dds.mini.ui

import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.heightIn
import androidx.compose.foundation.layout.padding
import androidx.compose.runtime.Composable
import androidx.compose.runtime.currentComposer
import androidx.compose.runtime.r
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.clip
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.semantics.clearAndSetSemantics
import androidx.compose.ui.semantics.contentDescription
import com.renmero.mobile.android.core.analytics.events.CardImpressionInfo
import com.renmero.mobile.android.core.analytics.events.CardStatus
import com.renmero.mobile.android.core.ui.utils.impressionFast
import com.renmero.mobile.android.feature.address.dds.mini.ui.model.AddressSlotState
import com.renmero.mobile.android.feature.address.dds.propositions.ui.PropositionBookedCardKt
import com.renmero.mobile.android.feature.address.dds.propositions.ui.PropositionList
import com.renmero.mobile.android.feature.address.dds.propositions.ui.PropositionLoadingCardKt
import com.renmero.mobile.android.feature.address.dds.propositions.ui.SingleCardLayoutKt
import com.renmero.mobile.android.lib.address.dds.propositions.ui.model.PropositionViewState
import com.renmero.mobile.android.salt.components.button.ButtonSize
import com.renmero.mobile.android.salt.components.button.ButtonType
import com.renmero.mobile.android.salt.components.button.SaltButton
import com.renmero.mobile.android.salt.components.skeleton.SaltShimmerContent
import com.renmero.mobile.android.salt.theme.SaltTheme

/**
 * Builds the address button. The caller's modifier gets bottom padding, and its semantics are
 * replaced so screen readers announce only accessibilityText, not the visible text.
 */
@Composable
fun DeliveryDestinationAddressSelectorContent(
    text: String,
    accessibilityText: String,
    trailingIcon: Int?,
    ctaType: ButtonType,
    onClick: () -> Unit,
    modifier: Modifier = Modifier,
) {
    val buttonModifier = modifier
        .padding(bottom = SaltTheme.spacing.spacingDouble)
        .clearAndSetSemantics { contentDescription = accessibilityText }
    // trailingIcon is a drawable resource id, so painterResource is called only when an id is
    // given; null leaves the button without an icon.
    val trailingIconPainter = if (trailingIcon != null) {
        painterResource(trailingIcon)
    } else {
        null
    }
    SaltButton(ctaType, onClick, buttonModifier, text, trailingIcon = trailingIconPainter)
}

/**
 * Placeholder for the address button: a rounded shimmering block at least ButtonSize.M.minSize
 * tall that fills the space it is given.
 */
@Composable
fun DeliveryDestinationAddressSelectorLoading() {
    SaltShimmerContent(color = SaltTheme.colors.shimmerBackground) {
        Spacer(
            Modifier
                .heightIn(ButtonSize.M.minSize)
                .clip(SaltTheme.shapes.roundedS)
                .fillMaxSize()
        )
    }
}

@Composable
fun MiniDDS(
    state: AddressSlotState,
    modifier: Modifier = Modifier,
    onClick: () -> Unit,
    onPropositionSelected: (PropositionViewState) -> Unit,
    onSlotClick: () -> Unit,
    onPropositionClick: (PropositionViewState) -> Unit = {},
    onEvent: (CardImpressionInfo) -> Unit = {},
) {
    when (state) {
        // Returning early emits nothing, so the slot takes up no space.
        AddressSlotState.Hidden -> return
        AddressSlotState.Loading -> {
            // The horizontal content margins set on the Column apply to both the shimmer and the
            // loading card beneath it.
            Column(modifier.padding(horizontal = SaltTheme.spacing.contentMargins)) {
                DeliveryDestinationAddressSelectorLoading()
                // The loading card gets single spacing on top so it sits apart from the shimmer
                // block above.
                PropositionLoadingCardKt.loadingCard(androidx.compose.ui.r.of(Modifier.fillMaxWidth().padding(top = SaltTheme.spacing.spacingSingle)), r.of(currentComposer), 0, 0)
            }
        }
        is AddressSlotState.ContentState.ShownState -> {
            // The caller's modifier wraps the whole column. Horizontal margins go only on the
            // button's modifier, and the proposition list is given none.
            Column(modifier) {
                DeliveryDestinationAddressSelectorContent(
                    state.text,
                    state.accessibilityText,
                    state.trailingIcon,
                    state.ctaType,
                    { onClick() },
                    Modifier.padding(horizontal = SaltTheme.spacing.contentMargins),
                )
                // The list appears only when the state carries a selector. onPropositionClick is
                // forwarded as the list's impression callback, not as a click handler.
                state.propositionSelector?.let { propositionSelector ->
                    PropositionList(propositionSelector, onPropositionSelected, onPropositionImpression = onPropositionClick)
                }
            }
        }
        is AddressSlotState.ContentState.SlotViewState -> {
            // The booked-slot card is placed through singleCardLayout with single top spacing. The
            // card is built inside the lambda from the modifier and composer that the layout
            // passes in.
            SingleCardLayoutKt.singleCardLayout(
                androidx.compose.ui.r.of(modifier.padding(top = SaltTheme.spacing.spacingSingle)),
                { cardModifier: androidx.compose.ui.r, composer: r, _: Int ->
                    PropositionBookedCardKt.propositionBookedCard(
                        androidx.compose.ui.r.of(
                            cardModifier.impressionFast("miniDdsBookedSlotCard") {
                                // The block given to impressionFast under the key
                                // "miniDdsBookedSlotCard" reports a "slot booking" card with
                                // status SLOT_RESERVED.
                                onEvent(CardImpressionInfo("slot booking", status = CardStatus.SLOT_RESERVED))
                            },
                        ),
                        state.icon,
                        state.iconUrl,
                        state.title,
                        state.subtitle,
                        state.expirationWarning,
                        state.contentDescription,
                        onSlotClick,
                        composer, 0, 0,
                    )
                },
                r.of(currentComposer), 0, 0,
            )
        }
    }
}

/**
 * Variant without the address button, used where only the proposition choice is wanted. A booked
 * slot renders nothing here.
 */
@Composable
fun SimpleMiniDDS(
    state: AddressSlotState,
    modifier: Modifier = Modifier,
    onPropositionSelected: (PropositionViewState) -> Unit,
    onPropositionClick: (PropositionViewState) -> Unit = {},
) {
    when (state) {
        AddressSlotState.Hidden -> return
        AddressSlotState.Loading -> {
            // While loading, only the loading card is shown, at full width with content margins
            // added to the caller's modifier.
            PropositionLoadingCardKt.loadingCard(
                androidx.compose.ui.r.of(
                    modifier
                        .fillMaxWidth()
                        .padding(horizontal = SaltTheme.spacing.contentMargins),
                ),
                r.of(currentComposer), 0, 0,
            )
        }
        is AddressSlotState.ContentState.ShownState -> {
            // Without a selector, nothing is drawn.
            state.propositionSelector?.let { propositionSelector ->
                // A selector with a single proposition offers no choice, so nothing is shown
                if (propositionSelector.propositions.size <= 1) return
                // Here, unlike in MiniDDS, the caller's modifier goes to the list. For example, a
                // selector with two propositions shows the list, while one with zero or one shows
                // nothing.
                PropositionList(propositionSelector, onPropositionSelected, modifier, onPropositionClick)
            }
        }
        is AddressSlotState.ContentState.SlotViewState -> Unit
    }
}
