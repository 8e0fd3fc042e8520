/*
 * Builds and updates the carrier list selector state from carrier data and price ranges.
 * buildCarrierSelector turns each carrier into an option, appends the customer collection method
 * and moves a selected option that would fall outside the first row to the front. It then splits
 * the result into the shown row and the full list, with matching bottom sheet rows. selectCarrier
 * takes a state built this way and changes the selection, swapping an unshown option into the row
 * when needed.
 */
package com.renmero.mobile.android.feature.carriers.ui.selectors

import android.content.res.Resources
import androidx.annotation.CheckResult
import com.renmero.mobile.android.core.DrawableIds
import com.renmero.mobile.android.core.ResourceIds
import com.renmero.mobile.android.core.common.datamodel.MoneyFormatter
import com.renmero.mobile.android.core.common.domain.model.DeliveryMethod
import com.renmero.mobile.android.core.common.domain.model.slot.CarrierInfo
import com.renmero.mobile.android.core.common.domain.model.slot.SlotUtils
import com.renmero.mobile.android.core.ui.bottomsheet.sheetmodels.OptionSelectionBottomSheetModel
import com.renmero.mobile.android.lib.common.darkmode.DarkModeProvider
import com.renmero.mobile.android.lib.slot.ui.model.SlotImpression
import org.joda.money.Money
import java.util.Objects

