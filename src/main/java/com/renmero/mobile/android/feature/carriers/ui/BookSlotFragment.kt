/*
 * Hosts the carrier slot booking screen in a Compose-backed fragment and turns the events of four
 * view models into navigation. CarrierBookSlotViewModel owns the screen state and is built through
 * an injected factory with the shipping group argument and a carrier column count. The grid,
 * delivery address and collection address view models feed the same screen. onViewCreated
 * subscribes to each view model's events and to location results. Each handler either calls back
 * into CarrierBookSlotViewModel or starts another screen through Navigator or an activity result
 * launcher, whose results come back to the on...Result methods; once a slot is booked,
 * navigateByDestination picks the next screen from a BookSlotDestination.
 */
package com.renmero.mobile.android.feature.carriers.ui

import android.app.Activity
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.activity.result.ActivityResult
import androidx.activity.result.contract.ActivityResultContracts
import androidx.compose.runtime.collectAsState
import androidx.compose.runtime.getValue
import androidx.fragment.app.Fragment
import androidx.fragment.app.viewModels
import androidx.fragment.compose.content
import androidx.lifecycle.ViewModelProvider
import androidx.lifecycle.compose.LifecycleStartEffect
import androidx.lifecycle.compose.collectAsStateWithLifecycle
import androidx.lifecycle.viewmodel.viewModelFactory
import androidx.navigation.fragment.findNavController
import com.renmero.mobile.android.core.R as CoreR
import com.renmero.mobile.android.core.analytics.events.PageViewEvent
import com.renmero.mobile.android.core.common.domain.model.DeliveryAddress
import com.renmero.mobile.android.core.common.domain.model.DeliveryMethod
import com.renmero.mobile.android.core.common.domain.model.address.LatLong
import com.renmero.mobile.android.core.common.domain.model.slot.BookedSlot
import com.renmero.mobile.android.core.common.navigation.Navigator
import com.renmero.mobile.android.core.common.toolbar.ToolbarContent
import com.renmero.mobile.android.core.common.toolbar.ToolbarController
import com.renmero.mobile.android.core.common.ui.model.BookSlotDestination
import com.renmero.mobile.android.core.featureflags.domain.usecase.isfeatureenabled.IsFeatureEnabledUseCase
import com.renmero.mobile.android.core.ui.OspTheme
import com.renmero.mobile.android.core.util.DeepLinkLauncher
import com.renmero.mobile.android.core.util.archcomponents.collectWhileActive
import com.renmero.mobile.android.feature.addresslist.delivery.DeliveryAddressEvent
import com.renmero.mobile.android.feature.carriers.domain.usecase.BookSlotDestinationResolver
import com.renmero.mobile.android.feature.carriers.ui.layouts.address.CollectionAddressSelectViewModel
import com.renmero.mobile.android.feature.carriers.ui.layouts.address.DeliveryAddressSelectViewModel
import com.renmero.mobile.android.feature.carriers.ui.BookSlotView
import com.renmero.mobile.android.feature.carriers.ui.layouts.grid.GridSlotViewModel
import com.renmero.mobile.android.feature.slot.LocationServiceDelegate
import com.renmero.mobile.android.feature.slot.ui.slot.SlotBookingEvent
import com.renmero.mobile.android.lib.slot.slotbookingcalendar.navigation.SlotBookingCalendarParams
import com.renmero.mobile.android.lib.address.navigation.ActivityNavigation
import com.renmero.mobile.android.lib.address.navigation.AutoCompleteSearchParams
import com.renmero.mobile.android.core.common.datamodel.address.AddressSource
import com.renmero.mobile.android.core.util.archcomponents.EventObserver
import com.renmero.mobile.android.core.util.epoxy.DeliveryCard
import com.renmero.mobile.android.core.util.epoxy.GridCalculator
import com.renmero.mobile.android.feature.slot.R
import com.renmero.mobile.android.feature.slot.navigation.DeliverySelectorParams
import com.renmero.mobile.android.lib.address.ui.addresslist.CollectionAddressListAction
import com.renmero.mobile.android.lib.address.ui.model.AutoCompleteResult
import com.renmero.mobile.android.lib.address.util.activitycontracts.AutocompleteResultContract
import com.renmero.mobile.android.lib.address.util.activitycontracts.DeliveryAddressContract
import com.renmero.mobile.android.lib.basket.domain.navigation.BasketParams
import com.renmero.mobile.android.lib.basket.domain.navigation.BookedSlotBasketNavigationParam
import com.renmero.mobile.android.lib.checkout.navigation.CheckoutSummaryParams
import com.renmero.mobile.android.lib.common.uri.UriNavigator
import com.renmero.mobile.android.lib.cow.navigation.CowNavigationParams
import com.renmero.mobile.android.lib.home.navigation.HomeNavigation
import com.renmero.mobile.android.lib.order.details.navigation.OrderDetailsParams
import com.renmero.mobile.android.lib.slot.domain.model.BookSlotResponse
import com.renmero.mobile.android.lib.slot.slotconfirm.navigation.SlotConfirmationParams
import com.renmero.mobile.android.lib.subscription.navigation.SubscriptionNavigation
import org.joda.time.LocalDate as JodaLocalDate
import android.content.pm.PackageManager
import com.renmero.mobile.core.basket.domain.model.ShippingGroupData
import dagger.hilt.android.AndroidEntryPoint
import java.time.LocalDate
import java.util.Objects
import java.util.UUID
import javax.inject.Inject
import kotlinx.coroutines.flow.mapNotNull

