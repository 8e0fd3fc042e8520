/*
 * Bundles everything the collection list content needs into one value, with state that may be
 * null.
 */
package com.renmero.mobile.android.lib.address.ui.addresslist

data class CollectionAddressListContentData(
    val state: CollectionAddressListViewState?,
    val columnsCount: Int,
    val callback: AddressListCallbacks,
)
