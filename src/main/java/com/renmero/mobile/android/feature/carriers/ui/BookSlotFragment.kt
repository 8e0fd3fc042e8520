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
import com.renmero.mobile.android.core.common.toolbar.ToolbarConfiguration
import com.renmero.mobile.android.core.common.toolbar.ToolbarController
import com.renmero.mobile.android.core.common.ui.model.BookSlotDestination
import com.renmero.mobile.android.core.ui.OspTheme
import com.renmero.mobile.android.core.util.DeepLinkLauncher
import com.renmero.mobile.android.core.util.archcomponents.collectWhileActive
import com.renmero.mobile.android.feature.addresslist.delivery.DeliveryAddressListEvent
import com.renmero.mobile.android.feature.carriers.ui.layouts.address.CollectionAddressSelectViewModel
import com.renmero.mobile.android.feature.carriers.ui.layouts.address.DeliveryAddressSelectViewModel
import com.renmero.mobile.android.feature.carriers.ui.BookSlotView
import com.renmero.mobile.android.feature.carriers.ui.layouts.lazy.LazyGridSlotEvent
import com.renmero.mobile.android.feature.carriers.ui.layouts.lazy.SlotBookingViewModel
import com.renmero.mobile.android.feature.slot.R
import com.renmero.mobile.android.feature.slot.navigation.DeliverySelectorParams
import com.renmero.mobile.android.lib.address.dds.bottomsheet.ui.BottomSheetScreen
import com.renmero.mobile.android.lib.address.dds.mini.ui.MiniAddressPreview
import com.renmero.mobile.android.lib.address.ui.addresslist.AddressListMarker
import com.renmero.mobile.android.lib.address.ui.addresslist.CollectionAddressListEvent
import com.renmero.mobile.android.lib.address.ui.launcher.AddressLauncherContent
import com.renmero.mobile.android.lib.address.ui.model.AutoCompleteResult
import com.renmero.mobile.android.lib.address.util.LocationServiceDelegate
import com.renmero.mobile.android.lib.address.util.activitycontracts.AutocompleteResultContract
import com.renmero.mobile.android.lib.address.util.activitycontracts.DeliveryAddressContract
import com.renmero.mobile.android.lib.address.util.deliverydestination.DeliveryDestinationLauncher
import com.renmero.mobile.android.lib.advertisement.ui.action.AdvertisementAction
import com.renmero.mobile.android.lib.advertisement.ui.action.AdvertisementActionHandler
import com.renmero.mobile.android.lib.basket.domain.navigation.BasketDialogNavigator
import com.renmero.mobile.android.lib.basket.domain.navigation.BasketParams
import com.renmero.mobile.android.lib.basket.domain.navigation.BookedSlotBasketNavigationParam
import com.renmero.mobile.android.lib.basket.ui.basketchange.BasketChangeContent
import com.renmero.mobile.android.lib.checkout.navigation.CheckoutSummaryParams
import com.renmero.mobile.android.lib.common.gridcalculator.CarrierCardGrid
import com.renmero.mobile.android.lib.common.gridcalculator.DefaultCardGrid
import com.renmero.mobile.android.lib.common.gridcalculator.GridCalculator
import com.renmero.mobile.android.lib.common.uri.UriNavigator
import com.renmero.mobile.android.lib.cow.navigation.CowNavigationParams
import com.renmero.mobile.android.lib.home.navigation.HomeNavigation
import com.renmero.mobile.android.lib.order.details.navigation.OrderDetailsParams
import com.renmero.mobile.android.lib.slot.domain.model.BookSlotResponse
import com.renmero.mobile.android.lib.slot.slotconfirm.navigation.SlotConfirmationParams
import com.renmero.mobile.android.lib.subscription.navigation.SubscriptionNavigation
import com.renmero.mobile.core.basket.domain.model.ShippingGroupData
import dagger.hilt.android.AndroidEntryPoint
import java.time.LocalDate
import java.util.Objects
import java.util.UUID
import javax.inject.Inject
import kotlinx.coroutines.flow.mapNotNull

/**
 * Screen for choosing and booking a slot. It hosts the Compose slot view and routes events from
 * four view models to navigation, launchers and location services. Arguments are read lazily, so
 * they are only looked at once the fragment is attached.
 */
@Suppress("TooManyFunctions", "LongParameterList")
@AndroidEntryPoint
class BookSlotFragment : Fragment() {

    @Inject
    internal lateinit var addressSelectionBottomSheetLauncher: AddressLauncherContent

    @Inject
    internal lateinit var simpleMiniDDSFactory: MiniAddressPreview

    @Inject
    internal lateinit var addressListFactory: AddressListMarker

