/*
 * Drives the slot booking screen. onDataChanged takes a layout content model and stores its
 * schema, listing id and delivery details in mutable fields. It then builds the paged grid of
 * standard slots for the selected duration tab, along with on-demand, collection or generic cards,
 * banners and the seasonal slots card. Page selection goes through selectPage, which emits a
 * request into a debounced shared flow; its collector asks adviseSlots for the page and its
 * neighbours. Advising updates come back through the status observer started in loadStandardSlots
 * and are merged into the paged slots. Most methods read the lateinit schema and the listing id,
 * so onDataChanged must run before them.
 */
package com.renmero.mobile.android.feature.carriers.ui.layouts.lazy

import androidx.lifecycle.viewModelScope
import com.renmero.mobile.android.core.analytics.PageId
import com.renmero.mobile.android.core.analytics.PageViewEventReporterHelper
import com.renmero.mobile.android.core.analytics.pageViewIdFlow
import com.renmero.mobile.android.core.common.domain.model.DeliveryMethod
import com.renmero.mobile.android.core.common.ui.BaseViewModel
import com.renmero.mobile.android.core.featureflags.FeatureFlag
import com.renmero.mobile.android.core.featureflags.domain.usecase.isfeatureenabled.IsFeatureEnabled
import com.renmero.mobile.android.core.util.DateFormatter
import com.renmero.mobile.android.core.util.archcomponents.LoadState
import com.renmero.mobile.android.core.util.archcomponents.result.Result
import com.renmero.mobile.android.core.util.coroutines.AppCoroutinesDispatchers
import com.renmero.mobile.android.core.util.time.isToday
import com.renmero.mobile.android.feature.carriers.analytics.CalendarEventReporter
import com.renmero.mobile.android.feature.carriers.analytics.SeasonalSlotsEventReporter
import com.renmero.mobile.android.feature.carriers.analytics.TabsEventReporter
import com.renmero.mobile.android.feature.carriers.analytics.TooltipEventReporter
import com.renmero.mobile.android.feature.carriers.domain.usecase.AssociateTimeWindowsBySections
import com.renmero.mobile.android.feature.carriers.domain.usecase.FilterAndSortByDurationGroup
import com.renmero.mobile.android.feature.carriers.domain.usecase.FindPageIndexForDate
import com.renmero.mobile.android.feature.carriers.domain.usecase.GetSeasonalBannerData
import com.renmero.mobile.android.feature.carriers.domain.usecase.GetSelectedTabPosition
import com.renmero.mobile.android.feature.carriers.domain.usecase.GetSlotsDisplayVariant
import com.renmero.mobile.android.feature.carriers.domain.usecase.GetTabsWithMainDurationGroup
import com.renmero.mobile.android.feature.carriers.domain.usecase.GetTimeSections
import com.renmero.mobile.android.feature.carriers.domain.usecase.SmallOrderChargeImpressionReporter
import com.renmero.mobile.android.feature.carriers.ui.BookSlotSmallOrderChargeState
import com.renmero.mobile.android.feature.carriers.ui.CalendarState
import com.renmero.mobile.android.feature.carriers.ui.GridColumnsCountCalculator
import com.renmero.mobile.android.feature.carriers.ui.layouts.LayoutPresentationMapper
import com.renmero.mobile.android.feature.carriers.ui.layouts.LayoutPresentationModel
import com.renmero.mobile.android.feature.carriers.ui.layouts.grid.CarrierGridBannerEvent
import com.renmero.mobile.android.feature.carriers.ui.layouts.grid.CarrierGridEvent
import com.renmero.mobile.android.feature.carriers.ui.layouts.grid.ThrottledAction
import com.renmero.mobile.android.feature.carriers.ui.layouts.lazy.mapper.CalendarPresentationMapper
import com.renmero.mobile.android.feature.carriers.ui.layouts.lazy.mapper.MultidayStandardSlotsPresentationMapper
import com.renmero.mobile.android.feature.carriers.ui.layouts.lazy.mapper.NavigationArrowStateMapper
import com.renmero.mobile.android.feature.carriers.ui.layouts.lazy.mapper.OnDemandSlotsPresentationMapper
import com.renmero.mobile.android.feature.carriers.ui.layouts.lazy.mapper.PagedDaysPresentationMapper
import com.renmero.mobile.android.feature.carriers.ui.layouts.lazy.mapper.PagedSlotsPresentationMapper
import com.renmero.mobile.android.feature.carriers.ui.layouts.lazy.mapper.TimeWindowsPresentationMapper
import com.renmero.mobile.android.feature.carriers.ui.mapper.DeeplinkDateErrorNotificationStateProvider
import com.renmero.mobile.android.feature.carriers.ui.mapper.NextAvailableSlotMapper
import com.renmero.mobile.android.feature.carriers.ui.mapper.PagedDay
import com.renmero.mobile.android.feature.carriers.ui.mapper.SeasonalSlotPeriodUiMapper
import com.renmero.mobile.android.feature.carriers.ui.mapper.SlotPeriodCardUiMapper
import com.renmero.mobile.android.feature.carriers.ui.mapper.TabsPresentationMapper
import com.renmero.mobile.android.feature.carriers.ui.mapper.UpcomingOrdersSlotMapper
import com.renmero.mobile.android.feature.slot.analytics.SlotBookingPageIdMapper
import com.renmero.mobile.android.feature.slot.data.dto.PeriodType
import com.renmero.mobile.android.feature.slot.domain.AdviseSlots
import com.renmero.mobile.android.feature.slot.domain.GetAdvisedSlotsUseCase
import com.renmero.mobile.android.feature.slot.domain.ObserveSlotAdvisingStatus
import com.renmero.mobile.android.feature.slot.domain.event.EmitSlotBookingEvent
import com.renmero.mobile.android.feature.slot.domain.event.SlotEvent
import com.renmero.mobile.android.feature.slot.domain.model.DeliverySlot
import com.renmero.mobile.android.feature.slot.domain.model.SlotLayout
import com.renmero.mobile.android.feature.slot.domain.model.SlotListingAdviseException
import com.renmero.mobile.android.feature.slot.domain.model.SlotPeriod
import com.renmero.mobile.android.feature.slot.domain.model.hasGreenSlot
import com.renmero.mobile.android.feature.slot.ui.components.newdesign.domain.model.hasPeriodTypeOnPage
import com.renmero.mobile.android.feature.slot.ui.mapper.SimpleSlotsPresentationMapper
import com.renmero.mobile.android.feature.slot.ui.model.GenericSlotCardState
import com.renmero.mobile.android.lib.advertisement.analytics.BannerAnalyticsReporter
import com.renmero.mobile.android.lib.advertisement.domain.model.AdPlacement
import com.renmero.mobile.android.lib.advertisement.domain.model.Advertisement
import com.renmero.mobile.android.lib.advertisement.domain.model.AdvertisementPage
import com.renmero.mobile.android.lib.advertisement.domain.usecase.GetSlotBookingBanners
import com.renmero.mobile.android.lib.advertisement.ui.action.BannerAction
import com.renmero.mobile.android.lib.advertisement.ui.banner.horizontal.HorizontalBannerState
import com.renmero.mobile.android.lib.advertisement.ui.mapper.HorizontalBannerStateMapper
import com.renmero.mobile.android.lib.advertisement.util.filterDisplayable
import com.renmero.mobile.android.lib.basket.analytics.SmallOrderChargeEventReporter
import com.renmero.mobile.android.lib.basket.data.mapper.SmallOrderChargeMessageMapper
import com.renmero.mobile.android.lib.basket.domain.usecase.GetCurrentBasket
import com.renmero.mobile.android.lib.basket.ui.mapper.SmallOrderChargeBottomSheetStateMapper
import com.renmero.mobile.android.lib.basket.ui.model.SmallOrderChargeBottomSheetState
import com.renmero.mobile.android.lib.order.details.domain.usecase.LightweightOrderDetailsUseCase
import com.renmero.mobile.android.lib.slot.domain.DurationGroup
import com.renmero.mobile.android.lib.slot.domain.SlotListing
import com.renmero.mobile.android.lib.slot.domain.model.Slot
import com.renmero.mobile.android.lib.slot.metrics.BookSlotMetrics
import com.renmero.mobile.android.lib.slot.metrics.SlotBookingErrorMetrics
import com.renmero.mobile.android.lib.slot.ui.model.SlotCardState
import com.renmero.mobile.android.salt.components.notifications.NotificationHost
import com.renmero.mobile.android.salt.components.notifications.NotificationStatus
import kotlinx.coroutines.FlowPreview
import kotlinx.coroutines.Job
import kotlinx.coroutines.flow.MutableSharedFlow
import kotlinx.coroutines.flow.StateFlow
import kotlinx.coroutines.flow.debounce
import kotlinx.coroutines.flow.launchIn
import kotlinx.coroutines.flow.map
import kotlinx.coroutines.flow.onEach
import kotlinx.coroutines.launch
import timber.log.Timber
import java.time.LocalDate
import java.util.UUID
import java.util.concurrent.atomic.AtomicReference

