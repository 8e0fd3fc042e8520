/*
 * Callbacks the click-and-collect location list raises for user actions; all five members are
 * abstract, so an implementer must handle each one.
 */
package com.renmero.mobile.android.feature.addresslist.collection

import com.renmero.mobile.android.lib.address.domain.model.DeliveryLocation

/**
 * Actions of the click-and-collect location list.
 */
interface CollectionAddressListCallback {
    fun onChangePostcodeClick()

    fun onCollectionLocationSelected(location: DeliveryLocation, isAddressMatchedWithDefaultDDID: Boolean)

    fun onSearchClick()

    fun onUseCurrentLocationClick()

    fun onRetryClick()
}
