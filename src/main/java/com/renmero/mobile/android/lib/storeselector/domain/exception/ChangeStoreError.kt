package com.renmero.mobile.android.lib.storeselector.domain.exception

/**
 * Why the store could not be changed to the one an order needs.
 */
sealed class ChangeStoreError : Exception() {
    /**
     * The change would alter the customer's store, so the customer has to approve it first.
     */
    class NeedsUserConfirmation : ChangeStoreError()
}
