/*
 * Switches the selected store to an order's store, but only while the STORE_SELECTOR flag is on.
 * syncStoreSelection checks the flag, the caller's need flag and the target id, then compares the
 * target with the current store. Only when they differ does it delegate to selectStore.
 * selectStore turns a store-not-found error into OrderDetailsException.
 */
package com.renmero.mobile.android.feature.orderdetails.domain.usecase

import com.renmero.mobile.android.core.featureflags.FeatureFlag
import com.renmero.mobile.android.core.featureflags.domain.usecase.isfeatureenabled.IsFeatureEnabledUseCase
import com.renmero.mobile.android.feature.orderdetails.domain.exception.OrderDetailsException
import com.renmero.mobile.android.lib.storeselector.domain.exception.StoreSelectorException
import com.renmero.mobile.android.lib.storeselector.domain.usecase.SelectStoreUseCase
import com.renmero.mobile.android.lib.storeselector.domain.usecase.StoreIdProvider

internal class StoreSelectionSynchronizer @javax.inject.Inject constructor(
    private val storeIdProvider: StoreIdProvider,
    private val featureFlags: IsFeatureEnabledUseCase,
    private val storeSelectorUseCase: SelectStoreUseCase
) {

    suspend fun syncStoreSelection(needSyncStore: Boolean, storeId: String?, showBasket: Boolean) {
        if (featureFlags.isEnabled(FeatureFlag.STORE_SELECTOR)) {
            if (!needSyncStore) {
                return
            }

            // A null target id means there is nothing to sync, so the method returns without doing
            // anything.
            val id = storeId ?: return
            val currentStoreId = storeIdProvider()
            // With the flag on, a current store is required; if it is missing, error throws
            // IllegalStateException.
            if (currentStoreId == null) {
                error("Store id not found, this means store selector feature flag on but store not selected")
            }
            if (currentStoreId == id) {
                return
            }
            selectStore(id, showBasket)
        }
    }

    private suspend fun selectStore(storeId: String, showBasket: Boolean) {
        try {
            storeSelectorUseCase.execute(storeId = storeId, shouldClearBasket = showBasket)
        } catch (e: StoreSelectorException.StoreNotFoundError) {
            throw OrderDetailsException(e)
        }
    }
}
