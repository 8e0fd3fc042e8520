package com.renmero.mobile.android.feature.address.dds.mini.ui

import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.heightIn
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.clip
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.semantics.clearAndSetSemantics
import androidx.compose.ui.semantics.contentDescription
import com.renmero.mobile.android.core.analytics.events.CardImpressionInfo
import com.renmero.mobile.android.core.analytics.events.CardStatus
import com.renmero.mobile.android.core.ui.utils.impressionFast
import com.renmero.mobile.android.feature.address.dds.mini.ui.model.AddressSlotState
import com.renmero.mobile.android.feature.address.dds.propositions.ui.BookedSlotCard
import com.renmero.mobile.android.feature.address.dds.propositions.ui.PropositionList
import com.renmero.mobile.android.feature.address.dds.propositions.ui.PropositionsLoading
import com.renmero.mobile.android.feature.address.dds.propositions.ui.SlotCardContainer
import com.renmero.mobile.android.lib.address.dds.propositions.ui.model.PropositionViewState
import com.renmero.mobile.android.salt.components.button.ButtonType
import com.renmero.mobile.android.salt.components.button.SaltButton
import com.renmero.mobile.android.salt.components.skeleton.SaltShimmer
import com.renmero.mobile.android.salt.theme.SaltRadius
import com.renmero.mobile.android.salt.theme.SaltTheme
import com.renmero.mobile.android.salt.theme.SpacingScale

@Composable
fun DeliveryDestinationAddressSelectorContent(
    text: String,
    accessibilityText: String,
    trailingIcon: Int?,
    ctaType: ButtonType,
    onClick: () -> Unit,
    modifier: Modifier = Modifier,
) {
    // Clearing semantics makes screen readers announce only accessibilityText, replacing the
    // button's own text and role. The bottom spacing comes after the caller's modifier.
    val buttonModifier = modifier
        .padding(bottom = SaltTheme.spacing.spacingDouble)
        .clearAndSetSemantics { contentDescription = accessibilityText }
    // painterResource is composable, so the resource id is resolved during composition. Null means
    // the button gets no trailing icon.
    val trailingIconPainter = if (trailingIcon != null) {
        painterResource(trailingIcon)
    } else {
        null
    }
    SaltButton(ctaType, onClick, buttonModifier, text, trailingIcon = trailingIconPainter)
}

@Composable
fun DeliveryDestinationAddressSelectorLoading() {
    SaltShimmer(color = SaltTheme.colors.shimmerBackground) {
        // heightIn sets a minimum, so the placeholder is at least as tall as the real button, with
        // corners of radius S.
        Spacer(
            Modifier
                .heightIn(SaltTheme.dimensions.ddsCtaButtonHeight)
                .clip(RoundedCornerShape(SaltRadius.S))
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
        // A hidden state emits nothing, and the caller's modifier goes unused.
        AddressSlotState.HiddenState -> return
        is AddressSlotState.LoadingState -> {
            Column(modifier.padding(horizontal = SaltTheme.spacing.horizontal(SpacingScale.Content))) {
                DeliveryDestinationAddressSelectorLoading()
                PropositionsLoading(Modifier.fillMaxWidth().padding(top = SaltTheme.spacing.spacingSingle))
            }
        }
        is AddressSlotState.ContentState.ShownState -> {
            // Only the address button gets horizontal content padding here, so the proposition
            // list below is laid out without that inset, unlike the loading layout.
            Column(modifier) {
                DeliveryDestinationAddressSelectorContent(
                    state.text,
                    state.accessibilityText,
                    state.trailingIcon,
                    state.ctaType,
                    { onClick() },
                    Modifier.padding(horizontal = SaltTheme.spacing.horizontal(SpacingScale.Content)),
                )
                // A missing selector shows the button alone, and any proposition count is passed
                // on.
                state.propositionSelector?.let { propositionSelector ->
                    PropositionList(propositionSelector, onPropositionSelected, onPropositionClick = onPropositionClick)
                }
            }
        }
        is AddressSlotState.ContentState.SlotViewState -> {
            SlotCardContainer(modifier.padding(top = SaltTheme.spacing.spacingSingle)) { cardModifier ->
                BookedSlotCard(
                    cardModifier.impressionFast("miniDdsBookedSlotCard") {
                        // This branch only ever shows a booked slot, so every impression is
                        // reported with status SLOT_RESERVED.
                        onEvent(CardImpressionInfo("slot booking", status = CardStatus.SLOT_RESERVED))
                    },
                    state.icon,
                    state.iconUrl,
                    state.title,
                    state.subtitle,
                    state.expirationWarning,
                    state.contentDescription,
                    onSlotClick,
                )
            }
        }
    }
}

@Composable
fun SimpleMiniDDS(
    state: AddressSlotState,
    modifier: Modifier = Modifier,
    onPropositionSelected: (PropositionViewState) -> Unit,
    onPropositionClick: (PropositionViewState) -> Unit = {},
) {
    when (state) {
        AddressSlotState.HiddenState -> return
        is AddressSlotState.LoadingState -> {
            PropositionsLoading(
                modifier
                    .fillMaxWidth()
                    .padding(horizontal = SaltTheme.spacing.horizontal(SpacingScale.Content))
            )
        }
        is AddressSlotState.ContentState.ShownState -> {
            // Unlike MiniDDS, this variant hides a selector that holds one proposition or none.
            state.propositionSelector?.let { propositionSelector ->
                // A selector with a single proposition offers no choice, so nothing is shown
                if (propositionSelector.propositions.size <= 1) return
                PropositionList(propositionSelector, onPropositionSelected, modifier, onPropositionClick)
            }
        }
        is AddressSlotState.ContentState.SlotViewState -> Unit
    }
}
