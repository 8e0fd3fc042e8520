/*
 * Hosts the Compose screen where a user picks a delivery or collection address and books a slot
 * for a shipping group. Events from the four view models reach handler methods here, which open
 * other screens through the Navigator, each with its own result launcher. Each launcher's callback
 * reads that screen's result and passes it back into a view model, so every round trip begins and
 * ends in this activity. Location requests follow the same loop through LocationServiceDelegate,
 * which also receives permission results. Notifications the main view model emits are shown as
 * popups only while the activity is at least STARTED.
 */
package com.renmero.mobile.android.feature.carriers.ui

import android.content.Intent
import android.os.Build
import android.os.Bundle
import android.os.Parcelable
import androidx.activity.result.ActivityResult
import androidx.activity.result.ActivityResultLauncher
import androidx.activity.result.contract.ActivityResultContracts
import androidx.compose.runtime.getValue
import androidx.compose.runtime.collectAsState
import androidx.compose.ui.platform.ViewCompositionStrategy
import androidx.lifecycle.Lifecycle
import androidx.lifecycle.lifecycleScope
import androidx.lifecycle.viewmodel.compose.viewModel
import androidx.lifecycle.flowWithLifecycle
import androidx.activity.viewModels
import com.renmero.mobile.android.core.common.datamodel.address.AddressSource
import com.renmero.mobile.android.core.common.domain.model.DeliveryAddress
import com.renmero.mobile.android.core.common.domain.model.address.LatLong
import com.renmero.mobile.android.core.common.navigation.Navigator
import com.renmero.mobile.android.core.injection.ViewModelFactory
import com.renmero.mobile.android.core.service.analytics.PageId
import com.renmero.mobile.android.core.ui.SaltTheme
import com.renmero.mobile.android.core.ui.salt.legacy.notification.NotificationData
import com.renmero.mobile.android.core.ui.salt.legacy.notification.view.showInActivity
import com.renmero.mobile.android.core.util.archcomponents.EventObserver
import com.renmero.mobile.android.core.util.epoxy.DeliveryCard
import com.renmero.mobile.android.core.util.epoxy.GridCalculator
import com.renmero.mobile.android.core.ui.salt.legacy.notification.view.NotificationPopup
import com.renmero.mobile.android.feature.addresslist.delivery.DeliveryAddressEvent
import com.renmero.mobile.android.feature.carriers.ui.layouts.address.CollectionAddressSelectViewModel
import com.renmero.mobile.android.feature.carriers.ui.layouts.address.DeliveryAddressSelectViewModel
import com.renmero.mobile.android.feature.carriers.ui.layouts.grid.GridSlotViewModel
import com.renmero.mobile.android.feature.slot.LocationServiceDelegate
import com.renmero.mobile.android.feature.slot.R
import com.renmero.mobile.android.feature.slot.databinding.ActivityCarrierBookSlotBinding
import com.renmero.mobile.android.feature.slot.ui.slot.SlotBookingEvent
import com.renmero.mobile.android.lib.address.domain.model.DeliveryLocation
import com.renmero.mobile.android.lib.address.navigation.ActivityNavigation
import com.renmero.mobile.android.lib.address.navigation.AutoCompleteSearchParams
import com.renmero.mobile.android.lib.address.ui.addresslist.CollectionAddressListAction
import com.renmero.mobile.android.lib.address.ui.model.AutoCompleteResult
import com.renmero.mobile.android.lib.slot.slotbookingcalendar.navigation.SlotBookingCalendarParams
import com.renmero.mobile.android.service.analytics.events.PageViewEvent
import com.renmero.mobile.android.service.analytics.pagevieeventutil.PageViewEventProvider
import com.renmero.mobile.core.basket.domain.model.ShippingGroupData
import dagger.hilt.android.AndroidEntryPoint
import javax.inject.Inject
import org.joda.time.LocalDate
import kotlinx.coroutines.launch