    @Inject
    internal lateinit var uriLauncher: UriNavigator

    @Inject
    internal lateinit var uriHandler: DeepLinkLauncher

    @Inject
    internal lateinit var deliveryDestinationSelectorFactory: BottomSheetScreen

    @Inject
    internal lateinit var basketChangeBottomSheetFactory: BasketChangeContent

    @Inject
    internal lateinit var bookSlotViewModelFactory: CarriersViewModel.Factory

    @Inject
    internal lateinit var gridCalculator: GridCalculator

    @Inject
    internal lateinit var carrierCardGridCalculator: GridCalculator

    @Inject
    internal lateinit var gridColumnsCountCalculator: GridColumnsCountCalculator

    @Inject
    internal lateinit var locationServiceDelegate: LocationServiceDelegate

    @Inject
    internal lateinit var deliveryDestinationNavigation: DeliveryDestinationLauncher

    @Inject
    internal lateinit var navigator: Navigator

    @Inject
    lateinit var showSmallOrderChargeBottomSheet: BasketDialogNavigator

    @Inject
    internal lateinit var bannerActionHandler: AdvertisementActionHandler

    /**
     * Activity result launchers must be registered before the fragment is created, so they are
     * field initialisers and not set up in onViewCreated.
     */
    private val addressLauncher =
        registerForActivityResult(DeliveryAddressContract()) { deliveryAddress -> onDeliveryAddressPicked(deliveryAddress) }

    /**
     * This and locationLauncher use the same contract but route results differently. This one
     * (collection search) forwards the result to the view models. locationLauncher (delivery
     * search) opens the address form instead.
     */
    private val deliveryDestinationLauncher =
        registerForActivityResult(AutocompleteResultContract()) { autoCompleteResult -> onAddressSelectedEvent(autoCompleteResult) }

    private val locationLauncher =
        registerForActivityResult(AutocompleteResultContract()) { autoCompleteResult -> onDeliveryDestinationResult(autoCompleteResult) }

    private val slotConfirmLauncher = registerForActivityResult(ActivityResultContracts.StartActivityForResult()) { onBookSlotActivityResult(it) }

    /**
     * Despite its name, this launcher asks for the location permission. The answer is handed to
     * locationServiceDelegate.
     */
    private val addressListLauncher = registerForActivityResult(ActivityResultContracts.RequestPermission()) { granted ->
        onLocationPermissionResult(granted)
    }

    private val dateArgument: LocalDate? by requiredArgument("extraDate")

    /**
     * Optional arguments: a missing key or a value of another type gives null, or false below, and
     * does not throw.
     */
    private val shippingGroupArgument: ShippingGroupData? by lazy { arguments?.get("extraShippingGroup") as? ShippingGroupData }

    private val isCheckoutWalk: Boolean by requiredArgument("key_checkout_walk")

    private val isEditingOrder: Boolean by requiredArgument("key_editing_order")

    private val deliveryMethodArgument: DeliveryMethod? by lazy { arguments?.get("extraDeliveryMethod") as? DeliveryMethod }

    private val destinationArgument: BookSlotDestination? by requiredArgument("key_book_slot_destination")

    private val isFromDeliverySelector: Boolean by requiredArgument("extraFromDeliverySelector")

    private val notifyCheckoutSummaryArgument: Boolean by lazy {
        arguments?.get("extraNotifyCheckoutSummaryOnFinish") as? Boolean ?: false
    }

    private val addressViewModel: CollectionAddressSelectViewModel by viewModels()

    private val deliveryAddressViewModel: DeliveryAddressSelectViewModel by viewModels()

    /**
     * The initializer in createBookSlotViewModelFactory runs only when this view model is first
     * created. After a configuration change the kept instance is reused, and its arguments and
     * initial column counts are not read again.
     */
    private val bookSlotViewModel: CarriersViewModel by viewModels { createBookSlotViewModelFactory() }

