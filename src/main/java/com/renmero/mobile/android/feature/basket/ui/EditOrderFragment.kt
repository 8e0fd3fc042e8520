/*
 * Shows the order-editing screen as a Compose fragment and routes the screen's callbacks to
 * EditOrderViewModel and to helpers inherited from the base class. The popup actions object and
 * the function references passed to EditOrderScreen are the only links between the UI and the view
 * model. The lifecycle hooks turn the view model's editing-order banner off while the fragment is
 * started and ask for a refresh each time the view is created. Results from the unavailable-items
 * dialog, which is shown on the child fragment manager, come back through a fragment result
 * listener.
 */
package com.renmero.mobile.android.feature.basket.ui

import android.os.Build
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.compose.ui.platform.ComposeView
import androidx.compose.ui.platform.LocalContext
import androidx.fragment.app.viewModels
import androidx.fragment.compose.content
import com.renmero.mobile.android.core.common.domain.model.ProductItem
import com.renmero.mobile.android.core.common.domain.model.analytics.AnalyticsProductListData
import com.renmero.mobile.android.feature.basket.EditOrderViewModel
import com.renmero.mobile.android.feature.basket.navigation.UnavailableItemsNavigator
import com.renmero.mobile.android.feature.basket.performancemonitoring.BasketPerformanceScreen
import com.renmero.mobile.android.feature.basket.ui.compose.edit.EditOrderScreen
import com.renmero.mobile.android.feature.basket.ui.model.ProductItemSpacing
import com.renmero.mobile.android.feature.basket.ui.view.PopupActionsWithDefaults
import com.renmero.mobile.android.lib.common.gridcalculator.CompactGridCalculator
import com.renmero.mobile.android.lib.common.gridcalculator.WideGridCalculator
import com.renmero.mobile.android.lib.product.card.ProductCardContract
import com.renmero.mobile.core.basket.domain.model.EditOrderStatus
import javax.inject.Inject

class EditOrderFragment : Hilt_EditOrderFragment<EditOrderViewModel>() {

    /**
     * Shows the unavailable-items dialog. As a lateinit field it is only usable after injection,
     * so it is not read until showUnavailableItems runs.
     */
    @Inject
    lateinit var showUnavailableItemsDialog: UnavailableItemsNavigator

    override val viewModel: EditOrderViewModel by viewModels()

    override val performanceScreen: BasketPerformanceScreen = BasketPerformanceScreen.EDIT_ORDER

    /**
     * Each popup callback forwards to a single view model call, and the callback names do not
     * match the calls they make. For example, setExpanded opens or closes the cancel-edit dialog
     * and setVisible the cancel-order dialog, so check the target method before changing a
     * mapping.
     */
    private val popupActions = object : PopupActionsWithDefaults {
        override fun setExpanded(value: Boolean) {
            viewModel.showCancelEditDialog(value)
        }

        override fun setVisible(value: Boolean) {
            viewModel.showCancelOrderDialog(value)
        }

        override fun onDetach() {
            // activity is null when the fragment is not attached, and that null is passed on as
            // is.
            pharmacyBadgeAction.showBadge(viewModel.uuid(), activity)
        }

        override fun onDismissRequested() {
            viewModel.showEditOrderDialog()
        }

        override fun onDeleteClicked() {
            viewModel.cancelEdits()
        }

        override fun onRetry() {
            viewModel.saveChanges()
        }

        override fun onProductAdded(product: ProductItem, analyticsProductListData: AnalyticsProductListData) {
            viewModel.onProductShown(product, analyticsProductListData)
        }

        override fun setEnabled(value: Boolean) {
            viewModel.setEditingEnabled(value)
        }

        override fun onLoadingChanged(value: Boolean) {
            viewModel.onCheckedChanged(value)
        }

        override fun onSelectionCleared() {
            viewModel.onConfirmClicked()
        }

        override fun onProductMoved(
            position: Pair<*, *>,
            product: ProductItem,
            analyticsProductListData: AnalyticsProductListData,
        ) {
            // The unchecked cast always succeeds at runtime. Callers must still pass Int
            // components, or reading them in openProductPopup fails with a ClassCastException.
            @Suppress("UNCHECKED_CAST")
            openProductPopup(position as Pair<Int, Int>, requireView(), product, analyticsProductListData)
        }

        override fun onHide() {
            viewModel.onCloseClicked()
        }
    }

