/*
 * Base fragment for basket screens that connects a view model of type VM to lifecycle events,
 * performance tracing, navigation helpers and at most one product popup. onCreate registers the
 * fragment with the render tracker under a trace name built from performanceScreen. onViewCreated
 * fetches the basket, collects the view model's refresh and content-block flows for the view's
 * lifetime, and registers two fragment-result listeners. Between onResume and onPause an
 * accessibility listener is registered, and any accessibility change closes the popup. showPopup
 * replaces the current popup and routes its callbacks to the view model and its productCardState.
 */
package com.renmero.mobile.android.feature.basket.ui

import android.content.Context
import android.os.Bundle
import android.view.View
import android.view.accessibility.AccessibilityManager
import android.view.inputmethod.InputMethodManager
import androidx.appcompat.app.AlertDialog
import androidx.fragment.app.Fragment
import androidx.navigation.fragment.findNavController
import com.renmero.mobile.android.core.R
import com.renmero.mobile.android.core.common.datamodel.MoneyFormatter
import com.renmero.mobile.android.core.common.domain.model.ItemPromotion
import com.renmero.mobile.android.core.common.domain.model.ProductItem
import com.renmero.mobile.android.core.common.domain.model.analytics.AnalyticsProductListData
import com.renmero.mobile.android.core.common.navigation.Navigator
import com.renmero.mobile.android.core.common.ui.pharmacybadge.PharmacyBadgeController
import com.renmero.mobile.android.core.util.DeepLinkLauncher
import com.renmero.mobile.android.core.util.archcomponents.collectWhileActive
import com.renmero.mobile.android.core.util.archcomponents.accessibilityManager
import com.renmero.mobile.android.core.util.navigation.NavSafe
import com.renmero.mobile.android.feature.basket.performancemonitoring.BasketContentType
import com.renmero.mobile.android.feature.basket.performancemonitoring.BasketPerformanceAttributes
import com.renmero.mobile.android.feature.basket.performancemonitoring.BasketPerformanceScreen
import com.renmero.mobile.android.feature.basket.ui.compose.model.ProductCardComposeModel
import com.renmero.mobile.android.feature.basket.ui.BasketAnalyticsKt.basketAnalyticsEvent
import com.renmero.mobile.android.feature.basket.ui.BasketAnalyticsKt.basketProductList
import com.renmero.mobile.android.feature.basket.ui.view.BasketPopupWindow
import com.renmero.mobile.android.feature.basket.ui.viewmodel.BaseBasketViewModel
import com.renmero.mobile.android.lib.advertisement.ui.action.AdvertisementActionHandler
import com.renmero.mobile.android.lib.advertisement.ui.action.BannerAction
import com.renmero.mobile.android.lib.basket.domain.navigation.BasketDialogNavigator
import com.renmero.mobile.android.lib.basket.ui.model.SmallOrderChargeBottomSheetState
import com.renmero.mobile.android.lib.common.uri.UriNavigator
import com.renmero.mobile.android.lib.performancemonitoring.AnalyticsTracker
import com.renmero.mobile.android.lib.slot.invalidslot.InvalidShippingGroupHandler
import javax.inject.Inject
import kotlinx.coroutines.flow.mapNotNull

/**
 * Subclasses supply viewModel and performanceScreen; the public show and handle methods are entry
 * points for their event handling.
 */
public abstract class BasketBaseFragment<VM : BaseBasketViewModel> : Fragment() {
    abstract val viewModel: VM
    abstract val performanceScreen: BasketPerformanceScreen
    /**
     * Recomputed on each read, so the trace name in onCreate and logContentType comes from
     * whatever performanceScreen returns at that moment.
     */
    val performanceScreenName: String
        get() = BasketPerformanceAttributes.traceName(performanceScreen)

    /**
     * The injected fields are lateinit, so each must be assigned before first use;
     * renderPerformanceTracker is already read inside onCreate.
     */
    @Inject
    lateinit var dataModel: MoneyFormatter

    @Inject
    lateinit var invalidSlotBottomSheetLauncher: InvalidShippingGroupHandler

