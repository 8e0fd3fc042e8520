package com.renmero.mobile.android.feature.address.book.ui.list

import com.renmero.mobile.android.core.common.domain.model.DeliveryAddress

/**
 * What the address list shows: loading, the loaded addresses, or the error view.
 */
internal sealed interface AddressListState {
    data object Loading : AddressListState

    data object Error : AddressListState

    data class Loaded(val addresses: List<DeliveryAddress>) : AddressListState
}
