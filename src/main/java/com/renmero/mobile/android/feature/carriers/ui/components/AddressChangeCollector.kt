/*
 * Turns a stream of sheet-visibility flags into analytics: each true value reports the
 * change-delivery modal as shown, tagged with the order reference and the view state's address and
 * destination ids, while false values are ignored.
 */
package com.renmero.mobile.android.feature.carriers.ui.components

import com.renmero.mobile.android.feature.carriers.analytics.CarrierAnalyticsSink
import com.renmero.mobile.android.feature.carriers.ui.CheckoutGroupsChangedViewState
import kotlinx.coroutines.flow.FlowCollector

internal class AddressChangeCollector(
    private val carriersPageEventReporter: CarrierAnalyticsSink,
    private val orderReference: String,
    private val viewState: CheckoutGroupsChangedViewState,
) : FlowCollector<Boolean> {
    override suspend fun emit(value: Boolean) {
        if (value) {
            carriersPageEventReporter.changeDeliveryModalDisplayed(
                orderReference,
                viewState.addressReference,
                viewState.deliveryDestinationId,
            )
        }
    }
}