    @Inject
    lateinit var pharmacyBadgeAction: PharmacyBadgeController

    @Inject
    lateinit var navigator: Navigator

    @Inject
    lateinit var bannerActionHandler: AdvertisementActionHandler

    @Inject
    lateinit var uriLauncher: UriNavigator

    @Inject
    lateinit var uriHandler: DeepLinkLauncher

    @Inject
    lateinit var showSmallOrderChargeBottomSheet: BasketDialogNavigator

    @Inject
    lateinit var renderPerformanceTracker: AnalyticsTracker
    /**
     * Null whenever no popup is showing; both closePopUp and the popup's dismiss listener reset
     * it.
     */
    var popup: BasketPopupWindow? = null

    // Set while an old popup is dismissed to make room for a new one, so its dismiss callback is ignored
    var dismissInProgress: Boolean = false
    /**
     * Kept as one instance per fragment so removeAccessibilityStateChangeListener in onPause is
     * given the same object that onResume added.
     */
    val accessibilityStateListener = AccessibilityManager.AccessibilityStateChangeListener {
        refreshBasket()
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        renderPerformanceTracker.trackFragment(
            this,
            savedInstanceState,
            performanceScreenName,
            BasketPerformanceAttributes.screenAttributes(performanceScreen),
        )
    }

    override fun onDestroyView() {
        // Uses the same request key as registerInvalidSlotListener; that listener is tied to the
        // fragment's lifecycle, not the view's, so it is cleared here with the view.
        childFragmentManager.clearFragmentResultListener(
            InvalidShippingGroupHandler.DEFAULT.invalidRequestTag,
        )
        // Closes the popup before the view it is anchored to goes away; its dismiss listener then
        // reports onDismissItemPopup, because dismissInProgress is false.
        closePopUp()
        super.onDestroyView()
    }

    override fun onPause() {
        super.onPause()
        unregisterAccessibilityListener()
    }

    override fun onResume() {
        super.onResume()
        // Runs on every resume, including the first; on first display fetchBasket from
        // onViewCreated has already run before this.
        viewModel.refresh()
        registerAccessibilityListener()
    }

    override fun onViewCreated(
        view: View,
        savedInstanceState: Bundle?,
    ) {
        super.onViewCreated(view, savedInstanceState)
        viewModel.fetchBasket()
        // Collection is bound to viewLifecycleOwner, so a recreated view starts a new collection;
        // each emitted URI opens in the browser.
        viewModel.refreshFlow.collectWhileActive(viewLifecycleOwner) { uri ->
            uriLauncher.openInBrowser(requireActivity(), uri)
        }

        // Values for which getContentIfNotHandled yields null are dropped, so only the remaining
        // ones navigate to the content block activity.
        viewModel.contentBlockFlow
            .mapNotNull { it.getContentIfNotHandled() }
            .collectWhileActive(viewLifecycleOwner) {
                NavSafe.navigateSafely(
                    findNavController(),
                    this,
                    R.id.action_basketFragment_to_contentBlockActivity,
                )
            }

        // Both listeners use the fragment as lifecycle owner, and they are registered again each
        // time a view is created.
        registerInvalidSlotListener()
        registerPaymentResultListener()
    }

    fun handleUriEvent(event: BasketEvent.LaunchUri) {
        uriHandler.launchDeepLink(requireActivity(), event.uri, event.extraParameters, null)
    }

    fun handleUriLaunchEvent(event: BasketEvent.LaunchWebUrl) {
        uriLauncher.openInBrowser(requireActivity(), event.url)
    }

    /**
     * With no popup open this does nothing; a null item closes the popup, and a non-null one
     * updates it in place.
     */
    fun updatePopupItem(popupItem: ProductCardComposeModel?) {
        val popup = popup ?: return
        popupItem?.let {
            popup.viewHolder.updateModel(it)
        } ?: run {
            closePopUp()
        }
    }

