/*
 * Holds the whole order details screen state as one immutable value; every field is a val, so a
 * new state is made with copy. The defaults describe the first load: isFetchingDetails is true, no
 * order or section models exist yet, every dialog and bottom sheet is hidden, and all tabs are
 * listed with ORDER_DETAILS selected.
 */
package com.renmero.mobile.android.feature.orderdetails.composedui

import com.renmero.mobile.android.feature.orderdetails.composedui.components.SubstitutionCardUiModel
import com.renmero.mobile.android.feature.orderdetails.composedui.model.OrderAgainTabUiModel
import com.renmero.mobile.android.feature.orderdetails.composedui.model.OrderDetailsTab
import com.renmero.mobile.android.feature.orderdetails.composedui.model.OrderDetailsTabUiModel
import com.renmero.mobile.android.feature.orderdetails.composedui.model.ReceiptProductUIModel
import com.renmero.mobile.android.lib.contentblock.ui.model.ContentBlockUiModel
import com.renmero.mobile.android.lib.order.details.domain.model.PlacedOrder
import com.renmero.mobile.android.lib.order.details.ui.model.EditOrderDialogUiModel

/**
 * Each dialog and bottom sheet has its own Boolean or model, so nothing here stops two of them
 * from being visible together. A null section such as header, banner or orderAgainTab means that
 * part has no content yet, and tabs defaults to every OrderDetailsTab constant in declaration
 * order.
 */
data class OrderDetailsViewState(
    val placedOrder: PlacedOrder? = null,
    val isFetchingDetails: Boolean = true,
    val isRefreshingDetails: Boolean = false,
    val hasInitialLoadingFail: Boolean = false,
    val isChangeToDifferentStoreDialogVisible: Boolean = false,
    val isUnableAddItemsToBasketDialogVisible: Boolean = false,
    val isUnableEditOrderDialogVisible: Boolean = false,
    val isCancelOrderDialogVisible: Boolean = false,
    val isUnableToShowPdfDialogVisible: Boolean = false,
    val tabs: List<OrderDetailsTab> = OrderDetailsTab.entries,
    val selectedTab: OrderDetailsTab = OrderDetailsTab.ORDER_DETAILS,
    val header: OrderDetailsHeader? = null,
    val banner: BannerUiModel? = null,
    val summaryWidget: SummaryWidgetUIModel? = null,
    val orderDetailsTab: OrderDetailsTabUiModel? = null,
    val orderAgainTab: OrderAgainTabUiModel? = null,
    val editOrderDialogUiModel: EditOrderDialogUiModel = EditOrderDialogUiModel(false, emptyList()),
    val mergeCartBottomSheet: MergeCartBottomSheetUiModel? = null,
    val isQrBottomSheetVisible: Boolean = false,
    val isSelectSubstitutesBottomSheetVisible: Boolean = false,
    val contentBlockUiModel: ContentBlockUiModel? = null,
    val requestBottomSheetUiModel: RefundRequestBottomSheetUiModel? = null,
    val createRefundRequestOrderId: String? = null,
    val substitutionUiModel: SubstitutionCardUiModel? = null,
    val selectSubstitutesUiModel: ReceiptProductUIModel? = null,
    val isManageSubstitutionsVisible: Boolean = false,
    val isInfoDialogVisible: Boolean = false,
)