@Suppress("TooManyFunctions", "LongParameterList")
@AndroidEntryPoint
class BookSlotFragment : Hilt_BookSlotFragment() {

    @Inject
    internal lateinit var uriLauncher: UriNavigator

    @Inject
    internal lateinit var uriHandler: DeepLinkLauncher

    @Inject
    internal lateinit var bookSlotViewModelFactory: CarrierBookSlotViewModel.Factory

    @Inject
    internal lateinit var gridCalculator: GridCalculator

    /**
     * A second calculator, separate from gridCalculator, sizes carrier cards; it is read only
     * inside the view model factory, where a null count falls back to 3 columns.
     */
    @Inject
    internal lateinit var carrierCardGridCalculator: GridCalculator

    @Inject
    internal lateinit var locationServiceDelegate: LocationServiceDelegate

    @Inject
    internal lateinit var navigator: Navigator

    @Inject
    internal lateinit var isFeatureEnabled: IsFeatureEnabledUseCase

    /**
     * Every launcher is registered as a field initializer because registerForActivityResult must
     * be called before the fragment is created. The address flow's result returns here as a
     * nullable DeliveryAddress and goes to onDeliveryAddressPicked.
     */
    private val addressLauncher =
        registerForActivityResult(DeliveryAddressContract()) { deliveryAddress -> onDeliveryAddressPicked(deliveryAddress as DeliveryAddress?) }

    /**
     * Used by the collection list's address lookup, so its autocomplete result updates both the
     * booking and collection address view models.
     */
    private val deliveryDestinationLauncher =
        registerForActivityResult(AutocompleteResultContract()) { autoCompleteResult -> onAddressSelectedEvent(autoCompleteResult as AutoCompleteResult?) }

    /**
     * Used by the delivery list's postcode search. The chosen autocomplete entry does not end
     * here: onDeliveryDestinationResult opens the address flow through addressLauncher.
     */
    private val locationLauncher =
        registerForActivityResult(AutocompleteResultContract()) { autoCompleteResult -> onDeliveryDestinationResult(autoCompleteResult as AutoCompleteResult?) }

    /**
     * Result of the slot confirmation screen opened by openSlotConfirm; only a cancel is acted on.
     */
    private val slotConfirmLauncher = registerForActivityResult(ActivityResultContracts.StartActivityForResult()) { onBookSlotActivityResult(it) }

    // The slot calendar the built grid asks for (SlotBookingEvent.ShowSlotCalendar); its day goes back to the grid.
    private val calendarLauncher = registerForActivityResult(ActivityResultContracts.StartActivityForResult()) { result ->
        (result.data?.getSerializableExtra("selected_day_key") as? JodaLocalDate)?.let { lazyGridViewModel.onDateSelected(it) }
    }

    /**
     * The permission answer is turned into an int-array grant result by onLocationPermissionResult
     * for the location delegate.
     */
    private val addressListLauncher = registerForActivityResult(ActivityResultContracts.RequestPermission()) { granted ->
        onLocationPermissionResult(granted)
    }

    /**
     * Goes through requiredArgument, so a missing key throws on first access even though the
     * declared type is nullable.
     */
    private val dateArgument: LocalDate? by requiredArgument("extraDate")

    /**
     * Unlike the required arguments, a missing or wrongly typed value yields null here instead of
     * throwing.
     */
    private val shippingGroupArgument: ShippingGroupData? by lazy { arguments?.get("extraShippingGroup") as? ShippingGroupData }

