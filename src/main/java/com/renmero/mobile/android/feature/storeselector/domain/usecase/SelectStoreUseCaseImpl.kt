/*
 * Selects a store after checking its id, and also serves as the change-store use case by turning
 * one selection failure into a confirmation request. execute first verifies the id, then branches
 * on the current store id: with none, the store is selected directly; the same id is rejected; a
 * different id needs explicit confirmation. A successful selection notifies the callback before
 * initializing all services, then returns the given id.
 */
package com.renmero.mobile.android.feature.storeselector.domain.usecase

import com.renmero.mobile.android.feature.storeselector.domain.serviceloader.ServiceInitializer
import com.renmero.mobile.android.feature.storeselector.domain.usecase.regionid.RegionIdUseCase
import com.renmero.mobile.android.lib.storeselector.domain.exception.ChangeStoreError
import com.renmero.mobile.android.lib.storeselector.domain.exception.StoreSelectorException
import com.renmero.mobile.android.lib.storeselector.domain.usecase.ChangeStoreUseCase
import com.renmero.mobile.android.lib.storeselector.domain.usecase.SelectStoreUseCase
import com.renmero.mobile.android.lib.storeselector.domain.usecase.StoreIdProvider
import com.renmero.mobile.android.lib.storeselector.domain.usecase.StoreSelectedCallback

@Suppress("ClassOrdering", "Spacing")
public class SelectStoreUseCaseImpl @javax.inject.Inject internal constructor(
    private val currentStoreIdProvider: StoreIdProvider,
    private val storeRepository: StoreSelectedCallback,
    private val regionIdValidator: RegionIdUseCase,
    private val serviceLoader: ServiceInitializer,
) : SelectStoreUseCase, ChangeStoreUseCase {
    override suspend fun execute(storeId: String, isExplicitConfirmation: Boolean): String {
        // Any result other than true aborts the call before the current store id is even read.
        if (regionIdValidator.execute(storeId) != true) {
            throw StoreSelectorException.StoreIdVerificationError(storeId)
        }
        val currentStoreId = currentStoreIdProvider.invoke()
        return if (currentStoreId == null) {
            validateStoreId(storeId)
        } else if (currentStoreId == storeId) {
            // Reselecting the current store is rejected with an unavailable error rather than
            // treated as a no-op.
            rejectSameStore(storeId)
        } else {
            selectStoreIfConfirmed(storeId, isExplicitConfirmation)
        }
    }

    /**
     * Changing to an order's store is a selection of it; an unapproved switch away from the
     * current store asks the customer instead.
     */
    override suspend fun invoke(regionId: String, changeStoreApproved: Boolean) {
        try {
            execute(regionId, changeStoreApproved)
        } catch (unapproved: StoreSelectorException.StoreNotFoundError) {
            throw ChangeStoreError.NeedsUserConfirmation()
        }
    }

    private suspend fun ensureServicesLoaded() {
        serviceLoader.initializeAll()
    }

    private suspend fun validateStoreId(storeId: String): String {
        // The callback runs before services are initialized, so initialization happens only after
        // the callback has seen the new id.
        storeRepository.onStoreSelected(storeId)
        ensureServicesLoaded()
        return storeId
    }

    private suspend fun selectStoreIfConfirmed(storeId: String, isExplicitConfirmation: Boolean): String {
        if (isExplicitConfirmation) {
            return validateStoreId(storeId)
        } else {
            throw StoreSelectorException.StoreNotFoundError(storeId)
        }
    }

    private fun rejectSameStore(storeId: String): Nothing {
        throw StoreSelectorException.StoreUnavailableError(storeId)
    }
}
