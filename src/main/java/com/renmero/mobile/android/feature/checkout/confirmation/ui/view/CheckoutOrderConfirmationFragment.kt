/*
 * Hosts the order confirmation screen, built in Compose, and sends each user action from that
 * screen to the injected CheckoutNavigator. The Compose route gets this fragment as its callback
 * object, along with the view model, the order-details renderer, the placement object and a
 * notification-permission result. Hilt fills the lateinit fields before onCreateView reads them.
 * System back is wired in onViewCreated to the same handler as the on-screen back action, so both
 * lead home.
 */
package com.renmero.mobile.android.feature.checkout.confirmation.ui.view

import android.Manifest
import android.net.Uri
import android.os.Build
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.activity.addCallback
import androidx.compose.ui.platform.ComposeView
import androidx.compose.ui.platform.ViewCompositionStrategy
import androidx.fragment.app.viewModels
import com.renmero.mobile.android.feature.checkout.confirmation.ui.compose.CheckoutOrderConfirmationFragmentRoute
import com.renmero.mobile.android.feature.checkout.confirmation.ui.compose.ConfirmationCallbacks
import com.renmero.mobile.android.feature.checkout.confirmation.ui.viewmodel.CheckoutConfirmationViewModel
import com.renmero.mobile.android.lib.advertisement.ui.action.BannerAction
import com.renmero.mobile.android.lib.order.details.navigation.OrderDetailsScreenRenderer
import com.renmero.mobile.android.lib.rokt.RoktPlacement
import dagger.hilt.android.AndroidEntryPoint
import javax.inject.Inject

@AndroidEntryPoint
class CheckoutOrderConfirmationFragment :
    Hilt_CheckoutOrderConfirmationFragment(),
    ConfirmationCallbacks {

    private val viewModel: CheckoutConfirmationViewModel by viewModels()

    @Inject
    lateinit var navigationHandler: CheckoutNavigator

    @Inject
    lateinit var editOrderDialogContentLauncher: OrderDetailsScreenRenderer

    @Inject
    lateinit var roktPlacementBuilder: RoktPlacement

    /**
     * Passes the fragment itself rather than its activity, so the navigator can navigate from this
     * fragment.
     */
    override fun onBackClicked() = navigationHandler.openHome(this)

    override fun onAdvertisementActionClicked(bannerAction: BannerAction) {
        navigationHandler.showAdvertisementAction(requireActivity(), bannerAction)
    }

    override fun onOrderSelected(orderRef: String) {
        navigationHandler.openOrderDetails(orderRef, this)
    }

    override fun onFeedbackToggled(isSeasonalSlot: Boolean) {
        navigationHandler.openBasket(requireActivity(), isSeasonalSlot)
    }

    override fun onRetryClicked() {
        navigationHandler.openNotificationsIncentive(requireActivity())
    }

    override fun onLinkClicked(
        uri: Uri,
        extraParams: Map<String, Any?>,
    ) {
        navigationHandler.openLink(requireActivity(), uri, extraParams)
    }

    override fun onMessageShown(url: String) {
        navigationHandler.openUrl(url)
    }

    /**
     * The block is handed to openWithFallback, so whether and when the review flag and the
     * tracking call run depends on the navigator.
     */
    override fun onDismissed() {
        navigationHandler.openWithFallback(requireActivity()) {
            viewModel.markInAppReviewLaunched()
            viewModel.trackOrderDetailsViewed()
        }
    }

    /**
     * POST_NOTIFICATIONS is a runtime permission only from API 33 (TIRAMISU). Older devices report
     * true without asking the permission checker.
     */
    fun hasNotificationPermission(): Boolean = if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.TIRAMISU) {
        navigationHandler.permissionChecker.hasPermission(requireContext(), Manifest.permission.POST_NOTIFICATIONS)
    } else {
        true
    }

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View =
        ComposeView(requireContext()).apply {
            // Ties disposal of the composition to the fragment's view lifecycle, so the
            // composition is released whenever the view is destroyed, even if the fragment itself
            // stays alive on the back stack.
            setViewCompositionStrategy(ViewCompositionStrategy.DisposeOnViewTreeLifecycleDestroyed)
            setContent {
                // The permission result is read when this content is composed, so a later grant
                // shows only after this root content recomposes or the view is rebuilt.
                CheckoutOrderConfirmationFragmentRoute(
                    navigationCallback = this@CheckoutOrderConfirmationFragment,
                    orderDetailsRenderer = editOrderDialogContentLauncher,
                    viewModel = viewModel,
                    isNotificationsPermissionGranted = hasNotificationPermission(),
                    roktPlacement = roktPlacementBuilder,
                )
            }
        }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        // Registering with viewLifecycleOwner removes the callback when the view is destroyed, so
        // a recreated view does not stack a second handler.
        requireActivity().onBackPressedDispatcher.addCallback(
            viewLifecycleOwner,
        ) {
            onBackClicked()
        }
    }
}