    private val isCheckoutWalk: Boolean by requiredArgument("key_checkout_walk")

    private val isEditingOrder: Boolean by requiredArgument("key_editing_order")

    private val deliveryMethodArgument: DeliveryMethod? by lazy { arguments?.get("extraDeliveryMethod") as? DeliveryMethod }

    private val destinationArgument: BookSlotDestination? by requiredArgument("key_book_slot_destination")

    private val isFromDeliverySelector: Boolean by requiredArgument("extraFromDeliverySelector")

    /**
     * Defaults to false when absent, so onDestroy sends no fragment result unless a caller asked
     * for one.
     */
    private val notifyCheckoutSummaryArgument: Boolean by lazy {
        arguments?.get("extraNotifyCheckoutSummaryOnFinish") as? Boolean ?: false
    }

    private val addressViewModel: CollectionAddressSelectViewModel by viewModels()

    private val deliveryAddressViewModel: DeliveryAddressSelectViewModel by viewModels()

    /**
     * Built by createBookSlotViewModelFactory; the factory runs only when no instance exists yet
     * in this fragment's store, so it does not run again after a configuration change.
     */
    private val bookSlotViewModel: CarrierBookSlotViewModel by viewModels { createBookSlotViewModelFactory() }

    private val lazyGridViewModel: GridSlotViewModel by viewModels()

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View {
        // content returns a ComposeView, so the whole screen is Compose hosted inside this
        // fragment.
        return content {
            val viewState by bookSlotViewModel.state.collectAsState()
            // numPerRow may give null, in which case the screen lays out a single column.
            val columnCount = gridCalculator.numPerRow(DeliveryCard) ?: 1

            // Keyed on the title, so a title change restarts the effect and rebinds the toolbar.
            LifecycleStartEffect(viewState.screenTitle) {
                // A host activity that is not a ToolbarController gets null here, and the toolbar
                // is then left alone.
                val toolbarController = activity as? ToolbarController

                toolbarController?.bindState(ToolbarContent.Custom(viewState.screenTitle))

                // Runs on stop or when the composition leaves, putting back the default toolbar so
                // the custom title does not outlive this screen.
                onStopOrDispose {
                    toolbarController?.bindState(ToolbarContent.Default)
                }
            }

            OspTheme {
                // BookSlotView(...) has no source under any name: the built slot booking screen
                // over the same view state, address and grid view models takes its place.
                CarrierBookSlotScreen(
                    columns = columnCount,
                    viewState = viewState,
                    callbacks = bookSlotViewModel,
                    collectionAddressListViewModel = addressViewModel,
                    deliveryAddressListViewModel = deliveryAddressViewModel,
                    gridSlotViewModel = lazyGridViewModel
                )
            }
        }
    }

    override fun onDestroy() {
        // The result is sent only when the fragment is really being removed, not recreated for a
        // configuration change, so listeners get one signal per exit. The empty Bundle carries no
        // data; the request key alone is the signal.
        if (notifyCheckoutSummaryArgument && isRemoving && !requireActivity().isChangingConfigurations) {
            parentFragmentManager.setFragmentResult("BookSlotResultRequest", Bundle())
        }
        super.onDestroy()
    }

    override fun onResume() {
        super.onResume()
    }

    override fun onStop() {
        super.onStop()
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        // Observers are tied to viewLifecycleOwner, so they stop with the view and are not stacked
        // again when the view is recreated. Each payload is cast to the event type its handler
        // expects.
        lazyGridViewModel.observe(viewLifecycleOwner) { handleLazyGridSlotEvents(it as SlotBookingEvent) }
        bookSlotViewModel.observe(viewLifecycleOwner) { handleEvent(it as CarrierBookSlotEvent) }
        deliveryAddressViewModel.observe(viewLifecycleOwner) { handleDeliveryAddressListEvent(it as DeliveryAddressEvent) }
        addressViewModel.observe(viewLifecycleOwner) { handleCollectionAddressListEvent(it as CollectionAddressListAction) }

        // The built view model starts loading delivery methods and order items when it is created,
        // and takes its carrier column count once, from the factory.

        locationServiceDelegate.resultEvents().observe(viewLifecycleOwner, EventObserver { locationResult ->
            handleLocationEvent(locationResult)
        })
    }

    private fun handleCollectionAddressListEvent(event: CollectionAddressListAction) {
        when (event) {
            is CollectionAddressListAction.CollectionLookupAddress ->
                navigator.navigate(AutoCompleteSearchParams(AddressSource.ADDRESSES, requireActivity(), deliveryDestinationLauncher))

            is CollectionAddressListAction.SearchNearMe -> locationServiceDelegate.searchNearMe()
        }
    }

