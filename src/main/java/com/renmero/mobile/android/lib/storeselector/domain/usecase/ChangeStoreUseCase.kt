package com.renmero.mobile.android.lib.storeselector.domain.usecase

/**
 * Changes the selected store to the given region's; throws ChangeStoreError.NeedsUserConfirmation
 * when the change is not yet approved by the customer.
 */
interface ChangeStoreUseCase {
    suspend operator fun invoke(regionId: String, changeStoreApproved: Boolean)
}
