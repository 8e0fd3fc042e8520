/*
 * Drives a bottom sheet for choosing a delivery destination. It holds a
 * PropositionSelectorModalViewState and fills it from an observed stream of proposition data,
 * which is mapped into the proposition list before the primary button and warning message are
 * recomputed. It also switches between child screens for picking a delivery address, picking a
 * collection point, adding an address and reviewing basket changes. Most actions read the latest
 * snapshot from propositionDataUseCase rather than from the view state. Writes go through use
 * cases that save a proposition, apply an address or refresh the basket, while one-shot navigation
 * leaves through postAction as BottomSheetAction values. Analytics go to
 * deliverySelectorPageViewReporter and analyticsManager, tagged with the trigger last given to
 * setTrigger.
 */
package com.renmero.mobile.android.feature.address.dds.bottomsheet.ui

import android.content.res.Resources
import androidx.lifecycle.viewModelScope
import com.google.android.gms.maps.model.LatLng
import com.renmero.mobile.android.core.analytics.EventIdProvider
import com.renmero.mobile.android.core.analytics.PageViewTracker
import com.renmero.mobile.android.core.common.domain.model.address.LatLong
import com.renmero.mobile.android.core.common.domain.model.DeliveryMethod
import com.renmero.mobile.android.core.common.ui.BaseViewModel
import com.renmero.mobile.android.core.featureflags.FeatureFlag
import com.renmero.mobile.android.core.featureflags.domain.usecase.isfeatureenabled.IsFeatureEnabledUseCase
import com.renmero.mobile.android.core.ResourceIds
import com.renmero.mobile.android.core.util.archcomponents.LoadState
import com.renmero.mobile.android.core.util.archcomponents.result.Result
import com.renmero.mobile.android.feature.address.analytics.SelectDeliveryDestinationEvent
import com.renmero.mobile.android.lib.address.dds.propositions.domain.model.PropositionSelectorData
import com.renmero.mobile.android.lib.address.dds.propositions.domain.usecase.CurrentPropositionUseCase
import com.renmero.mobile.android.lib.address.dds.propositions.domain.usecase.ObservePropositionStateUseCase
import com.renmero.mobile.android.lib.address.dds.propositions.domain.usecase.PropositionsUseCase
import com.renmero.mobile.android.lib.address.dds.propositions.domain.usecase.ApplyPropositionUseCase
import com.renmero.mobile.android.lib.address.dds.propositions.domain.usecase.SavePropositionUseCase
import com.renmero.mobile.android.lib.address.dds.propositions.ui.mapper.PropositionUiMapper
import com.renmero.mobile.android.lib.address.dds.propositions.ui.model.PropositionDisplayMode
import com.renmero.mobile.android.lib.address.dds.propositions.ui.model.PropositionViewState
import com.renmero.mobile.android.lib.address.domain.analytics.AddressAnalyticsSource
import com.renmero.mobile.android.lib.address.domain.analytics.ModalUserAction
import com.renmero.mobile.android.lib.address.domain.analytics.TriggerUserAction
import com.renmero.mobile.android.lib.address.domain.AddressFlow
import com.renmero.mobile.android.lib.address.domain.AddressSupplier
import com.renmero.mobile.android.lib.address.domain.AddressValidator
import com.renmero.mobile.android.lib.address.domain.model.DeliveryLocation
import com.renmero.mobile.android.lib.address.domain.model.MapPositionUpdate
import com.renmero.mobile.android.lib.address.domain.model.SupportedProposition
import com.renmero.mobile.android.lib.address.domain.model.toAddressListItems
import com.renmero.mobile.android.lib.address.mapper.DeliveryTypeResolver
import com.renmero.mobile.android.lib.address.metrics.AddressMetrics
import com.renmero.mobile.android.lib.address.ui.addresslist.AddressListCallbacks
import com.renmero.mobile.android.lib.address.ui.addresslist.CollectionAddressListContentData
import com.renmero.mobile.android.lib.address.ui.addresslist.CollectionAddressListViewState
import com.renmero.mobile.android.lib.address.ui.addresslist.AddressCountFormatter
import com.renmero.mobile.android.lib.address.ui.addresslist.DeliveryAddressListViewState
import com.renmero.mobile.android.lib.address.ui.launcher.AddressLauncherCallbacks
import com.renmero.mobile.android.lib.address.ui.model.AddressMapListButtonType
import com.renmero.mobile.android.lib.address.ui.model.CNCLocationMarker
import com.renmero.mobile.android.lib.address.ui.model.AddressSelection
import com.renmero.mobile.android.lib.basket.domain.model.BasketAddResult
import com.renmero.mobile.android.lib.basket.domain.usecase.RefreshBasketUseCase
import com.renmero.mobile.android.lib.basket.domain.usecase.BasketSnapshotProvider
import com.renmero.mobile.android.lib.common.gridcalculator.GridColumnCalculator
import com.renmero.mobile.android.lib.common.gridcalculator.TabletGridCalculator
import com.renmero.mobile.android.lib.config.model.ConfigModel
import com.renmero.mobile.android.salt.components.notifications.NotificationHandler
import com.renmero.mobile.android.salt.components.notifications.NotificationStatus
import dagger.hilt.android.lifecycle.HiltViewModel
import kotlinx.coroutines.Job
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.SharingStarted
import kotlinx.coroutines.flow.StateFlow
import kotlinx.coroutines.flow.map
import kotlinx.coroutines.flow.stateIn
import kotlinx.coroutines.launch
import timber.log.Timber
import java.util.UUID
import javax.inject.Inject

