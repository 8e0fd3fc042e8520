/*
 * Lists the store selector's states and results: three stateless objects for idle, loading and
 * dismissed, and three data classes that carry the store id.
 */
package com.renmero.mobile.android.lib.storeselector.domain

sealed class StoreSelectorAction {

    object Idle : StoreSelectorAction()
    object Loading : StoreSelectorAction()
    object Dismissed : StoreSelectorAction()

    data class StoreChanged(val storeId: String) : StoreSelectorAction()
    data class StoreIdAlreadyPresent(val storeId: String) : StoreSelectorAction()
    data class StoreIdChangeRequireUserConfirmation(val storeId: String) : StoreSelectorAction()
}
