/*
 * Answers Rokt events with placement attributes, but only when user consent has been set. An order
 * confirmation fetches attributes for that order, and an order summary fetches summary attributes.
 * Both responses go through toAttributes, which maps success to a RoktPlacementModel and logs a
 * breadcrumb and yields null on failure.
 */
package com.renmero.mobile.android.feature.rokt.api.data

import com.renmero.mobile.android.core.util.archcomponents.result.Result
import com.renmero.mobile.android.core.util.logBreadcrumb
import com.renmero.mobile.android.lib.rokt.RoktEvent
import com.renmero.mobile.android.lib.rokt.RoktEventListener
import com.renmero.mobile.android.lib.rokt.RoktPlacementModel
import com.renmero.mobile.android.lib.userconsent.ConsentManager
import javax.inject.Inject
import timber.log.Timber

class RoktAttributesRepository @Inject constructor(
    private val api: RoktIntegrationApi,
    private val consentManager: ConsentManager,
) : RoktEventListener {
    override suspend fun onRoktEvent(event: RoktEvent): RoktPlacementModel? {
        // Without consent set, no request is made and the listener returns null.
        if (!consentManager.isConsentSet()) return null
        return when (event) {
            is RoktEvent.OrderConfirmation -> {
                // confirmationRef is filled with the order id after mapping, and only when mapping
                // produced a model.
                val result =
                    api
                        .getOrderConfirmation(event.orderId)
                        .toAttributes("order confirmation")
                        ?.copy(confirmationRef = event.orderId)
                result
            }
            RoktEvent.OrderSummary -> api.getOrderSummary().toAttributes("order summary")
        }
    }

    /**
     * The name only labels the breadcrumb, for example "Failed to load Rokt order summary
     * attributes: ...".
     */
    private fun Result<RoktPlacementAttributesDto, Throwable>.toAttributes(name: String): RoktPlacementModel? =
        when (this) {
            is Result.Success -> {
                RoktPlacementMapper.INSTANCE.toRoktConfig(data)
            }
            is Result.Failure -> {
                Timber.logBreadcrumb("Failed to load Rokt $name attributes: ${error.message}")
                null
            }
        }
}
