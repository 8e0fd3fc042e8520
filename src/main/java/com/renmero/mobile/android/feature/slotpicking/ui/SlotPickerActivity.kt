/*
 * Runs the delivery-slot picking screen. onCreate reads the address, delivery method, optional
 * shipping group and two flags from the intent, builds a SlotPickerViewModel with a column count
 * taken from config, and renders its data into an Epoxy grid through SlotPickerController. User
 * actions arrive as controller callbacks and are forwarded to the view model. The view model's
 * results come back through LiveData observers, and a successful booking leads to a confirmation
 * screen or to home, basket, checkout summary or checkout walk. onCreate must assign the lateinit
 * fields before the lifecycle and callback methods use them.
 */
package com.renmero.mobile.android.feature.slotpicking.ui

import android.app.Activity
import android.content.Intent
import android.os.Build
import android.os.Bundle
import android.os.Parcelable
import android.view.Menu
import android.view.View
import androidx.activity.result.ActivityResult
import androidx.activity.result.ActivityResultLauncher
import androidx.activity.result.contract.ActivityResultContracts
import androidx.lifecycle.ViewModelProvider
import androidx.recyclerview.widget.GridLayoutManager
import com.airbnb.epoxy.EpoxyVisibilityTracker
import com.renmero.mobile.android.core.analytics.events.PageViewEvent.Source
import com.renmero.mobile.android.core.common.activity.SnackbarBuilder
import com.renmero.mobile.android.core.common.domain.model.DeliveryAddress
import com.renmero.mobile.android.core.common.domain.model.DeliveryMethod
import com.renmero.mobile.android.core.common.domain.model.slot.BookedSlot
import com.renmero.mobile.android.core.common.navigation.OldNavigationRoute
import com.renmero.mobile.android.core.common.navigation.OldNavigator
import com.renmero.mobile.android.core.common.navigation.OldShoppingNavigator
import com.renmero.mobile.android.core.common.navigation.ShoppingNavigator
import com.renmero.mobile.android.core.common.ui.model.CheckoutWalkParam
import com.renmero.mobile.android.core.common.ui.model.OrderEditParam
import com.renmero.mobile.android.core.common.ui.subscription.SubscriptionPass
import com.renmero.mobile.android.core.injection.ViewModelFactory
import com.renmero.mobile.android.core.service.analytics.PageId
import com.renmero.mobile.android.core.util.DateTimeFormatter2
import com.renmero.mobile.android.core.util.archcomponents.Event
import com.renmero.mobile.android.core.util.archcomponents.Resource
import com.renmero.mobile.android.feature.slotpicking.R
import com.renmero.mobile.android.feature.slotpicking.databinding.ActivitySlotPickerBinding
import com.renmero.mobile.android.feature.slotpicking.ui.epoxymodel.SlotHolder
import com.renmero.mobile.android.lib.basket.domain.navigation.BasketParams
import com.renmero.mobile.android.lib.basket.domain.navigation.BookedSlotBasketNavigationParam
import com.renmero.mobile.android.lib.checkout.navigation.CheckoutSummaryParams
import com.renmero.mobile.android.lib.config.model.Config
import com.renmero.mobile.android.lib.cow.navigation.CowNavigationParams
import com.renmero.mobile.android.lib.home.navigation.HomeNavigation
import com.renmero.mobile.android.lib.slot.domain.model.BookSlotResponse
import com.renmero.mobile.android.lib.slot.domain.model.PricedSlot
import com.renmero.mobile.android.lib.slot.slotbookingcalendar.navigation.SlotBookingCalendarParams
import com.renmero.mobile.android.lib.slot.slotconfirm.navigation.SlotConfirmationParams
import com.renmero.mobile.android.lib.subscription.ui.DeliverPassBannerClickListener
import com.renmero.mobile.android.service.analytics.events.PageViewEvent
import com.renmero.mobile.android.service.analytics.pagevieeventutil.PageViewEventProvider
import com.renmero.mobile.android.util.boundHolders
import com.renmero.mobile.core.basket.domain.model.ShippingGroupData
import dagger.hilt.android.AndroidEntryPoint
import javax.inject.Inject
import javax.inject.Provider
import org.joda.time.LocalDate

