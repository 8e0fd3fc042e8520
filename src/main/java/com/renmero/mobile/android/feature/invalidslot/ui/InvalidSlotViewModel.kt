/*
 * Holds the shipping group passed to the invalid-slot dialog and sends its order id to checkout
 * analytics for the sheet's impression and confirm events.
 */
package com.renmero.mobile.android.feature.invalidslot.ui

import androidx.lifecycle.SavedStateHandle
import androidx.lifecycle.ViewModel
import com.renmero.mobile.android.lib.checkout.analytics.CheckoutAnalyticsTracker
import com.renmero.mobile.android.lib.slot.invalidslot.InvalidShippingGroupHandler
import com.renmero.mobile.core.basket.domain.model.ShippingGroupData
import dagger.hilt.android.lifecycle.HiltViewModel
import javax.inject.Inject

@HiltViewModel
internal class InvalidSlotViewModel @Inject constructor(
    private val eventReporter: CheckoutAnalyticsTracker,
    savedStateHandle: SavedStateHandle,
) : ViewModel() {

    /**
     * Read once at construction; null when no arguments were set, so both events then send a null
     * order id.
     */
    val shippingGroup =
        savedStateHandle.get<ShippingGroupData?>(InvalidShippingGroupHandler.DEFAULT.shippingGroupDataArg)

    fun reportConfirm() {
        eventReporter.trackSelectShippingMethod(shippingGroup?.orderId)
    }

    fun reportShown() {
        eventReporter.trackShippingMethodNotValid(shippingGroup?.orderId)
    }
}
