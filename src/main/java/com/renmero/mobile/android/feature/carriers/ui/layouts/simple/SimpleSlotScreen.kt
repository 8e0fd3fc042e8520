/*
 * Renders the simple slot-booking list. SimpleSlotContent builds a LazyColumn that, only when the
 * view state has a delivery location address, adds a spacer, the address dropdown and then the
 * items from deliveryBlock. deliveryBlock reads slotsViewState and emits one lazy item holding the
 * estimated-delivery card and a see-all-slots button. It sends impression tracking to the SlotView
 * and button taps to seeAllSlots and the SlotMessageListener. EstimatedDeliveryBlock draws the
 * card from plain strings and a drawable id, so it can be tested without the view state.
 */
package com.renmero.mobile.android.feature.carriers.ui.layouts.simple

import androidx.annotation.DrawableRes
import androidx.annotation.VisibleForTesting
import androidx.compose.foundation.Image
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.width
import androidx.compose.foundation.lazy.LazyColumn
import androidx.compose.foundation.lazy.LazyListScope
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.platform.testTag
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.semantics.contentDescription
import androidx.compose.ui.semantics.semantics
import com.renmero.mobile.android.core.DrawableIds
import com.renmero.mobile.android.core.ResourceIds
import com.renmero.mobile.android.core.ui.OspTheme
import com.renmero.mobile.android.core.ui.utils.showImpressionTracking
import com.renmero.mobile.android.core.util.extensions.textModifier
import com.renmero.mobile.android.feature.carriers.ui.layouts.AddressDropdown
import com.renmero.mobile.android.feature.slot.ui.slot.SlotMessageListener
import com.renmero.mobile.android.feature.slot.ui.slot.SlotView
import com.renmero.mobile.android.salt.components.box.SaltBox
import com.renmero.mobile.android.salt.components.button.Button
import com.renmero.mobile.android.salt.components.button.ButtonStyle
import com.renmero.mobile.android.salt.theme.SaltTheme

/**
 * Slot content with the delivery address dropdown and the estimated delivery block,
 * shown only when a delivery address is present
 */
@Composable
fun SimpleSlotContent(
    state: SimpleSlotScreenState,
    slotMessageListener: SlotMessageListener,
    slotView: SlotView,
    seeAllSlots: () -> Unit,
) {
    // With a null delivery address the list gets no items at all, so the estimated-delivery card
    // and button are hidden too.
    LazyColumn {
        if (state.slotsViewState.deliveryLocationAddress != null) {
            item {
                Spacer(modifier = Modifier.height(SaltTheme.spacing.spacing12))
            }
            item {
                // The address argument gets the nickname, or an empty string when it is null,
                // while postalCode and city take deliveryId and address as they are.
                AddressDropdown(
                    modifier = Modifier
                        .fillMaxWidth()
                        .padding(horizontal = SaltTheme.spacing.spacing12)
                        .testTag("delivery_address_dropdown_test_tag"),
                    address = state.slotsViewState.deliveryLocationAddress.address.nickname.orEmpty(),
                    postalCode = state.slotsViewState.deliveryLocationAddress.address.deliveryId,
                    city = state.slotsViewState.deliveryLocationAddress.address.address,
                    onAddressChange = state.slotsScreenActions::onChangeAddressClicked,
                    iconId = DrawableIds.ic_delivery_address,
                )
            }
            // Called inside the address check, so its items always follow the spacer and the
            // dropdown.
            deliveryBlock(state, slotMessageListener, slotView, seeAllSlots)
        }
    }
}

/**
 * Extension on LazyListScope rather than a composable, so it can add items to the LazyColumn that
 * calls it.
 */