    /**
     * Reported under the same trace name that onCreate registered, so content-type attributes
     * attach to that screen's trace.
     */
    fun logContentType(contentType: BasketContentType) {
        renderPerformanceTracker.trackEvent(
            performanceScreenName,
            BasketPerformanceAttributes.contentTypeAttributes(contentType),
        )
    }

    fun hideKeyboard() {
        val inputMethodManager = requireContext().getSystemService(Context.INPUT_METHOD_SERVICE) as InputMethodManager
        // When the view is null the window token passed is null too.
        inputMethodManager.hideSoftInputFromWindow(view?.windowToken, 0)
    }

    fun showSmallOrderCharge(state: SmallOrderChargeBottomSheetState) {
        showSmallOrderChargeBottomSheet.showDialog(childFragmentManager, state)
    }

    /**
     * Called on every accessibility state change; closePopUp here also triggers onDismissItemPopup
     * through the popup's dismiss listener.
     */
    fun refreshBasket() {
        viewModel.onAccessibilityChanged()
        closePopUp()
    }

    fun registerAccessibilityListener() {
        requireActivity().accessibilityManager().addAccessibilityStateChangeListener(accessibilityStateListener)
    }

    fun unregisterAccessibilityListener() {
        requireActivity().accessibilityManager().removeAccessibilityStateChangeListener(accessibilityStateListener)
    }

    fun handleBannerAction(action: BannerAction) {
        bannerActionHandler.handleAction(requireActivity(), action)
    }

    fun showErrorDialog() {
        // The negative button has no listener and only dismisses the dialog.
        AlertDialog
            .Builder(requireContext())
            .setTitle(R.string.error_dialog_remove_expired_products_title)
            .setMessage(R.string.error_dialog_remove_expired_products_message)
            .setPositiveButton(R.string.error_dialog_remove_expired_products_positive_button_label) { _, _ ->
                viewModel.removeBasketItems(remove = false)
            }.setNegativeButton(getString(R.string.action_dismiss), null)
            .create()
            .show()
    }

    /** The screen's empty-basket event: confirms, then empties the basket through the view model. */
    fun showEmptyBasketDialog() {
        // The title and the confirming button share one string; dismissing leaves the basket
        // unchanged.
        AlertDialog
            .Builder(requireContext())
            .setTitle(R.string.basket_empty_button)
            .setPositiveButton(R.string.basket_empty_button) { _, _ -> viewModel.onEmptyBasket() }
            .setNegativeButton(getString(R.string.action_dismiss), null)
            .create()
            .show()
    }

    /** The screen's view-mode-disabled event: the basket's information dialog. */
    fun showViewModeDisabledDialog() {
        BasketDialogs.showBasketDialog(requireContext())
    }

    fun showInvalidSlotSheet() {
        invalidSlotBottomSheetLauncher.showInvalidShippingGroupDialog(childFragmentManager, null)
    }

    /**
     * Listens on the parent's manager. result_code 1 restarts the basket flow and 2 shows the load
     * failure; any other value is ignored, including the 0 that getInt returns when the key is
     * missing.
     */
    private fun registerPaymentResultListener() {
        parentFragmentManager.setFragmentResultListener(
            "update_failed_payment_result",
            this,
        ) { _, bundle ->
            when (bundle.getInt("result_code")) {
                1 -> viewModel.initBasketFlow()
                2 -> viewModel.showLoadFailure()
            }
        }
    }

    /**
     * Any result under this key opens slot booking; the bundle is not read.
     */
    private fun registerInvalidSlotListener() {
        childFragmentManager.setFragmentResultListener(
            InvalidShippingGroupHandler.DEFAULT.invalidRequestTag,
            this,
        ) { _, _ ->
            viewModel.goToSlotBooking()
        }
    }

    fun openProductPopup(
        gridItemWidthAndPosition: Pair<Int, Int>,
        view: View,
        item: ProductItem,
        analyticsData: AnalyticsProductListData,
    ) {
        // The popup is shown before the view model hears about it, and productIndex becomes the
        // position used in every analytics event the popup sends.
        showPopup(gridItemWidthAndPosition, view, analyticsData.productIndex)
        viewModel.onProductPopupShown(item)
    }

