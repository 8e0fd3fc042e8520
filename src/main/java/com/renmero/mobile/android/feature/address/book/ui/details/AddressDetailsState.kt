package com.renmero.mobile.android.feature.address.book.ui.details

import com.renmero.mobile.android.core.common.domain.model.DeliveryAddress
import com.renmero.mobile.android.feature.address.book.domain.model.ValidationFailedText

/**
 * The address details screen: the address shown, the name and notes sent on update (starting from
 * the address's own), and whether the delete dialog (deleteFailed) or loading shows.
 */
internal data class AddressDetailsState(
    val address: DeliveryAddress,
    val addressName: String = address.addressName,
    val notes: String? = address.deliveryInstructions,
    val isLoading: Boolean = false,
    val deleteFailed: Boolean = false,
    val validationErrors: List<ValidationFailedText>? = null,
)