    private val lazyGridViewModel: SlotBookingViewModel by viewModels()

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View {
        return content {
            val viewState by bookSlotViewModel.state.collectAsState()
            // Collected only while the view lifecycle is at least STARTED. The view state above is
            // collected for as long as it is composed.
            val events = bookSlotViewModel.slotsState.collectAsStateWithLifecycle()
            // Falls back to one column when the calculator gives no value for the default card
            // grid.
            val columnCount = gridCalculator.calculateGridColumns(DefaultCardGrid) ?: 1

            // Keyed on the title, so the toolbar is set up again whenever the title changes. It is
            // reset when the lifecycle stops or the effect leaves composition.
            LifecycleStartEffect(viewState.title) {
                val toolbarController = activity as? ToolbarController

                toolbarController?.configure(ToolbarConfiguration.Title(viewState.title))

                onStopOrDispose {
                    toolbarController?.reset()
                }
            }

            OspTheme {
                BookSlotView(
                    columnCount = columnCount,
                    events = events,
                    viewState = viewState,
                    onCarrierClick = bookSlotViewModel,
                    onSelectDeliveryAddress = addressViewModel,
                    onSelectDeliveryAddressFromChip = deliveryAddressViewModel,
                    onDateSelected = bookSlotViewModel,
                    onShowLessGroupsChanged = lazyGridViewModel,
                    miniAddress = simpleMiniDDSFactory,
                    addressSelectionBottomSheetLauncher = addressSelectionBottomSheetLauncher,
                    deliverySelectorBottomSheet = deliveryDestinationSelectorFactory,
                    basketBottomSheet = basketChangeBottomSheetFactory
                )
            }
        }
    }

    override fun onDestroy() {
        // The result is sent only when the fragment is really leaving, not when it is destroyed
        // for a configuration change. Listeners get an empty Bundle and react to the request key
        // alone. With notifyCheckoutSummaryArgument false or absent, nothing is sent.
        if (notifyCheckoutSummaryArgument && isRemoving && !requireActivity().isChangingConfigurations) {
            parentFragmentManager.setFragmentResult("BookSlotResultRequest", Bundle())
        }
        super.onDestroy()
    }

    override fun onResume() {
        super.onResume()
        // The view model is told about every resume, with the checkout-walk flag. onScreenStopped
        // below pairs with this call.
        bookSlotViewModel.onScreenResumed(isCheckoutWalk)
    }

    override fun onStop() {
        super.onStop()
        bookSlotViewModel.onScreenStopped()
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        lazyGridViewModel.observeEvents(viewLifecycleOwner, ::handleLazyGridSlotEvents)
        bookSlotViewModel.observeEvents(viewLifecycleOwner, ::handleEvent)
        deliveryAddressViewModel.observeEvents(viewLifecycleOwner, ::handleDeliveryAddressListEvent)
        addressViewModel.observeEvents(viewLifecycleOwner, ::handleCollectionAddressListEvent)

        // initialize() runs after every observer is attached, so events it triggers already have a
        // handler.
        bookSlotViewModel.initialize()
        // Column counts are recomputed on every new view, for example after rotation. The view
        // model factory only supplies the first values.
        updateGridColumns()

        // Each location event is consumed once. Events already handled give null and are dropped,
        // so a recreated view does not act on them again.
        locationServiceDelegate.locationFlow.mapNotNull { it.getContentIfNotHandled() }.collectWhileActive(viewLifecycleOwner) { locationResult ->
            handleLocationEvent(locationResult)
        }
    }

    private fun handleCollectionAddressListEvent(event: CollectionAddressListEvent) {
        when (event) {
            is CollectionAddressListEvent.SearchAddress ->
                deliveryDestinationNavigation.searchCollectionAddress(requireActivity(), deliveryDestinationLauncher)

            is CollectionAddressListEvent.OpenLocationSettings -> locationServiceDelegate.openLocationSettings(requireActivity())

            is CollectionAddressListEvent.RequestLocationPermission ->
                locationServiceDelegate.requestLocationPermission(requireActivity(), addressListLauncher)

            is CollectionAddressListEvent.ShowError -> bookSlotViewModel.showError(getString(CoreR.string.error_generic))

            is CollectionAddressListEvent.AddressSelected -> Unit
        }
    }

    private fun handleDeliveryAddressListEvent(event: DeliveryAddressListEvent) {
        when (event) {
            // Address selection errors and generic errors both show a message through the carriers
            // view model. AddressSelected needs no action here.
            DeliveryAddressListEvent.AddressSelectionError ->
                bookSlotViewModel.showError(getString(CoreR.string.error_address_selection))

            DeliveryAddressListEvent.ShowError -> bookSlotViewModel.showError(getString(CoreR.string.error_generic))

            DeliveryAddressListEvent.AddressSelected -> Unit

            DeliveryAddressListEvent.SearchAddress ->
                deliveryDestinationNavigation.searchDeliveryAddress(requireActivity(), locationLauncher)

            is DeliveryAddressListEvent.EditAddress ->
                deliveryDestinationNavigation.editAddress(
                    requireActivity(),
                    addressLauncher,
                    event.address
                )
        }
    }

