/*
 * Turns the stream of baskets into a stream of badge states. Each basket is reduced to its region
 * id and delivery destination id. New work starts only when that pair changes, and flatMapLatest
 * cancels any lookup still running for the previous pair. A null or empty destination id gives
 * HiddenState at once. Otherwise deliveryFlow checks the feature flag and then asks
 * addressRepository for details.
 */
package com.renmero.mobile.android.feature.basket.domain.usecase

import javax.inject.Inject
import com.renmero.mobile.android.core.featureflags.FeatureFlag
import com.renmero.mobile.android.core.featureflags.domain.usecase.isfeatureenabled.IsFeatureEnabledUseCase
import com.renmero.mobile.android.core.util.archcomponents.result.Result
import com.renmero.mobile.android.feature.basket.ui.mapper.DeliveryAddressMapper
import com.renmero.mobile.android.lib.address.domain.AddressEditor
import com.renmero.mobile.android.lib.basket.domain.usecase.ObserveItemsUseCase
import com.renmero.mobile.android.lib.basket.ui.PropositionBadgeState
import com.renmero.mobile.android.lib.address.domain.model.PropositionDetailsInfo
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.distinctUntilChanged
import kotlinx.coroutines.flow.flatMapLatest
import kotlinx.coroutines.flow.flow
import kotlinx.coroutines.flow.flowOf
import kotlinx.coroutines.flow.map

class ObserveBadgeStateUseCase @Inject constructor(
    private val basketFlow: ObserveItemsUseCase,
    private val addressRepository: AddressEditor,
    private val featureFlags: IsFeatureEnabledUseCase,
    private val mapper: DeliveryAddressMapper
) {

    fun observeBasketState(): Flow<PropositionBadgeState> {
        return basketFlow()
            .map { it.region.regionId to it.deliveryDestinationId }
            .distinctUntilChanged()
            .flatMapLatest { (regionId, deliveryDestinationId) ->
                if (!deliveryDestinationId.isNullOrEmpty()) {
                    // isNullOrEmpty lets the compiler treat deliveryDestinationId as non-null in
                    // this branch.
                    deliveryFlow(regionId, deliveryDestinationId)
                } else {
                    // Reached for both a null and an empty destination id.
                    flowOf(PropositionBadgeState.HiddenState)
                }
            }
    }

    /**
     * Emits Loading and then one final state. When the flag is off it completes without emitting,
     * so collectors keep whatever state was emitted last for an earlier pair.
     */
    private fun deliveryFlow(regionId: String, deliveryDestinationId: String): Flow<PropositionBadgeState> {
        return flow {
            // Nothing is emitted while the proposition badge is switched off
            if (!featureFlags.isEnabled(FeatureFlag.BASKET_PROPOSITION)) return@flow
            // Loading goes out before the lookup, so observers can show a pending badge while
            // updateField runs.
            emit(PropositionBadgeState.Loading)
            // A Failure result hides the badge instead of ending the stream. Success is turned
            // into a badge state by the mapper.
            when (val result = addressRepository.updateField(regionId, deliveryDestinationId) as Result<PropositionDetailsInfo, Throwable>) {
                is Result.Success -> emit(mapper.map(result.data))
                is Result.Failure -> emit(PropositionBadgeState.HiddenState)
            }
        }
    }
}
