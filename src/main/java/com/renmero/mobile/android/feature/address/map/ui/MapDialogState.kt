/*
 * Dialog state whose only case asks to edit a given delivery address.
 */
package com.renmero.mobile.android.feature.address.map.ui

import com.renmero.mobile.android.core.common.domain.model.DeliveryAddress

sealed class MapDialogState {
    class EditAddress(val address: DeliveryAddress) : MapDialogState()
}