    private fun handleDeliveryAddressListEvent(event: DeliveryAddressEvent) {
        when (event) {
            // The first two cases do not navigate; they only push an error text through the
            // booking view model.
            DeliveryAddressEvent.UnavailableAddress ->
                bookSlotViewModel.emitErrorNotification(getString(R.string.address_selection_error))

            DeliveryAddressEvent.AddressList -> bookSlotViewModel.emitErrorNotification(getString(R.string.add_address_error))

            DeliveryAddressEvent.PostcodeSearch ->
                navigator.navigate(AutoCompleteSearchParams(AddressSource.ADDRESSES, requireActivity(), locationLauncher))

            is DeliveryAddressEvent.AddressSearch ->
                navigator.navigate(ActivityNavigation.WithFlowType(requireActivity(), event.addressFlow, addressLauncher))
        }
    }

    private fun handleEvent(event: CarrierBookSlotEvent) {
        when (event) {
            CarrierBookSlotEvent.NavigateToDeliveryPass -> navigator.navigate(SubscriptionNavigation.FragmentRoute(this))

            is CarrierBookSlotEvent.NavigateBackToBasket ->
                openBasketNavigation(
                    unknownError = event.unknownError,
                    newAddress = event.newAddress
                )

            is CarrierBookSlotEvent.NavigateToMethodSelector -> {
                navigator.navigate(
                    DeliverySelectorParams(Objects.requireNonNull(requireActivity()), event.shippingGroup, event.isCheckingOut, event.isEditOrder)
                )
                // After opening the method selector, the back stack is popped up to and including
                // slotContainer, so going back skips this booking flow.
                findNavController().popBackStack(R.id.slotContainer, true)
            }

            is CarrierBookSlotEvent.LaunchUri ->
                uriHandler.launchDeepLink(
                    requireActivity(),
                    event.uri,
                    emptyMap<String, String>(),
                    event.fallbackUrl
                )

            is CarrierBookSlotEvent.LaunchUrl -> uriLauncher.handleUri(event.uri)

            is CarrierBookSlotEvent.OpenSlotConfirmationScreen ->
                openSlotConfirm(event.bookSlotResponse, event.selectedAddress)

            is CarrierBookSlotEvent.FinishWithBookedSlot -> {
                // The booked slot is turned into basket navigation data first;
                // navigateByDestination then decides which of those values the chosen screen
                // needs.
                navigateByDestination(
                    toBookedSlotNavigationParam(event.bookSlotResponse),
                    event.bookSlotResponse.bookedSlot,
                    event.destination,
                    event.checkoutGroupTypeMinimumNotMet
                )
            }
        }
    }

    private fun handleLazyGridSlotEvents(event: SlotBookingEvent) {
        when (event) {
            is SlotBookingEvent.ShowSlotCalendar ->
                navigator.navigate(SlotBookingCalendarParams(requireActivity(), event.address, event.shippingGroup, calendarLauncher))

            // An unknown error from the grid sends the user to the basket with that flag set and
            // every other basket option at its default.
            SlotBookingEvent.ShowBasketWithUnknownError -> openBasketNavigation(unknownError = true)

            is SlotBookingEvent.SlotBookingError -> bookSlotViewModel.emitErrorNotification(event.message)

            is SlotBookingEvent.OrderChangeForOOSA -> openSlotConfirm(event.bookSlotResponse, event.address)

            // With no destination handed in, the tree's resolver picks it, as the page's booking view model did.
            is SlotBookingEvent.SlotBookingConfirmedForOOSA -> navigateByDestination(
                BookedSlotBasketNavigationParam(), event.bookedSlot,
                destinationArgument ?: BookSlotDestinationResolver(isFeatureEnabled).resolveDestination(null, isEditingOrder, isCheckoutWalk, false, shippingGroupArgument?.orderId),
                null,
            )
        }
    }

    private fun handleLocationEvent(event: LocationServiceDelegate.LocationServiceResultEvent) {
        when (event) {
            is LocationServiceDelegate.LocationServiceResultEvent.LocationAvailable ->
                bookSlotViewModel.onLatLongSelected(
                    LatLong(
                        event.location.latitude,
                        event.location.longitude
                    )
                )

            is LocationServiceDelegate.LocationServiceResultEvent.InitialLocationNotAvailable -> bookSlotViewModel.onLocationServiceError(event.message)

            is LocationServiceDelegate.LocationServiceResultEvent.LocationServiceError -> {
                bookSlotViewModel.emitErrorNotification(getString(R.string.location_service_error))
                bookSlotViewModel.onLocationServiceError(event.message)
            }
        }
    }

