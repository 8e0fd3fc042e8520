/*
 * Lists the child screens that can sit on top of the bottom sheet, each carrying the data it
 * renders, except AddAddress, which carries none.
 */
package com.renmero.mobile.android.feature.address.dds.bottomsheet.ui

import com.renmero.mobile.android.lib.address.ui.addresslist.CollectionAddressListContentData
import com.renmero.mobile.android.lib.address.ui.addresslist.DeliveryAddressListViewState
import com.renmero.mobile.android.lib.basket.domain.model.Basket

sealed interface ChildScreenState {
    data class BasketChangeModal(val data: Basket) : ChildScreenState
    data object AddAddress : ChildScreenState

    /**
     * Collection points and delivery addresses are separate variants, each with its own list model
     * type.
     */
    data class SelectCollectionPoint(val data: CollectionAddressListContentData) : ChildScreenState

    data class SelectDeliveryAddress(val deliveryAddressList: DeliveryAddressListViewState) : ChildScreenState
}
