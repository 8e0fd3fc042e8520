/*
 * Input for DeliveryAddressSelectViewModel.setLayoutData: the addresses, the selected one, a
 * selection callback and a dismissal callback that receives a delivery method.
 */
package com.renmero.mobile.android.feature.carriers.ui.layouts.address

import com.renmero.mobile.android.core.common.domain.model.DeliveryMethod
import com.renmero.mobile.android.lib.address.domain.model.DeliveryLocation

data class DeliveryAddressSelectLayoutData(
    val selectedAddress: DeliveryLocation?,
    val addresses: List<DeliveryLocation>,
    val onAddressSelected: (DeliveryLocation) -> Unit,
    val onDismiss: (DeliveryMethod) -> Unit,
)
