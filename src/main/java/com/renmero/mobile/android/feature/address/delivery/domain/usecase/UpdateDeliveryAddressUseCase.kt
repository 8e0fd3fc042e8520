/*
 * Switches the basket's delivery destination and region. If the basket already matches, it returns
 * success at once; otherwise it marks the user as guest, submits the address, clears the basket,
 * then syncs feature flags with the server. Each step runs only if the previous one succeeded, and
 * the first Failure is returned unchanged. Cancellation is rethrown rather than wrapped.
 */
package com.renmero.mobile.android.feature.address.delivery.domain.usecase

import com.renmero.mobile.android.core.common.datamodel.preference.AppPreferences
import com.renmero.mobile.android.core.featureflags.domain.usecase.syncfeatureswithserver.SyncFeaturesWithServerCoroutineUseCase
import com.renmero.mobile.android.core.util.archcomponents.result.Result
import com.renmero.mobile.android.feature.address.delivery.data.DeliveryAddressRepository
import com.renmero.mobile.android.lib.address.domain.AddressSearchUseCase
import com.renmero.mobile.android.lib.basket.domain.usecase.BasketSnapshotProvider
import com.renmero.mobile.android.lib.basket.domain.usecase.ClearBasketUseCase
import java.util.concurrent.CancellationException

class UpdateDeliveryAddressUseCase(
    private val getBasketUseCase: BasketSnapshotProvider,
    private val deliveryAddressRepository: DeliveryAddressRepository,
    private val preferenceStore: AppPreferences,
    private val syncFeatureFlagsUseCase: SyncFeaturesWithServerCoroutineUseCase,
    private val refreshBasketUseCase: ClearBasketUseCase,
) : AddressSearchUseCase {

    override suspend fun search(destinationId: String, regionId: String): Result<Unit, Throwable> {
        val basket = getBasketUseCase.invoke()
        // A null basket gives null ids, which never equal the non-null arguments, so the submit
        // path runs.
        val currentRegionId = basket?.region?.regionId
        val currentDestinationId = basket?.deliveryDestinationId

        // Nothing to submit when the basket already has this address
        if (destinationId == currentDestinationId && regionId == currentRegionId) {
            return Result.Success(Unit)
        }

        // Set before submitting, so it stays set even if the submit fails.
        preferenceStore.setGuest(true)
        val submitResult = deliveryAddressRepository.submitAddress(destinationId, regionId)
        val clearResult = when (submitResult) {
            is Result.Success -> try {
                // Clearing failures are caught and converted into a Failure, so a thrown error
                // does not escape search.
                refreshBasketUseCase.execute(true)
                Result.Success(Unit)
            } catch (e: CancellationException) {
                throw e
            } catch (e: Throwable) {
                Result.Failure(e)
            }
            is Result.Failure -> submitResult
        }

        // Feature flags are synced only after a successful submit and clear; the sync's Result
        // becomes the method's result.
        return when (clearResult) {
            is Result.Success -> syncFeatureFlagsUseCase()
            is Result.Failure -> clearResult
        }
    }
}