    /**
     * The getter reads the view model's card state on every access and keeps no copy in the
     * fragment.
     */
    private val cardState: ProductCardContract
        get() = viewModel.cardState

    /**
     * Both grid values are resolved from LocalContext inside the composition, so they follow the
     * current configuration rather than a value stored in the fragment.
     */
    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): ComposeView = content {
        EditOrderScreen(
            viewModel,
            cardState,
            popupActions,
            viewModel.stateFlow,
            WideGridCalculator.INSTANCE.resolveValue(LocalContext.current),
            CompactGridCalculator.INSTANCE.resolveValue(LocalContext.current),
            ProductItemSpacing.create(),
            ::showBasketWithItemsOrEditingViews,
            ::onNoItemsShown,
            ::logContentType,
            { this@EditOrderFragment },
            navigator::navigate,
            ::handleUriEvent,
            ::handleUriLaunchEvent,
            ::showInvalidSlotSheet,
            ::showSmallOrderCharge,
            ::handleBannerAction,
            ::showEmptyBasketDialog,
            ::showViewModeDisabledDialog,
            ::showUnavailableItems,
        )
    }

    override fun onStart() {
        super.onStart()
        // Hides the editing-order banner while this screen is visible. onStop turns it back on.
        viewModel.setEditingOrderBannerEnabled(false)
    }

    override fun onStop() {
        // Runs before super.onStop so the banner is back on before the fragment leaves the started
        // state.
        viewModel.setEditingOrderBannerEnabled(true)
        super.onStop()
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        // Runs on every view creation, including when the fragment returns from the back stack
        // with a new view.
        viewModel.onRefreshRequested()

        // The dialog is shown on childFragmentManager, so the listener must be registered there as
        // well. Tying it to this fragment's lifecycle delivers results only while the fragment is
        // at least started.
        childFragmentManager.setFragmentResultListener("unavailable_item_dialog_dismissed", this, ::onUnavailableItemDialogDismissed)
    }

    // Passes the edit order status returned by the unavailable items dialog on to the view model.
    private fun onUnavailableItemDialogDismissed(requestKey: String, bundle: Bundle) {
        // From API 33 the typed overload is used. Older versions use the deprecated untyped call
        // with a safe cast, which gives null when the key is missing or holds another type.
        val editOrderStatus = if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.TIRAMISU) {
            bundle.getParcelable("ARG_EDIT_ORDER_STATUS", EditOrderStatus::class.java)
        } else {
            @Suppress("Deprecation")
            bundle.getParcelable("ARG_EDIT_ORDER_STATUS") as? EditOrderStatus
        }

        // A missing status shows no message.
        editOrderStatus?.let {
            viewModel.showEditOrderStatusMessage(editOrderStatus)
        }
    }

    /**
     * Closes the popup when the screen reports that there are no items.
     */
    private fun onNoItemsShown() {
        closePopUp()
    }

    /**
     * Refreshes the popup with the item carried by the current basket state.
     */
    private fun showBasketWithItemsOrEditingViews(basket: BasketViewState.Basket.WithItemsOrEditing) {
        updatePopupItem(basket.popupItem)
    }

    fun showUnavailableItems(event: BasketEvent.EditOrderStatusEvent) {
        showUnavailableItemsDialog.showUnavailableItems(
            childFragmentManager,
            event.editOrderStatus,
            event.mergedOrderId,
            event.items,
        )
    }
}
