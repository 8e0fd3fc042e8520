/*
 * Builds and updates the delivery selector state for carrier mode. Each carrier becomes an option
 * priced from the prices map, a customer-collection option is appended, and the first columnsCount
 * options form the visible row. The same option list is mapped into bottom-sheet entries, so the
 * sheet lists everything, including options outside the row. selectOption works on a state built
 * here and keeps the row at columnsCount entries by pulling an off-row choice to its front.
 */
package com.renmero.mobile.android.feature.carriers.ui.mapper

import javax.inject.Inject
import android.content.res.Resources
import com.renmero.mobile.android.core.common.datamodel.MoneyPresentationFormatter
import com.renmero.mobile.android.core.common.domain.model.DeliveryMethod
import com.renmero.mobile.android.core.ui.bottomsheet.sheetmodels.OptionSelectionBottomSheetModel
import com.renmero.mobile.android.feature.carriers.ui.DeliverySelectorViewState
import com.renmero.mobile.android.feature.carriers.ui.SelectorDisplayMode
import com.renmero.mobile.android.feature.carriers.ui.components.model.DeliveryOptionViewState
import com.renmero.mobile.android.feature.slot.R
import com.renmero.mobile.android.lib.slot.domain.model.CarrierInfo
import org.joda.money.Money

internal class CarrierSelectorPresentationMapper @Inject constructor(
    private val resources: Resources,
    private val moneyFormatter: MoneyPresentationFormatter,
) {

    fun buildSelectorState(
        carrierDetails: List<CarrierInfo>,
        prices: Map<String, Money?>,
        columnsCount: Int,
        selectedId: String?,
    ): DeliverySelectorViewState {
        // Carrier order follows carrierDetails; a carrier with no price entry, or a null price,
        // gets an empty price string.
        val options = carrierDetails
            .map { carrierOption(it, prices[it.carrierId]) }
            .toMutableList<DeliveryOptionViewState>().apply {
                // Collection is always the last option, so with 3 carriers and columnsCount 3 it
                // falls outside the row and showMore is true.
                add(methodOption(DeliveryMethod.CUSTOMER_COLLECTION))
            }
        val rows = options.take(columnsCount)
        val showMore = options.size > columnsCount
        // Without a prior selection the first carrier is chosen; an empty carrierDetails makes
        // first() throw even though the collection option exists.
        val selectedId = selectedId ?: carrierDetails.first().carrierId
        val selectorMode = SelectorDisplayMode.Carriers
        val bottomSheetOptions = options.map { toBottomSheetModel(it) }

        return DeliverySelectorViewState(rows, options, showMore, selectedId, selectorMode, columnsCount, bottomSheetOptions)
    }

    private fun carrierOption(
        carrierInfo: CarrierInfo,
        price: Money?,
    ): DeliveryOptionViewState.Carrier {
        return DeliveryOptionViewState.Carrier(
            id = carrierInfo.carrierId,
            title = carrierInfo.name,
            price = price?.let { moneyFormatter.format(it) }.orEmpty(),
            iconUrl = carrierInfo.iconUrl,
        )
    }

    /**
     * Title is fixed text per method and price is a shared string resource; any method other than
     * the two handled throws NoWhenBranchMatchedException.
     */
    private fun methodOption(method: DeliveryMethod): DeliveryOptionViewState.Method {
        return DeliveryOptionViewState.Method(
            id = method.id,
            title = when (method) {
                DeliveryMethod.CUSTOMER_COLLECTION -> "Collection"
                DeliveryMethod.HOME_DELIVERY -> "Delivery"
                else -> throw NoWhenBranchMatchedException()
            },
            price = resources.getString(R.string.delivery_method_price),
            method = method,
        )
    }

    private fun toBottomSheetModel(state: DeliveryOptionViewState): OptionSelectionBottomSheetModel {
        return when (state) {
            is DeliveryOptionViewState.Carrier -> OptionSelectionBottomSheetModel(
                id = state.id,
                imageUrl = state.iconUrl,
                subtitle = state.price,
                title = state.title,
            )

            is DeliveryOptionViewState.Method -> OptionSelectionBottomSheetModel(
                id = state.id,
                imageRes = when (state.method) {
                    DeliveryMethod.HOME_DELIVERY -> R.drawable.ic_home_delivery
                    DeliveryMethod.CUSTOMER_COLLECTION -> R.drawable.ic_customer_collection
                    else -> throw NoWhenBranchMatchedException()
                },
                subtitle = state.price,
                title = state.title,
            )
        }
    }

    fun selectOption(
        selectorState: DeliverySelectorViewState,
        selectedId: String,
        columnsCount: Int,
    ): DeliverySelectorViewState {
        // A choice already in the row only moves the selection; row order stays as it is.
        return if (selectorState.rows.any { it.id == selectedId }) {
            selectorState.copy(selectedId = selectedId)
        } else {
            // An option outside the visible row is moved to its front
            val option = selectorState.options.first { it.id == selectedId }
            // selectedId must be in options or first() throws. With columnsCount 3 and options A,
            // B, C, D, picking D gives row D, A, B; options and showMore stay unchanged.
            val rows = selectorState.options.take(columnsCount - 1).toMutableList().apply { add(0, option) }
            selectorState.copy(rows = rows, selectedId = selectedId)
        }
    }
}
