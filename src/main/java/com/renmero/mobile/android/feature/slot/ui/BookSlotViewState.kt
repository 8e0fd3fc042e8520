/*
 * Holds the immutable UI state of the slot booking screen; every field starts null or default, so
 * a fresh state shows no channel, address, order items or banners.
 */
package com.renmero.mobile.android.feature.slot.ui

import com.renmero.mobile.android.core.common.domain.model.DeliveryAddress
import com.renmero.mobile.android.core.ui.orderitems.OrderItemsUiModel
import com.renmero.mobile.android.core.ui.salt.legacy.AlertBannerState
import com.renmero.mobile.android.core.util.archcomponents.Resource
import com.renmero.mobile.android.lib.advertisement.ui.banner.horizontal.HorizontalBannerUIState
import com.renmero.mobile.android.lib.slot.deliverychannel.model.DeliveryChannel
import com.renmero.mobile.android.lib.slot.domain.model.DeliveryChannelOverview

/**
 * Updates replace the whole value through copy, as showSuccessBanner does, so fields a change does
 * not name keep their previous values.
 */
internal data class BookSlotViewState(
    val deliveryChannel: Resource<DeliveryChannel>? = null,
    val deliveryPassBannerState: AlertBannerState? = null,
    val bookedSlotInfoBannerState: AlertBannerState? = null,
    val selectedChannel: DeliveryChannelOverview? = null,
    val selectedAddress: DeliveryAddress? = null,
    val orderItemsState: OrderItemsUiModel? = null,
    val horizontalBannerUIState: HorizontalBannerUIState = HorizontalBannerUIState(),
)