    /**
     * Every option defaults to off or null, so callers name only what they need; this is also the
     * Basket branch of navigateByDestination.
     */
    private fun openBasketNavigation(
        unknownError: Boolean = false,
        newAddress: Boolean = false,
        bookedSlotBasketNavigationParam: BookedSlotBasketNavigationParam? = null,
        checkoutGroupTypeMinimumNotMet: String? = null,
        withoutSlotNotifications: Boolean = false
    ) {
        navigator.navigate(
            BasketParams(
                context = requireContext(),
                showUnknownError = unknownError,
                showAddressNotification = newAddress,
                bookedSlotBasketNavigationParam = bookedSlotBasketNavigationParam,
                checkoutGroupTypeMinimumNotMet = checkoutGroupTypeMinimumNotMet,
                withoutSlotNotifications = withoutSlotNotifications
            )
        )
    }

    /**
     * Unlike openAnalyticsPage, it does not pop the back stack itself; it hands the slotContainer
     * id on as popUpToId.
     */
    private fun openCheckoutSummary(bookedSlot: BookedSlot) {
        navigator.navigate(
            CheckoutSummaryParams(
                context = requireActivity(),
                bookedSlot = bookedSlot,
                previousNavigationStep = CheckoutSummaryParams.PreviousNavigationStep.SLOT_BOOKING,
                fragment = this@BookSlotFragment,
                popUpToId = R.id.slotContainer
            )
        )
    }

    private fun openAnalyticsPage(bookedSlot: BookedSlot, analyticsSourceId: UUID?) {
        // The slot container is popped, inclusive, before the next page is opened, so the booking
        // screens are not left under it.
        findNavController().popBackStack(R.id.slotContainer, true)
        navigator.navigate(
            CowNavigationParams(
                activity = requireActivity(),
                source = PageViewEvent.Source.SLOT_BOOKING,
                sourceEventId = analyticsSourceId,
                slot = bookedSlot,
                fragment = this
            )
        )
    }

    /**
     * Serves the EditOrder destination: the basket opens with the slot data and minimum message,
     * while unknown error, address notice and withoutSlotNotifications stay false.
     */
    private fun openBasketWithMinimumThreshold(bookedSlotBasketNavigationParam: BookedSlotBasketNavigationParam, checkoutGroupTypeMinimumNotMet: String?) {
        navigator.navigate(
            BasketParams(
                context = requireContext(),
                bookedSlotBasketNavigationParam = bookedSlotBasketNavigationParam,
                checkoutGroupTypeMinimumNotMet = checkoutGroupTypeMinimumNotMet
            )
        )
    }

    private fun openHomeWithSlot(bookedSlot: BookedSlot, minimumCheckoutThresholdChanged: Boolean) {
        navigator.navigate(HomeNavigation.FromFragment(this, bookedSlot, minimumCheckoutThresholdChanged))
    }

    private fun navigateByDestination(
        bookedSlotBasketNavigationParam: BookedSlotBasketNavigationParam,
        bookedSlot: BookedSlot,
        destination: BookSlotDestination,
        checkoutGroupTypeMinimumNotMet: String?
    ) {
        // The destination alone chooses the screen. CheckoutWalk and CheckoutSummary use only the
        // booked slot. Basket uses the navigation param, minimum message and its own
        // withoutSlotNotifications flag. Home reads minimumSpendThresholdChanged from the param,
        // which is false-or-default for the out-of-area path that passes a fresh param.
        when (destination) {
            is BookSlotDestination.CheckoutWalk -> openAnalyticsPage(bookedSlot, destination.analyticsSourceId)
            BookSlotDestination.CheckoutSummary -> openCheckoutSummary(bookedSlot)
            is BookSlotDestination.Basket -> openBasketNavigation(
                bookedSlotBasketNavigationParam = bookedSlotBasketNavigationParam,
                checkoutGroupTypeMinimumNotMet = checkoutGroupTypeMinimumNotMet,
                withoutSlotNotifications = destination.withoutSlotNotifications
            )
            BookSlotDestination.Home ->
                openHomeWithSlot(bookedSlot, bookedSlotBasketNavigationParam.minimumSpendThresholdChanged)

            BookSlotDestination.EditOrder -> openBasketWithMinimumThreshold(
                bookedSlotBasketNavigationParam,
                checkoutGroupTypeMinimumNotMet
            )
        }
    }

