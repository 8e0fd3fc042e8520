/*
 * Shows the delivery method selector by putting a Compose screen into the header view of a
 * view-based slot layout, and turns view model events into screen launches. onCreate sets the
 * layout and toolbar, subscribes to view model events, then attaches the Compose tree. That tree
 * reads view model state and sends clicks back to the view model. Navigation events either open
 * slot booking with the chosen method or launch a deep link. The subscription action reports an
 * event and opens the subscription screen straight from the activity.
 */
package com.renmero.mobile.android.feature.deliverymethods.ui

import android.os.Bundle
import androidx.activity.enableEdgeToEdge
import androidx.activity.viewModels
import androidx.compose.runtime.Composable
import androidx.compose.runtime.getValue
import androidx.compose.ui.platform.ViewCompositionStrategy
import androidx.lifecycle.compose.collectAsStateWithLifecycle
import com.renmero.mobile.android.core.ResourceIds
import com.renmero.mobile.android.core.common.navigation.Navigator
import com.renmero.mobile.android.core.common.ui.subscription.SubscriptionPass
import com.renmero.mobile.android.core.ui.OspThemeContent
import com.renmero.mobile.android.core.ui.utils.applyHorizontalInsetsListener
import com.renmero.mobile.android.core.util.DeepLinkLauncher
import com.renmero.mobile.android.feature.slot.databinding.SlotLayoutBinding
import com.renmero.mobile.android.lib.common.gridcalculator.GridColumnCalculator
import com.renmero.mobile.android.lib.common.gridcalculator.TabletLargeGridCalculator
import com.renmero.mobile.android.lib.slot.metrics.BookSlotMetrics
import com.renmero.mobile.android.lib.slot.navigation.BookSlotParams
import com.renmero.mobile.android.lib.subscription.navigation.SubscriptionNavigation
import dagger.hilt.android.AndroidEntryPoint
import javax.inject.Inject

@AndroidEntryPoint
internal class DeliveryMethodSelectorActivity : Hilt_DeliveryMethodSelectorActivity() {
    /**
     * Built without locking on first access, which happens in onCreate; every later read reuses
     * the same inflated views.
     */
    private val binding: SlotLayoutBinding by lazy(LazyThreadSafetyMode.NONE) { SlotLayoutBinding.inflate(layoutInflater) }

    private val viewModel by viewModels<DeliveryMethodSelectorViewModel>()

    @Inject
    internal lateinit var navigator: Navigator

    @Inject
    internal lateinit var gridCalculator: GridColumnCalculator

    @Inject
    internal lateinit var uriHandler: DeepLinkLauncher

    @Composable
    private fun composeRoot() {
        // When the calculator gives no column count, the screen falls back to a single column.
        val gridColumns = gridCalculator.resolveColumnCount(TabletLargeGridCalculator.INSTANCE) ?: 1

        OspThemeContent {
            composeScreen(gridColumns = gridColumns)
        }
    }

    @Composable
    private fun composeScreen(gridColumns: Int) {
        // State is collected only while the lifecycle is at least started, and each new state
        // recomposes the screen.
        val state by viewModel.state.collectAsStateWithLifecycle()

        // The screen's resume callback is wired to the view model's onStart, so that work reruns
        // each time the screen comes back.
        DeliveryMethodSelectorScreen(
            state = state,
            gridColumns = gridColumns,
            onDeliveryMethodClick = { method -> viewModel.selectDeliveryMethod(method) },
            onSubscriptionAction = { subscription -> navigateToDeliveryPass(subscription) },
            onContentBlockClick = { viewModel.onContentBlockClick() },
            onResume = { viewModel.onStart() },
        )
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        // Called before super.onCreate so the window draws behind the system bars from the start.
        enableEdgeToEdge()
        super.onCreate(savedInstanceState)

        setContentView(binding.root)
        bindToolbar(this, getString(ResourceIds.delivery_method_selector_title), true)

        // Edge-to-edge drawing leaves side insets unhandled, so the root view pads itself
        // horizontally.
        binding.root.applyHorizontalInsetsListener()

        // Every observed event is cast to NavigationEvent, so this observer expects only that
        // event type.
        viewModel.observe(this) { event -> handleEvent(event as DeliveryMethodSelectorViewModel.NavigationEvent) }

        with(binding.slotHeader) {
            // Ties disposal of the composition to the view tree's lifecycle rather than to the
            // view leaving its window.
            setViewCompositionStrategy(ViewCompositionStrategy.DisposeOnViewTreeLifecycleDestroyed)
            setContent {
                composeRoot()
            }
        }

        viewModel.trackGoToSlotBookingPerformance()
    }

    private fun handleEvent(event: DeliveryMethodSelectorViewModel.NavigationEvent) {
        when (event) {
            is DeliveryMethodSelectorViewModel.NavigationEvent.NavigateToDeliveryMethod -> {
                navigateToDeliveryMethod(event)
            }
            is DeliveryMethodSelectorViewModel.NavigationEvent.LaunchDeeplink -> {
                uriHandler.launchDeepLink(this, event.uri, event.extraParameters, null)
            }
        }
    }

    private fun navigateToDeliveryMethod(event: DeliveryMethodSelectorViewModel.NavigationEvent.NavigateToDeliveryMethod) {
        // The metric records whether a shipping group is present, not the group itself.
        BookSlotMetrics.INSTANCE.trackBookSlotNavigation(
            "delivery method selector - navigate to method event",
            event.checkoutWalk,
            event.isEditingOrder,
            event.shippingGroup != null,
            true,
        )
        // fromDeliveryMethodSelector marks that slot booking was entered from this screen with a
        // method already chosen.
        val params = BookSlotParams(
            activity = this,
            shippingGroup = event.shippingGroup,
            checkoutWalk = event.checkoutWalk,
            isEditingOrder = event.isEditingOrder,
            fromDeliveryMethodSelector = true,
            selectedDeliveryMethod = event.deliveryMethod,
        )
        navigator.navigate(params)
    }

    private fun navigateToDeliveryPass(subscription: SubscriptionPass) {
        // The subscription is only passed to the report; the subscription route itself takes just
        // this activity.
        viewModel.reportSubscriptionEvent(subscription)
        val params = SubscriptionNavigation.ActivityRoute(this)
        navigator.navigate(params)
    }
}
