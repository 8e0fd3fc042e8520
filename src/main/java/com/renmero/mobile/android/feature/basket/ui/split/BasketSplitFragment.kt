/*
 * Hosts the basket split Compose screen and links it to analytics, navigation and results from
 * other fragments. onCreate starts render tracking under trackingKey and tells the view model the
 * screen started. onCreateView builds the composition, and its content-type callback reports
 * events under that same key. onViewCreated starts view-model side effects and registers two
 * result listeners: an invalid-slot result leads to slot booking, and a payment-update result can
 * trigger a retry. onDestroyView removes only the child-manager listener, which the next
 * onViewCreated registers again.
 */
package com.renmero.mobile.android.feature.basket.ui.split

import android.os.Build
import android.os.Bundle
import android.os.Parcelable
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.compose.ui.platform.LocalContext
import androidx.fragment.app.Fragment
import androidx.fragment.app.viewModels
import androidx.fragment.compose.content
import androidx.navigation.fragment.navArgs
import com.renmero.mobile.android.core.common.navigation.Navigator
import com.renmero.mobile.android.feature.basket.performancemonitoring.BasketPerformanceAttributes
import com.renmero.mobile.android.feature.basket.performancemonitoring.BasketPerformanceScreen
import com.renmero.mobile.android.lib.common.gridcalculator.WideGridCalculator
import com.renmero.mobile.android.lib.performancemonitoring.AnalyticsTracker
import com.renmero.mobile.android.lib.slot.invalidslot.InvalidShippingGroupHandler
import com.renmero.mobile.android.lib.slot.metrics.BookSlotMetrics
import com.renmero.mobile.android.lib.slot.navigation.BookSlotParams
import com.renmero.mobile.core.basket.domain.model.ShippingGroupData
import dagger.hilt.android.AndroidEntryPoint
import javax.inject.Inject

@AndroidEntryPoint(Fragment::class)
internal class BasketSplitFragment : Hilt_BasketSplitFragment() {

    /**
     * Hilt sets this before onCreate reads it. It records the fragment trace and the content-type
     * events, all under trackingKey.
     */
    @set:Inject
    internal lateinit var renderPerformanceTracker: AnalyticsTracker

    @set:Inject
    internal lateinit var navigator: Navigator

    private val viewModel: BasketSplitViewModel by viewModels()

    private val performanceScreen = BasketPerformanceScreen.BASKET_SPLIT
    /**
     * Initializers run in declaration order, so performanceScreen must stay above this line or it
     * would still be null here.
     */
    private val trackingKey = BasketPerformanceAttributes.traceName(performanceScreen)

    @JvmField
    internal var layoutMode: Int = 1

    private val navArgs: BasketSplitFragmentArgs by navArgs()

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        renderPerformanceTracker.trackFragment(
            this,
            savedInstanceState,
            trackingKey,
            BasketPerformanceAttributes.screenAttributes(performanceScreen),
        )
        // This runs on every fragment creation, including re-creation from a saved state.
        viewModel.onScreenStarted()
    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?,
    ): View = content {
        // Read from the current composition context, so the column count follows the context the
        // screen is composed in.
        val gridColumns = WideGridCalculator.INSTANCE.resolveValue(LocalContext.current)
        BasketSplitScreen(
            viewModel,
            { this@BasketSplitFragment },
            { contentType ->
                renderPerformanceTracker.trackEvent(
                    trackingKey,
                    BasketPerformanceAttributes.contentTypeAttributes(
                        contentType,
                    ),
                )
            },
            layoutMode,
            gridColumns,
        )
    }

    override fun onDestroyView() {
        // The listener is tied to the fragment's lifecycle, not the view's, so it is removed here
        // and registered again in the next onViewCreated.
        childFragmentManager.clearFragmentResultListener(InvalidShippingGroupHandler.DEFAULT.invalidRequestTag)
        super.onDestroyView()
    }

    override fun onResume() {
        super.onResume()
        viewModel.onScreenResumed()
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        viewModel.sideEffects.start(this)
        registerSlotResultListener()
        registerPaymentListener()
        // navArgs do not change, so a true flag shows the message again on every view re-creation.
        if (navArgs.showAddressNotification) viewModel.showSuccessMessage()
    }

    private fun registerSlotResultListener() {
        childFragmentManager.setFragmentResultListener(
            InvalidShippingGroupHandler.DEFAULT.invalidRequestTag,
            this,
        ) { requestKey, result -> onInvalidSlotResult(requestKey, result) }
    }

    /**
     * The listener is on the parent manager under a literal key. A bundle without "result_code"
     * gives 0 from getInt, so only a value of exactly 2 calls onRetry.
     */
    private fun registerPaymentListener() {
        parentFragmentManager.setFragmentResultListener(
            "update_failed_payment_result",
            this,
        ) { _, result ->
            if (result.getInt("result_code") == 2) {
                viewModel.onRetry()
            }
        }
    }

    /**
     * Only one request key is registered, so the key is not checked.
     */
    private fun onInvalidSlotResult(
        @Suppress("UNUSED_PARAMETER") requestKey: String,
        bundle: Bundle,
    ) {
        val key = InvalidShippingGroupHandler.DEFAULT.shippingGroupDataArg
        // API 33 and later use the typed lookup. Older versions use a safe cast, so a value of
        // another type becomes null instead of throwing.
        val data = if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.TIRAMISU) {
            bundle.getParcelable(key, ShippingGroupData::class.java)
        } else {
            @Suppress("DEPRECATION")
            bundle.getParcelable<Parcelable>(key) as? ShippingGroupData
        }
        // Only the fourth flag varies; it records whether shipping group data was found.
        BookSlotMetrics.INSTANCE.trackBookSlotNavigation(
            "basket split - invalid slot dialog result",
            true,
            false,
            data != null,
            false,
        )
        // Navigation happens even when data is null, and the null is passed on as shippingGroup.
        navigator.navigate(
            BookSlotParams(
                activity = requireActivity(),
                shippingGroup = data,
                checkoutWalk = true,
                fragment = this,
            ),
        )
    }
}
