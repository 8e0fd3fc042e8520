/*
 * Shows the slot confirmation screen in Compose and turns the screen's actions into navigation.
 * onCreateView hosts SlotConfirmationScreen with the injected grid builders and date formatter.
 * onViewCreated subscribes to the view model so each emitted event passes through handleEvent.
 * That routes it to the basket, the checkout summary, the Cow destination or the pharmacy badge,
 * or closes the activity. A page view is reported on every resume, including on return from the
 * destinations opened here.
 */
package com.renmero.mobile.android.feature.slotconfirmation.composedui

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.fragment.app.viewModels
import androidx.fragment.compose.content
import com.renmero.mobile.android.core.common.domain.model.slot.BookedSlot
import com.renmero.mobile.android.core.common.navigation.Navigator
import com.renmero.mobile.android.core.common.ui.pharmacybadge.PharmacyBadgeController
import com.renmero.mobile.android.core.util.DateTimeFormatter2
import com.renmero.mobile.android.feature.slotconfirmation.composedui.component.SlotConfirmationScreen
import com.renmero.mobile.android.lib.advertisement.ui.mapper.IngridModuleGridMapper
import com.renmero.mobile.android.lib.basket.domain.navigation.BasketParams
import com.renmero.mobile.android.lib.basket.domain.navigation.BookedSlotBasketNavigationParam
import com.renmero.mobile.android.lib.checkout.navigation.CheckoutSummaryParams
import com.renmero.mobile.android.lib.cow.navigation.CowNavigationParams
import com.renmero.mobile.android.lib.product.ui.ProductGridBuilder
import dagger.hilt.android.AndroidEntryPoint
import javax.inject.Inject

@AndroidEntryPoint
class SlotConfirmationFragment : Hilt_SlotConfirmationFragment() {
    @Inject
    lateinit var navigator: Navigator

    @Inject
    lateinit var pharmacyBadgeAction: PharmacyBadgeController

    @Inject
    lateinit var fopGridItemsBuilder: IngridModuleGridMapper

    @Inject
    lateinit var productGridBuilder: ProductGridBuilder

    @Inject
    lateinit var dateTimeFormatter: DateTimeFormatter2

    internal val viewModel: SlotConfirmationViewModel by viewModels()

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?,
    ): View =
        content {
            SlotConfirmationScreen(
                viewModel = viewModel,
                productGridBuilder = productGridBuilder,
                fopGridItemsBuilder = fopGridItemsBuilder,
                dateTimeFormatter = dateTimeFormatter,
            ) { this@SlotConfirmationFragment }
        }

    /**
     * Used as an expression, so the when must cover every SlotConfirmationAction case; a new
     * action needs a branch here or the code will not compile.
     */
    internal fun handleEvent(event: SlotConfirmationAction) =
        when (event) {
            is SlotConfirmationAction.NavigateToBasket -> navigateToBasket(event.bookedSlot, event.checkoutGroupTypeMinimumNotMet)
            is SlotConfirmationAction.NavigateToCOW -> navigateToCow(event.bookedSlot)
            is SlotConfirmationAction.NavigateToCheckoutSummary -> navigateToCheckout(event.bookedSlot)
            is SlotConfirmationAction.NavigateToPharmacyInfo ->
                pharmacyBadgeAction.showBadge(event.pageViewId, requireActivity())
            // Finishes the whole host activity instead of popping within its navigation graph.
            SlotConfirmationAction.OnChangeDelivery -> requireActivity().finish()
        }

    /**
     * With a null bookedSlot the basket gets no booked-slot parameter; otherwise its minimum order
     * and expiry time are passed, with false as the third argument.
     */
    fun navigateToBasket(bookedSlot: BookedSlot?, checkoutGroupTypeMinimumNotMet: String?) {
        navigator.navigate(
            BasketParams(
                context = requireActivity(),
                checkoutGroupTypeMinimumNotMet = checkoutGroupTypeMinimumNotMet,
                bookedSlotBasketNavigationParam =
                    bookedSlot?.let {
                        BookedSlotBasketNavigationParam(it.minimumOrder, it.expiryTime, false)
                    },
            ),
        )
    }

    fun navigateToCow(bookedSlot: BookedSlot) {
        navigator.navigate(
            CowNavigationParams(requireActivity(), null, null, bookedSlot),
        )
    }

    /**
     * Passes SLOT_BOOKING as the previous navigation step along with the booked slot.
     */
    private fun navigateToCheckout(bookedSlot: BookedSlot) {
        navigator.navigate(
            CheckoutSummaryParams(
                requireActivity(),
                bookedSlot = bookedSlot,
                previousNavigationStep =
                    CheckoutSummaryParams.PreviousNavigationStep
                        .SLOT_BOOKING,
            ),
        )
    }

    override fun onViewCreated(
        view: View,
        savedInstanceState: Bundle?,
    ) {
        super.onViewCreated(view, savedInstanceState)
        // Each observed event is cast to SlotConfirmationAction before routing, so anything else
        // emitted would throw here.
        viewModel.observe(this) { handleEvent(it as SlotConfirmationAction) }
    }

    override fun onResume() {
        super.onResume()
        // Runs on every resume, so coming back from the basket or checkout reports the page view
        // again.
        viewModel.reportPageView()
    }
}
