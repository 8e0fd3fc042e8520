/*
 * Keeps the whole state of the carrier slot-booking screen in one immutable data class, so each
 * change is made with copy and only the fields that differ. Every field has a default, so the
 * no-argument constructor gives the starting state: layout loading, no selector, no dialogs shown,
 * the bottom sheet hidden and an empty title.
 */
package com.renmero.mobile.android.feature.carriers.ui

import com.renmero.mobile.android.core.common.domain.model.slot.CarrierInfo
import com.renmero.mobile.android.core.util.archcomponents.LoadState
import com.renmero.mobile.android.core.ui.orderitems.OrderItemsUiModel
import com.renmero.mobile.android.feature.carriers.ui.layouts.address.CollectionAddressSelectLayoutData
import com.renmero.mobile.android.feature.carriers.ui.layouts.address.DeliveryAddressSelectLayoutData
import com.renmero.mobile.android.feature.carriers.ui.selectors.CarrierSelector
import com.renmero.mobile.android.lib.address.dds.bottomsheet.ui.BottomSheetState
import com.renmero.mobile.android.lib.basket.domain.model.Basket
import com.renmero.mobile.android.lib.contentblock.ui.model.ContentBlockUiModel
import com.renmero.mobile.android.lib.slot.ui.model.DeliveryOptionsModal

/**
 * Most dialogs are shown through plain booleans, but the checkout-groups-changed dialog is shown
 * by a non-null value that also carries its content. selectedSlotState is LoadState<*>, so it
 * accepts any payload type, and null there is a separate case from LoadingState. Any layoutData
 * that is neither LoadingState nor a SuccessState holding EmptyState makes isContentReady true,
 * not only a successful layout with content.
 */
data class CarrierBookSlotViewState(
    val selector: CarrierSelector? = null,
    val carriersDetails: Map<String, CarrierInfo> = emptyMap(),
    val layoutData: LoadState<SlotBookingLayoutData> = LoadState.LoadingState,
    val deliveryAddressSelectLayoutData: DeliveryAddressSelectLayoutData? = null,
    val collectionSelectLayoutData: CollectionAddressSelectLayoutData? = null,
    val showCarriersSelectionDialog: Boolean = false,
    val showOtherCheckoutGroupChangeDialog: Boolean = false,
    val showSlotsExpiredDialog: Boolean = false,
    val showCheckoutGroupsChanged: CheckoutGroupsChangedViewState? = null,
    val showContentLoader: Boolean = false,
    val deliveryOptions: DeliveryOptionsModal? = null,
    val deliveryBanner: String? = null,
    val isAddressLoading: Boolean = false,
    val selectedSlotState: LoadState<*>? = null,
    val contentBlockUiModel: ContentBlockUiModel? = null,
    val screenTitle: String = "",
    val ddsPresentation: BottomSheetState = BottomSheetState.Hidden,
    val basketChangeProposition: Basket? = null,
    val orderItemsState: OrderItemsUiModel? = null,
) {
    // False while the layout is loading or when the loaded layout is the empty one.
    val isContentReady: Boolean
        get() = layoutData !is LoadState.LoadingState &&
            !(layoutData is LoadState.SuccessState && layoutData.data is SlotBookingLayoutData.EmptyState)
}
