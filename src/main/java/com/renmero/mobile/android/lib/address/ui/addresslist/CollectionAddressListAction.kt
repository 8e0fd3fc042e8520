/*
 * Sealed set of the two user actions that a collection address list can raise.
 */
package com.renmero.mobile.android.lib.address.ui.addresslist

sealed class CollectionAddressListAction {
    data object CollectionLookupAddress : CollectionAddressListAction()

    data object SearchNearMe : CollectionAddressListAction()
}