    /**
     * The checkout and edit flags and the shipping group come from this fragment's arguments, not
     * from the event, and the confirmation result returns through slotConfirmLauncher.
     */
    private fun openSlotConfirm(bookSlotResponse: BookSlotResponse, selectedAddress: DeliveryAddress) {
        navigator.navigate(
            SlotConfirmationParams(
                activity = Objects.requireNonNull(requireActivity()),
                bookSlotResponse = bookSlotResponse,
                isCheckingOut = isCheckoutWalk,
                isEditingOrder = isEditingOrder,
                shippingGroup = shippingGroupArgument,
                selectedAddress = selectedAddress,
                resultLauncher = slotConfirmLauncher
            )
        )
    }

    private fun openOrderDetails(orderReference: String) {
        navigator.navigate(OrderDetailsParams(this, orderReference, false, null, null))
    }

    /**
     * Copies the slot's minimum order and expiry time, plus the threshold-changed flag from the
     * response, into basket navigation data.
     */
    private fun toBookedSlotNavigationParam(bookSlotResponse: BookSlotResponse): BookedSlotBasketNavigationParam =
        BookedSlotBasketNavigationParam(
            bookSlotResponse.bookedSlot.minimumOrder,
            bookSlotResponse.bookedSlot.expiryTime,
            bookSlotResponse.minThreshold.hasMinimumCheckoutThresholdChanged
        )

    private fun onLocationPermissionResult(granted: Boolean) {
        // Shapes a single permission answer the way a permission callback would: request code 0
        // and one grant value, GRANTED when allowed and DENIED otherwise.
        locationServiceDelegate.onPermissionsResult(0, intArrayOf(if (granted) PackageManager.PERMISSION_GRANTED else PackageManager.PERMISSION_DENIED))
    }

    private fun onAddressSelectedEvent(addressResult: AutoCompleteResult?) {
        // The result, including null from a cancelled search, goes unchanged to both view models,
        // booking first, then collection addresses.
        bookSlotViewModel.onSearchResultSelected(addressResult)
        addressViewModel.onLocationSearchResult(addressResult)
    }

    private fun onDeliveryDestinationResult(autoCompleteResult: AutoCompleteResult?) {
        // A cancelled search gives null and does nothing; otherwise the chosen entry's name and id
        // start the address flow, whose result arrives in onDeliveryAddressPicked.
        if (autoCompleteResult != null) {
            navigator.navigate(ActivityNavigation.Regular(requireActivity(), autoCompleteResult.name, autoCompleteResult.id, addressLauncher))
        }
    }

    private fun onBookSlotActivityResult(result: ActivityResult) {
        // Only a cancelled confirmation reloads delivery methods; any other result code is ignored
        // here.
        if (result.resultCode == Activity.RESULT_CANCELED) {
            bookSlotViewModel.loadDeliveryMethods()
        }
    }

    private fun onDeliveryAddressPicked(result: DeliveryAddress?) {
        // A null result, as from a cancelled address flow, triggers no reload; the picked address
        // itself is not passed on.
        result?.let { deliveryAddress ->
            // A new address reloads the delivery methods and addresses, as the built page does.
            bookSlotViewModel.loadDeliveryMethods()
        }
    }

    // Lazily reads a fragment argument that must be present with the expected type
    private inline fun <reified T> requiredArgument(key: String): Lazy<T> = lazy {
        // Three outcomes: a value of type T is returned; a missing key or null value throws
        // IllegalArgumentException naming the key; a present value of another type falls to the
        // cast, which throws ClassCastException.
        val value = arguments?.get(key)
        if (value is T) {
            value
        } else if (value == null) {
            throw IllegalArgumentException("Key \"$key\" was not found")
        } else {
            value as T
        }
    }

    private fun createBookSlotViewModelFactory(): ViewModelProvider.Factory = viewModelFactory {
        // The initializer reads shippingGroupArgument and the carrier column count when the view
        // model is first created, so later changes to either do not reach an existing instance.
        addInitializer(CarrierBookSlotViewModel::class) {
            val defaultSlotCardLayoutColumns =
                carrierCardGridCalculator.numPerRow(DeliveryCard) ?: 3
            bookSlotViewModelFactory.create(
                shippingGroupData = shippingGroupArgument,
                carriersColumnsCount = defaultSlotCardLayoutColumns
            )
        }
    }

    companion object
}
