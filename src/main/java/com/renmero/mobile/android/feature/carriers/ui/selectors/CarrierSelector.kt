/*
 * Describes the delivery choice control in three forms: a list of method options, a carrier list
 * that also holds the full option set and bottom sheet rows, or a fixed method. Each form reports
 * the delivery method that its current selection implies.
 */
package com.renmero.mobile.android.feature.carriers.ui.selectors

import com.renmero.mobile.android.core.common.domain.model.DeliveryMethod
import com.renmero.mobile.android.core.ui.bottomsheet.sheetmodels.OptionSelectionBottomSheetModel

sealed class CarrierSelector {
    abstract val selectedDeliveryMethod: DeliveryMethod

    data class MethodSelector(
        val displayedOptions: List<CarrierOption.Method>,
        val selectedId: String
    ) : CarrierSelector() {
        override val selectedDeliveryMethod: DeliveryMethod
            get() = displayedOptions.first { it.id == selectedId }.deliveryMethod
    }

    data class CarrierListSelector(
        val displayedOptions: List<CarrierOption>,
        val selectedId: String,
        val allOptions: List<CarrierOption>,
        val showAllDeliveryProvidersButton: Boolean,
        val carriersColumnsCount: Int,
        val carriersSheetState: List<OptionSelectionBottomSheetModel>,
    ) : CarrierSelector() {
        /**
         * A selected carrier maps to HOME_DELIVERY, and only a selected Method option gives its
         * own method. selectedId must be among displayedOptions, or first throws.
         */
        override val selectedDeliveryMethod: DeliveryMethod
            get() = displayedOptions.first { it.id == selectedId }
                .let { (it as? CarrierOption.Method)?.deliveryMethod } ?: DeliveryMethod.HOME_DELIVERY
    }

    data class MiniDdsSelector(
        override val selectedDeliveryMethod: DeliveryMethod
    ) : CarrierSelector()
}
