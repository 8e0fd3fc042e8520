/*
 * Reduces each nullable place-order request to a flag that is true when a request is present and
 * false when the value is null.
 */
package com.renmero.mobile.android.feature.checkout.ui.summary.viewmodel

import com.renmero.mobile.android.feature.checkout.ui.summary.PlaceOrderRequest
import kotlinx.coroutines.flow.FlowCollector

class FlagCollector(private val downstream: FlowCollector<Boolean>) : FlowCollector<PlaceOrderRequest?> {
    override suspend fun emit(value: PlaceOrderRequest?) {
        val flag = value != null
        downstream.emit(flag)
    }
}