@Suppress("LongMethod", "LongParameterList")
fun LazyListScope.deliveryBlock(
    state: SimpleSlotScreenState,
    slotMessageListener: SlotMessageListener,
    slotView: SlotView,
    seeAllSlots: () -> Unit,
) {
    // Read once here, so the item lambdas and the click handler below capture this snapshot of the
    // state.
    val slotsViewState = state.slotsViewState
    item {
        // With an impression, the card gets the tracking modifier and then padding. When the card
        // becomes visible it reports the impression and a one-element list holding that
        // impression's slot. Without an impression it gets only the same 12-unit start, end and
        // top padding, so the layout matches in both cases.
        EstimatedDeliveryBlock(
            modifier = slotsViewState.impression?.let { impression ->
                Modifier
                    .showImpressionTracking(
                        contentKey = impression.key,
                        onContentVisible = {
                            slotView.trackImpression(impression, null)
                            slotView.trackDisplayedSlots(listOf(impression.slot))
                        }
                    )
                    .padding(
                        start = SaltTheme.spacing.spacing12,
                        end = SaltTheme.spacing.spacing12,
                        top = SaltTheme.spacing.spacing12,
                    )
            } ?: Modifier.padding(
                start = SaltTheme.spacing.spacing12,
                end = SaltTheme.spacing.spacing12,
                top = SaltTheme.spacing.spacing12,
            ),
            imageId = DrawableIds.ic_m_calendar__24,
            title = slotsViewState.title,
            titleAccessibility = slotsViewState.titleAccessibility,
            price = slotsViewState.price,
            description = slotsViewState.description,
        )
        // Shares the card's lazy item, so the card and the button are laid out and scrolled as one
        // unit.
        Button(
            style = ButtonStyle.Action,
            onClick = {
                seeAllSlots()
                slotsViewState.slotId?.let {
                    // Runs after seeAllSlots, and only when slotId is non-null; with no slot id
                    // the tap just calls seeAllSlots.
                    slotMessageListener.onSlotMessage(it)
                }
            },
            text = stringResource(ResourceIds.see_all_slots),
            modifier = Modifier
                .padding(SaltTheme.spacing.spacing12)
                .fillMaxWidth(),
        )
    }
}

/**
 * Stateless: all text and the icon come in as arguments, and the caller's modifier is extended to
 * fill the full width.
 */
@Suppress("LongParameterList")
@VisibleForTesting
@Composable
internal fun EstimatedDeliveryBlock(
    modifier: Modifier = Modifier,
    @DrawableRes imageId: Int,
    title: String,
    titleAccessibility: String,
    price: String,
    description: String?,
) {
    // Wraps the card in OspTheme, so the SaltTheme spacing, typography and colours below are read
    // inside it.
    OspTheme {
        SaltBox(modifier.fillMaxWidth()) {
            Row(
                modifier = Modifier.fillMaxWidth(),
                verticalAlignment = Alignment.CenterVertically,
            ) {
                Image(
                    painter = painterResource(id = imageId),
                    contentDescription = "",
                )
                // Fixed gap between the icon and the text column; the Row centres both vertically.
                Spacer(Modifier.width(SaltTheme.spacing.spacing6))
                Column(
                    verticalArrangement = Arrangement.Center,
                    horizontalAlignment = Alignment.CenterHorizontally,
                ) {
                    // The semantics description replaces the spoken title, so screen readers
                    // announce titleAccessibility rather than the visible title.
                    Text(
                        modifier = Modifier.semantics { contentDescription = titleAccessibility },
                        text = title,
                        style = SaltTheme.typography.b1Moderate,
                        color = SaltTheme.colors.onSurfaceNeutralPrimary,
                    )
                    Spacer(Modifier.height(SaltTheme.spacing.spacing6))
                    Text(
                        modifier = Modifier.textModifier(),
                        text = price,
                        style = SaltTheme.typography.b2Moderate,
                        color = SaltTheme.colors.onSurfaceNeutralPrimary,
                    )
                    // This spacer is added even when description is null, so the gap under the
                    // price stays the same.
                    Spacer(Modifier.height(SaltTheme.spacing.spacing6))
                    // A null description leaves out the third line, so the card shows only the
                    // title and the price.
                    if (description != null) {
                        Text(
                            text = description,
                            style = SaltTheme.typography.b4RegularHighEmphasis,
                            color = SaltTheme.colors.onSurfaceNeutralPrimary,
                        )
                    }
                }
            }
        }
    }
}