    fun showPopup(
        gridItemWidthAndPosition: Pair<Int, Int>,
        bindingRoot: View,
        adapterPosition: Int,
    ) {
        dismissInProgress = true
        // The flag is reset just after, so later dismissals of the new popup report again; this
        // holds only if the old popup's listener runs during dismiss().
        popup?.dismiss()
        dismissInProgress = false
        popup = null
        // The three feature flags are read once, here, so a flag that changes later does not
        // affect an open popup.
        BasketPopupWindow(
            requireContext(),
            requireActivity(),
            requireActivity(),
            requireActivity(),
            viewModel.isSelectiveCheckoutEnabled(),
            viewModel.isTrashButtonEnabled(),
            viewModel.isUnitEquivalentPriceEnabled(),
        ).apply {
            with(viewHolder) {
                // Only this callback, onDismiss, the content slot, item removal and clear-all
                // close the popup first; the others leave it open.
                setOnAction { product: ProductItem, itemId: Int ->
                    closePopUp()
                    // adapterPosition is captured when showPopup is called, so analytics events
                    // keep that position even if the list changes later.
                    viewModel.productCardState.onProductAdded(product, itemId, basketAnalyticsEvent(product, adapterPosition))
                }
                setOnDismiss {
                    closePopUp()
                }
                setOnLongPress { product: ProductItem, itemId: Int ->
                    viewModel.productCardState.onProductAdded(product, itemId, basketAnalyticsEvent(product, adapterPosition))
                }
                setOnPrimaryClick { product: ProductItem, itemId: Int ->
                    viewModel.productCardState.onProductCartChanged(product, itemId, basketAnalyticsEvent(product, adapterPosition))
                }
                setContentSlot { promotion: ItemPromotion, product: ProductItem, itemId: Int ->
                    closePopUp()
                    viewModel.productCardState.onProductPromoClicked(promotion, product, itemId, basketAnalyticsEvent(product, adapterPosition))
                }
                // These bound references take the productCardState instance current when the popup
                // is built; a later replacement would not reach this popup.
                setOnRemove(viewModel.productCardState::onSheetShown)
                setOnConfirm(viewModel.productCardState::onAlcoholAgeVerificationClicked)
                setOnSearch(viewModel.productCardState::onQueryChanged)
                setOnQuantityUpdate(viewModel.productCardState::onFilterSelected)
                setFooterSlot(viewModel::onSelectionChanged)
                setOnItemRemoved { product: ProductItem ->
                    closePopUp()
                    viewModel.productCardState.onProductLongPressed(product, basketAnalyticsEvent(product, adapterPosition))
                }
                setOnOpenDetails { product: ProductItem ->
                    viewModel.sendRemoveAnalytics(product, basketAnalyticsEvent(product, adapterPosition))
                }
                // Impressions use basketProductList data instead of basketAnalyticsEvent.
                setOnSelectionChanged { product: ProductItem, itemId: Int ->
                    viewModel.productCardState.onProductListImpression(product, itemId, basketProductList(product))
                }
                setOnSecondaryAction { product: ProductItem, itemId: Int ->
                    viewModel.productCardState.onProductDismissed(product, itemId)
                }
                setOnClearAll {
                    closePopUp()
                    viewModel.productCardState.onClose()
                }
            }
            isFocusable = true
            // Runs on every dismissal, including those from closePopUp; only the flag decides
            // whether the view model is told.
            setOnDismissListener {
                popup = null
                if (!dismissInProgress) {
                    viewModel.onDismissItemPopup()
                }
            }
            // The popup is shown inside apply, and also stores it in popup only after showAnchored
            // returns.
            showAnchored(bindingRoot, gridItemWidthAndPosition)
        }.also { popup = it }
    }

    /**
     * Does nothing when no popup is open; popup is set to null again here in case the dismiss
     * listener did not clear it.
     */
    fun closePopUp() {
        popup?.dismiss()
        popup = null
    }
}
