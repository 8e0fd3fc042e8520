/*
 * Sealed set of store-selection failures, each carrying the affected store id and catchable as
 * IllegalArgumentException.
 */
package com.renmero.mobile.android.lib.storeselector.domain.exception

sealed class StoreSelectorException(override val cause: Exception? = null) : IllegalArgumentException(cause) {

    class StoreNotFoundError(val storeId: String) : StoreSelectorException()

    class StoreUnavailableError(val storeId: String) : StoreSelectorException()

    data class StoreIdVerificationError(val storeId: String) : StoreSelectorException()
}