class CarriersSelectorMapper(
    private val resources: Resources,
    private val moneyFormatter: MoneyFormatter,
    private val darkMode: DarkModeProvider,
) {
    /**
     * Uses the delivery method's id as the option id, so selecting it by id works the same way as
     * selecting a carrier.
     */
    private fun createCustomerCollectionMethod() =
        DeliveryMethod.CUSTOMER_COLLECTION.let { deliveryMethod ->
            CarrierOption.Method(
                id = deliveryMethod.id,
                title = Objects.requireNonNull(resources.getString(ResourceIds.customerCollectionMethodTitle)),
                subtitle = Objects.requireNonNull(resources.getString(ResourceIds.customerCollectionMethodSubtitle)),
                deliveryMethod = deliveryMethod
            )
        }

    /**
     * Equal bounds show a single amount, and otherwise both bounds fill the range format string.
     * For example, a 3 to 3 range shows one amount, while a 2 to 5 range shows both.
     */
    private fun formatPriceRange(priceRange: Pair<Money, Money>): String =
        if (priceRange.first == priceRange.second) {
            moneyFormatter.formatMoneyAsDecimal(priceRange.first)
        } else {
            resources.getString(
                ResourceIds.priceRangeFormat,
                moneyFormatter.formatMoneyAsDecimal(priceRange.first),
                moneyFormatter.formatMoneyAsDecimal(priceRange.second)
            )
        }

    /**
     * When selectedCarrierId is null, the first carrier is selected, so availableCarriers must not
     * be empty in that case. Example with 3 columns and carriers A, B, C, D with D selected: the
     * list becomes [D, A, B, C, customer collection], the shown row is [D, A, B], and the
     * all-providers button is shown because 5 options exceed 3.
     */
    @CheckResult
    @Suppress("MemberVisibilityCanBePrivate")
    fun buildCarrierSelector(
        availableCarriers: List<CarrierInfo>,
        pricingRanges: Map<String, Pair<Money, Money>>,
        carriersColumnsCount: Int,
        selectedCarrierId: String?,
    ): CarrierSelector.CarrierListSelector {
        val allOptions = availableCarriers
            .map { carrier ->
                val priceRange = pricingRanges[carrier.carrierId]
                // A carrier with no entry in pricingRanges gets an empty subtitle and an empty
                // impression price text.
                createCarrier(carrier, priceRange)
            }
            .toMutableList<CarrierOption>()
            .apply {
                add(createCustomerCollectionMethod())
            }

        // put selected option on first position when it is not displayed
        val displayedCarriers = promoteSelectedCarrier(allOptions, selectedCarrierId, carriersColumnsCount)

        val initialCarrierSelectorStates = displayedCarriers.take(carriersColumnsCount)
        val showAllDeliveryProvidersButton = displayedCarriers.size > carriersColumnsCount
        val selectedId = selectedCarrierId ?: availableCarriers.first().carrierId

        // allOptions receives the reordered list, so later selectCarrier calls take their fill-in
        // options in that order. The bottom sheet rows follow the same order.
        return CarrierSelector.CarrierListSelector(
            allOptions = displayedCarriers,
            displayedOptions = initialCarrierSelectorStates,
            selectedId = selectedId,
            showAllDeliveryProvidersButton = showAllDeliveryProvidersButton,
            carriersColumnsCount = carriersColumnsCount,
            carriersSheetState = displayedCarriers.map { it.toSheetModel() }
        )
    }

    private fun promoteSelectedCarrier(
        allCarriers: MutableList<CarrierOption>,
        selectedCarrierId: String?,
        carriersColumnsCount: Int
    ): MutableList<CarrierOption> {
        // indexOfFirst gives -1 for a null or unknown id, which is below any non-negative column
        // count, so the list is left as it is.
        val indexOfSelectedCarrier = allCarriers.indexOfFirst { it.id == selectedCarrierId }
        // Only an option past the first carriersColumnsCount positions would be missing from the
        // shown row; options already inside the row keep their place. The list is changed in place
        // and returned as the same object.
        if (indexOfSelectedCarrier >= carriersColumnsCount) {
            val mutableList = allCarriers
            val selectedCarrier = mutableList.removeAt(indexOfSelectedCarrier)
            mutableList.add(0, selectedCarrier)
        }
        return allCarriers
    }

    private fun createCarrier(
        carrierInfo: CarrierInfo,
        priceRange: Pair<Money, Money>?,
    ): CarrierOption.Carrier {
        val priceRangeText = priceRange?.let { formatPriceRange(it) }.orEmpty()
        // The image comes from SlotUtils.slotLabel for the dark mode value read at build time. The
        // impression id is the carrier id prefixed with "carrier_".
        return CarrierOption.Carrier(
            id = carrierInfo.carrierId,
            title = carrierInfo.name,
            subtitle = priceRangeText,
            imageUrl = SlotUtils.slotLabel(carrierInfo, darkMode()),
            impression = SlotImpression("carrier_${carrierInfo.carrierId}", carrierInfo.name, priceRangeText)
        )
    }

    /**
     * Carriers become rows with a remote image and methods become rows with a local drawable. Both
     * keep id, title and subtitle, so a tapped row can be matched back by id.
     */
    private fun CarrierOption.toSheetModel(): OptionSelectionBottomSheetModel =
        when (this) {
            is CarrierOption.Carrier ->
                (this as CarrierOption.Carrier).let {
                    OptionSelectionBottomSheetModel(
                        id = it.id,
                        imageUrl = it.imageUrl,
                        title = it.title,
                        subtitle = it.subtitle
                    )
                }

            is CarrierOption.Method ->
                (this as CarrierOption.Method).let {
                    // Only customer collection and home delivery have icons; any other method
                    // throws NoWhenBranchMatchedException while the sheet rows are built.
                    val iconResource = when (it.deliveryMethod) {
                        DeliveryMethod.CUSTOMER_COLLECTION -> DrawableIds.customerCollectionIcon
                        DeliveryMethod.HOME_DELIVERY -> DrawableIds.homeDeliveryIcon
                        else -> throw NoWhenBranchMatchedException()
                    }
                    OptionSelectionBottomSheetModel(
                        id = it.id,
                        imageRes = iconResource,
                        title = it.title,
                        subtitle = it.subtitle
                    )
                }
        }

    /**
     * Returns a copy and leaves the input state unchanged. If the id is already in the shown row,
     * only selectedId changes.
     */
    @CheckResult
    fun selectCarrier(
        carrierSelector: CarrierSelector.CarrierListSelector,
        carrierId: String,
    ): CarrierSelector.CarrierListSelector {
        if (carrierSelector.displayedOptions.isNotEmpty()) {
            val onListAlready = carrierSelector.displayedOptions.any { it.id == carrierId }
            if (onListAlready) {
                return carrierSelector.copy(selectedId = carrierId)
            }
        }
        // The id must exist in allOptions, or first throws.
        val fromAllCarriers = carrierSelector.allOptions.first { it.id == carrierId }
        // Keeps the first carriersColumnsCount - 1 options of the full list and puts the chosen
        // one in front, so the row stays at the column count. Example with 3 columns, full list
        // [A, B, C, D, E] and E chosen: the row becomes [E, A, B].
        val carrierListExceptSelected = carrierSelector.allOptions.take(carrierSelector.carriersColumnsCount - 1)
        val displayedOptions = carrierListExceptSelected.toMutableList()
            .apply {
                add(index = 0, element = fromAllCarriers)
            }
        return carrierSelector.copy(
            displayedOptions = displayedOptions,
            selectedId = carrierId
        )
    }
}
