/*
 * Exposes a nullable place-order request flow as a boolean flow by wrapping each collector, so a
 * present request maps to true and null to false.
 */
package com.renmero.mobile.android.feature.checkout.ui.summary.viewmodel

import com.renmero.mobile.android.feature.checkout.ui.summary.PlaceOrderRequest
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.FlowCollector

class FlagFlow(private val upstream: Flow<PlaceOrderRequest?>) : Flow<Boolean> {
    override suspend fun collect(collector: FlowCollector<Boolean>) = upstream.collect(
        FlagCollector(collector)
    )
}