/**
 * Starts in a loading state titled from deliverySelectorTitle, with no propositions and a CONFIRM
 * button. The class also implements the address launcher and address list callbacks, and delegates
 * notification handling to the injected notificationController.
 */
@HiltViewModel
class DdsBottomSheetViewModel @Inject constructor(
    private val gridCalculator: GridColumnCalculator,
    private val applyPropositionUseCase: RefreshBasketUseCase,
    private val refreshPropositionSelectorDataUseCase: PropositionsUseCase,
    private val propositionDataUseCase: CurrentPropositionUseCase,
    private val currentBasketUseCase: BasketSnapshotProvider,
    private val observePropositionDataUseCase: ObservePropositionStateUseCase,
    private val updatePreferredAddressUseCase: ApplyPropositionUseCase,
    private val updatePreferredPropositionUseCase: SavePropositionUseCase,
    private val featureFlagUseCase: IsFeatureEnabledUseCase,
    private val propositionSelectorPresentationMapper: PropositionUiMapper,
    private val mapPositionLookupUseCase: AddressValidator,
    private val config: ConfigModel,
    private val cncMapParams: AddressSelection,
    private val addressFlowUseCase: AddressSupplier,
    private val resources: Resources,
    private val deliverySelectorPageViewReporter: DdsBottomSheetReporter,
    private val analyticsManager: EventIdProvider,
    private val collectionLocationsTitleMapper: AddressCountFormatter,
    private val deliveryOptionMapper: DeliveryTypeResolver,
    pageViewEventReporterHelper: PageViewTracker,
    notificationController: NotificationHandler,
) : BaseViewModel<PropositionSelectorModalViewState>(
    PropositionSelectorModalViewState(
        title = resources.getString(ResourceIds.deliverySelectorTitle),
        propositions = null,
        button = ButtonState.CONFIRM,
        isLoading = true,
        isUnavailableSectionEnabled = false,
    ),
),
    AddressLauncherCallbacks,
    AddressListCallbacks,
    NotificationHandler by notificationController {

    // Holds the last value passed to setTrigger and stays null until then. Through
    // toAnalyticsSource it decides whether address selections are reported as MINI_DDS or DDS.
    private var trigger: TriggerUserAction? = null

    // Holds the id of the latest page-view event. It is shared eagerly, so collection starts as
    // soon as the view model exists, and it is null before the first event.
    val uiState: StateFlow<UUID?> = pageViewEventReporterHelper.eventFlow
        .map { it.id }
        .stateIn(viewModelScope, SharingStarted.Eagerly, null)

    // loadPropositions hands nothing back to this class. Its data reaches the state only through
    // the stream started by observePropositions, so both calls are needed for the sheet to leave
    // its loading state.
    init {
        observePropositions()
        loadPropositions()
    }

    // Every emission is handled, null included. The collector lives as long as viewModelScope, so
    // each further call to this public method adds another collector.
    fun observePropositions() {
        viewModelScope.launch {
            (observePropositionDataUseCase() as Flow<PropositionSelectorData?>).collect { propositionData ->
                handlePropositionData(propositionData)
            }
        }
    }

    // The Result of the refresh is discarded. The view state changes only when the observed stream
    // emits.
    fun loadPropositions() {
        viewModelScope.launch {
            refreshPropositionSelectorDataUseCase()
        }
    }

    // A non-null snapshot replaces the proposition list, clears loading and refreshes an open
    // delivery address list. Then the button and the warning are recomputed, in that order,
    // because updateWarningMessage reads the button that updateButtonState has just written.
    private fun handlePropositionData(propositionData: PropositionSelectorData?) {
        if (propositionData != null) {
            updateState {
                // Both feature flags are read again on every emission, so a flag change shows up
                // with the next data update.
                val propositions = propositionSelectorPresentationMapper.mapProposition(
                    propositionData,
                    featureFlagUseCase(FeatureFlag.DDS_SD),
                    PropositionDisplayMode.PLUS,
                    true,
                )
                val isUnavailableSectionEnabled = featureFlagUseCase(FeatureFlag.DDS_US)
                // Only an open SelectDeliveryAddress child screen is rebuilt from the new data.
                // Other child screens pass through unchanged, and a null one stays null.
                it.copy(
                    propositions = propositions,
                    isLoading = false,
                    childScreenState = it.childScreenState?.withPropositionData(propositionData),
                    isUnavailableSectionEnabled = isUnavailableSectionEnabled,
                )
            }
            updateButtonState()
            updateWarningMessage()
        } else {
            // Keep loading.
            updateState { it.copy(isLoading = true) }
        }
    }

    // Builds a SelectDeliveryDestinationEvent and registers it with analyticsManager. A missing
    // proposition or missing details become empty strings, while a missing basket leaves basketId
    // null.
    fun trackPropositionViewAction(
        deliveryMethod: DeliveryMethod,
        selectedProposition: SupportedProposition?,
    ) {
        // For example, a proposition that has an id but no details gives that id together with an
        // empty collectionPointId.
        val propositionId = selectedProposition?.propositionId ?: ""
        val collectionPointId = selectedProposition?.details?.name ?: ""
        val basketId = currentBasketUseCase()?.orderId
        analyticsManager.createEventId(
            SelectDeliveryDestinationEvent(deliveryMethod, propositionId, collectionPointId, basketId),
        )
    }

    // Reports a confirmed selection with the resolved delivery option, the address delivery id,
    // the proposition id and the collection point name. When a proposition is present, it then
    // also sends the same destination event that trackPropositionViewAction builds.
    private fun trackPropositionSelectedAction(propositionData: PropositionSelectorData.PropositionData) {
        val deliveryOption = deliveryOptionMapper.resolve(
            propositionData.address?.deliveryMethod,
            propositionData.proposition?.propositionType,
        )
        deliverySelectorPageViewReporter.trackConfirm(
            deliveryOption,
            propositionData.address?.deliveryLocationAddress?.deliveryId,
            propositionData.proposition?.propositionId,
            propositionData.proposition?.details?.name,
        )
        propositionData.proposition?.let { proposition ->
            trackPropositionViewAction(proposition.deliveryMethod, proposition)
        }
    }

    fun trackPropositions(propositions: List<SupportedProposition>) {
        deliverySelectorPageViewReporter.trackPropositionsViewed(propositions)
    }

    // The propositions the sheet shows, reported as the supported propositions they stand for.
    fun reportDialogImpression(shown: List<PropositionViewState>) {
        // Shown items are matched by propositionId against the supportedPropositions of the
        // current snapshot. Shown items with no matching supported proposition are not reported,
        // and a null snapshot reports an empty list. Duplicate ids in shown do not duplicate the
        // output, because each supported proposition is tested only once.
        val shownIds = shown.map { it.propositionId }
        trackPropositions(propositionDataUseCase()?.supportedPropositions.orEmpty().filter { it.propositionId in shownIds })
    }

    // Missing arguments fall back to the configured default map location. If either coordinate is
    // null, buildAddress yields null and the refresh runs without a location.
    fun loadCollectionAddresses(
        lat: Double? = config.defaultMapLocation.latLong?.latitude,
        lon: Double? = config.defaultMapLocation.latLong?.longitude,
        searchTerm: String? = null,
    ) {
        viewModelScope.launch {
            val data = refreshPropositionSelectorDataUseCase(
                scope = PropositionsUseCase.PropositionScope.CollectionAddressesOnly,
                latLong = buildAddress(lat, lon),
            )
            // Only a successful refresh goes on to render the list. A failure changes nothing on
            // screen.
            when (data) {
                is Result.Success -> showCollectionLocations(lat, lon, searchTerm)
                is Result.Failure -> Unit
            }
        }
    }

    // Shows the loading list first, then the collection locations of the current proposition data
    private fun showCollectionLocations(
        lat: Double? = config.defaultMapLocation.latLong?.latitude,
        lon: Double? = config.defaultMapLocation.latLong?.longitude,
        searchTerm: String? = null,
    ) {
        showCollectionAddressList(LoadState.LoadingState, searchTerm)
        // Without a snapshot, the method returns here and the list stays in the loading state set
        // just above.
        val propositionData = propositionDataUseCase() ?: return
        val collectionLocations = propositionData.collectionAddresses
        // Only locations that CNCLocationMarker.create can turn into a marker are shown. The others
        // are dropped.
        cncMapParams.setItems(collectionLocations.mapNotNull { CNCLocationMarker.create(it) })
        // The location is built only when both coordinates exist. For example, lat 51.5 with lon
        // null gives a null latLong and a null map location, so the title is formatted as having
        // no location and no map position update is attached.
        val latLong = buildAddress(lat, lon)
        cncMapParams.setLocation(if (lat != null && lon != null) LatLng(lat, lon) else null)
        showCollectionAddressList(LoadState.SuccessState(collectionLocations), searchTerm, latLong)
    }

    // Rebuilds the SelectCollectionPoint child screen on every call and keeps only the map/list
    // toggle from an existing one. Opening it from any other child screen starts in LIST mode.
    fun showCollectionAddressList(
        locations: LoadState<List<DeliveryLocation>>,
        searchTerm: String? = null,
        latLong: LatLong? = null,
    ) {
        updateState { state ->
            val title = if (locations.isSuccess()) {
                // A title is made only for a loaded list, from its item count, the search term and
                // whether a location was given. Loading and other states get a null title.
                collectionLocationsTitleMapper.formatQuantity(
                    (locations as LoadState.SuccessState<List<DeliveryLocation>>).data.size,
                    searchTerm,
                    latLong != null,
                )
            } else {
                null
            }
            // A location is paired with the configured zoom level. Without a location, no map
            // position update is included.
            val mapPosition = latLong?.let { MapPositionUpdate(it, config.getMapZoomLevel()) }
            val displayMode = (state.childScreenState as? ChildScreenState.SelectCollectionPoint)
                ?.data?.state?.addressMapListButtonType
                ?: AddressMapListButtonType.LIST
            val viewState = CollectionAddressListViewState(
                collectionLocationsTitle = title,
                collectionLocations = locations,
                mapPositionUpdate = mapPosition,
                searchTerm = searchTerm,
                addressMapListButtonType = displayMode,
            )
            // A null column count from the calculator falls back to a single column.
            val columns = gridCalculator.resolveColumnCount(TabletGridCalculator.INSTANCE) ?: 1
            val contentData = CollectionAddressListContentData(viewState, columns, this)
            state.copy(childScreenState = ChildScreenState.SelectCollectionPoint(contentData))
        }
    }

    // Opens the delivery address list from the current snapshot, with the preferred proposition's
    // address preselected. With no snapshot, the state is returned unchanged and no screen opens.
    private fun showDeliveryAddressList() {
        updateState { state ->
            val propositionData = propositionDataUseCase() ?: return@updateState state
            state.copy(
                childScreenState = ChildScreenState.SelectDeliveryAddress(
                    DeliveryAddressListViewState(
                        LoadState.SuccessState(toAddressListItems(propositionData.deliveryAddresses)),
                        propositionData.deliveryAddresses.size,
                        propositionData.preferredProposition.address,
                        true,
                    ),
                ),
            )
        }
    }

    // One missing coordinate yields null rather than a partial location.
    private fun buildAddress(
        lat: Double?,
        lon: Double?,
    ): LatLong? {
        return if (lat != null && lon != null) {
            LatLong(lat, lon)
        } else {
            null
        }
    }

    // The flag is read at call time, so each apply request uses its current value.
    private fun isDdsSlotEnabled() = featureFlagUseCase(FeatureFlag.DDS_SLOT)

    // Applies the chosen location as the preferred address. Slot data is refreshed only when the
    // caller asks for it and DDS_SLOT is also on. On success, the button is recomputed and the
    // child screen closes with a Confirm action. On failure, the error is logged and a generic
    // error notification is shown.
    fun refreshSlotData(
        location: DeliveryLocation,
        refreshSlotData: Boolean = true,
    ) {
        viewModelScope.launch {
            when (
                val result = updatePreferredAddressUseCase.applyProposition(
                    location.deliveryLocationAddress.deliveryId,
                    refreshSlotData && isDdsSlotEnabled(),
                ) as Result<Unit, Throwable>
            ) {
                is Result.Success -> {
                    AddressMetrics.onPreferredAddressUpdated()
                    updateButtonState()
                    finishAddressSelection()
                }

                is Result.Failure -> {
                    Timber.e(result.error, "Failed to update preferred address")
                    showGenericError()
                }
            }
        }
    }

    // Chooses the primary button from the preferred proposition and address. A missing or empty
    // proposition list gives CHANGE_ADDRESS. For example, a CUSTOMER_COLLECTION proposition with a
    // HOME_DELIVERY address gives CHOOSE_COLLECTION_POINT. A HOME_DELIVERY proposition with no
    // saved delivery addresses gives ADD_ADDRESS. Any other delivery method, including null, gives
    // CHANGE_ADDRESS.
    private fun updateButtonState() {
        // Without a snapshot, the button keeps its current value.
        val propositionData = propositionDataUseCase() ?: return
        val proposition = propositionData.preferredProposition.proposition
        val deliveryLocation = propositionData.preferredProposition.address
        updateState { state ->
            val items = state.propositions?.propositions
            val button = if (items != null && items.isNotEmpty()) {
                if (proposition?.deliveryMethod == DeliveryMethod.CUSTOMER_COLLECTION) {
                    if (deliveryLocation?.deliveryMethod == DeliveryMethod.CUSTOMER_COLLECTION) {
                        ButtonState.CONFIRM
                    } else {
                        ButtonState.CHOOSE_COLLECTION_POINT
                    }
                } else if (proposition?.deliveryMethod == DeliveryMethod.HOME_DELIVERY) {
                    if (propositionData.deliveryAddresses.isNotEmpty()) {
                        ButtonState.CONFIRM
                    } else {
                        ButtonState.ADD_ADDRESS
                    }
                } else {
                    ButtonState.CHANGE_ADDRESS
                }
            } else {
                ButtonState.CHANGE_ADDRESS
            }
            state.copy(button = button)
        }
    }

    // Warns when the selection differs from the applied one while the button confirms it
    private fun updateWarningMessage() {
        val propositionData = propositionDataUseCase() ?: return
        // The preferred and active propositions are compared with equals, so any field that
        // differs brings up the warning. A button other than CONFIRM always clears it, and with no
        // snapshot nothing changes.
        updateState { state ->
            val warning = resources.getString(ResourceIds.propositionChangeWarning)
            state.copy(
                warningMessage = if (
                    propositionData.preferredProposition == propositionData.activeProposition ||
                    state.button != ButtonState.CONFIRM
                ) {
                    null
                } else {
                    warning
                },
            )
        }
    }

    override fun showError() {
        showGenericError()
    }

    // Only sets isLoading. Within this class, the flag is cleared again only by a non-null data
    // emission or by the outcome of a basket apply.
    override fun showProgress() {
        updateState { it.copy(isLoading = true) }
    }

    // Cancelling clears the child screen and posts ButtonAction.Close through closeChildScreen.
    override fun onCancel() {
        closeChildScreen()
    }

    // The initial call is not tracked and passes false for the slot refresh, because
    // refreshSlotData receives the negation of initialCall. Later calls are tracked and do request
    // a slot refresh.
    override fun onLocationSelected(
        location: DeliveryLocation,
        isAddressMatchedWithDefaultDDID: Boolean,
        initialCall: Boolean,
        isNewAddress: Boolean,
    ) {
        if (!initialCall) {
            trackAddressSelected(location)
        }
        refreshSlotData(location, !initialCall)
    }

    // This variant always tracks the selection and applies it with a slot refresh requested.
    override fun onLocationSelected(
        location: DeliveryLocation,
        isAddressMatchedWithDefaultDDID: Boolean,
    ) {
        trackAddressSelected(location)
        refreshSlotData(location)
    }

    // The analytics source follows the stored trigger through toAnalyticsSource.
    fun trackAddressSelected(location: DeliveryLocation) {
        deliverySelectorPageViewReporter.trackSelect(
            location.deliveryMethod,
            location.deliveryLocationAddress.deliveryId,
            trigger.toAnalyticsSource(),
        )
    }

    fun selectAddress(
        newAddressId: String? = null,
        preselectedLocation: DeliveryLocation? = null,
    ) {
        // Only the delivery id of a preselected location is passed on, and updatePreferredAddress
        // gives it priority over newAddressId.
        updatePreferredAddress(newAddressId, preselectedLocation?.deliveryLocationAddress?.deliveryId)
    }

    // Refreshes the full proposition data and then applies at most one delivery id. A failed
    // refresh, or one that returns null data, ends the call silently.
    fun updatePreferredAddress(
        addressId: String?,
        deliveryDestinationId: String?,
    ) {
        viewModelScope.launch {
            // The lookup by addressId searches this refreshed data rather than the earlier
            // snapshot, so an address added just before this call can still be matched.
            val data = refreshPropositionSelectorDataUseCase(
                scope = PropositionsUseCase.PropositionScope.Full,
            )
            when (data) {
                is Result.Success -> {
                    val propositionPresentationData = data.data ?: return@launch
                    // The metric is recorded as soon as refreshed data is present, before any id
                    // is resolved or applied.
                    AddressMetrics.onNewAddressLoaded()
                    // Prefer the given delivery ID, else match the new address, else keep the current selection
                    val idToUse =
                        when {
                            deliveryDestinationId != null -> deliveryDestinationId
                            addressId != null ->
                                propositionPresentationData.deliveryAddresses
                                    .find { location -> location.deliveryLocationAddress.addressId == addressId }
                                    ?.deliveryLocationAddress?.deliveryId
                            else ->
                                propositionPresentationData.preferredProposition.address
                                    ?.deliveryLocationAddress?.deliveryId
                        }

                    // When nothing resolves, for example an addressId not found in the refreshed
                    // list, no update is made. A failed update shows a generic error.
                    idToUse?.let { finalAddressId ->
                        val result = updatePreferredAddressUseCase.applyProposition(
                            finalAddressId,
                            isDdsSlotEnabled(),
                        ) as Result<Unit, Throwable>
                        // Success is not acted on here. Unlike refreshSlotData, this path neither
                        // recomputes the button nor closes the child screen.
                        if (result is Result.Failure) {
                            Timber.e(result.error, "Failed to update preferred address")
                            showGenericError()
                        }
                    }
                }
                else -> Unit
            }
        }
    }

    // Stores the trigger for later selection events and reports the update with the current basket
    // order id. A null trigger clears the stored one without reporting anything.
    fun setTrigger(trigger: TriggerUserAction?) {
        this.trigger = trigger
        if (trigger != null) {
            deliverySelectorPageViewReporter.trackUpdate(trigger, currentBasketUseCase()?.orderId)
        }
    }

    // The four mini-DDS triggers map to MINI_DDS. Every other value, null included, maps to DDS.
    fun TriggerUserAction?.toAnalyticsSource(): AddressAnalyticsSource =
        when (this) {
            TriggerUserAction.HOMEPAGE_MINI_DDS_ADDRESS_CLICKED,
            TriggerUserAction.HOMEPAGE_MINI_DDS_PROPOSITION_CLICKED,
            TriggerUserAction.SLOTPAGE_MINI_DDS_ADDRESS_CLICKED,
            TriggerUserAction.SLOTPAGE_MINI_DDS_PROPOSITION_CLICKED,
            -> AddressAnalyticsSource.MINI_DDS
            else -> AddressAnalyticsSource.DDS
        }

    // Only the delivery address list carries data derived from the snapshot, so it alone is
    // refreshed. Its items, count and selected address are replaced, and copy keeps its other
    // fields.
    private fun ChildScreenState.withPropositionData(
        propositionSelectorData: PropositionSelectorData,
    ): ChildScreenState =
        when (this) {
            ChildScreenState.AddAddress -> this
            is ChildScreenState.BasketChangeModal -> this
            is ChildScreenState.SelectCollectionPoint -> this
            is ChildScreenState.SelectDeliveryAddress ->
                copy(
                    deliveryAddressList = deliveryAddressList.copy(
                        deliveryLocations = LoadState.SuccessState(toAddressListItems(propositionSelectorData.deliveryAddresses)),
                        currentAddressListSize = propositionSelectorData.deliveryAddresses.size,
                        selectedDeliveryAddress = propositionSelectorData.preferredProposition.address,
                    ),
                )
        }

    // Reports a modal action with the preferred proposition's address delivery id, the resolved
    // delivery option, the proposition id and the collection point name. Nothing is sent when
    // there is no snapshot.
    fun trackUserAction(closeUserActionType: ModalUserAction) {
        val state = currentState
        propositionDataUseCase()?.let { propositionData ->
            val pr = propositionData.preferredProposition ?: return@let
            val deliveryLocation = pr.address
            val deliveryAddressId =
                deliveryLocation?.deliveryLocationAddress?.deliveryId
            val deliveryOption =
                deliveryOptionMapper.resolve(
                    deliveryLocation?.deliveryMethod,
                    pr.proposition?.propositionType,
                )
            val pId =
                pr.proposition?.propositionId
            val collectionId =
                pr.proposition?.details?.name
            deliverySelectorPageViewReporter.trackAddress(
                deliveryAddressId = deliveryAddressId,
                action = closeUserActionType,
                deliveryOption = deliveryOption,
                propositionId = pId,
                collectionPointId = collectionId,
            )
        }
    }

    // Reports the active proposition of the snapshot, not the preferred one. Nothing is sent when
    // either the snapshot or the active proposition is missing.
    private fun trackSelectionChange() {
        propositionDataUseCase()?.activeProposition?.let { selection ->
            val deliveryAddressId = selection.address?.deliveryLocationAddress?.deliveryId
            val deliveryOption = deliveryOptionMapper.resolve(
                selection.address?.deliveryMethod,
                selection.proposition?.propositionType,
            )
            deliverySelectorPageViewReporter.trackChange(
                deliveryAddressId,
                deliveryOption,
                selection.proposition?.propositionId,
                selection.proposition?.details?.name,
            )
        }
    }

    fun trackAddAddressClicked() {
        deliverySelectorPageViewReporter.trackAddAddress(DeliveryMethod.HOME_DELIVERY)
    }

    // Records the address flow and asks the host to start adding an address. UK_POSTCODE and
    // INTERNATIONAL are sent as null, and any other flow is passed through as it is.
    fun onSelectionRequested() {
        val addressFlow = addressFlowUseCase()
        AddressMetrics.onAddAddressFlowStarted(addressFlow)
        postAction(
            BottomSheetAction.AddAddress(
                when (addressFlow) {
                    AddressFlow.UK_POSTCODE, AddressFlow.INTERNATIONAL -> null
                    else -> addressFlow
                },
            ),
        )
    }

    // For an open collection point screen, MAP flips to LIST and anything else flips to MAP. When
    // any other child screen is open, or none is, childScreenState becomes null.
    fun toggleMapList() {
        updateState { state ->
            val collectionList = state.childScreenState as? ChildScreenState.SelectCollectionPoint
            state.copy(
                childScreenState = collectionList?.let {
                    val contentData = it.data
                    it.copy(
                        data = contentData.copy(
                            state = contentData.state?.let { viewState ->
                                viewState.copy(
                                    addressMapListButtonType = if (viewState.addressMapListButtonType == AddressMapListButtonType.MAP) {
                                        AddressMapListButtonType.LIST
                                    } else {
                                        AddressMapListButtonType.MAP
                                    },
                                )
                            },
                        ),
                    )
                },
            )
        }
    }

    // A call made while AddAddress is already open is ignored. For example, with
    // maxDeliveryAddresses at 5 and 4 saved addresses, the add flow starts. With 5 saved, an error
    // notification is shown and the child screen closes. A missing snapshot counts as zero
    // addresses.
    override fun onAddAddress() {
        if (currentState().childScreenState == ChildScreenState.AddAddress) {
            return
        }
        trackUserAction(ModalUserAction.ADD_ADDRESS)
        val maxAddresses = config.maxDeliveryAddresses
        val addressCount = propositionDataUseCase()?.deliveryAddresses?.size ?: 0
        if (maxAddresses > addressCount) {
            trackAddAddressClicked()
            onSelectionRequested()
            updateState { it.copy(childScreenState = ChildScreenState.AddAddress) }
            return
        }
        addNotification(NotificationStatus.ERROR, resources.getString(ResourceIds.maxAddressesReached))
        closeChildScreen()
    }

    // The button is read when the coroutine runs. LOADING ignores the tap while
    // applyBasketProposition is in progress.
    fun onPrimaryButtonClicked() {
        viewModelScope.launch {
            when (currentState().button) {
                ButtonState.CONFIRM -> applyBasketProposition()
                ButtonState.CHOOSE_COLLECTION_POINT -> {
                    trackSelectionChange()
                    trackUserAction(ModalUserAction.COLLECTION_POINT_SELECT)
                    showCollectionLocations()
                }
                ButtonState.ADD_ADDRESS -> {
                    onAddAddress()
                }
                ButtonState.LOADING -> Unit
                ButtonState.CHANGE_ADDRESS -> showDeliveryAddressList()
            }
        }
    }

    // Routes by the preferred proposition's delivery method. Collection opens collection points,
    // and home delivery with saved addresses opens the address list. Home delivery without
    // addresses, or any other method, tracks the action and starts the add address flow. Nothing
    // happens without a snapshot.
    fun onConfirmClicked() {
        val data = propositionDataUseCase() ?: return
        val hasNoDeliveryAddresses = data.deliveryAddresses.isEmpty()
        val deliveryMethod = data.preferredProposition.proposition?.deliveryMethod
        if (deliveryMethod == DeliveryMethod.CUSTOMER_COLLECTION) {
            showCollectionPointSelection()
            return
        }
        if (deliveryMethod == DeliveryMethod.HOME_DELIVERY && !hasNoDeliveryAddresses) {
            showAddressSelectionFromHome()
            return
        }
        trackUserAction(ModalUserAction.ADDRESS_SELECT)
        trackAddAddressClicked()
        onSelectionRequested()
    }

    // Clears the child screen first and then posts ButtonAction.Close.
    fun closeChildScreen() {
        updateState {
            it.copy(childScreenState = null)
        }
        postAction(BottomSheetAction.ButtonAction.Close)
    }

    // Runs in order: clear the child screen and post ButtonAction.Close, track CLOSE, post
    // ModalAction.Close, then refresh propositions-only data in the background. The result of that
    // refresh is ignored.
    fun closeBottomSheet() {
        closeChildScreen()
        updateState {
            it.copy(childScreenState = null)
        }
        trackUserAction(ModalUserAction.CLOSE)
        postAction(BottomSheetAction.ModalAction.Close)
        viewModelScope.launch {
            refreshPropositionSelectorDataUseCase(scope = PropositionsUseCase.PropositionScope.PropositionsOnly)
        }
    }

    // Returns the Job so callers can wait for the lookup or cancel it. A successful lookup with no
    // position falls back to the default map location, and a failed lookup does nothing. The name
    // becomes the search term used in the list title.
    fun onSearchResultSelected(
        name: String,
        resultId: String,
    ): Job =
        viewModelScope.launch {
            val result = mapPositionLookupUseCase.validatePostcode(resultId) as Result<MapPositionUpdate?, Throwable>
            if (result is Result.Success) {
                val latLong = result.data?.latLong ?: config.defaultMapLocation.latLong
                loadCollectionAddresses(latLong?.latitude, latLong?.longitude, name)
            }
        }

    // Closes the child screen, tracks CONFIRM and posts ModalAction.Confirm.
    // applyBasketProposition asks for the success notification after a changed basket but not
    // after an unchanged one.
    fun confirmSelection(showNotification: Boolean) {
        if (showNotification) {
            addNotification(NotificationStatus.SUCCESS, resources.getString(ResourceIds.deliverySelectionUpdated))
        }
        updateState {
            it.copy(childScreenState = null)
        }
        trackUserAction(ModalUserAction.CONFIRM)
        postAction(BottomSheetAction.ModalAction.Confirm)
    }

    // Tracks ADDRESS_SELECT and the current selection before opening the delivery address list.
    fun showAddressSelectionFromHome() {
        trackUserAction(ModalUserAction.ADDRESS_SELECT)
        trackSelectionChange()
        showDeliveryAddressList()
    }

    // Tracks COLLECTION_POINT_SELECT and the current selection before showing collection
    // locations.
    fun showCollectionPointSelection() {
        trackUserAction(ModalUserAction.COLLECTION_POINT_SELECT)
        trackSelectionChange()
        showCollectionLocations()
    }

    // Saves the button before switching it to LOADING, so each branch below can restore it.
    // ChangedResult records the metric, tracks the selection and confirms with a notification.
    // BasketChanges opens a modal with the proposed changes and leaves the sheet open.
    // UnchangedResult confirms silently.
    private fun applyBasketProposition() {
        val buttonState = currentState().button
        updateState {
            it.copy(button = ButtonState.LOADING)
        }
        viewModelScope.launch {
            val result = applyPropositionUseCase.refresh(false) as Result<BasketAddResult, Throwable>
            if (result is Result.Success) {
                val basketResult = result.data
                val propositionData = propositionDataUseCase() ?: return@launch
                val selection = propositionData.preferredProposition
                when (basketResult) {
                    is BasketAddResult.ChangedResult -> {
                        AddressMetrics.onPropositionApplied()
                        trackPropositionSelectedAction(selection)
                        updateState {
                            it.copy(button = buttonState, isLoading = false, childScreenState = null)
                        }
                        confirmSelection(true)
                    }
                    is BasketAddResult.BasketChanges -> {
                        updateState {
                            it.copy(
                                button = buttonState,
                                isLoading = false,
                                childScreenState = ChildScreenState.BasketChangeModal(basketResult.basketChangeProposition),
                            )
                        }
                    }
                    BasketAddResult.UnchangedResult -> {
                        updateState {
                            it.copy(button = buttonState, isLoading = false, childScreenState = null)
                        }
                        confirmSelection(false)
                    }
                }
            }
            // A failure restores the saved button, clears loading and the child screen, logs the
            // error and shows a generic error notification.
            if (result is Result.Failure) {
                Timber.e(result.error, "Failed to apply proposition")
                updateState {
                    it.copy(button = buttonState, isLoading = false, childScreenState = null)
                }
                showGenericError()
            }
        }
    }

    // Saves the chosen proposition. On success, only the button is recomputed here, and the
    // warning is left for the next data emission. A failure is logged and shown as a generic
    // error.
    fun onUpdateProposition(selectedPropositionId: String) {
        viewModelScope.launch {
            when (val result = updatePreferredPropositionUseCase.saveProposition(selectedPropositionId) as Result<Unit, Throwable>) {
                is Result.Failure -> {
                    Timber.e(result.error, "Failed to update preferred proposition")
                    showGenericError()
                }

                is Result.Success -> {
                    AddressMetrics.onPreferredPropositionUpdated()
                    updateButtonState()
                }
            }
        }
    }

    override fun onBackPressed() {
        postAction(BottomSheetAction.Back)
    }

    override fun onDismiss() {
        postAction(
            BottomSheetAction.Dismiss,
        )
    }

    // Called after a successful refreshSlotData. It posts ButtonAction.Confirm, unlike
    // confirmSelection, which posts ModalAction.Confirm.
    fun finishAddressSelection() {
        updateState {
            it.copy(childScreenState = null)
        }
        postAction(
            BottomSheetAction.ButtonAction.Confirm,
        )
    }

    // Shared by every failure path in this class. It adds an ERROR notification with the generic
    // error string and changes nothing else in the state.
    private fun showGenericError() {
        addNotification(NotificationStatus.ERROR, resources.getString(ResourceIds.genericError))
    }
}