    private fun handleEvent(event: CarrierBookSlotEvent) {
        when (event) {
            // Opens the subscription screen from this fragment.
            CarrierBookSlotEvent.NavigateToDeliveryPass -> navigator.navigate(SubscriptionNavigation.FromFragment(this))

            is CarrierBookSlotEvent.NavigateBackToBasket ->
                openBasketNavigation(
                    unknownError = event.unknownError,
                    newAddress = event.newAddress
                )

            is CarrierBookSlotEvent.NavigateToMethodSelector -> {
                navigator.navigate(
                    DeliverySelectorParams(Objects.requireNonNull(requireActivity()), event.shippingGroup, event.isCheckingOut, event.isEditOrder)
                )
                // Removes this fragment, inclusive, from the back stack after opening the method
                // selector. Back from the selector then skips the slot screen.
                findNavController().popBackStack(R.id.bookSlotFragment, true)
            }

            is CarrierBookSlotEvent.LaunchUri ->
                uriHandler.handle(
                    requireActivity(),
                    event.uri,
                    event.fallbackUrl
                )

            is CarrierBookSlotEvent.LaunchUrl -> uriLauncher.launch(event.uri)

            is CarrierBookSlotEvent.OpenSlotConfirmationScreen ->
                openSlotConfirm(event.bookSlotResponse, event.selectedAddress)

            is CarrierBookSlotEvent.FinishWithBookedSlot -> {
                // The basket parameters come from the booking response. The booked slot itself is
                // passed on separately.
                navigateByDestination(
                    toBookedSlotNavigationParam(event.bookSlotResponse),
                    event.bookSlotResponse.slot.bookedSlot,
                    event.destination,
                    event.checkoutGroupTypeMinimumNotMet
                )
            }
        }
    }

    private fun handleLazyGridSlotEvents(event: LazyGridSlotEvent) {
        when (event) {
            is LazyGridSlotEvent.BannerClicked ->
                handleBannerAction(event.action)

            is LazyGridSlotEvent.OpenOrderDetails ->
                openOrderDetails(event.orderReference)

            is LazyGridSlotEvent.ShowSmallOrderCharge ->
                showSmallOrderChargeBottomSheet.show(
                    childFragmentManager,
                    event.smallOrderCharge
                )
        }
    }

    private fun handleBannerAction(action: AdvertisementAction) {
        bannerActionHandler.handle(requireActivity(), action)
    }

