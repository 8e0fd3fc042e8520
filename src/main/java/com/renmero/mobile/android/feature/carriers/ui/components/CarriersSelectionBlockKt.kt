/*
 * Renders a row of selectable carrier or delivery-method cards, with an optional secondary button
 * below. CarriersSelectionBlock walks the options and marks the one whose id equals
 * selectedOptionId. Each option is wrapped in SelectableCarriersBox, which takes the click
 * callback. Carrier cards show a remote image and report impressions with their index. Method
 * cards show a local vector icon chosen from the delivery method.
 */
package com.renmero.mobile.android.feature.carriers.ui.components

import androidx.compose.foundation.Image
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.BoxScope
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.IntrinsicSize
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.fillMaxHeight
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.selection.selectableGroup
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.Composer
import androidx.compose.runtime.currentComposer
import androidx.compose.runtime.internal.BridgeLambdas
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.vector.ImageVector
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.res.vectorResource
import androidx.compose.ui.unit.dp

import com.renmero.mobile.android.core.R
import com.renmero.mobile.android.core.common.domain.model.DeliveryMethod
import com.renmero.mobile.android.core.ui.RemoteImage
import com.renmero.mobile.android.core.ui.utils.impressionFast
import com.renmero.mobile.android.feature.carriers.ui.selectors.CarrierOption
import com.renmero.mobile.android.lib.slot.ui.model.SlotImpression
import com.renmero.mobile.android.salt.components.button.ButtonStyle
import com.renmero.mobile.android.salt.components.button.SaltButton
import com.renmero.mobile.android.salt.theme.SaltTheme

/**
 * Both card kinds use this size, so remote images and vector icons line up at 28 dp.
 */
private val iconSize = 28.dp

// Sample carrier options.
private val previewCarrierOptions = listOf(
    CarrierOption.Carrier("c1", "Name1", "111$ - 21111$", "", SlotImpression("key1", "value1", "value2")),
    CarrierOption.Carrier("c2", "Name2", "1$ - 2$", "", SlotImpression("key1", "value1", "value2")),
    CarrierOption.Carrier("c3", "Name3", "1$ - 2$", "", SlotImpression("key1", "value1", "value2")),
    CarrierOption.Carrier("c4", "Name4", "1$ - 2$", "", SlotImpression("key1", "value1", "value2")),
)

/**
 * A null selectedOptionId highlights no card. If ids repeat, every matching card is highlighted.
 * The position passed to onOptionSelected is the index in the full options list, Method entries
 * included. For example, in [Method, Carrier] the carrier reports position 1.
 */
@Composable
internal fun CarriersSelectionBlock(
    modifier: Modifier = Modifier,
    options: List<CarrierOption>,
    selectedOptionId: String? = null,
    onOptionClick: (CarrierOption) -> Unit,
    onShowSlotSelectorClick: () -> Unit,
    onOptionSelected: (SlotImpression, position: Int) -> Unit,
    isSecondaryButtonVisible: Boolean,
) {
    Column(
        modifier = modifier.fillMaxWidth(),
    ) {
        // Height IntrinsicSize.Min together with fillMaxHeight on each card makes every card as
        // tall as the tallest content. weight(1f) splits the width equally, so four options each
        // get a quarter of what is left after three space12 gaps.
        Row(
            modifier = Modifier
                .fillMaxWidth()
                .height(IntrinsicSize.Min)
                .selectableGroup(),
            horizontalArrangement = Arrangement.spacedBy(SaltTheme.spacing.space12),
        ) {
            // An empty options list yields an empty row, and the button below still follows
            // isSecondaryButtonVisible.
            options.forEachIndexed { index, option ->
                val isSelected = selectedOptionId == option.id

                // The click is handled by the box for both option kinds, so onOptionClick receives
                // the original CarrierOption, not its subtype content.
                SelectableCarriersBox(
                    modifier = Modifier
                        .weight(1f)
                        .fillMaxHeight(),
                    isSelected = isSelected,
                    onClick = { onOptionClick(option) },
                    content = {
                        when (option) {
                            is CarrierOption.Carrier -> {
                                CarrierOption(
                                    option = option,
                                    sectionPosition = index,
                                    onOptionSelected = onOptionSelected,
                                )
                            }

                            is CarrierOption.Method -> {
                                MethodOption(
                                    option = option,
                                )
                            }
                        }
                    },
                )
            }
        }

        // The button's visibility depends only on this flag, not on whether any option is
        // selected.
        if (isSecondaryButtonVisible) {
            SaltButton(
                onClick = onShowSlotSelectorClick,
                modifier = Modifier
                    .fillMaxWidth()
                    .padding(top = SaltTheme.spacing.space12),
                style = ButtonStyle.Secondary,
                text = stringResource(R.string.show_slot_selector),
            )
        }
    }
}

/** SelectableCarriersBoxes.SelectableCarriersBox (compiled form) called through its Java entry. */
@Composable
private fun SelectableCarriersBox(modifier: Modifier, isSelected: Boolean, onClick: () -> Unit, content: @Composable BoxScope.() -> Unit) {
    SelectableCarriersBoxes.SelectableCarriersBox(
        androidx.compose.ui.r.of(modifier), isSelected, onClick,
        BridgeLambdas.cast<Function3<BoxScope, Composer, Int, Unit>>(content), androidx.compose.runtime.r.of(currentComposer), 0, 0,
    )
}

@Composable
private fun CarrierOption(option: CarrierOption.Carrier, sectionPosition: Int, onOptionSelected: (SlotImpression, position: Int) -> Unit) {
    // impressionFast is keyed by the impression key. The callback runs when the row's visibility
    // changes, not on a tap, and forwards the impression with the section index.
    Row(
        modifier = Modifier
            .impressionFast(option.impression.key, onVisibilityChanged = { onOptionSelected(option.impression, sectionPosition) })
            .fillMaxWidth(),
        verticalAlignment = Alignment.CenterVertically,
    ) {
        // The content description is the fixed word "Carrier" rather than the carrier name.
        RemoteImage(
            modifier = Modifier.size(iconSize),
            url = option.imageUrl,
            contentDescription = "Carrier",
        )

        // space14 start padding separates the text from the icon, the same as in MethodOption.
        Text(
            text = option.subtitle,
            modifier = Modifier.padding(start = SaltTheme.spacing.space14),
            style = SaltTheme.typography.bodyPrimary,
        )
    }
}

@Composable
private fun MethodOption(option: CarrierOption.Method) {
    // Only CUSTOMER_COLLECTION gets the hand_box icon. HOME_DELIVERY and any other value fall back
    // to scooter.
    val iconRes = when (option.deliveryMethod) {
        DeliveryMethod.HOME_DELIVERY -> R.drawable.scooter
        DeliveryMethod.CUSTOMER_COLLECTION -> R.drawable.hand_box
        // The built enum has more values; as in DeliveryMethodKt, every other method counts as home delivery.
        else -> R.drawable.scooter
    }
    Row(
        modifier = Modifier.fillMaxWidth(),
        verticalAlignment = Alignment.CenterVertically,
    ) {
        // The drawable is loaded as a vector resource, so iconRes must point to a vector drawable.
        Image(
            imageVector = ImageVector.vectorResource(iconRes),
            contentDescription = "Carrier",
            modifier = Modifier.size(iconSize),
        )

        Text(
            text = option.subtitle,
            modifier = Modifier.padding(start = SaltTheme.spacing.space14),
            style = SaltTheme.typography.bodyPrimary,
        )
    }
}
