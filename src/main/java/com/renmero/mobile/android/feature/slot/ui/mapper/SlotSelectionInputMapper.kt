/*
 * Turns a delivery asset's options into dropdown state, first narrowing them to those allowed for
 * the currently selected drop-off option. A price label marks zero-priced options as free. The
 * result is null when there is no asset or nothing is left after filtering.
 */
package com.renmero.mobile.android.feature.slot.ui.mapper

import android.content.res.Resources
import com.renmero.mobile.android.core.ResourceIds
import com.renmero.mobile.android.core.common.datamodel.MoneyFormatter
import com.renmero.mobile.android.core.ui.salt.legacy.inputfield.DropdownInputViewState
import com.renmero.mobile.android.lib.slot.domain.model.DeliveryOptions
import com.renmero.mobile.android.lib.slot.ui.mapper.InputFieldMapper
import javax.inject.Inject

class SlotSelectionInputMapper @Inject constructor(
    private val resources: Resources,
    private val priceFormatter: MoneyFormatter
) : InputFieldMapper {
    override fun toInputField(
        dropOffOptions: DeliveryOptions.DropOffOptions?,
        deliveryAsset: DeliveryOptions.DeliveryAsset?
    ): DropdownInputViewState? {
        // The result is null when no delivery asset is passed in.
        return deliveryAsset?.run {
            // An option without a drop-off assignment is offered for every drop-off option
            val options = options
                .filter { dropOffOptions == null || it.dropOffAssignment?.contains(dropOffOptions.selectedId) ?: true }
                .takeIf { it.isNotEmpty() } ?: return null

            // With one option left, it is preselected even if its id differs from selectedId.
            // Otherwise, a selectedId that was filtered out or is unknown gives -1.
            val defaultOptionIndex = if (options.size == 1) 0 else options.indexOfFirst { it.id == selectedId }

            DropdownInputViewState(
                title = resources.getString(ResourceIds.deliveryAssetDropdownLabel),
                placeholderText = resources.getString(ResourceIds.deliveryAssetDropdownPlaceholder),
                selectedIndex = defaultOptionIndex,
                options = options.map {
                    // An option with a zero price shows the free label instead of a formatted
                    // amount.
                    val priceLabel = if (!it.price.isZero) priceFormatter.formatMoneyAsDecimal(it.price) else resources.getString(ResourceIds.deliveryAssetFree)
                    DropdownInputViewState.DropdownOption(
                        id = it.id,
                        title = resources.getString(ResourceIds.deliveryAssetWithPrice, it.displayValue, priceLabel),
                        subtitle = it.description
                    )
                }
            )
        }
    }
}
