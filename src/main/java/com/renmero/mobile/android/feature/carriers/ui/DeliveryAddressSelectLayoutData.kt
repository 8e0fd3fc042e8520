package com.renmero.mobile.android.feature.carriers.ui

import com.renmero.mobile.android.lib.address.domain.model.DeliveryLocation

/**
 * Grouping some parameters for delivery address select layout
 */

data class DeliveryAddressSelectLayoutData(
    val selectedAddress: DeliveryLocation?,
    val addresses: List<DeliveryLocation>,
    val onAddressSelected: (DeliveryLocation) -> Unit,
    val onDismiss: () -> Unit,
)