@AndroidEntryPoint
class CarrierBookSlotActivity :
    Hilt_CarrierBookSlotActivity(),
    PageViewEventProvider {

    @Inject
    internal lateinit var navigator: Navigator

    @Inject
    internal lateinit var viewModelFactory: CarrierBookSlotViewModel.Factory

    @Inject
    internal lateinit var gridCalculator: GridCalculator

    @Inject
    internal lateinit var notificationPopup: NotificationPopup

    @Inject
    internal lateinit var locationServiceDelegate: LocationServiceDelegate

    /**
     * Lazy with no locking because it is first read in onCreate on the main thread; setContentView
     * and composeView then use the same inflated instance.
     */
    private val binding: ActivityCarrierBookSlotBinding by lazy(LazyThreadSafetyMode.NONE) {
        ActivityCarrierBookSlotBinding.inflate(layoutInflater)
    }

    /**
     * registerForActivityResult must be called before the activity reaches STARTED, and field
     * initializers meet that rule. Both the add-address screen opened after autocomplete and the
     * address-search screen report back here, so either ends in onAddressResult.
     */
    private val addressResultLauncher: ActivityResultLauncher<Intent> =
        registerForActivityResult(ActivityResultContracts.StartActivityForResult()) { result -> onAddressResult(result) }

    private val calendarLauncher: ActivityResultLauncher<Intent> =
        registerForActivityResult(ActivityResultContracts.StartActivityForResult()) { result -> onSelectedDayResult(result) }

    /**
     * Delivery autocomplete results lead to the add-address screen, while collection autocomplete
     * results go straight to the view model. That is why the two autocomplete searches use
     * separate launchers.
     */
    private val deliveryAutocompleteLauncher: ActivityResultLauncher<Intent> =
        registerForActivityResult(ActivityResultContracts.StartActivityForResult()) { result ->
            onAddressAutocompleteResult(
                result
            )
        }

    private val collectionAutocompleteLauncher: ActivityResultLauncher<Intent> =
        registerForActivityResult(ActivityResultContracts.StartActivityForResult()) { result ->
            onAutocompleteResult(
                result
            )
        }

    private val mapLauncher: ActivityResultLauncher<Intent> =
        registerForActivityResult(ActivityResultContracts.StartActivityForResult()) { result -> onLocationResult(result) }

    /**
     * Scoped to the activity, so the instance the Compose screen gets is the same one
     * onSelectedDayResult updates.
     */
    private val gridSlotViewModel: GridSlotViewModel by viewModels()

    /**
     * Read once, on first access, which happens when the view model factory runs. The safe cast
     * gives null when the extra is absent or has another type, and that null is passed on to the
     * factory.
     */
    private val shippingGroupData: ShippingGroupData? by lazy {
        intent.extras?.get("extraShippingGroup") as? ShippingGroupData
    }

    /**
     * The factory lambda runs only when the activity's ViewModelStore holds no instance yet, so a
     * recreated activity keeps the existing view model. The fixed column count of 3 is separate
     * from cardsPerRow, which the screen computes in onCreate.
     */
    private val viewModel: CarrierBookSlotViewModel by viewModels {
        ViewModelFactory {
            viewModelFactory.create(
                shippingGroupData = shippingGroupData,
                carriersColumnsCount = 3
            )
        }
    }

    private fun onSelectedDayResult(result: ActivityResult) {
        val data = result.data
        // 53 is the result code the slot calendar returns with a selected day
        if (result.resultCode == 53 && data != null) {
            // On API 33 and above the typed getSerializableExtra overload is used. Older versions
            // cast the untyped result, so a missing or mistyped extra becomes null, and that null
            // still reaches onDateSelected.
            val day = if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.TIRAMISU) {
                data.getSerializableExtra("selected_day_key", LocalDate::class.java)
            } else {
                data.getSerializableExtra("selected_day_key") as? LocalDate
            }
            gridSlotViewModel.onDateSelected(day)
        }
    }

    private fun observeLocationResults() {
        // Passing the activity as lifecycle owner means events are delivered only while it is
        // active. Observation stops when it is destroyed.
        locationServiceDelegate.resultEvents().observe(
            this,
            EventObserver { event ->
                handleLocationServiceResult(event)
            }
        )
    }

    private fun onAddressResult(result: ActivityResult) {
        // Any other result code, such as a cancel, leaves the delivery methods as they are.
        if (result.resultCode == RESULT_OK) {
            val address = result.data?.let { data ->
                if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.TIRAMISU) {
                    data.getParcelableExtra("_address_result", DeliveryAddress::class.java)
                } else {
                    data.getParcelableExtra<Parcelable>("_address_result") as? DeliveryAddress
                }
            }
            viewModel.loadDeliveryMethods()
        }
    }

    private fun onAutocompleteResult(result: ActivityResult) {
        if (result.resultCode == RESULT_OK) {
            val autocompleteResult: AutoCompleteResult =
                result.data?.getSerializableExtra("_autocomplete_result") as AutoCompleteResult
            viewModel.onSearchResultSelected(autocompleteResult)
        }
    }

    private fun onLocationResult(result: ActivityResult) {
        // A result without a DeliveryLocation, or one that is not OK, changes nothing.
        if (result.resultCode == RESULT_OK) {
            val location = result.data?.let { data ->
                if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.TIRAMISU) {
                    data.getParcelableExtra("SelectedLocation", DeliveryLocation::class.java)
                } else {
                    data.getParcelableExtra<Parcelable>("SelectedLocation") as? DeliveryLocation
                }
            }
            location?.let { viewModel.onAddressSelected(it) }
        }
    }

    private fun onAddressAutocompleteResult(result: ActivityResult) {
        if (result.resultCode == RESULT_OK) {
            val autocompleteResult = result.data?.let { data ->
                if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.TIRAMISU) {
                    data.getSerializableExtra("_autocomplete_result", AutoCompleteResult::class.java)
                } else {
                    data.getSerializableExtra("_autocomplete_result") as? AutoCompleteResult
                }
            }
            // The name and id come from the autocomplete result. Passing addressResultLauncher
            // means the add-address screen's result comes back through onAddressResult.
            autocompleteResult?.run {
                navigator.navigate(
                    ActivityNavigation.Regular(
                        activity = this@CarrierBookSlotActivity,
                        name = name,
                        candidateId = id,
                        resultLauncher = addressResultLauncher
                    )
                )
            }
        }
    }

    private fun setupNotificationToast() {
        // flowWithLifecycle stops collecting when the activity drops below STARTED and starts
        // again when it returns, so no popup is shown while it is in the background. Each emitted
        // value, null included, is handed to showInActivity.
        lifecycleScope.launch {
            viewModel.stateFlow
                .flowWithLifecycle(lifecycle, Lifecycle.State.STARTED)
                .collect { data: NotificationData? ->
                    this@CarrierBookSlotActivity.showInActivity(
                        notificationPopup,
                        data,
                        lifecycle
                    )
                }
        }
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(binding.root)
        // Must follow setContentView so the toolbar from the inflated layout exists.
        bindToolbar(this, getString(R.string.carrier_book_slot_title), true)
        observeLocationResults()
        setupNotificationToast()

        // When the calculator gives no count, for example null, the grid falls back to a single
        // column.
        val cardsPerRow = gridCalculator.numPerRow(cardType = DeliveryCard) ?: 1

        // Ties disposal of the composition to the destruction of the view tree's lifecycle owner,
        // which here is the activity.
        binding.composeView.setViewCompositionStrategy(ViewCompositionStrategy.DisposeOnViewTreeLifecycleDestroyed)
        binding.composeView.setContent {
            val state by viewModel.state.collectAsState()

            // The casts assume each view model emits only its own event type. Any other type would
            // throw ClassCastException inside the observer.
            gridSlotViewModel.observe(this@CarrierBookSlotActivity) { event -> handleGridSlotEvents(event as SlotBookingEvent) }
            viewModel.observe(this@CarrierBookSlotActivity) { event -> handleEvent(event as CarrierBookSlotEvent) }

            // viewModel() here takes the nearest ViewModelStoreOwner, which is the activity. The
            // instance therefore outlives recomposition and configuration changes.
            val deliveryAddressListViewModel: DeliveryAddressSelectViewModel = viewModel()
            deliveryAddressListViewModel.observe(this@CarrierBookSlotActivity) { handleDeliveryAddressListEvent(it as DeliveryAddressEvent) }

            val collectionAddressListViewModel: CollectionAddressSelectViewModel = viewModel()
            collectionAddressListViewModel.observe(this@CarrierBookSlotActivity) { handleCollectionAddressListEvent(it as CollectionAddressListAction) }

            SaltTheme {
                CarrierBookSlotScreen(
                    columns = cardsPerRow,
                    viewState = state,
                    callbacks = viewModel,
                    collectionAddressListViewModel = collectionAddressListViewModel,
                    deliveryAddressListViewModel = deliveryAddressListViewModel,
                    gridSlotViewModel = gridSlotViewModel
                )
            }
        }
    }

    override fun onRequestPermissionsResult(requestCode: Int, permissions: Array<out String>, grantResults: IntArray) {
        super.onRequestPermissionsResult(requestCode, permissions, grantResults)
        // Called after super. It passes the request code and grant results so the delegate can
        // continue a location request that was waiting on permission; its outcome arrives through
        // observeLocationResults.
        locationServiceDelegate.onPermissionsResult(requestCode, grantResults)
    }

    private fun handleCollectionAddressListEvent(it: CollectionAddressListAction) {
        // A lookup opens address autocomplete, and its result returns through
        // collectionAutocompleteLauncher to onAutocompleteResult. A near-me search returns through
        // handleLocationServiceResult instead.
        when (it) {
            is CollectionAddressListAction.CollectionLookupAddress ->
                navigator.navigate(
                    AutoCompleteSearchParams(
                        activity = this,
                        autocompleteType = AddressSource.ADDRESSES,
                        resultLauncher = collectionAutocompleteLauncher
                    )
                )

            is CollectionAddressListAction.SearchNearMe -> locationServiceDelegate.searchNearMe()
        }
    }
    private fun handleDeliveryAddressListEvent(it: DeliveryAddressEvent) {
        // Both error branches emit a notification through the main view model, which then reaches
        // the popup through setupNotificationToast. A postcode search chains autocomplete, then
        // add-address, then onAddressResult, which reloads delivery methods. An address search
        // skips autocomplete and passes its flow type directly.
        when {
            it is DeliveryAddressEvent.UnavailableAddress -> {
                viewModel.emitErrorNotification(errorMessage = resources.getString(R.string.address_selection_error))
            }

            it is DeliveryAddressEvent.AddressList -> {
                viewModel.emitErrorNotification(errorMessage = getString(R.string.add_address_error))
            }

            it is DeliveryAddressEvent.PostcodeSearch -> {
                navigator.navigate(
                    AutoCompleteSearchParams(
                        activity = this,
                        autocompleteType = AddressSource.ADDRESSES,
                        resultLauncher = deliveryAutocompleteLauncher
                    )
                )
            }

            it is DeliveryAddressEvent.AddressSearch -> {
                navigator.navigate(
                    ActivityNavigation.WithFlowType(
                        activity = this,
                        flowType = it.addressFlow,
                        resultLauncher = addressResultLauncher
                    )
                )
            }
        }
    }

    private fun handleEvent(it: CarrierBookSlotEvent) {
    }

    private fun handleGridSlotEvents(event: SlotBookingEvent) {
        // Only ShowSlotCalendar leads to navigation, and the listed events and all others are
        // accepted without further action. The day chosen in the calendar comes back through
        // calendarLauncher into onSelectedDayResult.
        when (event) {
            is SlotBookingEvent.ShowSlotCalendar -> openSlotCalendar(event.address, event.shippingGroup)
            SlotBookingEvent.ShowBasketWithUnknownError,
            is SlotBookingEvent.OrderChangeForOOSA,
            is SlotBookingEvent.SlotBookingConfirmedForOOSA,
            is SlotBookingEvent.SlotBookingError -> {}
            else -> {}
        }
    }

    private fun handleLocationServiceResult(event: LocationServiceDelegate.LocationServiceResultEvent) {
        // LocationAvailable passes coordinates as LatLong. A service error both shows a
        // notification and reports its message. InitialLocationNotAvailable only reports the
        // message, with no popup.
        when (event) {
            is LocationServiceDelegate.LocationServiceResultEvent.LocationAvailable -> {
                viewModel.onLatLongSelected(LatLong(event.location.latitude, event.location.longitude))
            }

            is LocationServiceDelegate.LocationServiceResultEvent.LocationServiceError -> {
                viewModel.emitErrorNotification(errorMessage = getString(R.string.location_service_error))
                viewModel.onLocationServiceError(event.message)
            }

            is LocationServiceDelegate.LocationServiceResultEvent.InitialLocationNotAvailable -> {
                viewModel.onLocationServiceError(event.message)
            }

            else -> {}
        }
    }

    /**
     * Reports this screen to analytics as the delivery type selection page.
     */
    override fun createPageViewEvent(): PageViewEvent = PageViewEvent(pageId = PageId.DELIVERY_TYPE_SELECTION)

    /**
     * The calendar gets the address and the optional shipping group. Its selected day comes back
     * through calendarLauncher.
     */
    private fun openSlotCalendar(address: DeliveryAddress, shippingGroup: String?) {
        navigator.navigate(
            SlotBookingCalendarParams(
                activity = this,
                address = address,
                shippingGroup = shippingGroup,
                launcher = calendarLauncher
            )
        )
    }
}