    private fun handleLocationEvent(event: LocationServiceDelegate.LocationServiceResultEvent) {
        when (event) {
            is LocationServiceDelegate.LocationServiceResultEvent.Success ->
                bookSlotViewModel.onLocationReceived(
                    LatLong(
                        event.location.latitude,
                        event.location.longitude
                    )
                )

            is LocationServiceDelegate.LocationServiceResultEvent.Failure -> bookSlotViewModel.onLocationFailure(event.error)

            is LocationServiceDelegate.LocationServiceResultEvent.FailureWithMessage -> {
                // The user sees a message first. Then the failure is passed on the same way as a
                // plain Failure.
                bookSlotViewModel.showError(getString(CoreR.string.error_location_unavailable))
                bookSlotViewModel.onLocationFailure(event.error)
            }
        }
    }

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
                displayError = unknownError,
                newDeliveryAddress = newAddress,
                bookedSlotBasketNavigationParam = bookedSlotBasketNavigationParam,
                checkoutGroupTypeMinimumNotMet = checkoutGroupTypeMinimumNotMet,
                withoutSlotNotifications = withoutSlotNotifications
            )
        )
    }

    private fun openCheckoutSummary(bookedSlot: BookedSlot) {
        navigator.navigate(
            CheckoutSummaryParams(
                context = requireActivity(),
                bookedSlot = bookedSlot,
                previousNavigationStep = CheckoutSummaryParams.PreviousNavigationStep.SLOT_BOOKING,
                fragment = this@BookSlotFragment,
                bookSlotPopUpToId = R.id.bookSlotFragment
            )
        )
    }

    private fun openAnalyticsPage(bookedSlot: BookedSlot, analyticsSourceId: UUID) {
        // Pops this fragment before navigating, so the next screen replaces it on the back stack.
        findNavController().popBackStack(R.id.bookSlotFragment, true)
        navigator.navigate(
            CowNavigationParams(
                context = requireActivity(),
                source = PageViewEvent.Source.SLOT_BOOKING,
                sourceCardId = analyticsSourceId,
                bookedSlot = bookedSlot,
                fragment = this
            )
        )
    }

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
        // Every destination receives the booked slot. Only Basket passes the slot-notification
        // flag. Home receives just the minimum-spend change flag, and EditOrder goes to the basket
        // with the threshold message but no notification flag.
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

    private fun openSlotConfirm(bookSlotResponse: BookSlotResponse, selectedAddress: DeliveryAddress) {
        navigator.navigate(
            SlotConfirmationParams(
                context = Objects.requireNonNull(requireActivity()),
                bookSlotResponse = bookSlotResponse,
                checkoutWalk = isCheckoutWalk,
                editingOrder = isEditingOrder,
                shippingGroup = shippingGroupArgument,
                selectedAddress = selectedAddress,
                launcher = slotConfirmLauncher
            )
        )
    }

    private fun openOrderDetails(orderReference: String) {
        navigator.navigate(OrderDetailsParams(this, orderReference, false, null, null))
    }

    private fun updateGridColumns() {
        // Falls back to three columns when no value is given for the carrier card grid. The same
        // fallback is used in the view model factory.
        val gridColumns = carrierCardGridCalculator.calculateGridColumns(CarrierCardGrid) ?: 3
        val carrierListGridColumns = gridColumnsCountCalculator.calculateColumns()
        bookSlotViewModel.updateGridColumns(gridColumns, carrierListGridColumns)
        // The carrier list column count goes to both view models, so the lazy grid and the
        // carriers view agree on it.
        lazyGridViewModel.setColumnCount(carrierListGridColumns)
    }

    /**
     * Keeps only the slot id, slot type and whether the minimum spend threshold changed from the
     * booking response.
     */
    private fun toBookedSlotNavigationParam(bookSlotResponse: BookSlotResponse): BookedSlotBasketNavigationParam =
        BookedSlotBasketNavigationParam(
            bookSlotResponse.slot.slotId,
            bookSlotResponse.slot.slotType,
            bookSlotResponse.minimumSpendThreshold.changed
        )

    private fun onLocationPermissionResult(granted: Boolean) {
        locationServiceDelegate.onPermissionResult(requireActivity(), granted)
    }

    private fun onAddressSelectedEvent(addressResult: AutoCompleteResult?) {
        // Both view models get the result, including a null one.
        bookSlotViewModel.onAutoCompleteResult(addressResult)
        addressViewModel.onAutoCompleteResult(addressResult)
    }

    private fun onDeliveryDestinationResult(autoCompleteResult: AutoCompleteResult?) {
        // A null result does nothing. Otherwise the chosen place opens the address form, whose
        // result comes back through addressLauncher to onDeliveryAddressPicked.
        if (autoCompleteResult != null) {
            deliveryDestinationNavigation.openAddressForm(requireActivity(), addressLauncher, autoCompleteResult)
        }
    }

    private fun onBookSlotActivityResult(result: ActivityResult) {
        // Only a cancelled confirmation refreshes the slots. Any other result code is ignored
        // here.
        if (result.resultCode == Activity.RESULT_CANCELED) {
            bookSlotViewModel.refreshSlots()
        }
    }

    private fun onDeliveryAddressPicked(result: DeliveryAddress?) {
        // Nothing happens when there is no result or the address has no id.
        result?.let { deliveryAddress ->
            deliveryAddress.getAddressId()?.let { address ->
                bookSlotViewModel.onDeliveryAddressAdded(
                    address,
                    deliveryAddress.isDeliverableFromCurrentRegion
                )
            }
        }
    }

    // Lazily reads a fragment argument that must be present with the expected type
    private inline fun <reified T> requiredArgument(key: String): Lazy<T> = lazy {
        val value = arguments?.get(key)
        if (value is T) {
            value
        } else if (value == null) {
            throw IllegalArgumentException("Key \"$key\" was not found")
        } else {
            value as T
        }
    }

    /**
     * The initializer reads the fragment arguments, so it must run while the fragment is attached.
     * That is the case because the view model is only fetched lazily from lifecycle callbacks.
     */
    private fun createBookSlotViewModelFactory(): ViewModelProvider.Factory = viewModelFactory {
        addInitializer(CarriersViewModel::class) {
            // Uses the same carrier grid fallback of three columns as updateGridColumns.
            val defaultSlotCardLayoutColumns =
                carrierCardGridCalculator.calculateGridColumns(CarrierCardGrid) ?: 3
            bookSlotViewModelFactory.create(
                shippingGroup = shippingGroupArgument,
                isCheckoutWalk = isCheckoutWalk,
                isEditingOrder = isEditingOrder,
                deliveryMethod = deliveryMethodArgument,
                destination = destinationArgument,
                defaultGridColumnCount = defaultSlotCardLayoutColumns,
                slotCardGridColumns = gridColumnsCountCalculator.calculateInitialColumns(),
                initialDate = dateArgument,
                isFromDeliverySelector = isFromDeliverySelector
            )
        }
    }

    companion object
}
