/*
 * Builds and updates the delivery selector state for method mode, where each delivery channel
 * overview becomes one option. Every option sits in the row, so there is no overflow and no column
 * count, and the bottom-sheet entries are built from the same overviews. selectOption only records
 * the new selection.
 */
package com.renmero.mobile.android.feature.carriers.ui.mapper

import javax.inject.Inject
import android.content.res.Resources
import com.renmero.mobile.android.core.common.domain.model.DeliveryMethod
import com.renmero.mobile.android.core.ui.bottomsheet.sheetmodels.OptionSelectionBottomSheetModel
import com.renmero.mobile.android.feature.carriers.ui.DeliverySelectorViewState
import com.renmero.mobile.android.feature.carriers.ui.SelectorDisplayMode
import com.renmero.mobile.android.feature.carriers.ui.components.model.DeliveryOptionViewState
import com.renmero.mobile.android.feature.slot.R
import com.renmero.mobile.android.lib.slot.deliverychannel.model.DeliveryChannel
import com.renmero.mobile.android.lib.slot.domain.model.DeliveryChannelOverview

internal class MethodSelectorPresentationMapper @Inject constructor(private val resources: Resources) {

    fun buildSelectorState(
        deliveryChannels: DeliveryChannel?,
        selectedId: String?,
    ): DeliverySelectorViewState {
        // A null channel yields an empty list, after which first() below throws unless a
        // selectedId was passed in.
        val options = deliveryChannels?.overviews.orEmpty()
        val rows = options.map { methodOption(it) }
        val showMore = false
        val selectedId = selectedId ?: rows.first().id
        val selectorMode = SelectorDisplayMode.Methods
        val bottomSheetOptions = options.map { toBottomSheetModel(it) }

        // rows fills both the row and the full option list, and 0 is passed as the column count
        // because the row is never truncated.
        return DeliverySelectorViewState(rows, rows, showMore, selectedId, selectorMode, 0, bottomSheetOptions)
    }

    private fun methodOption(overview: DeliveryChannelOverview): DeliveryOptionViewState.Method {
        return DeliveryOptionViewState.Method(
            id = overview.deliveryMethod.id,
            title = overview.title,
            price = overview.subtext,
            method = overview.deliveryMethod,
        )
    }

    /**
     * The subtitle is the shared price string resource rather than the overview's subtext shown in
     * the row; methods other than home delivery and collection throw.
     */
    private fun toBottomSheetModel(overview: DeliveryChannelOverview): OptionSelectionBottomSheetModel {
        return OptionSelectionBottomSheetModel(
            id = overview.deliveryMethod.id,
            imageRes = when (overview.deliveryMethod) {
                DeliveryMethod.HOME_DELIVERY -> R.drawable.ic_home_delivery
                DeliveryMethod.CUSTOMER_COLLECTION -> R.drawable.ic_customer_collection
                else -> throw NoWhenBranchMatchedException()
            },
            subtitle = resources.getString(R.string.delivery_method_price),
            title = overview.title,
        )
    }

    fun selectOption(
        selectorState: DeliverySelectorViewState,
        selectedId: String,
    ): DeliverySelectorViewState {
        return selectorState.copy(selectedId = selectedId)
    }
}