/**
 * Shared Timber tag for page selection, bounds and advising log lines, so the whole advising flow
 * can be followed under one tag.
 */
private const val SLOT_ADVISE_TAG = "slot_advise"

/**
 * The opt-in is needed because debounce with a per-value timeout selector, used in init, is marked
 * FlowPreview in kotlinx.coroutines. The view state starts with only the column count from the
 * calculator; pages, tabs and slots stay empty until onDataChanged supplies content. Notification
 * calls such as addNotification are delegated to the injected NotificationHost.
 */
@OptIn(FlowPreview::class)
class SlotBookingViewModel(
    gridColumnsCountCalculator: GridColumnsCountCalculator,
    private val slotBookingPageIdMapper: SlotBookingPageIdMapper,
    private val bannerAnalyticsReporter: BannerAnalyticsReporter,
    private val pageViewEventReporterHelper: PageViewEventReporterHelper,
    private val calendarPresentationMapper: CalendarPresentationMapper,
    private val pagedDaysPresentationMapper: PagedDaysPresentationMapper,
    private val navigationArrowStateMapper: NavigationArrowStateMapper,
    private val filterAndSortByDurationGroup: FilterAndSortByDurationGroup,
    private val associateTimeWindowsBySections: AssociateTimeWindowsBySections,
    private val timeWindowsPresentationMapper: TimeWindowsPresentationMapper,
    private val getTimeSections: GetTimeSections,
    private val pagedSlotsPresentationMapper: PagedSlotsPresentationMapper,
    private val getSlotsDisplayVariant: GetSlotsDisplayVariant,
    private val getTabsWithMainDurationGroup: GetTabsWithMainDurationGroup,
    private val tabsPresentationMapper: TabsPresentationMapper,
    private val isFeatureEnabled: IsFeatureEnabled,
    private val getSelectedTabPosition: GetSelectedTabPosition,
    private val observeSlotAdvisingStatus: ObserveSlotAdvisingStatus,
    private val getAdvisedSlotsUseCase: GetAdvisedSlotsUseCase,
    private val onDemandSlotsPresentationMapper: OnDemandSlotsPresentationMapper,
    private val multidayStandardSlotsPresentationMapper: MultidayStandardSlotsPresentationMapper,
    private val smallOrderChargeMessageMapper: SmallOrderChargeMessageMapper,
    private val smallOrderChargeBottomSheetStateMapper: SmallOrderChargeBottomSheetStateMapper,
    private val smallOrderChargeImpressionReporter: SmallOrderChargeImpressionReporter,
    private val smallOrderChargeEventReporter: SmallOrderChargeEventReporter,
    private val getCurrentBasket: GetCurrentBasket,
    private val getSlotBookingBanners: GetSlotBookingBanners,
    private val horizontalBannerStateMapper: HorizontalBannerStateMapper,
    private val findPageIndexForDate: FindPageIndexForDate,
    private val tabsEventReporter: TabsEventReporter,
    private val lightweightOrderDetailsUseCase: LightweightOrderDetailsUseCase,
    private val upcomingOrdersSlotMapper: UpcomingOrdersSlotMapper,
    private val seasonalSlotPeriodUiMapper: SeasonalSlotPeriodUiMapper,
    private val deeplinkDateErrorNotificationStateProvider: DeeplinkDateErrorNotificationStateProvider,
    private val getSeasonalBannerData: GetSeasonalBannerData,
    private val slotPeriodCardUiMapper: SlotPeriodCardUiMapper,
    private val seasonalSlotsEventReporter: SeasonalSlotsEventReporter,
    private val calendarEventReporter: CalendarEventReporter,
    private val tooltipEventReporter: TooltipEventReporter,
    private val nextAvailableSlotMapper: NextAvailableSlotMapper,
    private val simpleSlotsPresentationMapper: SimpleSlotsPresentationMapper,
    private val layoutPresentationMapper: LayoutPresentationMapper,
    private val emitSlotBookingEvent: EmitSlotBookingEvent,
    val adviseSlots: AdviseSlots,
    private val dispatchers: AppCoroutinesDispatchers,
    notificationObservable: NotificationHost,
    private val advisingDebounce: Long
) : BaseViewModel<LazyGridSlotViewState, SlotBookingViewEvent>(
    LazyGridSlotViewState(layout = LazyLayoutState(columnsCount = gridColumnsCountCalculator()))
),
    NotificationHost by notificationObservable {
    // Starts as DELIVERY_TYPE_SELECTION and is replaced in applyInitialData. Every analytics call
    // reads it indirectly through getPageViewIdFlow.
    private var pageId: PageId = PageId.DELIVERY_TYPE_SELECTION

    // Used only by onSlotIdSelected, to throttle order detail loads; page changes go through
    // pageChangeFlow instead.
    private val pageChangeDebouncer = ThrottledAction(500L)
    // No replay and no extra buffer, so emit suspends until the collector in init takes the value.
    // That is why selectPage emits from a launched coroutine instead of inline.
    private val pageChangeFlow = MutableSharedFlow<PageAdvisingRequest>()

    // Holds the advising status observer so that a new listing, or onClear, can cancel the
    // previous collection.
    private var advisingJob: Job? = null
    // Display variant derived in applyInitialData from the delivery method and slot types; it
    // feeds tab building, filtering and time sections.
    private var slotListing: SlotListing = SlotListing.Standard
    // Tabs in display order; tab positions from the UI and from getSelectedTabPosition are indexes
    // into this list, and getOrNull turns an unknown position into a null group.
    private var durationGroups: List<DurationGroup> = emptyList()
    // Remembers the last duration group used for paged slots, so buildTabsConfig can keep that tab
    // selected across reloads. It is reset to null when the delivery reference changes.
    private val selectedDurationGroup = AtomicReference<DurationGroup?>(null)
    // Set only in applyInitialData; reading it earlier throws
    // UninitializedPropertyAccessException.
    private lateinit var schema: SlotLayout.Grid
    // Compared in applyInitialData before being overwritten, which is why that method checks
    // isInitialized first.
    private lateinit var deliveryReference: String
    private lateinit var shippingGroupType: String
    // Null until the first content arrives. The advising calls wrap it in requireNotNull, so they
    // throw IllegalArgumentException if run earlier. onDataChanged also compares against it to
    // skip reloading the same listing.
    private var slotListingUUID: UUID? = null
    private var sourceId: String? = null
    // True while the last selected page showed seasonal days, so the promotion notification fires
    // only on entering such a page from one without them.
    private val seasonalNotificationShown = AtomicReference(false)
    // Cache of computeSlotsForPeriod results (validity flag, first available date) per duration
    // group, with null as a valid key. It is cleared in applyInitialData because the schema and
    // listing may have changed.
    private val firstDateByDurationGroup = mutableMapOf<DurationGroup?, Pair<Boolean, LocalDate?>>()

    init {
        // Page changes are debounced before advising, unless the request asks to skip the debounce
        pageChangeFlow
            .debounce { request -> if (request.skipDebounce) 0L else advisingDebounce }
            .onEach { request -> advisePage(request.page) }
            .launchIn(viewModelScope)
    }

    // One page advising request; skipDebounce is set for page selections made while loading
    // content.
    data class PageAdvisingRequest(
        val page: Int,
        val skipDebounce: Boolean
    )

    fun noOp() {
    }

    private fun updateHorizontalBanner(horizontalBannerState: HorizontalBannerState) {
        updateState { it.copy(horizontalBanner = horizontalBannerState) }
    }

    // Asks the helper for the page view id flow with the current pageId on every call. Callers
    // read value, which can be null, and most of them skip reporting in that case.
    private fun getPageViewIdFlow(): StateFlow<UUID?> =
        pageViewEventReporterHelper.pageViewIdFlow(viewModelScope, pageId)

    // Badge flags come from feature flags. The selected position is resolved from the remembered
    // duration group, so after a reload the same tab stays selected as long as
    // getSelectedTabPosition finds it in the new list.
    private fun buildTabsConfig(): TabsViewState =
        TabsViewState(
            tabsViews =
                tabsPresentationMapper.map(
                    durationGroups,
                    isFeatureEnabled(FeatureFlag.REGULAR_SLOTS_BADGE),
                    isFeatureEnabled(FeatureFlag.MEDIUM_SLOTS_BADGE),
                    isFeatureEnabled(FeatureFlag.SAVER_SLOTS_BADGE)
                ),
            selectedTabPosition = getSelectedTabPosition(durationGroups, selectedDurationGroup.get()),
            stickySlotTabsEnabled = isFeatureEnabled(FeatureFlag.STICKY_SLOT_TABS)
        )

    // Unlike buildLazyLayoutState, this copies the current layout, so selectedPageIndex,
    // columnsCount, processingPages and the seasonal card survive a tab switch. Only slot, day,
    // arrow, window and section fields are replaced.
    private fun buildPagedSlotsState(
        slots: Map<LocalDate, List<Slot>>,
        durationGroup: DurationGroup?,
        pagedDays: Map<Int, List<PagedDay>> = currentState().layout.pagedDays
    ): LazyLayoutState {
        // Set before building, so the remembered tab always matches the slots being shown.
        selectedDurationGroup.set(durationGroup)
        val pageLayout = buildPageLayout(slots, durationGroup, pagedDays)

        return currentState().layout.copy(
            pagedSlots = pageLayout.slots,
            pagedDays = pagedDays,
            navigationArrows = navigationArrowStateMapper.map(pagedDays),
            timeWindows = pageLayout.timeWindows,
            nextAvailableSlot = pageLayout.nextAvailableSlot,
            sectionsCount = pageLayout.sectionsCount
        )
    }

    // Setting selectedPageIndex to -1 makes the next updateSelectedPage fall back to page 0 rather
    // than keep the old page. The delivery address is kept only if it belongs to the newly chosen
    // method.
    fun onDeliveryMethodSelected(deliveryMethod: DeliveryMethod) {
        BookSlotMetrics.onDeliveryMethodChanged()
        updateState { state ->
            val layout = state.layout.copy(nextAvailableSlot = null, selectedPageIndex = -1)
            state.copy(
                deliveryAddress = state.deliveryAddress?.takeIf { it.deliveryMethod == deliveryMethod },
                layout = layout
            )
        }
    }

    // Only the seasonal slots card is cleared; the page and tab selection stay as they are.
    fun clearSelection() {
        updateState { it.copy(layout = it.layout.copy(seasonalSlotsCard = null)) }
    }

    // Runs for each advising status emission. Advised days are merged into the existing paged
    // slots, and pages whose days are still being processed are marked so tracking and the UI can
    // treat them as pending.
    private fun applyAdvisedSlots(
        processingDays: Set<LocalDate>,
        advisedSlots: Map<LocalDate, List<Slot>>
    ) {
        // The layout is read once, and the update below writes this snapshot back with only
        // pagedSlots and processingPages changed.
        val viewState = currentState().layout

        val mergedPagedSlots =
            if (advisedSlots.isNotEmpty()) {
                // The mapper needs pagedDays to place each advised date on its page.
                pagedSlotsPresentationMapper.mergeAdvisedSlots(viewState.pagedSlots, advisedSlots, viewState.pagedDays)
            } else {
                viewState.pagedSlots
            }
        val processingPages = pagedSlotsPresentationMapper.mapProcessingPages(viewState.pagedDays, processingDays)

        // The green flag can only move from false to true. Example: if it is false and the advised
        // days contain a green slot it becomes true; if it is already true, or null, it is kept
        // whatever the advised days hold.
        val newHasAnyGreenSlot: Boolean? = when {
            advisedSlots.isNotEmpty() && currentState().hasAnyGreenSlot == false -> advisedSlots.hasGreenSlot()
            else -> currentState().hasAnyGreenSlot
        }

        updateState {
            it.copy(
                layout = viewState.copy(pagedSlots = mergedPagedSlots, processingPages = processingPages),
                hasAnyGreenSlot = newHasAnyGreenSlot
            )
        }
        // Runs after the update, so trackDisplayedSlots sees the new processingPages and skips the
        // selected page if it is still processing.
        trackDisplayedSlots(state.value.layout.selectedPageIndex)
    }

    // Picks the first period that is both enabled and default. If that period is not seasonal on
    // page 0, it looks up whether it has valid slots and its first date, then shows the seasonal
    // card or clears it. With no such period, or a seasonal first page, the card is cleared.
    private fun shouldAdviseFirstDay(durationGroup: DurationGroup?) {
        schema.periods.firstOrNull { it.isEnabled && it.isDefault }?.let { firstPeriod ->
            if (!isSeasonalOnFirstPage(firstPeriod)) {
                // Computed once per duration group until new content clears the cache. The cached
                // pair reflects the time windows in state at the moment of the first computation.
                val (isValid, firstDate) = firstDateByDurationGroup.getOrPut(durationGroup) {
                    computeSlotsForPeriod(firstPeriod)
                }
                if (isValid) {
                    showPeriodSlots(firstPeriod, firstDate)
                } else {
                    clearSelection()
                }
            } else {
                clearSelection()
            }
        } ?: clearSelection()
    }

    // The order matters here. The old delivery reference is compared before it is replaced, and
    // slotListing must be derived before durationGroups, which depend on it. Content for a
    // different address forgets the remembered tab, so tab selection falls back to the default.
    private fun applyInitialData(data: LayoutPresentationModel.Content) {
        slotListingUUID = data.slotListingId
        if (::deliveryReference.isInitialized) {
            if (deliveryReference != data.deliveryDetails.address.deliveryReference) {
                selectedDurationGroup.set(null)
            }
        }
        // The page id is recomputed for each content from the delivery method and shipping type,
        // so later analytics use the new page.
        pageId =
            slotBookingPageIdMapper.map(
                data.deliveryDetails.deliveryMethod,
                data.shippingType,
                false
            )
        deliveryReference = data.deliveryDetails.address.deliveryReference

        schema = data.schema

        slotListing = getSlotsDisplayVariant(data.deliveryDetails.deliveryMethod, schema.slotTypes)
        durationGroups = getTabsWithMainDurationGroup(slotListing, schema.slotTypes)

        sourceId = data.sourceId
        shippingGroupType = data.shippingGroupType
        // Cached seasonal results belong to the previous schema and listing, so they are dropped.
        firstDateByDurationGroup.clear()
    }

    // Generic cards are shown only when the flag is on and the content carries at least one. When
    // they are shown, the on-demand and collection lists are left empty.
    fun LayoutPresentationModel.Content.hasGenericDeliveryCard(): Boolean =
        isFeatureEnabled(FeatureFlag.GENERIC_DELIVERY_CARD) && !genericDeliveryCards.isNullOrEmpty()

    // Chooses the first page to show. A deep-link target date wins and is looked up in pagedDays.
    // Otherwise a previously selected page (index 0 or above) is kept, and otherwise page 0 is
    // used. Every selection made here skips the advising debounce.
    private fun updateSelectedPage(
        data: LayoutPresentationModel.Content,
        pagedDays: Map<Int, List<PagedDay>>
    ) {
        val targetDate = data.targetDate
        val initialPageIndex =
            when {
                targetDate != null -> {
                    findPageIndexForDate(pagedDays, targetDate)
                }

                currentState().layout.selectedPageIndex >= 0 -> {
                    currentState().layout.selectedPageIndex
                }

                else -> {
                    0
                }
            }

        // Only the target date lookup can yield -1. In that case the error is reported and the
        // user is notified, then page 0 is shown.
        if (initialPageIndex == -1) {
            data.targetDate?.let { date ->
                SlotBookingErrorMetrics.onDeeplinkDateNotFound(date)
            }
            val notification = deeplinkDateErrorNotificationStateProvider.provide()
            addNotification(notification.status, notification.message)
            selectPage(0, skipAdvisingDebounce = true)
            return
        }
        // A target date forces re-advising even if that page is already selected. A kept page
        // index that no longer exists in the new pagedDays is dropped by the bounds check in
        // selectPage.
        selectPage(initialPageIndex, shouldForceInvalidate = data.targetDate != null, skipAdvisingDebounce = true)
    }

    // Reads the advised slots already cached for the listing; with none, the screen shows only the
    // non-standard cards. Banners load in both cases.
    private fun loadInitialSlots(data: LayoutPresentationModel.Content) {
        val initialStandardSlots = getAdvisedSlotsUseCase(requireNotNull(slotListingUUID), sourceId)
        if (initialStandardSlots.isNotEmpty()) {
            loadStandardSlots(data, initialStandardSlots)
        } else {
            applyDataWithoutSlots(data)
        }
        loadSlotBookingBanner()
    }

    // The state is written before the observer starts and before a page is selected. selectPage
    // reads pagedDays from state for its bounds check, and shouldAdviseFirstDay reads pagedDays
    // and timeWindows from state.
    private fun loadStandardSlots(
        data: LayoutPresentationModel.Content,
        initialStandardSlots: Map<LocalDate, List<Slot>>
    ) {
        val calendarState = calendarPresentationMapper.map(data.schema.periods, initialStandardSlots)
        val tabsConfig = buildTabsConfig()
        // This local shadows the field and is taken from the tab position that buildTabsConfig
        // resolved; the field itself is not changed here.
        val selectedDurationGroup = durationGroups.getOrNull(tabsConfig.selectedTabPosition)
        // Page boundaries depend on the current column count, so they are rebuilt from the schema
        // periods whenever content loads.
        val pagedDays =
            pagedDaysPresentationMapper.map(
                state.value.layout.columnsCount,
                schema.periods
            )

        val hasGenericDeliveryCard = data.hasGenericDeliveryCard()
        val simpleSlots = if (hasGenericDeliveryCard) buildSimpleSlots(data) else null
        val onDemandSlots = if (!hasGenericDeliveryCard) buildOnDemandSlots(data) else emptyList()
        val customerCollectionSlots =
            if (!hasGenericDeliveryCard) buildCustomerCollectionSlots(data) else emptyList()

        // selectedPageIndex and columnsCount come from the current state defaults of
        // buildLazyLayoutState, so a reload keeps the previous page index, or -1 after a delivery
        // method change.
        updateState {
            val layout =
                buildLazyLayoutState(
                    initialStandardSlots,
                    selectedDurationGroup,
                    pagedDays,
                    data.standardSlotsFooterMessage
                )
            it.copy(
                layout = layout,
                tabs = tabsConfig,
                genericDeliveryCards = simpleSlots,
                onDemandSlots = onDemandSlots,
                customerCollectionSlots = customerCollectionSlots,
                hasAnyGreenSlot = initialStandardSlots.hasGreenSlot(),
                calendar = calendarState,
                smallOrderCharge = buildBasketBanner(data)
            )
        }
        // The observer starts before the first page is selected, so updates from the advising that
        // selection triggers are collected.
        startSlotListingObserver(slotListingUUID)
        updateSelectedPage(data, pagedDays)
        // Runs after the layout is in state, because computeSlotsForPeriod reads timeWindows from
        // it and the seasonal check reads pagedDays.
        shouldAdviseFirstDay(selectedDurationGroup)
        BookSlotMetrics.onStandardSlotsLoaded()
        // The second metric is recorded only when at least one of the non-standard card groups has
        // content.
        if (simpleSlots != null || onDemandSlots.isNotEmpty() || customerCollectionSlots.isNotEmpty()) {
            BookSlotMetrics.onOtherSlotsLoaded()
        }
    }

    // Resets the layout to an empty one that keeps only the column count, with empty tabs and an
    // empty calendar. No observer is started and no page is selected, but page 0 is still tracked,
    // so the on-demand, collection or generic card ids are logged.
    private fun applyDataWithoutSlots(data: LayoutPresentationModel.Content) {
        val hasGenericDeliveryCard = data.hasGenericDeliveryCard()
        updateState {
            val simpleSlots = if (hasGenericDeliveryCard) buildSimpleSlots(data) else null
            val onDemandSlots = if (!hasGenericDeliveryCard) buildOnDemandSlots(data) else emptyList()
            val customerCollectionSlots =
                if (!hasGenericDeliveryCard) buildCustomerCollectionSlots(data) else emptyList()
            val smallOrderCharge = buildBasketBanner(data)
            val layout = LazyLayoutState(columnsCount = state.value.layout.columnsCount)
            val calendarState = CalendarState(emptySet(), emptySet(), IntRange(0, 0))
            it.copy(
                layout = layout,
                tabs = TabsViewState(),
                genericDeliveryCards = simpleSlots,
                onDemandSlots = onDemandSlots,
                customerCollectionSlots = customerCollectionSlots,
                hasAnyGreenSlot = false,
                calendar = calendarState,
                smallOrderCharge = smallOrderCharge
            )
        }
        BookSlotMetrics.onOtherSlotsLoaded()
        trackDisplayedSlots(0)
    }

    // Assumes pagedDays keys run from 0 to n-1. Example: with 3 pages, indexes 0 to 2 pass, while
    // 3 or -1 log a warning and return true. With no pagedDays every index is out of bounds, so
    // selectPage does nothing before slots are loaded.
    private fun isPageIndexOutOfBounds(index: Int): Boolean {
        val totalPages = currentState().layout.pagedDays.keys.size

        if (index in 0 until totalPages) {
            return false
        }

        Timber
            .tag(SLOT_ADVISE_TAG)
            .w("Requested page index $index is out of bounds (0..$totalPages)")

        return true
    }

    // True when the page shows days of the given seasonal period.
    fun isSeasonalPageSelected(
        pageIndex: Int,
        period: SlotPeriod
    ): Boolean {
        return hasPeriodTypeOnPage(currentState().layout.pagedDays, pageIndex, PeriodType.Seasonal, listOf(period))
    }

    // Same check as isSeasonalPageSelected, fixed to page 0.
    fun isSeasonalOnFirstPage(period: SlotPeriod): Boolean {
        return hasPeriodTypeOnPage(currentState().layout.pagedDays, 0, PeriodType.Seasonal, listOf(period))
    }

    // The click metric is recorded every time, but the order opens only once the upcoming order
    // has loaded successfully.
    fun onBasketMessageAction() {
        BookSlotMetrics.onUpcomingOrderClicked()

        val upcomingOrder = state.value.upcomingOrder
        if (upcomingOrder is LoadState.SuccessState) {
            sendEvent(SlotBookingViewEvent.OpenUpcomingOrder(upcomingOrder.data.orderId))
        }
    }

    fun onBannerAction(action: CarrierGridBannerEvent) {
        when (action) {
            CarrierGridBannerEvent.InfoDialogDismissed -> hideInfoDialog()
            CarrierGridBannerEvent.InfoDialogOpened -> showInfoDialog()
            is CarrierGridBannerEvent.HorizontalBannerUpdated -> updateHorizontalBanner(action.bannerState)
            is CarrierGridBannerEvent.SmallOrderChargeShown -> reportSmallOrderCharge(action.chargeText)
            is CarrierGridBannerEvent.SmallOrderChargeClicked -> onSmallOrderChargeSheet(action.bottomSheetState)
            is CarrierGridBannerEvent.BannerClicked -> onBannerClicked(action.banner, action.imageUrl, action.index)
            is CarrierGridBannerEvent.BannerImpression -> onBannerImpression(action.banner, action.imageUrl, action.index)
        }
    }

    // A banner without a URL returns before anything is reported, so it produces neither a click
    // event nor analytics. The id returned by the click report is passed on in the banner action.
    fun onBannerClicked(
        banner: Advertisement,
        bannerImageUrl: String?,
        bannerIndex: Int?
    ) {
        val url = banner.url ?: return
        val uuid =
            bannerAnalyticsReporter.reportBannerClick(
                pageId = getPageViewIdFlow().value,
                banner = banner,
                imageUrl = bannerImageUrl,
                placement = AdPlacement.SLOT_BOOKING,
                index = bannerIndex
            )
        sendEvent(
            SlotBookingViewEvent.OpenBanner(
                BannerAction(uuid, url, banner.externalTrackingUrl)
            )
        )
    }

    // The impression is reported even when the page view id is still null.
    fun onBannerImpression(
        banner: Advertisement,
        bannerImageUrl: String?,
        bannerIndex: Int?
    ) {
        bannerAnalyticsReporter.reportBannerImpression(
            pageId = getPageViewIdFlow().value,
            advert = banner,
            imageUrl = bannerImageUrl,
            placement = AdPlacement.SLOT_BOOKING,
            index = bannerIndex
        )
    }

    // The calendar opens whether or not a page view id is available; only the analytics event
    // depends on it.
    fun onCalendarReset() {
        getPageViewIdFlow().value?.let(calendarEventReporter::reportCalendarOpened)
        updateState { it.copy(isCalendarVisible = true) }
    }

    // The calendar is hidden first, so it closes even when no date was picked or the date is not
    // on any page. The selection is reported only when the date maps to a page.
    fun onDateSelected(selectedDate: LocalDate?) {
        updateState { it.copy(isCalendarVisible = false) }
        selectedDate ?: return
        val pageIndex = findPageIndexForDate(currentState().layout.pagedDays, selectedDate)
        if (pageIndex == -1) return
        getPageViewIdFlow().value?.let(calendarEventReporter::reportDateSelected)
        selectPage(pageIndex)
    }

    // Advises the selected page together with its neighbours
    private fun advisePage(page: Int) {
        val pagedDays = currentState().layout.pagedDays
        // Neighbours missing at the edges are dropped by listOfNotNull. Example: with pages
        // {0:[d1,d2], 1:[d3,d4], 2:[d5,d6]}, page 2 advises d3 to d6 and page 0 advises d1 to d4.
        val cachedDays =
            listOfNotNull(pagedDays[page - 1], pagedDays[page], pagedDays[page + 1]).flatten()
        val daysToAdvise: List<LocalDate> = cachedDays.map { it.date }
        if (daysToAdvise.isEmpty()) {
            Timber.tag(SLOT_ADVISE_TAG).d("No days to advise for page index: $page")
            return
        }
        Timber.tag(SLOT_ADVISE_TAG)
            .d("Advising slots for days: ${daysToAdvise.joinToString { d -> DateFormatter.format(d, "dd/MM/yyyy") }}")
        // The date sent with error events is the first day of the page. If the page itself is
        // missing but a neighbour exists, the last collected day is used instead.
        launchAdvising(daysToAdvise, pagedDays[page]?.firstOrNull()?.date ?: daysToAdvise.last())
    }

    fun hideInfoDialog() {
        updateState { it.copy(isInfoDialogVisible = false) }
    }

    fun showInfoDialog() {
        updateState { it.copy(isInfoDialogVisible = true) }
    }

    // Routes grid events. A page selection from the grid records a metric and then goes through
    // the same selectPage guards as other page changes.
    fun onSlotCardAction(action: CarrierGridEvent) {
        when (action) {
            CarrierGridEvent.CalendarClicked -> onCalendarReset()
            CarrierGridEvent.SeasonalSlotsButtonClicked -> onSeasonalSlotsButtonClicked()
            is CarrierGridEvent.BadgeVisibilityChanged -> setBadgeVisible(action.visible)
            is CarrierGridEvent.SeasonalSlotPeriodSelected -> onSeasonalSlotPeriodSelected(action.seasonalSlotPeriodId)
            is CarrierGridEvent.PageSelected -> {
                BookSlotMetrics.onPageSelected(action.pageIndex)
                selectPage(action.pageIndex)
            }
            CarrierGridEvent.TooltipShown -> onTooltipShown()
            // The remaining grid actions need no handling here
            else -> Unit
        }
    }

    // Nothing happens, not even a label or tracking update, if the index is out of bounds or
    // shouldAdvisePage says no. Otherwise the advising request is emitted asynchronously, while
    // the selected index and date label are updated synchronously. Seasonal promotion, the
    // seasonal button and impression tracking then run for the new index.
    fun selectPage(
        selectedPageIndex: Int,
        shouldForceInvalidate: Boolean = false,
        skipAdvisingDebounce: Boolean = false
    ) {
        if (isPageIndexOutOfBounds(selectedPageIndex)) return
        if (!shouldAdvisePage(selectedPageIndex, shouldForceInvalidate)) return
        Timber.tag(SLOT_ADVISE_TAG).d("Page changed to index: $selectedPageIndex")

        // The emission is launched because emit suspends until the collector receives the request;
        // the state update below may therefore land before advising starts.
        viewModelScope.launch {
            pageChangeFlow.emit(PageAdvisingRequest(selectedPageIndex, skipAdvisingDebounce))
        }
        updateState {
            val selectedDateLabel = getSelectedPageLabel(selectedPageIndex)
            it.copy(
                layout = it.layout.copy(selectedPageIndex = selectedPageIndex),
                selectedDateLabel = selectedDateLabel
            )
        }
        showSeasonalPromotion(selectedPageIndex)
        updateSeasonalBanner(selectedPageIndex)
        trackDisplayedSlots(selectedPageIndex)
    }

    // Works as a toggle. On a page showing the selected seasonal period it returns to page 0;
    // otherwise it jumps to the first available seasonal date, or shows a notification when there
    // is none. A date that maps to no page gives -1, which selectPage drops through its bounds
    // check.
    fun onSeasonalSlotsButtonClicked() {
        val seasonalPeriod = findSelectedSeasonalPeriod() ?: return

        val isOnSeasonalPage = isSeasonalPageSelected(currentState().layout.selectedPageIndex, seasonalPeriod)
        val firstAvailableDate = currentState().layout.seasonalSlotsCard?.firstAvailableDate

        // The click is reported before branching, together with whether the user was already on
        // the seasonal page.
        getPageViewIdFlow().value?.let { pageId ->
            seasonalSlotsEventReporter.reportButtonClicked(pageId, isOnSeasonalPage)
        }

        if (isOnSeasonalPage) {
            selectPage(0)
            return
        }

        if (firstAvailableDate == null) {
            addNotification(
                NotificationStatus.INFO,
                seasonalSlotPeriodUiMapper.noSeasonalSlotsMessage()
            )
            return
        }

        selectPage(findPageIndexForDate(currentState().layout.pagedDays, firstAvailableDate))
    }

    //region Seasonal slots

    fun onSeasonalSlotPeriodSelected(seasonalSlotPeriodId: String) {
        // The selection is only reported; it changes no state here.
        val pageId = getPageViewIdFlow().value
        if (pageId != null) {
            seasonalSlotsEventReporter.reportPeriodSelected(pageId, seasonalSlotPeriodId)
        }
    }

    //endregion

    fun emitSelectedDateEvent() {
        // With no page selected (index -1), or an unknown page, the date is null and a refresh
        // without a date is emitted.
        val layout = currentState().layout
        val date = layout.pagedDays[layout.selectedPageIndex]?.firstOrNull()?.date
        viewModelScope.launch {
            emitSlotBookingEvent(SlotEvent.RefreshSlots(date))
        }
    }

    //region Tracking
    fun reportSmallOrderCharge(chargeText: String) {
        // No impression is reported until a page view id exists.
        val pageId = getPageViewIdFlow().value ?: return
        smallOrderChargeImpressionReporter(chargeText, pageId)
    }

    fun onSmallOrderChargeSheet(smallOrderChargeBottomSheetState: SmallOrderChargeBottomSheetState) {
        // Reported against SLOT_RESERVATION rather than the current pageId, with basket id,
        // message and page view id passed even when null. The bottom sheet is opened regardless.
        smallOrderChargeEventReporter.report(
            getPageViewIdFlow().value,
            getCurrentBasket()?.id,
            currentState().smallOrderCharge?.message,
            PageId.SLOT_RESERVATION
        )
        sendEvent(SlotBookingViewEvent.ShowSmallOrderChargeBottomSheet(smallOrderChargeBottomSheetState))
    }

    /**
     * Called when the user selects a duration tab.
     *
     * Rebuilds the paged slots for the new duration group, reports the selection
     * and shows a notification when the seasonal period has no slots for it.
     */
    fun onTabSelected(selectedTabPosition: Int) {
        BookSlotMetrics.onTabSelected(selectedTabPosition)
        // Uses the advised slots already cached for the listing; this throws if no content has
        // been applied yet. The selected page index is kept, and no new advising is started here.
        val advisingState = getAdvisedSlotsUseCase(requireNotNull(slotListingUUID), sourceId)
        val newDurationGroup = durationGroups.getOrNull(selectedTabPosition)
        val newLayout = buildPagedSlotsState(advisingState, newDurationGroup)

        updateState {
            it.copy(layout = newLayout, tabs = it.tabs.copy(selectedTabPosition = selectedTabPosition))
        }
        // Runs after the state update, so the seasonal computation reads the time windows of the
        // new tab. It also fills the cache entry that showSlotNotificationIfNeeded needs just
        // after.
        shouldAdviseFirstDay(newDurationGroup)

        showSlotNotificationIfNeeded(newDurationGroup)

        getPageViewIdFlow().value?.let { pageId ->
            tabsEventReporter.reportTabSelected(pageId, newDurationGroup)
        }
        trackDisplayedSlots(state.value.layout.selectedPageIndex)
    }

    //endregion

    /**
     * Reports the currently selected tab to analytics.
     */
    fun onTabsViewed() {
        // Nothing is reported until a page view id exists.
        val pageId = getPageViewIdFlow().value ?: return
        val selectedTabPosition = state.value.tabs.selectedTabPosition

        tabsEventReporter.reportTabsViewed(pageId, durationGroups, selectedTabPosition)
    }

    fun onTooltipShown() {
        getPageViewIdFlow().value?.let(tooltipEventReporter::reportTooltipShown)
    }

    // The order id goes through pageChangeDebouncer.throttle inside a coroutine, because
    // loadOrderDetails suspends. The metric is recorded before throttling, for every call.
    fun onSlotIdSelected(it: String) {
        BookSlotMetrics.onOrderDetailsRequested()
        viewModelScope.launch {
            pageChangeDebouncer.throttle {
                loadOrderDetails(it)
            }
        }
    }

    fun resetUpcomingOrder() {
        updateState { it.copy(upcomingOrder = LoadState.IdleState) }
    }

    // Slots without a start time are dropped before mapping, and missing generic card data is
    // treated as an empty list.
    fun buildSimpleSlots(data: LayoutPresentationModel.Content): List<GenericSlotCardState> {
        val slots =
            data.schema.slots
                .mapNotNull { slot ->
                    slot.startTime?.let { startTime ->
                        layoutPresentationMapper.mapSimpleSlot(slot, startTime)
                    }
                }

        return simpleSlotsPresentationMapper.map(slots, data.genericDeliveryCards ?: emptyList())
    }

    // Builds a new LazyLayoutState rather than copying the current one, so fields not passed here,
    // such as processingPages or the seasonal card, take their defaults. Unlike
    // buildPagedSlotsState it does not update the remembered duration group.
    fun buildLazyLayoutState(
        slots: Map<LocalDate, List<Slot>>,
        durationGroup: DurationGroup?,
        pagedDays: Map<Int, List<PagedDay>>,
        standardSlotsFooterMessage: String?,
        columnsCount: Int = currentState().layout.columnsCount,
        selectedPageIndex: Int = currentState().layout.selectedPageIndex
    ): LazyLayoutState {
        val pageLayout = buildPageLayout(slots, durationGroup, pagedDays)
        val navigationArrows = navigationArrowStateMapper.map(pagedDays)

        return LazyLayoutState(
            pagedSlots = pageLayout.slots,
            pagedDays = pagedDays,
            navigationArrows = navigationArrows,
            timeWindows = pageLayout.timeWindows,
            nextAvailableSlot = pageLayout.nextAvailableSlot,
            selectedPageIndex = selectedPageIndex,
            standardSlotsFooterMessage = standardSlotsFooterMessage,
            sectionsCount = pageLayout.sectionsCount,
            columnsCount = columnsCount
        )
    }

    // Empty unless the delivery method is CUSTOMER_COLLECTION. Only standard slots dated today are
    // kept and mapped.
    fun buildCustomerCollectionSlots(data: LayoutPresentationModel.Content): List<SlotCardState> =
        data.schema.slots
            .takeIf { data.deliveryDetails.deliveryMethod == DeliveryMethod.CUSTOMER_COLLECTION }
            ?.filterIsInstance<DeliverySlot.Standard>()
            ?.filter { isToday(it.date) }
            ?.let(multidayStandardSlotsPresentationMapper::map)
            ?: emptyList()

    // Only on-demand slots from the schema are mapped; the mapper receives an empty list when
    // there are none.
    fun buildOnDemandSlots(data: LayoutPresentationModel.Content): List<SlotCardState> =
        onDemandSlotsPresentationMapper.map(
            data.schema.slots.filterIsInstance<DeliverySlot.OnDemand>()
        )

    // Null when the content has no basket summary or the mapper produces no message. Both the
    // message and the checkout warning sheet state come from the same basket.
    fun buildBasketBanner(data: LayoutPresentationModel.Content): BookSlotSmallOrderChargeState? =
        data.basketSummary?.let { basket ->
            smallOrderChargeMessageMapper.map(basket)?.let {
                BookSlotSmallOrderChargeState(
                    message = it,
                    stateForCheckoutModalWarning = smallOrderChargeBottomSheetStateMapper.map(basket)
                )
            }
        }

    // Runs on the io dispatcher and is not stored in advisingJob. Only failures are handled here,
    // and the success value is not used. An expired listing (SlotListingAdviseException) asks for
    // a full refresh at the selected date; any other error emits an advising error for that date.
    fun launchAdvising(
        daysToAdvise: List<LocalDate>,
        selectedDate: LocalDate?,
    ) {
        viewModelScope.launch(dispatchers.io) {
            val result =
                adviseSlots(
                    requireNotNull(slotListingUUID),
                    deliveryReference,
                    shippingGroupType,
                    sourceId,
                    daysToAdvise
                )
            if (result is Result.Failure) {
                val exception = result.error
                if (exception is SlotListingAdviseException) {
                    Timber.tag(SLOT_ADVISE_TAG).e(exception, "Slot listing expired during advising")
                    emitSlotBookingEvent(SlotEvent.RefreshSlots(selectedDate))
                } else {
                    Timber.tag(SLOT_ADVISE_TAG).e(exception, "Generic error during advising")
                    emitSlotBookingEvent(SlotEvent.AdvisingError(selectedDate))
                }
            }
        }
    }

    // Debug trace of each status update: processing and advised dates, each line written only when
    // its set is non-empty.
    private fun logAdvisingUpdate(
        processingDays: Set<LocalDate>,
        advisedDays: Map<LocalDate, List<Slot>>
    ) {
        Timber
            .tag(SLOT_ADVISE_TAG)
            .d("------- Advising update received -------")

        if (processingDays.isNotEmpty()) {
            Timber
                .tag(SLOT_ADVISE_TAG)
                .d(processingDays.joinToString(prefix = "Processing ") { DateFormatter.format(it, "dd/MM/yyyy") })
        }

        if (advisedDays.isNotEmpty()) {
            Timber
                .tag(SLOT_ADVISE_TAG)
                .d(advisedDays.keys.joinToString(prefix = "Advised ") { DateFormatter.format(it, "dd/MM/yyyy") })
        }
    }

    // Filters the schema slot types for the duration group and lays them out either as one flat
    // list of time windows (one section) or grouped by time sections. Example: no time sections
    // gives sectionsCount 1, and three groups give 3. The dated slots are then placed on pages
    // against those windows.
    fun buildPageLayout(
        slots: Map<LocalDate, List<Slot>>,
        durationGroup: DurationGroup?,
        pagedDays: Map<Int, List<PagedDay>>
    ): PageLayout {
        val filteredSlots = filterAndSortByDurationGroup(schema.slotTypes, slotListing, durationGroup)

        val timeSections = getTimeSections(slotListing)

        val (timeWindows, sectionsCount) =
            if (timeSections.isEmpty()) {
                timeWindowsPresentationMapper.mapTimeWindows(filteredSlots) to 1
            } else {
                val grouped = associateTimeWindowsBySections(slotListing, timeSections, filteredSlots)
                timeWindowsPresentationMapper.mapSections(grouped) to grouped.size
            }

        val pagedLayout = pagedSlotsPresentationMapper.map(pagedDays, timeWindows, slots)

        val nextAvailableSlot = pagedLayout.nextAvailableSlot

        // The badge state is built only when the paged mapper found a next available slot.
        val nextAvailableSlotState =
            if (nextAvailableSlot != null) {
                nextAvailableSlotMapper.map(timeWindows, nextAvailableSlot)
            } else {
                null
            }

        return PageLayout(timeWindows, sectionsCount, pagedLayout.slots, nextAvailableSlotState)
    }

    // Needs a cached result for the group, which shouldAdviseFirstDay provides, and a seasonal
    // card pointing at a known period. The notice appears only when that period has no first date
    // and the current page shows it.
    private fun showSlotNotificationIfNeeded(newDurationGroup: DurationGroup?) {
        val computation = firstDateByDurationGroup[newDurationGroup] ?: return
        val selectedPeriod = findSelectedSeasonalPeriod() ?: return
        val (_, firstDate) = computation
        if (firstDate == null && isSeasonalPageSelected(currentState().layout.selectedPageIndex, selectedPeriod)) {
            BookSlotMetrics.onNoSeasonalSlotsShown()
            addNotification(
                NotificationStatus.INFO,
                seasonalSlotPeriodUiMapper.noSeasonalSlotsMessage()
            )
        }
    }

    // Leaves the layout unchanged when there is no seasonal card period or the mapper returns no
    // button.
    private fun updateSeasonalBanner(selectedPageIndex: Int) {
        val selectedPeriod = findSelectedSeasonalPeriod() ?: return

        val isOnSeasonalPage = isSeasonalPageSelected(selectedPageIndex, selectedPeriod)

        val (text, buttonStyle) = slotPeriodCardUiMapper.mapButton(selectedPeriod, isOnSeasonalPage)
            ?: return

        updateState {
            it.copy(layout = it.layout.withSeasonalButton(text, buttonStyle))
        }
    }

    // Pages still processing are skipped, so impressions log only settled slots. Ids come from
    // every non-null slot item in each section of the page. Page 0 also adds the on-demand,
    // collection and generic card ids, since those cards are shown with the first page.
    private fun trackDisplayedSlots(page: Int) {
        if (state.value.layout.processingPages.contains(page)) return

        val firstDate = getFirstDateOfPage(page)

        val displayedSlotIds = buildList {
            currentState().layout.pagedSlots[page]?.values?.forEach { slotItems ->
                slotItems.forEach { slotItem ->
                    slotItem?.slot?.id?.let(::add)
                }
            }

            if (page == 0) {
                currentState().onDemandSlots.forEach { add(it.slot.id) }
                currentState().customerCollectionSlots.forEach { add(it.slot.id) }
                currentState().genericDeliveryCards?.forEach { add(it.slot.id) }
            }
        }

        // Sent with the ids of the enabled periods, the page's first date and the listing and
        // source ids; the event emission suspends, hence the launch.
        viewModelScope.launch {
            emitSlotBookingEvent(
                SlotEvent.LogDataFeedImpression(
                    displayedSlotIds,
                    schema.periods.filter { it.isEnabled }.map { it.id },
                    firstDate,
                    slotListingUUID,
                    sourceId
                )
            )
        }
    }

    // Null when the page is unknown or has no days.
    private fun getFirstDateOfPage(selectedPageIndex: Int): LocalDate? =
        currentState().layout.pagedDays[selectedPageIndex]?.firstOrNull()?.date

    //region Show seasonal promotion

    private fun showSeasonalPromotion(selectedPageIndex: Int) {
        if (!isFeatureEnabled(FeatureFlag.SHOW_SEASONAL_PROMOTION_NOTIFICATION)) return
        val currentPageFilled =
            hasPeriodTypeOnPage(
                currentState().layout.pagedDays,
                selectedPageIndex,
                PeriodType.Seasonal,
                schema.periods
            )
        if (currentPageFilled && !seasonalNotificationShown.get()) {
            addNotification(
                NotificationStatus.INFO,
                seasonalSlotPeriodUiMapper.seasonalPromotionMessage()
            )
        }
        seasonalNotificationShown.set(currentPageFilled)
    }

    //endregion

    fun onDataChanged(data: LayoutPresentationModel.Content) {
        if (slotListingUUID == data.slotListingId) return
        applyInitialData(data)
        loadInitialSlots(data)
    }

    // Does nothing when there is no next available slot badge; visible true stores isHidden false.
    fun setBadgeVisible(visible: Boolean) {
        val layout = currentState().layout
        val nextAvailableSlot = layout.nextAvailableSlot ?: return
        updateState {
            it.copy(layout = layout.copy(nextAvailableSlot = nextAvailableSlot.copy(isHidden = !visible)))
        }
    }

    // A forced request or a different page always advises. For the page already selected, it
    // advises again only when that page's slots look empty.
    fun shouldAdvisePage(
        newPageIndex: Int,
        forceInvalidate: Boolean
    ): Boolean {
        if (forceInvalidate) {
            Timber.tag(SLOT_ADVISE_TAG).d("Force invalidation of page $newPageIndex requested")
            return true
        }

        val currentSelectedPageIndex = currentState().layout.selectedPageIndex
        if (currentSelectedPageIndex != newPageIndex) return true

        val oldInfo = currentState().layout.pagedDays[currentSelectedPageIndex]
        val newInfo = currentState().layout.pagedDays[newPageIndex]

        val isCachingChanged = oldInfo == newInfo
        if (isCachingChanged) {
            Timber
                .tag(SLOT_ADVISE_TAG)
                .d("Page $newPageIndex with new count of ${newInfo?.size} paged days is already selected, skipping")
        }
        if (!isCachingChanged) return true

        // Example: sections {A:[null,null], B:[null]} return true and re-advise the page;
        // {A:[null, slot]} returns false; an empty map returns false.
        val oldPagedSlots = currentState().layout.pagedSlots[currentSelectedPageIndex] ?: emptyMap()
        // A page without any sections is not re-advised; one whose sections hold no slot is
        val hasNoValidSlots =
            oldPagedSlots.isNotEmpty() && oldPagedSlots.all { (_, slotItems) -> slotItems.all { it == null } }
        if (hasNoValidSlots) {
            Timber
                .tag(SLOT_ADVISE_TAG)
                .d("Page $newPageIndex has no valid slots shown")
        }
        return hasNoValidSlots
    }

    // Reads cached advised slots within the period's start to end dates and compares them against
    // the time window ids now in state. The result depends on the layout having been built first.
    fun computeSlotsForPeriod(period: SlotPeriod): Pair<Boolean, LocalDate?> {
        val slots =
            getAdvisedSlotsUseCase(requireNotNull(slotListingUUID), sourceId, period.startDate..period.endDate)
        val timeWindowIds = currentState().layout.timeWindows.map { it.id }.toSet()
        return getSeasonalBannerData(slots, timeWindowIds)
    }

    // The card records whether the selected page already shows the period, so the UI can reflect
    // that state.
    fun showPeriodSlots(
        period: SlotPeriod,
        firstAvailablePeriodDate: LocalDate?
    ) {
        updateState {
            val layout = it.layout
            val seasonalSlotsCard =
                slotPeriodCardUiMapper.map(
                    period,
                    firstAvailablePeriodDate,
                    isSeasonalPageSelected(layout.selectedPageIndex, period)
                )
            it.copy(layout = layout.copy(seasonalSlotsCard = seasonalSlotsCard))
        }
    }

    // The observer is cancelled before the base class clears.
    override fun onClear() {
        advisingJob?.cancel()
        super.onClear()
    }

    // Runs on the io dispatcher. On success the mapper gets the current banner state and only
    // displayable adverts; on failure the error is logged and the banner removed. Other result
    // types leave the banner untouched.
    private fun loadSlotBookingBanner() {
        viewModelScope.launch(dispatchers.io) {
            val result = getSlotBookingBanners(AdvertisementPage.SlotBookingPage)
            if (result is Result.Success) {
                val banners = result.value
                val bannerState =
                    horizontalBannerStateMapper.map(
                        currentState().horizontalBanner,
                        filterDisplayable(banners.adverts),
                        banners.displayConfig,
                        AdPlacement.SLOT_BOOKING
                    )
                updateState { it.copy(horizontalBanner = bannerState) }
            }
            if (result is Result.Failure) {
                Timber.e(result.error)
                updateState { it.copy(horizontalBanner = null) }
            }
        }
    }

    // On success the mapped order details, with the tax notes flag applied, become the upcoming
    // order. On failure the state goes back to idle and an error notification is shown.
    private suspend fun loadOrderDetails(orderId: String) {
        val result = lightweightOrderDetailsUseCase(orderId)
        if (result is Result.Success) {
            val orderDetails = result.value
            updateState {
                it.copy(
                    upcomingOrder =
                        LoadState.SuccessState(
                            upcomingOrdersSlotMapper.map(orderDetails, isFeatureEnabled(FeatureFlag.TAX_NOTES))
                        )
                )
            }
        }
        if (result is Result.Failure) {
            updateState { it.copy(upcomingOrder = LoadState.IdleState) }
            addNotification(NotificationStatus.ERROR, upcomingOrdersSlotMapper.errorMessage())
        }
    }

    // Null when no seasonal card is shown or its period id is no longer in the schema.
    fun findSelectedSeasonalPeriod(): SlotPeriod? {
        val periodId = currentState().layout.seasonalSlotsCard?.periodId ?: return null
        return schema.periods.firstOrNull { it.id == periodId }
    }

    // Cancels any earlier observer first, so only one listing is observed at a time. The parameter
    // shadows the field; a null id makes requireNotNull throw inside the launched coroutine. Each
    // status is logged and then merged into the paged slots.
    fun startSlotListingObserver(slotListingUUID: UUID?) {
        advisingJob?.cancel()
        advisingJob =
            viewModelScope.launch {
                observeSlotAdvisingStatus(requireNotNull(slotListingUUID), sourceId)
                    .map { status -> status.processingDays to status.advisedSlots }
                    .collect { (processingDays, advisedSlots) ->
                        logAdvisingUpdate(processingDays, advisedSlots)
                        applyAdvisedSlots(processingDays, advisedSlots)
                    }
            }
    }

    // Formatted from the first day of the page, or an empty label when the page has no days.
    fun getSelectedPageLabel(selectedPageIndex: Int): String =
        currentState().layout.pagedDays[selectedPageIndex]
            ?.firstOrNull()
            ?.let { pagedDaysPresentationMapper.formatDateLabel(it.date) }
            .orEmpty()

    // Ignored when the count is unchanged or no listing is loaded. Pages are rebuilt for the new
    // column count and the selection is reset to page 0. Pending processing marks are cleared
    // because the old page indexes no longer apply. selectPage is not called, so no advising
    // request or date label update follows.
    fun onColumnsCountChanged(newCount: Int) {
        if (newCount != currentState().layout.columnsCount) {
            val slotListingId = slotListingUUID
            if (slotListingId != null) {
                val slots = getAdvisedSlotsUseCase(slotListingId, sourceId)
                // The tab stays the same; its group is read by position, and the remembered
                // duration group is not changed.
                val durationGroup = durationGroups.getOrNull(currentState().tabs.selectedTabPosition)
                val layout =
                    buildLazyLayoutState(
                        slots,
                        durationGroup,
                        pagedDaysPresentationMapper.map(newCount, schema.periods),
                        currentState().layout.standardSlotsFooterMessage,
                        newCount,
                        0
                    )
                updateState { it.copy(layout = layout.copy(processingPages = emptySet())) }
                shouldAdviseFirstDay(durationGroup)
            }
        }
    }
}
