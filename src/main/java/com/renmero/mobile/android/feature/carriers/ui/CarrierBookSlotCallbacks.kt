/*
 * Declares the user actions that a carrier slot-booking screen reports to its handler. These cover
 * back navigation, option picks, the carrier selector's clicked, expanded and dismissed states,
 * delivery method and address changes, and expanding the order items.
 */
package com.renmero.mobile.android.feature.carriers.ui

import com.renmero.mobile.android.core.common.domain.model.DeliveryMethod
import com.renmero.mobile.android.feature.carriers.ui.components.model.DeliveryOptionViewState
import com.renmero.mobile.android.feature.carriers.ui.selectors.CarrierOption

interface CarrierBookSlotCallbacks {

    fun onBackClicked()

    fun onDeliveryOptionSelected(option: DeliveryOptionViewState)

    fun onSelectorClicked()

    fun onCarriersSelectionDismissed()

    fun onCarriersExpandedChanged(expanded: Boolean)

    fun onDeliveryMethodSelected(deliveryMethod: DeliveryMethod)

    fun loadDeliveryMethods()

    fun onOptionSelected(option: CarrierOption)

    fun onOrderItemsExpandClick(isExpanded: Boolean)

    fun onAddressChangeClicked(deliveryMethod: DeliveryMethod)
}