@AndroidEntryPoint
public class SlotPickerActivity : Hilt_SlotPickerActivity(),
        SlotPickerController.SlotPickerControllerCallbacks,
        PageViewEventProvider {

    @Inject
    internal lateinit var oldShoppingNavigator: OldShoppingNavigator

    @Inject
    internal lateinit var shoppingNavigator: ShoppingNavigator

    @Inject
    internal lateinit var dateAndTimePresentationFormatter: DateTimeFormatter2

    /**
     * The lateinit fields are assigned only in onCreate; reading any of them earlier throws
     * UninitializedPropertyAccessException.
     */
    private lateinit var viewModel: SlotPickerViewModel
    private lateinit var checkoutWalkParam: CheckoutWalkParam
    private lateinit var orderEditParam: OrderEditParam
    /**
     * Holds 0 until onCreate copies the configured number of delivery slot days into it.
     */
    private var columnCount = 0
    private lateinit var binding: ActivitySlotPickerBinding
    private lateinit var deliveryMethod: DeliveryMethod
    private lateinit var selectedAddress: DeliveryAddress
    /**
     * This is the only optional intent input; it is passed through unchanged to the view model
     * factory and to the slot confirmation params.
     */
    private var shippingGroupData: ShippingGroupData? = null

    @Inject
    internal lateinit var viewModelFactory: SlotPickerViewModel.Factory

    @Inject
    internal lateinit var slotPickerController: SlotPickerController

    @Inject
    internal lateinit var config: Config

    @Inject
    internal lateinit var deliveryPassBannerClickListener: DeliverPassBannerClickListener

    /**
     * Registered while the activity is being constructed, because the Activity Result API requires
     * registration before the activity reaches STARTED. Every result it receives is routed to
     * onCalendarResult.
     */
    private val activityResultLauncher: ActivityResultLauncher<Intent>
        = registerForActivityResult(ActivityResultContracts.StartActivityForResult()) { result -> onCalendarResult(result) }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // If either boolean extra is absent it defaults to false, which means not checking out and
        // not editing an order.
        checkoutWalkParam = CheckoutWalkParam(intent.getBooleanExtra("key_checkout_walk", false))
        orderEditParam = OrderEditParam(intent.getBooleanExtra("key_editing_order", false))
        binding = ActivitySlotPickerBinding.inflate(layoutInflater)
        setContentView(binding.root)
        bindToolbar(this, toolbarTitle(), true)
        // The !! throws NullPointerException during creation when config returns null.
        columnCount = config.numberOfDeliverySlotDays()!!
        // The address is mandatory; a missing extra throws here and aborts onCreate.
        selectedAddress = intent.getParcelableExtra<DeliveryAddress>(
            "extraAddress"
        ) ?: throw IllegalStateException("Extra DeliveryAddress shouldn't be null")

        // From API 33 the typed overload is used. Older versions use the deprecated untyped call
        // with a safe cast, so an extra of the wrong type becomes null instead of throwing.
        shippingGroupData = if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.TIRAMISU) {
            intent.getParcelableExtra(
                "extraShippingGroup",
                ShippingGroupData::class.java
            )
        } else {
            @Suppress("DEPRECATION")
            intent.getParcelableExtra<Parcelable>(
                "extraShippingGroup"
            ) as? ShippingGroupData
        }

        // This follows the same version split as the shipping group, but a null result here is
        // fatal.
        deliveryMethod = if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.TIRAMISU) {
            intent.getParcelableExtra(
                "extraDeliveryMethod",
                DeliveryMethod::class.java
            )
        } else {
            @Suppress("DEPRECATION")
            intent.getParcelableExtra<Parcelable>(
                "extraDeliveryMethod"
            ) as? DeliveryMethod
        } ?: throw IllegalStateException("Extra DeliveryMethod shouldn't be null")

        // ViewModelProvider calls the factory only when its store has no SlotPickerViewModel yet.
        // After recreation, the existing instance is kept along with the arguments it was created
        // with.
        val factory = ViewModelFactory(
            Provider {
                viewModelFactory.create(
                    selectedAddress,
                    deliveryMethod,
                    shippingGroupData,
                    columnCount
                )
            }
        )

        viewModel = ViewModelProvider(this, factory).get(SlotPickerViewModel::class.java)
        // The callback is set before any data is observed, so clicks in the rendered models always
        // reach this activity.
        slotPickerController.setCallback(this)
        val epoxyRecycler = binding.content.epoxyRecycler
        val tracker = EpoxyVisibilityTracker().apply {
            attach(epoxyRecycler)
        }
        // The span count is fixed at 13 whatever columnCount is, while the divider decorator gets
        // columnCount + 1; for example, 7 configured days gives the decorator 8.
        epoxyRecycler.layoutManager = GridLayoutManager(this, 13)
        epoxyRecycler.setController(slotPickerController)
        epoxyRecycler.addItemDecoration(SlotPickerGridDividerDecorator(columnCount + 1, epoxyRecycler))
        // These observers are bound to the activity lifecycle, so updates reach the controller and
        // views only while the activity is at least started.
        viewModel.slotPickerData().observe(this, slotPickerController::setData)
        viewModel.loading().observe(this, ::onLoadingChanged)
        viewModel.bookSlotResult().observe(this, ::handleBookSlotResource)
    }

    override fun onCreateOptionsMenu(menu: Menu): Boolean {
        return super.onCreateOptionsMenu(menu)
    }

    override fun onResume() {
        super.onResume()
        viewModel.onScreenResumed(checkoutWalkParam.checkingOut)
    }

    /**
     * The maxSlots observer exists only between onStart and onStop. onStop removes it because each
     * observe call registers a new observer, and without removal they would pile up over repeated
     * start/stop cycles.
     */
    override fun onStart() {
        super.onStart()
        viewModel.maxSlots().observe(this, ::onMaxSlotResource)
        viewModel.onScreenStarted()
        // Reports only the slot holders already bound at start; slots bound later are not reported
        // by this call.
        reportVisibleSlots()
    }

    override fun onStop() {
        super.onStop()
        viewModel.onScreenStopped()
        viewModel.maxSlots().removeObservers(this)
    }

    /**
     * Passing the launcher lets the calendar screen's result come back to onCalendarResult.
     */
    override fun navigateToSlotCalendar(address: DeliveryAddress, shippingGroupId: String?) {
        shoppingNavigator.navigate(
            SlotBookingCalendarParams(
                this,
                address,
                shippingGroupId,
                activityResultLauncher
            )
        )
    }

    override fun onContinueClicked() {
        viewModel.onContinueClicked()
    }

    override fun onBackClicked() {
        viewModel.onBackClicked()
    }

    override fun onSlotSelected(slot: PricedSlot.Standard) {
        viewModel.onSlotSelected(slot)
    }

    override fun onSlotInfoClicked(slot: PricedSlot.Standard) {
        viewModel.onSlotInfoClicked(slot.slotReference)
    }

    override fun getSubscriptionClickListener(subscription: SubscriptionPass): View.OnClickListener {
        return deliveryPassBannerClickListener.createClickListener(this, subscription)
    }

    override fun onRefresh() {
        viewModel.onRefresh()
    }

    override fun onReload() {
        viewModel.onReload()
    }

    /**
     * Ends the screen and returns RESULT_OK to whatever started it.
     */
    override fun onFinishClicked() {
        setResult(Activity.RESULT_OK)
        finish()
    }

    fun toolbarTitle(): String = getString(R.string.slot_picker_title)

    override fun onCloseClicked() {
        viewModel.onCloseClicked()
    }

    /**
     * A result is acted on only when its code is 53 and it carries data. Cancellation, any other
     * code, or a missing or non-LocalDate extra leaves the view model untouched.
     */
    private fun onCalendarResult(result: ActivityResult) {
        val data = result.data
        if (result.resultCode == 53 && data != null) {
            val selectedDay =
                if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.TIRAMISU) {
                    data.getSerializableExtra("selected_day_key", LocalDate::class.java)
                } else {
                    @Suppress("DEPRECATION")
                    data.getSerializableExtra("selected_day_key") as? LocalDate
                }
            if (selectedDay != null) viewModel.onDaySelected(selectedDay)
        }
    }

    /**
     * Loading and error states are ignored. A success payload is cast to Number and truncated with
     * toInt, so a payload that is not a Number throws.
     */
    private fun onMaxSlotResource(maxSlotsResource: Resource<*>) {
        if (maxSlotsResource is Resource.Success<*>) {
            maxSlotsResource.data.let {
                viewModel.setMaxSlots((it as Number).toInt())
            }
        }
    }

    /**
     * Only true shows the overlay; false and null both hide it. INVISIBLE is used, so the overlay
     * keeps its space in the layout.
     */
    private fun onLoadingChanged(isLoading: Boolean?) {
        binding.content.loadingOverlay.visibility = if (isLoading == true) View.VISIBLE else View.INVISIBLE
        binding.content.loadingOverlay.background.alpha = resources.getInteger(R.integer.loading_background_alpha)
        // Swallows clicks so the overlay blocks the content underneath it
        binding.content.loadingOverlay.setOnClickListener { }
    }

    /**
     * A success payload is expected to be an Event wrapping a Pair of BookSlotResponse and
     * Boolean. When getContentIfNotHandled yields null, the method returns without navigating. An
     * error's message is shown in a snackbar, and any other state does nothing.
     */
    private fun handleBookSlotResource(bookSlotResource: Resource<*>) {
        when (bookSlotResource) {
            is Resource.Success<*> -> {
                val pair = (bookSlotResource.data as Event<*>).getContentIfNotHandled() as Pair<*, *>? ?: return
                onBookSlotSuccess(pair.first as BookSlotResponse, pair.second as Boolean)
            }
            is Resource.Error -> {
                (bookSlotResource.message).let {
                    SnackbarBuilder(binding.root).message(it as CharSequence).show()
                }
            }
            else -> Unit
        }
    }

    private fun onBookSlotSuccess(bookSlotResponse: BookSlotResponse, hasOrderChanges: Boolean) {
        handleBookSlotResponse(bookSlotResponse, hasOrderChanges)
    }

    /**
     * When there are order changes, the confirmation screen handles the booking and onSlotBooked
     * is not called. Otherwise the booking is recorded in the view model first and the screen then
     * navigates onward.
     */
    private fun handleBookSlotResponse(bookSlotResponse: BookSlotResponse, hasOrderChanges: Boolean) {
        if (hasOrderChanges) {
            navigateToSlotConfirmation(bookSlotResponse)
        } else {
            updateSelectedSlot(bookSlotResponse.bookedSlot)
            navigateAfterBooking(bookSlotResponse.bookedSlot)
        }
    }

    private fun updateSelectedSlot(bookedSlot: BookedSlot) {
        viewModel.onSlotBooked(
            bookedSlot,
            checkoutWalkParam.checkingOut,
            pageId
        )
    }

    /**
     * Not checking out and not editing goes to home. Not checking out while editing an order goes
     * to the basket. Checking out goes to the checkout summary when the checkout walk is disabled,
     * and to the checkout walk otherwise.
     */
    private fun navigateAfterBooking(bookedSlot: BookedSlot) {
        if (!checkoutWalkParam.checkingOut) {
            if (!orderEditParam.isEditingOrder) {
                navigateToHome(bookedSlot)
            } else {
                navigateToBasket(bookedSlot)
            }
        } else {
            if (!viewModel.isCheckoutWalkEnabled()) {
                navigateToCheckoutSummary(bookedSlot)
            } else {
                navigateToCheckoutWalk(bookedSlot)
            }
        }
    }

    private fun navigateToHome(bookedSlot: BookedSlot) {
        shoppingNavigator.navigate(HomeNavigation.FromActivity(this, bookedSlot))
    }

    /**
     * The checkout walk receives the view model's checkout session id and is tagged with
     * SLOT_BOOKING as its page-view source.
     */
    private fun navigateToCheckoutWalk(bookedSlot: BookedSlot) {
        shoppingNavigator.navigate(
            CowNavigationParams(
                this,
                Source.SLOT_BOOKING,
                viewModel.checkoutSessionId(),
                bookedSlot
            )
        )
    }

    private fun navigateToCheckoutSummary(bookedSlot: BookedSlot) {
        shoppingNavigator.navigate(
            CheckoutSummaryParams(
                this,
                bookedSlot,
                previousNavigationStep = CheckoutSummaryParams.PreviousNavigationStep.SLOT_BOOKING
            )
        )
    }

    /**
     * Of the booked slot, the basket receives only its expiry time.
     */
    private fun navigateToBasket(bookedSlot: BookedSlot) {
        shoppingNavigator.navigate(
            BasketParams(
                this,
                bookedSlotBasketNavigationParam = BookedSlotBasketNavigationParam(bookedSlotExpiryTime = bookedSlot.expiryTime)
            )
        )
    }

    /**
     * Uses the older navigator route and forwards both flags, the shipping group and the address,
     * so the confirmation screen can decide where to go after confirming.
     */
    private fun navigateToSlotConfirmation(bookSlotResponse: BookSlotResponse) {
        oldShoppingNavigator.navigate(
            OldNavigator.NavigationParams(
                OldNavigationRoute.SlotConfirmationNavigator,
                activity = this,
                params = SlotConfirmationParams(
                    this,
                    bookSlotResponse,
                    checkoutWalkParam.checkingOut,
                    orderEditParam.isEditingOrder,
                    shippingGroupData,
                    selectedAddress,
                    null
                )
            )
        )
    }

    /**
     * Reads the slot from each currently bound SlotHolder and reports every one to the view model
     * as seen; other holder types are skipped.
     */
    private fun reportVisibleSlots() {
        binding.content.epoxyRecycler.boundHolders().filterIsInstance<SlotHolder>().map(SlotHolder::slot).also {
            it.forEach { slot -> viewModel.onSlotSeen(slot) }
        }
    }

    /**
     * Read from the extras on every access. A missing key throws IllegalArgumentException, a null
     * value under the key fails the !!, and a string that is not a PageId name makes valueOf
     * throw.
     */
    private val pageId: PageId
        get() {
            val extras = intent.extras
            return if (extras != null && extras.containsKey("EXTRA_KEY_PAGE_ID_ID")) {
                PageId.valueOf(extras.getString("EXTRA_KEY_PAGE_ID_ID")!!)
            } else {
                throw IllegalArgumentException(
                    SlotPickerActivity::class.simpleName + " should be started proving EXTRA_KEY_PAGE_ID_ID param"
                )
            }
        }

    /**
     * Because it reads pageId, this throws under the same conditions when the page id extra is
     * missing or invalid.
     */
    override fun createPageViewEvent(): PageViewEvent = PageViewEvent(pageId)

    public companion object {
    }
}
