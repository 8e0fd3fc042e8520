/*
 * Drives the order details screen. It loads one order by orderRef from the internal or the
 * external loader, keeps the last good OrderDetails2 in a field and its PlacedOrder in a replaying
 * shared flow, and rebuilds the immutable view state through OrderDetailsUiMapper. User actions
 * from tabs, dialogs and bottom sheets change state by copying it in updateState, post one-off
 * OrderDetailsEvent actions, and send analytics through the page view tracker, keyed by the
 * current page view id. The substitution flow runs in this order: showMessage opens the sheet and
 * snapshots the preferred substitute, the toggles edit the sheet model, and onDoneClicked or
 * confirmSubstitute call performOrderUpdate, which reloads after a successful update. The load,
 * silent-refresh and mark-at-risk jobs are kept in fields, so a newer run cancels an older one or
 * is skipped while one exists.
 */
package com.renmero.mobile.android.feature.orderdetails.composedui

import android.content.res.Resources
import androidx.lifecycle.SavedStateHandle
import androidx.lifecycle.viewModelScope
import com.renmero.mobile.android.core.R
import com.renmero.mobile.android.core.analytics.PageId
import com.renmero.mobile.android.core.analytics.PageViewTracker
import com.renmero.mobile.android.core.analytics.events.AnalyticsProductListBase
import com.renmero.mobile.android.core.analytics.events.PageViewEvent
import com.renmero.mobile.android.core.analytics.events.ScreenName
import com.renmero.mobile.android.core.analytics.events.ScreenSection
import com.renmero.mobile.android.core.common.datamodel.preference.AppPreferences
import com.renmero.mobile.android.core.common.domain.model.DeliveryMethod
import com.renmero.mobile.android.core.common.domain.model.ProductItem
import com.renmero.mobile.android.core.common.domain.model.analytics.AnalyticsProductListData
import com.renmero.mobile.android.core.common.domain.model.refund.RefundDetails
import com.renmero.mobile.android.core.common.domain.usecase.ClipboardCopier
import com.renmero.mobile.android.core.common.ui.BaseViewModel
import com.renmero.mobile.android.core.featureflags.FeatureFlag
import com.renmero.mobile.android.core.featureflags.domain.usecase.isfeatureenabled.IsFeatureEnabledUseCase
import com.renmero.mobile.android.core.util.archcomponents.result.Result
import com.renmero.mobile.android.core.util.archcomponents.result.onFailure
import com.renmero.mobile.android.core.util.archcomponents.result.onSuccess
import com.renmero.mobile.android.core.util.coroutines.AppCoroutinesDispatchers
import com.renmero.mobile.android.feature.orderdetails.analytics.OrderDetailsPageIdMapper
import com.renmero.mobile.android.feature.orderdetails.analytics.events.BopSelectSubstitutesButtonClickedEvent
import com.renmero.mobile.android.feature.orderdetails.analytics.events.BopSubstituteOverlayDisplayedEvent
import com.renmero.mobile.android.feature.orderdetails.analytics.events.ChoosePreferredSubstituteClickedEvent
import com.renmero.mobile.android.feature.orderdetails.analytics.events.ChoosePreferredSubstituteOverlayClosedEvent
import com.renmero.mobile.android.feature.orderdetails.analytics.events.ConfirmSubstitutesButtonClickedEvent
import com.renmero.mobile.android.feature.orderdetails.analytics.events.ManageSubstitutionsCardImpressionEvent
import com.renmero.mobile.android.feature.orderdetails.analytics.events.ManageSubstitutionsClickEvent
import com.renmero.mobile.android.feature.orderdetails.analytics.events.SubstituteImpressionEvent
import com.renmero.mobile.android.feature.orderdetails.analytics.events.SubstituteSelection
import com.renmero.mobile.android.feature.orderdetails.analytics.events.SubstitutionsCutOffToastDisplayedEvent
import com.renmero.mobile.android.feature.orderdetails.analytics.events.SubstitutionsTechnicalIssueToastDisplayedEvent
import com.renmero.mobile.android.feature.orderdetails.analytics.mappers.OrderAnalyticsMapper
import com.renmero.mobile.android.feature.orderdetails.analytics.mappers.OrderDetailsAnalyticsMapper
import com.renmero.mobile.android.feature.orderdetails.composedui.bottomsheet.SelectSubstitutionActions
import com.renmero.mobile.android.feature.orderdetails.composedui.mapper.BottomSheetSectionMapper
import com.renmero.mobile.android.feature.orderdetails.composedui.mapper.ComposedItemMapper
import com.renmero.mobile.android.feature.orderdetails.composedui.mapper.OrderDetailsUiMapper
import com.renmero.mobile.android.feature.orderdetails.composedui.mapper.OrderDetailsUiMapper2
import com.renmero.mobile.android.feature.orderdetails.composedui.mapper.RefundDurationTextMapper
import com.renmero.mobile.android.feature.orderdetails.composedui.model.ComposedItem
import com.renmero.mobile.android.feature.orderdetails.composedui.model.ExpansionState
import com.renmero.mobile.android.feature.orderdetails.composedui.model.OrderDetailsTab
import com.renmero.mobile.android.feature.orderdetails.composedui.model.ReceiptProductUIModel
import com.renmero.mobile.android.feature.orderdetails.domain.exception.OrderDetailsException
import com.renmero.mobile.android.feature.orderdetails.domain.model.OrderDetailsActionType
import com.renmero.mobile.android.feature.orderdetails.domain.usecase.AddOrderItemsToBasketUseCase
import com.renmero.mobile.android.feature.orderdetails.domain.usecase.BasketCompatibilityChecker
import com.renmero.mobile.android.feature.orderdetails.domain.usecase.GetOrderDetailsUseCase
import com.renmero.mobile.android.feature.orderdetails.domain.usecase.HasBasketItemsUseCase
import com.renmero.mobile.android.feature.orderdetails.domain.usecase.OrderDetailsFetcher
import com.renmero.mobile.android.feature.orderdetails.domain.usecase.OrderDetailsLoader
import com.renmero.mobile.android.feature.orderdetails.domain.usecase.StoreSelectionSynchronizer
import com.renmero.mobile.android.feature.orderdetails.domain.usecase.UpdateOrderUseCase
import com.renmero.mobile.core.basket.domain.model.EditOrderResult
import com.renmero.mobile.android.lib.advertisement.ui.mapper.IngridModuleGridMapper
import com.renmero.mobile.android.lib.basket.domain.usecase.BasketResetUseCase
import com.renmero.mobile.android.lib.basket.domain.usecase.BasketSnapshotProvider
import com.renmero.mobile.android.lib.contentblock.ui.ContentBlockTracker
import com.renmero.mobile.android.lib.order.details.domain.model.ItemsUnavailableException
import com.renmero.mobile.android.lib.order.details.domain.model.OptOutStatus
import com.renmero.mobile.android.lib.order.details.domain.model.OrderDetails2
import com.renmero.mobile.android.lib.order.details.domain.model.PlacedOrder
import com.renmero.mobile.android.lib.order.details.domain.model.PreferredSubstitute
import com.renmero.mobile.android.lib.order.details.domain.usecase.LoadOrdersUseCase
import com.renmero.mobile.android.lib.order.details.domain.usecase.RefreshOrderUseCase
import com.renmero.mobile.android.lib.order.details.domain.usecase.SendOrderUpdateUseCase
import com.renmero.mobile.android.lib.product.card.ProductCardContract
import com.renmero.mobile.android.lib.product.domain.usecase.FlowUseCase
import com.renmero.mobile.android.lib.product.domain.usecase.LaunchUseCase
import com.renmero.mobile.android.lib.product.domain.usecase.SelectionCallback
import com.renmero.mobile.android.lib.product.ui.ProductGridBuilder
import com.renmero.mobile.android.lib.refund.domain.RefundDataSource
import com.renmero.mobile.android.lib.refund.ui.mapper.RefundUiMapper
import com.renmero.mobile.android.lib.refund.ui.model.RefundDurationModel
import com.renmero.mobile.android.salt.components.notifications.NotificationHandler
import com.renmero.mobile.android.salt.components.notifications.NotificationStatus
import com.renmero.mobile.core.basket.domain.usecase.ItemPriceSource
import kotlinx.coroutines.CancellationException
import kotlinx.coroutines.Job
import kotlinx.coroutines.ensureActive
import kotlinx.coroutines.flow.MutableSharedFlow
import kotlinx.coroutines.flow.SharingStarted
import kotlinx.coroutines.flow.StateFlow
import kotlinx.coroutines.flow.filterIsInstance
import kotlinx.coroutines.flow.map
import kotlinx.coroutines.flow.mapNotNull
import kotlinx.coroutines.flow.stateIn
import kotlinx.coroutines.flow.take
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext
import java.util.UUID
import timber.log.Timber

/**
 * Hilt-injected view model. Constructor parameters declared without val (refreshBasket,
 * productCardDelegateFactory, observeProductUpdates, savedStateHandle) are used only in property
 * initializers and init. Kotlin class delegation forwards NotificationHandler and
 * OrderDetailsAnalyticsMapper members that are not overridden here to notificationObservable and
 * orderDetailsAnalytics, so calls to those interfaces' members without a receiver reach those
 * objects.
 */
@Suppress("LongParameterList")
@dagger.hilt.android.lifecycle.HiltViewModel
internal class OrderDetailsViewModel @javax.inject.Inject constructor(
    private val getOrderDetails: LoadOrdersUseCase,
    private val getExternalOrderDetails: OrderDetailsLoader,
    private val notificationObservable: NotificationHandler,
    val bottomSheetNotificationObservable: NotificationHandler,
    private val dispatchers: AppCoroutinesDispatchers,
    private val orderDetailsAnalytics: OrderDetailsAnalyticsMapper,
    private val placedOrderAttributesMapper: OrderAnalyticsMapper,
    private val verifyOrder: StoreSelectionSynchronizer,
    private val resources: Resources,
    private val isFeatureEnabled: IsFeatureEnabledUseCase,
    private val orderDetailsTabPresentationMapper: OrderDetailsUiMapper,
    private val copyToClipboardUseCase: ClipboardCopier,
    private val addAllItemsToTheBasket: AddOrderItemsToBasketUseCase,
    private val preferences: AppPreferences,
    private val startOrderEdit: SendOrderUpdateUseCase,
    private val isEligibleToEditOrder: BasketCompatibilityChecker,
    private val isEligibleForMergeCart: HasBasketItemsUseCase,
    private val currentBasket: BasketSnapshotProvider,
    private val contentBlockViewModelDelegate: ContentBlockTracker,
    private val cancelOrder: RefreshOrderUseCase,
    private val getRefundRequestConfig: RefundDataSource,
    private val getOrderReceipt: OrderDetailsFetcher,
    val productGridBuilder: ProductGridBuilder,
    val fopGridItemsBuilder: IngridModuleGridMapper,
    val pageViewEventReporterHelper: PageViewTracker,
    private val orderDetailsPageIdMapper: OrderDetailsPageIdMapper,
    private val refundRequestDetailsUiMapper: RefundUiMapper,
    private val updatePreferredSubstitute: UpdateOrderUseCase,
    private val markProductsAtRiskAsSeenUseCase: GetOrderDetailsUseCase,
    private val toConfigurableBopParamsMapper: BottomSheetSectionMapper,
    private val receiptProductItemToProductItemMapper: OrderDetailsUiMapper2,
    private val getCurrentContribution: ItemPriceSource,
    private val isAlcoholAgeVerified: FlowUseCase,
    private val blurStateMapper: ComposedItemMapper,
    refreshBasket: BasketResetUseCase,
    productCardDelegateFactory: ProductCardContract.ProductCardFactory,
    observeProductUpdates: LaunchUseCase,
    savedStateHandle: SavedStateHandle,
) : BaseViewModel<OrderDetailsViewState>(
    OrderDetailsViewState(),
),
    SelectionCallback<List<ProductItem>>,
    NotificationHandler by notificationObservable,
    OrderDetailsAnalyticsMapper by orderDetailsAnalytics,
    OrderDetailsActions,
    OrderDetailsView,
    OrderDetailsEvents,
    OrderDetailsCallbacks,
    SelectSubstitutionActions {

    // Both product card handlers come from the same factory and differ only in their PageId. Both
    // send their notifications to notificationObservable. Only orderDetailsProductCardDelegate is
    // used inside this class, for DETAILED_BOP clicks in trackSubstitution.
    val orderDetailsProductCardDelegate: ProductCardContract =
        productCardDelegateFactory.create(PageId.ORDER_DETAILS, false, null, null, null, null, null, true, notificationObservable)
    val orderAgainProductCardDelegate: ProductCardContract =
        productCardDelegateFactory.create(PageId.ORDER_AGAIN, false, null, null, null, null, null, true, notificationObservable)

    // Mirrors the pageId of each tracker event. SharingStarted.Eagerly starts collecting at
    // construction, so the value stays null until the first event and then always holds the latest
    // page id.
    val currentPageId: StateFlow<PageId?> =
        pageViewEventReporterHelper.eventFlow
            .map { it.pageId }
            .stateIn(viewModelScope, SharingStarted.Eagerly, null)

    // A replay of 1 lets the take(1) collector in trackPageView receive the most recent
    // PlacedOrder even when it subscribes after loadOrder has emitted. A failed load emits null,
    // which that collector drops in mapNotNull.
    private val mutableState: MutableSharedFlow<PlacedOrder?> = MutableSharedFlow(replay = 1)

    // The last successfully fetched order. It is read by repeatOrder, showProductDetails,
    // showEmpty, trackSubstitution, verifyOrderStore and notifyIfSubstitutionCutOff. A failed
    // loadOrder sets it back to null, which turns most of those actions into no-ops until a later
    // load succeeds.
    private var orderDetails: OrderDetails2? = null

    // Navigation arguments. orderRef and isExternal must be present, or requireNotNull throws
    // IllegalArgumentException while the view model is being constructed. source may be absent and
    // is then passed to startPageView as null.
    private val orderRef: String = requireNotNull(savedStateHandle.get<String>("orderRef"))
    private val isExternal: Boolean = requireNotNull(savedStateHandle.get<Boolean>("isExternal"))
    private val pageSource: PageViewEvent.Source? = savedStateHandle.get<PageViewEvent.Source>("source")

    // Job handles used for ordering. Each loadOrder replaces and cancels loadJob, each
    // refreshSilently replaces and cancels refreshJob, and markAtRiskJob stops showEmpty from
    // starting a second mark.
    private var markAtRiskJob: Job? = null
    private var refreshJob: Job? = null
    private var loadJob: Job? = null
    // Snapshot of the preferred substitute, taken in showMessage. It is read only by
    // preferredSubstituteId, and therefore by substituteSelection and preferredSubstituteProduct.
    // Nothing here clears it when the sheet closes; the next showMessage that finds a product
    // replaces it.
    private var substitutionDetails: PreferredSubstitute? = null

    // Impression deduplication: an event is forwarded only when HashSet.add returns true, which
    // depends on the events' equals and hashCode. substituteImpressionEvents is cleared on done,
    // on sheet confirm and on page view reset. The manage-substitutions set is never cleared in
    // this class.
    private val substituteImpressionEvents = HashSet<SubstituteImpressionEvent>()
    private val manageSubstitutionsImpressionEvents = HashSet<ManageSubstitutionsCardImpressionEvent>()

    // Runs once per view model instance. It resets the basket with false, starts observing content
    // blocks, registers this view model as the SelectionCallback for product updates, and starts
    // listening for the alcohol age verification flag. All of this work is tied to viewModelScope.
    init {
        refreshBasket.reset(false)
        observeContentBlock()
        subscribeToProductUpdates(observeProductUpdates)
        observeAlcoholAgeVerified()
    }

    // The cast requires isAlcoholAgeVerified() to return a StateFlow<Boolean>. Every emitted value
    // goes to a DiscountToggleCollector built around this view model, for as long as
    // viewModelScope lives.
    private fun observeAlcoholAgeVerified() {
        viewModelScope.launch {
            (isAlcoholAgeVerified() as StateFlow<Boolean>).collect(DiscountToggleCollector(this@OrderDetailsViewModel))
        }
    }

    // Each content block the delegate delivers is stored in contentBlockUiModel, which
    // onContentBlockClicked reads later.
    private fun observeContentBlock() {
        viewModelScope.launch {
            contentBlockViewModelDelegate.observeContentBlock(viewModelScope) { contentBlock ->
                updateState { it.run { copy(contentBlockUiModel = contentBlock) } }
            }
        }
    }

    // Opens the product details sheet with hasAction = true, so it is editable only when the
    // placed order is editable. It then registers a BopSubstituteOverlayDisplayedEvent, or
    // registers nothing when no order id is known yet.
    override fun onSubstituteChosen(
        productId: String,
        retailerProductId: String,
        productName: String,
        isSubstitute: Boolean,
        index: Int,
        analyticsData: AnalyticsProductListData,
    ) {
        showProductDetails(productId = productId, index = index, analyticsData = analyticsData, hasAction = true)
        trackSubstituteChosen(productId, retailerProductId, productName, isSubstitute)
    }

    override fun onDoneClicked() {
        // The impressions are cleared synchronously, before the coroutine starts. This happens
        // even if the coroutine later returns early, so reopening the sheet reports every
        // substitute impression again.
        substituteImpressionEvents.clear()
        viewModelScope.launch {
            val value = state.value
            // A missing sheet model, placed order or order id ends the coroutine silently, with no
            // notification.
            val productAtRisk = value.selectSubstitutesUiModel ?: return@launch
            val placedOrder = value.placedOrder ?: return@launch
            val orderId = placedOrder.orderId ?: return@launch
            // The selection is the first proposed option whose isSelected is exactly true; a null
            // flag, as set by opting out, never matches. Example: options A(false) and B(true)
            // select B. When opted out, every flag is null and selectedProduct is null, which
            // performOrderUpdate accepts because isOptedOut is true.
            val selectedProduct =
                productAtRisk.proposedSubstitutes?.firstOrNull { option -> option.isSelected == true }?.product
            val isOptedOut = productAtRisk.preferredSubstitute?.substituteChoice == OptOutStatus.OPT_OUT
            performOrderUpdate(isOptedOut, selectedProduct, orderId, productAtRisk, isFromConfigurableBop = false)
        }
    }

    // Every item must be purchasable and in the current catalog. If any one fails, the
    // unavailable-items dialog opens instead, and onAddAvailableItemsClicked can still add the
    // items with the alert flag set. An empty item list passes all() and goes straight to
    // addAllItemsToBasket.
    fun repeatOrder() {
        val items = orderDetails?.items ?: return

        val canRepeat = items.all { item ->
            item.product.isPurchasable() && item.product.inCurrentCatalog
        }

        if (!canRepeat) {
            updateState { it.run { copy(isUnableAddItemsToBasketDialogVisible = true) } }
            return
        }

        addAllItemsToBasket()
    }

    // The gates run in a fixed order: the edit-order dialog while preferences ask for it, then the
    // merge-basket dialog when the basket already has items, and only then editOrderInBasket
    // without merging. onEditOrderDialogConfirmed resumes at the second gate.
    fun editOrder() {
        if (preferences.shouldShowEditOrderDialog()) {
            setEditOrderDialogVisible(true)
            return
        }

        if (isEligibleForMergeCart.hasItems()) {
            setMergeBasketDialogVisible(true)
            return
        }

        editOrderInBasket()
    }

    fun showQrCodeUnavailableError() {
        // trackReorderStarted is called only when a page view id exists. The error notification is
        // shown either way.
        withPageViewId { trackReorderStarted(it) }
        addNotification(NotificationStatus.ERROR, resources.getString(R.string.core_error_enduser))
    }

    fun isUseByDateEnabled(): Boolean {
        // The result is passed into both order loaders by fetchOrderDetails, so it affects every
        // fetch.
        return isFeatureEnabled(FeatureFlag.USE_BY_DATE)
    }

    override fun showMessage(productId: String) {
        updateState { it.run {
            // The search covers only ContentItems nested inside GroupItems of productsAtRisk;
            // content items that sit directly in the list are filtered out by the first
            // filterIsInstance. The first product whose id matches is copied without its receipt
            // banner.
            val productAtRisk =
                orderDetailsTab?.groupedProducts?.productsAtRisk
                    ?.filterIsInstance<ComposedItem.GroupItem>()
                    ?.flatMap { group -> group.items }
                    ?.filterIsInstance<ComposedItem.ContentItem>()
                    ?.map { item -> item.product }
                    .orEmpty()
                    .firstOrNull { product -> product.productId == productId }
                    ?.copy(receiptBannerUIModel = null)
            if (productAtRisk != null) {
                // Captured when the sheet opens, before any toggling edits selectSubstitutesUiModel.
                // preferredSubstituteId() and therefore NO_CHANGE detection compare against this
                // snapshot.
                substitutionDetails = productAtRisk.preferredSubstitute
                trackSubstituteOverlayDisplayed(productAtRisk)
            }
            // When nothing matches, the sheet is hidden and its model is set to null, and the
            // snapshot above stays as it was.
            copy(
                isSelectSubstitutesBottomSheetVisible = productAtRisk != null,
                selectSubstitutesUiModel = productAtRisk,
            )
        } }
    }

    // The fetch runs on dispatchers.io and the state writes run back on the scope's dispatcher.
    // The new job replaces loadJob and cancels the previous one, so when loads overlap (for
    // example onRefresh and a reload after performOrderUpdate) only the latest one is left to
    // write state.
    fun loadOrder(): Job =
        viewModelScope.launch {
            Timber.d("order detail: load order")
            val fetchedOrder = withContext(dispatchers.io) { fetchOrderDetails() }

            if (fetchedOrder is Result.Success) {
                val order = fetchedOrder.data
                // Must run before orderDetails is overwritten, because it compares the new order
                // with the cached previous one. Example: cached isEditable = true and new
                // isEditable = false can show the cut-off toast.
                notifyIfSubstitutionCutOff(order)
                orderDetails = order
                mutableState.emit(order.placedOrder)

                // Runs the store check against the order that was just stored, in its own
                // coroutine, without waiting for it.
                verifyOrderStore()
                // The mapper builds the new state from the current one. The three flags are then
                // forced so that whatever the mapper returns, both spinners stop and the failure
                // flag clears.
                updateState { it.run {
                    orderDetailsTabPresentationMapper.buildOrderDetailsState(this, order, orderRef)
                        .copy(isFetchingDetails = false, isRefreshingDetails = false, hasInitialLoadingFail = false)
                } }
            }

            if (fetchedOrder is Result.Failure) {
                // Clearing the cache and emitting null means a pending trackPageView collector
                // takes this null as its single value and tracks nothing. hasInitialLoadingFail =
                // true makes onScreenResumed fall back to onRefresh.
                orderDetails = null
                mutableState.emit(null)

                updateState { it.run { copy(isFetchingDetails = false, isRefreshingDetails = false, hasInitialLoadingFail = true) } }
            }
        }.also { job ->
            loadJob?.cancel()
            loadJob = job
        }

    override fun showOrderDetails(tab: OrderDetailsTab) {
        // Selecting the tab that is already selected does nothing, so no duplicate page view is
        // started.
        if (state.value.selectedTab != tab) {
            updateState { it.run { copy(selectedTab = tab) } }
            // The new page view uses the tab's PageId with the TABS source, chained to the current
            // page view id. A non-null uuid resets the content block's viewed state and the
            // substitute impressions.
            val uuid = startPageView(
                orderDetailsPageIdMapper.toPageId(tab),
                PageViewEvent.Source.TABS,
                pageViewEventReporterHelper.currentPageViewId,
            )
            uuid?.let { resetPageView(it) }
        }
    }

    fun closeScreenEvent() = postAction(OrderDetailsEvent.CloseScreen)

    fun showProductDetails(productId: String, index: Int, analyticsData: AnalyticsProductListData, hasAction: Boolean) {
        // Editing is enabled only when the caller asks for it and the placed order is editable.
        // Example: hasAction = true with a non-editable order gives the plain source title and
        // non-editable section params.
        val isOrderEditable = hasAction && orderDetails?.placedOrder?.isEditable == true
        val configurableBopParams = toConfigurableBopParamsMapper.mapSection(
            orderDetails?.receiptGroupedProducts ?: emptyList(),
            productId,
            isOrderEditable,
        )
        val sourceTitle = resources.getString(
            if (isOrderEditable) R.string.bop_editable_source_title else R.string.bop_source_title,
        )

        // The product is looked up in the order items first, then in receiptGroupedProducts,
        // mapped to a ProductItem. If neither contains the id, no sheet event is posted at all.
        val productItem =
            run {
                val directMatch = orderDetails?.items?.firstOrNull { it.product.productId == productId }?.product
                if (directMatch != null) return@run directMatch

                val receiptProduct =
                    orderDetails?.receiptGroupedProducts
                        ?.firstOrNull { product -> product.productId == productId }
                if (receiptProduct != null) {
                    return@run receiptProductItemToProductItemMapper.toUiModel(receiptProduct)
                }
                return@run null
            }
        if (productItem != null) {
            val retailerProductId = productItem.retailerProductId
            val isFeatured = productItem.isFeatured
            // The contribution is looked up by the product's quantity restriction group, as the
            // product card does; it is null when the product has no such group.
            val contribution = getCurrentContribution.priceOf(productItem.quantityRestrictionGroup?.quantityRestrictionGroupId)

            postAction(
                OrderDetailsEvent.ShowProductDetailsBottomSheet(
                    title = sourceTitle,
                    productId = productId,
                    retailerProductId = retailerProductId,
                    contribution = contribution,
                    featured = isFeatured,
                    analyticsData = analyticsData,
                    index = index,
                    productPageConfiguration = configurableBopParams,
                    trackPageViewEvent = true,
                ),
            )
        }
    }

    // The expansion is written to state before tracking. Tracking happens only when a page view id
    // exists: trackTrackingOpened on expand and trackBasketOpened on collapse.
    fun onSummaryExpandChanged(key: Any?, isExpanded: Boolean) {
        setExpanded(key, isExpanded)
        withPageViewId { pageViewId ->
            if (isExpanded) {
                trackTrackingOpened(pageViewId)
            } else {
                trackBasketOpened(pageViewId)
            }
        }
    }

    fun onCancelOrderDialogDismissed() {
        updateState { it.run { copy(isCancelOrderDialogVisible = false) } }
    }

    override fun showEmpty() {
        val job = markAtRiskJob
        // A second mark is skipped while the previous job is active or has completed. The field
        // is cleared only after a successful mark, so until then a finished job stays referenced
        // and is checked here.
        if (job != null && (job.isActive || job.isCompleted)) return
        // All three conditions must hold on the cached order: it is editable, edits are restricted
        // by a pending payment, and hasProductsAtRisk is false. With no cached order, every
        // comparison fails and nothing is marked.
        if (orderDetails?.placedOrder?.isEditable == true &&
            orderDetails?.placedOrder?.isEditRestrictedDueToPendingPayment == true &&
            orderDetails?.placedOrder?.hasProductsAtRisk == false
        ) {
            orderDetails?.placedOrder?.orderId?.let { orderId ->
                markAtRiskJob =
                    viewModelScope.launch {
                        // The result is cast to Result<*, Throwable> so it can be tested as
                        // Success or Failure. On success, loadOrder only launches the reload and
                        // returns, so markAtRiskJob is cleared before the refreshed order arrives.
                        val result = markProductsAtRiskAsSeenUseCase.fetchOrder(orderId) as Result<*, Throwable>
                        if (result is Result.Success) {
                            loadOrder()
                            markAtRiskJob = null
                        }
                        if (result is Result.Failure) {
                            Timber.e(
                                result.error, "Error marking products at risk as seen for order $orderRef"
                            )
                        }
                    }
            }
        }
    }

    // Shows the refund sheet with the mapped request. hideRefundBottomSheet later hides it through
    // hide() without discarding the model.
    override fun showRefund(refundRequest: RefundDetails) {
        updateState { it.run {
            copy(
                requestBottomSheetUiModel = RefundRequestBottomSheetUiModel(
                    isVisible = true,
                    requestUi = refundRequestDetailsUiMapper.toUiModel(refundRequest),
                ),
            )
        } }
    }

    fun onCancelOrderConfirmed() {
        // The dialog closes first, even when no order is cached and the coroutine returns without
        // cancelling anything.
        updateState { it.run { copy(isCancelOrderDialogVisible = false) } }

        viewModelScope.launch {
            val order = orderDetails ?: return@launch
            updateState { it.run { copy(isFetchingDetails = true) } }

            (cancelOrder.refresh(orderRef, false) as kotlin.Result<*>)
                .onSuccess {
                    updateState { it.run { copy(isFetchingDetails = false) } }
                    addNotification(NotificationStatus.SUCCESS, resources.getString(R.string.order_cancelled_message))
                    trackStatusChanged(order, orderRef)
                    loadOrder()
                }
                .onFailure { error ->
                    updateState { it.run { copy(isFetchingDetails = false) } }
                    addNotification(NotificationStatus.ERROR, resources.getString(R.string.core_error_enduser))
                    Timber.e(error)
                }
        }
    }

    fun onChangeStoreDeclined() {
        // Closes the store dialog and posts ChangeStoreDeclined, leaving the screen to react to
        // it.
        updateState { it.run { copy(isChangeToDifferentStoreDialogVisible = false) } }
        postAction(OrderDetailsEvent.ChangeStoreDeclined)
    }

    override fun trackSubstitution(
        productId: String,
        index: Int,
        analyticsData: AnalyticsProductListData,
        productClickAction: DetailsSourceType,
    ) {
        // Searches each item's product and then its substitutes, in item order, and the first id
        // match wins. Only the DETAILED_BOP branch uses it, and that branch does nothing when no
        // product matches.
        val product =
            orderDetails?.items
                ?.flatMap { item -> listOf(item.product) + item.substitutes.map { it.product } }
                ?.firstOrNull { product -> product.productId == productId }
        // The two CONFIGURABLE_BOP cases differ only in hasAction, which showProductDetails
        // combines with the order's isEditable.
        when (productClickAction) {
            DetailsSourceType.CONFIGURABLE_BOP -> {
                showProductDetails(productId = productId, index = index, analyticsData = analyticsData, hasAction = true)
            }

            DetailsSourceType.CONFIGURABLE_BOP_NO_ACTION -> {
                showProductDetails(productId = productId, index = index, analyticsData = analyticsData, hasAction = false)
            }

            DetailsSourceType.DETAILED_BOP -> {
                if (product != null) {
                    orderDetailsProductCardDelegate.onProductClicked(product, index, analyticsData, null)
                }
            }
        }
    }

    fun onChangeStoreApproved() {
        updateState { it.run { copy(isChangeToDifferentStoreDialogVisible = false) } }
        // Reruns the store sync with approval set to true. This is the second step after
        // verifyOrderStore opened the change-store dialog.
        verifyOrderStore(changeStoreApproved = true)
    }

    fun onRefundRequestSubmitted(expectedRefundReviewTime: RefundDurationModel) {
        // Clears createRefundRequestOrderId first, then reloads the order and shows the formatted
        // review time.
        hideRefundRequest()
        showRefundRequestSuccess(expectedRefundReviewTime)
    }

    override fun showSubstitutionDetails(type: OrderDetailsActionType) {
        // The when covers all three action types: edit, close the screen, or repeat the order.
        when (type) {
            OrderDetailsActionType.EDIT_ORDER -> editOrder()
            OrderDetailsActionType.BACK_TO_SHOP -> closeScreenEvent()
            OrderDetailsActionType.REPEAT_ORDER -> repeatOrder()
        }
    }

    fun onRefundRequestFailed(errorMessage: String) {
        // Hides the refund request before showing the caller's message as an error notification.
        hideRefundRequest()
        showError(errorMessage)
    }

    fun showReceiptDownloadError() {
        addNotification(NotificationStatus.ERROR, resources.getString(R.string.core_error_enduser))
        // trackFavouriteToggle gets false here; the successful download in
        // onDownloadReceiptClicked passes true.
        withPageViewId { trackFavouriteToggle(it, false) }
    }

    fun onEditOrderDialogDismissed() {
        setEditOrderDialogVisible(false)
    }

    fun onEditOrderDialogConfirmed(dontShowAgain: Boolean) {
        // Stores the inverse of dontShowAgain, so ticking it (true) stops editOrder from showing
        // this dialog next time. The flow then continues at the merge-basket check, the same as
        // editOrder.
        preferences.setShouldShowEditOrderDialog(!dontShowAgain)
        setEditOrderDialogVisible(false)
        if (isEligibleForMergeCart.hasItems()) {
            setMergeBasketDialogVisible(true)
            return
        }
        editOrderInBasket()
    }

    fun setExpanded(key: Any?, isExpanded: Boolean) {
        // Goes through updateExpandedState, which leaves the state unchanged when there is no
        // orderDetailsTab.
        updateExpandedState { expansionState -> expansionState.withExpanded(key, isExpanded) }
    }

    override fun showItems(key: Any) {
        // Expanding is skipped when there are no grouped products; the click is still tracked whenever
        // analytics info exists.
        val sections = currentState.orderDetailsTab?.groupedProducts
        if (sections != null) {
            setExpanded(key, true)
        }
        val analyticsInfo = currentState.placedOrder
        if (analyticsInfo != null) {
            // The event is built inside the listener with the uuid supplied by the tracker, and it
            // captures the order id read now.
            pageViewEventReporterHelper.setEventListener { uuid -> ManageSubstitutionsClickEvent(uuid, analyticsInfo.orderId) }
        }
    }

    fun showInfoDialog() {
        // Only shows the dialog; hideInfoDialog closes it.
        updateState { it.run { copy(isInfoDialogVisible = true) } }
    }

    fun onOptionsShown() {
        // Tracks only when a page view exists; nothing else changes.
        withPageViewId { trackOptionsShown(it) }
    }

    override fun onMergeCartPrimaryAction() {
        // Primary action: merge with the existing basket. It tracks with orderRef, then calls
        // editOrderInBasket with mergeCart = true. The secondary action passes false.
        setMergeBasketDialogVisible(false)
        trackBasketEvent(orderRef)
        editOrderInBasket(mergeCart = true)
    }

    override fun onSelect() {
        // Tracks before copying. The success notification is raised from the callback given to
        // copyToClipboard, so whether and when it shows depends on that use case calling it.
        withPageViewId { trackRefundOpened(it) }
        copyToClipboardUseCase.copyToClipboard("ORDER_REF", orderRef) {
            addNotification(
                NotificationStatus.SUCCESS,
                resources.getString(R.string.order_reference_copied, orderRef),
            )
        }
    }

    fun onQrCodeBottomSheetDismissed(qrCodeUnavailable: Boolean) {
        // A missing QR code reports the error before the sheet is hidden. Either way the sheet
        // ends up hidden.
        if (qrCodeUnavailable) {
            showQrCodeUnavailableError()
        }
        updateState { it.run { copy(isQrBottomSheetVisible = false) } }
    }

    fun showRefundConfigError() {
        // Stops the refund spinner set in onRefundClicked; if orderDetailsTab is null the tab
        // stays null. The error notification is shown either way.
        updateState { it.run { copy(orderDetailsTab = orderDetailsTab?.copy(isRefundLoading = false)) } }
        addNotification(NotificationStatus.ERROR, resources.getString(R.string.core_error_enduser))
    }

    fun showError(errorMessage: String) {
        // The caller's message is shown as an error notification from a viewModelScope coroutine,
        // so it is not shown once the scope is cancelled.
        viewModelScope.launch {
            addNotification(NotificationStatus.ERROR, errorMessage)
        }
    }

    override fun onItemTapped(productId: String, retailerProductId: String, index: Int, quantity: Int) {
        // Builds an impression event for each call. trackSubstituteImpression forwards only the
        // first one equal to an event already sent since the last clear.
        withPageViewId { pageViewId ->
            trackSubstituteImpression(SubstituteImpressionEvent(pageViewId, productId, retailerProductId, index, quantity))
        }
    }

    fun onScreenResumed() {
        // A silent refresh needs three things: no visible refresh running, a successful initial
        // load, and ORDER_TRACKING_DEV on. Every other case uses onRefresh, which shows the
        // refresh indicator. Example: after a failed first load, resuming always goes through
        // onRefresh.
        if (!currentState.isRefreshingDetails && !currentState.hasInitialLoadingFail) {
            if (isFeatureEnabled(FeatureFlag.ORDER_TRACKING_DEV)) {
                refreshSilently()
                return
            }
            onRefresh()
            return
        }
        onRefresh()
    }

    fun showRefundRequestSuccess(expectedRefundReviewTime: RefundDurationModel) {
        // The reload is launched and not awaited, so the success message can appear before the
        // refreshed order.
        loadOrder()
        viewModelScope.launch {
            addNotification(
                NotificationStatus.SUCCESS,
                RefundDurationTextMapper.formatRefundDuration(expectedRefundReviewTime, resources),
            )
        }
    }

    fun onContentBlockClicked() {
        // Does nothing until the content block observer has delivered a block.
        val contentBlock = currentState.contentBlockUiModel?.contentBlock ?: return
        val pageViewId = pageViewEventReporterHelper.currentPageViewId
        val sourceEventId = pageViewId?.let { contentBlockViewModelDelegate.sourceEventId(it) }
        // The parameters always carry source = CONTENT_BLOCK. sourceEventId is added only when a
        // page view exists and the delegate returns a non-null id.
        val parameters = buildMap<String, Any> {
            put("source", PageViewEvent.Source.CONTENT_BLOCK)
            if (sourceEventId != null) {
                put("sourceEventId", sourceEventId)
            }
        }
        val deepLink = contentBlock.uri
        // A block without a uri posts nothing.
        if (deepLink != null) {
            postAction(OrderDetailsEvent.LaunchDeeplink(deepLink, parameters))
        }
    }

    // Override from SelectionCallback; subscribeToProductUpdates registers this view model with
    // that callback. It applies updateProducts to the order-again products. When orderAgainTab is
    // null, copy leaves it null and the transform result is discarded.
    override fun observeChanges(updateProducts: (List<ProductItem>) -> List<ProductItem>) {
        updateState { it.run {
            val products = orderAgainTab?.products ?: emptyList()
            copy(orderAgainTab = orderAgainTab?.copy(products = updateProducts(products)))
        } }
    }

    fun confirmSubstitute(productId: String) {
        // Selects by product id instead of the isSelected flags, and never opts out. An id that is
        // not among the proposals gives a null selection, which performOrderUpdate rejects with
        // the select-substitute message. isFromConfigurableBop = true sends analytics through
        // trackBopSubstituteSelected.
        viewModelScope.launch {
            val productAtRisk = state.value.selectSubstitutesUiModel ?: return@launch
            val selectedProduct =
                productAtRisk.proposedSubstitutes?.firstOrNull { option -> option.product.productId == productId }?.product
            val orderId = orderDetails?.placedOrder?.orderId
            performOrderUpdate(false, selectedProduct, orderId, productAtRisk, isFromConfigurableBop = true)
        }
    }

    fun onTrackOrderClicked() {
        // The click is tracked even though no tracking page is opened.
        withPageViewId { trackTrackOrderClicked(it) }
        // No built order model holds a tracking URL (the delivery DTOs give only the tracking
        // type), so there is none to open.
        val trackingUrl: String? = null
        if (trackingUrl != null) {
            postAction(OrderDetailsEvent.OpenTracking(trackingUrl))
        }
    }

    fun onUnavailableItemsDialogDismissed() {
        // Closes the dialog without adding anything. trackDownloadStarted is called only when a
        // page view id exists.
        updateState { it.run { copy(isUnableAddItemsToBasketDialogVisible = false) } }
        val pageViewId = pageViewEventReporterHelper.currentPageViewId
        if (pageViewId != null) {
            trackDownloadStarted(pageViewId)
        }
    }

    fun onAddAvailableItemsClicked() {
        // Adds the items anyway and passes unavailableItemsAlertDisplayed = true to addToBasket.
        updateState { it.run { copy(isUnableAddItemsToBasketDialogVisible = false) } }
        addAllItemsToBasket(unavailableItemsAlertDisplayed = true)
    }

    override fun setVisible(key: Any?, isExpanded: Boolean) {
        // Same pattern as onSummaryExpandChanged: the expansion is written first, then
        // trackDeliveryDetailsOpened on expand or trackOrderViewed on collapse.
        setExpanded(key, isExpanded)
        withPageViewId { pageViewId ->
            if (isExpanded) {
                trackDeliveryDetailsOpened(pageViewId)
            } else {
                trackOrderViewed(pageViewId)
            }
        }
    }

    fun onEditNotAllowedDialogConfirmed() {
        // The confirm and dismiss handlers of the unable-to-edit dialog both just close it.
        updateState { it.run { copy(isUnableEditOrderDialogVisible = false) } }
    }

    fun onEditNotAllowedDialogDismissed() {
        updateState { it.run { copy(isUnableEditOrderDialogVisible = false) } }
    }

    // Matches the snapshot id from showMessage against this model's own proposals. The result is
    // null when there is no snapshot, no proposals or no match. As a member extension it can only
    // be called with this view model in scope.
    fun ReceiptProductUIModel.preferredSubstituteProduct(): ReceiptProductUIModel? {
        val preferredSubstituteId = preferredSubstituteId()
        return proposedSubstitutes?.firstOrNull { option -> option.product.productId == preferredSubstituteId }?.product
    }

    // Exposes the blur-state mapper to callers of this view model.
    fun composedItemMapper(): ComposedItemMapper = blurStateMapper

    fun onRefundClicked() {
        // No built refund model holds a refund URL (RefundAvailability and its DTO have none).
        val refundUrl: String? = null
        val placedOrder = currentState.placedOrder
        // The native flow needs the flag and a placed order. It sets the refund spinner and
        // fetches the config with the order id and the delivery slot's start-time alias, which is
        // null when there is no slot. Success stores createRefundRequestOrderId, which
        // hideRefundRequest clears later. Failure goes to showRefundConfigError. Either way the
        // URL fallback below is skipped.
        if (isFeatureEnabled(FeatureFlag.SELF_SERVICE_REFUNDS_NATIVE) && placedOrder != null) {
            updateState { it.run { copy(orderDetailsTab = orderDetailsTab?.copy(isRefundLoading = true)) } }
            viewModelScope.launch {
                val result = getRefundRequestConfig.fetchRefund(placedOrder.orderId, placedOrder.deliverySlot?.timeWindow?.startTimeAlias) as Result<*, Throwable>
                if (result is Result.Success) {
                    updateState { it.run {
                        copy(
                            orderDetailsTab = orderDetailsTab?.copy(isRefundLoading = false),
                            createRefundRequestOrderId = placedOrder.orderId,
                        )
                    } }
                }
                if (result is Result.Failure) {
                    showRefundConfigError()
                }
            }
            return
        }
        if (refundUrl != null) {
            postAction(OrderDetailsEvent.NavigateToRefunds(refundUrl))
        }
    }

    override fun onSheetConfirmed(productAtRiskUiModel: ReceiptProductUIModel?) {
        // Requires a placed order. Without one, the early return also skips clearing the
        // impressions.
        val analyticsInfo = currentState.placedOrder ?: return
        pageViewEventReporterHelper.setEventListener { uuid ->
            ChoosePreferredSubstituteOverlayClosedEvent(
                uuid,
                analyticsInfo.orderId,
                productAtRiskUiModel?.productId,
                productAtRiskUiModel?.retailerProductId,
            )
        }
        substituteImpressionEvents.clear()
    }

    override fun onMergeCartSecondaryAction() {
        // Secondary action: replace the basket. It tracks, then calls editOrderInBasket with
        // mergeCart = false.
        setMergeBasketDialogVisible(false)
        trackReplaceBasketSelected(orderRef)
        editOrderInBasket(mergeCart = false)
    }

    // Returns the selected substitute id from the showMessage snapshot, not from the sheet model
    // the toggles are editing.
    fun preferredSubstituteId(): String? {
        return substitutionDetails?.selectedSubstitute?.productId
    }

    fun addAllItemsToBasket(unavailableItemsAlertDisplayed: Boolean = false): Job =
        viewModelScope.launch(dispatchers.io) {
            val items = orderDetails?.items ?: return@launch
            // The basket update is keyed by the page view id, so nothing is added before a page view.
            val pageViewId = pageViewEventReporterHelper.currentPageViewId ?: return@launch
            // The full-screen spinner is turned on only after both early returns, so a missing
            // order or page view leaves the UI untouched.
            updateState { it.run { copy(isFetchingDetails = true) } }
            val origin = AnalyticsProductListBase.Sectioned(ScreenName.ORDER_DETAILS, ScreenSection.OTHER)
            val result = addAllItemsToTheBasket.addToBasket(
                items,
                unavailableItemsAlertDisplayed,
                pageViewId,
                origin,
            )
            // Both outcomes stop the spinner. Success navigates to the basket; failure shows the
            // generic error.
            if (result is Result.Success) {
                updateState { it.run { copy(isFetchingDetails = false) } }
                postAction(OrderDetailsEvent.NavigateToBasket())
            }
            if (result is Result.Failure) {
                updateState { it.run { copy(isFetchingDetails = false) } }
                addNotification(NotificationStatus.ERROR, resources.getString(R.string.core_error_enduser))
            }
        }

    fun refreshSilently() {
        // Skipped while a visible refresh or a fetch is running, and an earlier silent refresh is
        // cancelled. Unlike loadOrder, it neither runs notifyIfSubstitutionCutOff nor
        // verifyOrderStore, and it leaves the loading flags untouched.
        if (!currentState.isRefreshingDetails && !currentState.isFetchingDetails) {
            refreshJob?.cancel()
            refreshJob =
                viewModelScope.launch {
                    val result = withContext(dispatchers.io) { fetchOrderDetails() }
                    if (result is Result.Success) {
                        val order = result.data
                        // Throws CancellationException when this job was cancelled during the
                        // fetch, so a superseded silent refresh writes nothing.
                        ensureActive()
                        // A visible refresh or load started meanwhile takes precedence
                        if (!currentState.isRefreshingDetails && !currentState.isFetchingDetails) {
                            orderDetails = order
                            mutableState.emit(order.placedOrder)
                            updateState { it.run { orderDetailsTabPresentationMapper.buildOrderDetailsState(this, order, orderRef) } }
                        }
                    }
                    if (result is Result.Failure) {
                        // A failed silent refresh is only logged; the state and the cached order
                        // stay as they were.
                        Timber.w(result.error, "Failed to refresh order details silently")
                    }
                }
        }
    }

    fun trackBopSubstituteSelected(
        uiModel: ReceiptProductUIModel,
        selectedSubstituteProduct: ReceiptProductUIModel?,
        substituteSelectedType: SubstituteSelection,
    ) {
        // selectedIndex is the position of the option whose id equals the selected product's id,
        // -1 when none matches, and null when there are no proposals. Example: proposals [A, B, C]
        // with B selected give 1. Unlike trackSubstituteConfirmed, -1 is sent as it is.
        val analyticsInfo = currentState.placedOrder ?: return
        val preferredSubstitute = uiModel.preferredSubstituteProduct()
        val selectedIndex = uiModel.proposedSubstitutes?.indexOfFirst { option ->
            option.product.productId == selectedSubstituteProduct?.productId
        }
        pageViewEventReporterHelper.setEventListener { uuid ->
            BopSelectSubstitutesButtonClickedEvent(
                uuid,
                analyticsInfo.orderId,
                uiModel.productId,
                uiModel.retailerProductId,
                uiModel.name,
                uiModel.quantity,
                selectedSubstituteProduct?.productId,
                selectedSubstituteProduct?.retailerProductId,
                selectedSubstituteProduct?.quantity,
                selectedSubstituteProduct?.name,
                selectedIndex,
                preferredSubstitute?.retailerProductId,
                preferredSubstitute?.name,
                preferredSubstitute?.quantity,
                substituteSelectedType,
            )
        }
    }

    fun notifyIfSubstitutionCutOff(order: OrderDetails2) {
        // Both checks read the cached previous order, so on the first load (nothing cached)
        // isNoLongerEditable and hasPreferredSubstitutes are false and no toast appears. The
        // message goes to notificationObservable directly, not to the bottom-sheet handler.
        val isNoLongerEditable = !order.placedOrder.isEditable && orderDetails?.placedOrder?.isEditable == true
        val isEnabled = isFeatureEnabled(FeatureFlag.CUSTOMER_SELECTED_SUBSTITUTIONS)
        val hasPreferredSubstitutes = orderDetails?.receiptGroupedProducts?.any { it.preferredSubstitute != null } == true
        if (isEnabled && hasPreferredSubstitutes && isNoLongerEditable) {
            notificationObservable.addNotification(
                NotificationStatus.INFO,
                resources.getString(R.string.substitutions_cut_off_message),
            )
            trackCutOffToastDisplayed()
        }
    }

    fun trackSubstituteChosen(productId: String, retailerProductId: String, productName: String, isSubstitute: Boolean) {
        // Registers nothing until a placed order with an id is in state.
        val orderId = currentState.placedOrder?.orderId ?: return
        pageViewEventReporterHelper.setEventListener { uuid ->
            BopSubstituteOverlayDisplayedEvent(uuid, orderId, productId, productName, isSubstitute, retailerProductId)
        }
    }

    override fun onCancel() {
        // Only opens the confirmation dialog; onCancelOrderConfirmed does the cancelling.
        updateState { it.run { copy(isCancelOrderDialogVisible = true) } }
    }

    suspend fun performOrderUpdate(
        isOptOut: Boolean,
        selectedSubstituteProduct: ReceiptProductUIModel?,
        orderId: String?,
        originalProduct: ReceiptProductUIModel,
        isFromConfigurableBop: Boolean,
    ) {
        // Suspends on the caller's coroutine. While the substitutes sheet is visible, messages go
        // to bottomSheetNotificationObservable. Otherwise they go to this, which class delegation
        // forwards to notificationObservable.
        val notificationHandler: NotificationHandler =
            if (state.value.isSelectSubstitutesBottomSheetVisible) bottomSheetNotificationObservable else this
        // Unless opting out, a selected substitute with a non-blank id is required. Otherwise only
        // an info message is shown: nothing is tracked or sent.
        if (!isOptOut) {
            val substituteId = selectedSubstituteProduct?.productId
            if (substituteId.isNullOrBlank()) {
                notificationHandler.addNotification(
                    NotificationStatus.INFO,
                    resources.getString(R.string.select_substitute_message),
                )
                return
            }
        }
        // The selection type is worked out and tracked before the network call, so the analytics
        // event is sent even when the update fails.
        val substituteSelection = substituteSelection(originalProduct, selectedSubstituteProduct, isOptOut)
        if (isFromConfigurableBop) {
            trackBopSubstituteSelected(originalProduct, selectedSubstituteProduct, substituteSelection)
        } else {
            trackSubstituteConfirmed(originalProduct, selectedSubstituteProduct, substituteSelection)
        }
        // A null orderId is passed as an empty string, and the substitute id is null when opting
        // out with nothing selected. The result is cast so it can be tested as Success or Failure.
        val result = updatePreferredSubstitute.updateOrder(
            orderId ?: "",
            originalProduct.productId,
            isOptOut,
            selectedSubstituteProduct?.productId,
        ) as Result<*, Throwable>
        if (result is Result.Success) {
            // Success hides the sheet, drops its model and reloads. substitutionDetails keeps the
            // old snapshot until the next showMessage.
            updateState { it.run { copy(isSelectSubstitutesBottomSheetVisible = false, selectSubstitutesUiModel = null) } }
            loadOrder()
        }
        if (result is Result.Failure) {
            // The failure message goes through the delegated addNotification, not the handler
            // chosen above.
            trackTechnicalIssueToastDisplayed()
            addNotification(NotificationStatus.ERROR, resources.getString(R.string.substitute_update_error))
        }
    }

    fun trackManageSubstitutionsCardImpression(manageSubstitutionsCardImpressionEvent: ManageSubstitutionsCardImpressionEvent) {
        // Sends each distinct impression once for the lifetime of this view model, because this
        // set is never cleared.
        if (manageSubstitutionsImpressionEvents.add(manageSubstitutionsCardImpressionEvent)) {
            pageViewEventReporterHelper.setEventListener { manageSubstitutionsCardImpressionEvent }
        }
    }

    fun trackSubstituteOverlayDisplayed(uiModel: ReceiptProductUIModel) {
        val analyticsInfo = currentState.placedOrder ?: return
        // Reads the product's own preferredSubstitute. showMessage calls this right after taking
        // its snapshot from the same product, so the value equals substitutionDetails at that
        // moment.
        val preferredSubstitute = uiModel.proposedSubstitutes?.firstOrNull { option ->
            option.product.productId == uiModel.preferredSubstitute?.selectedSubstitute?.productId
        }?.product
        pageViewEventReporterHelper.setEventListener { uuid ->
            ChoosePreferredSubstituteClickedEvent(
                uuid,
                analyticsInfo.orderId,
                uiModel.productId,
                uiModel.name,
                uiModel.retailerProductId,
                uiModel.quantity,
                preferredSubstitute?.productId,
                preferredSubstitute?.retailerProductId,
                preferredSubstitute?.quantity,
            )
        }
    }

    override fun refreshOrderDetails() {
        // Unlike onRefresh, it shows the full-screen fetching state; loadOrder clears the flag on
        // both outcomes.
        updateState { it.run { copy(isFetchingDetails = true) } }
        loadOrder()
    }

    fun substituteSelection(
        uiModel: ReceiptProductUIModel,
        selectedProduct: ReceiptProductUIModel?,
        isOptOut: Boolean,
    ): SubstituteSelection {
        // Opting out always gives NO_SUB. Otherwise the snapshot id is compared with the
        // selection. Example: snapshot B with B selected gives NO_CHANGE, and snapshot B with C
        // selected gives CHANGED_SUB. performOrderUpdate guarantees a non-null selection when not
        // opting out.
        if (isOptOut) {
            return SubstituteSelection.NO_SUB
        }
        if (preferredSubstituteId() == selectedProduct?.productId) {
            return SubstituteSelection.NO_CHANGE
        }
        return SubstituteSelection.CHANGED_SUB
    }

    fun trackSubstituteConfirmed(
        uiModel: ReceiptProductUIModel,
        selectedSubstituteProduct: ReceiptProductUIModel?,
        substituteSelectedType: SubstituteSelection,
    ) {
        val analyticsInfo = currentState.placedOrder ?: return
        val preferredSubstitute = uiModel.preferredSubstituteProduct()
        // Uses the isSelected flags, unlike trackBopSubstituteSelected; takeIf turns -1 (nothing
        // selected) into null.
        val selectedIndex = uiModel.proposedSubstitutes
            ?.indexOfFirst { option -> option.isSelected == true }
            ?.takeIf { it >= 0 }
        pageViewEventReporterHelper.setEventListener { uuid ->
            ConfirmSubstitutesButtonClickedEvent(
                uuid,
                analyticsInfo.orderId,
                uiModel.productId,
                uiModel.retailerProductId,
                uiModel.name,
                uiModel.quantity,
                substituteSelectedType,
                selectedSubstituteProduct?.productId,
                selectedSubstituteProduct?.retailerProductId,
                selectedSubstituteProduct?.quantity,
                selectedSubstituteProduct?.name,
                selectedIndex,
                preferredSubstitute?.retailerProductId,
                preferredSubstitute?.name,
                preferredSubstitute?.quantity,
            )
        }
    }

    fun onHelpClicked() {
        // The page view id may be null here and is passed on as it is.
        postAction(OrderDetailsEvent.OpenHelp(pageViewEventReporterHelper.currentPageViewId))
    }

    fun hideRefundRequest() {
        // Clearing the id ends the create-refund-request flow that onRefundClicked started.
        updateState { it.run { copy(createRefundRequestOrderId = null) } }
    }

    fun trackPageView(): UUID? {
        // Starts a page view for the selected tab with pageSource, chained to the previous page
        // view id. A null id skips both the reset and the attribute tracking.
        val pageViewId = startPageView(
            orderDetailsPageIdMapper.toPageId(state.value.selectedTab),
            pageSource,
            pageViewEventReporterHelper.currentPageViewId,
        )
        if (pageViewId != null) {
            resetPageView(pageViewId)
            viewModelScope.launch {
                // take(1) receives the replayed or the next PlacedOrder. A null value is dropped
                // by mapNotNull and the collector still finishes, so attributes are tracked at
                // most once per page view. If nothing has been emitted yet, it waits for the first
                // load.
                mutableState
                    .take(1)
                    .mapNotNull { placedOrder -> placedOrder?.let { placedOrderAttributesMapper.buildAnalyticsProperties(it) } }
                    .collect { attributes -> trackItemsSelected(pageViewId, attributes) }
            }
        }
        return pageViewId
    }

    override fun onRefresh() {
        Timber.d("order detail: on refresh")
        // This sets isRefreshingDetails to true. loadOrder resets it to false on both
        // success and failure.
        updateState { it.run { copy(isRefreshingDetails = true) } }
        loadOrder()
    }

    fun onInfoClicked() {
        withPageViewId { trackInfoClicked(it) }
    }

    override fun onMergeCartDismissed() {
        trackMergeBasketDialogDismissed(orderRef)
        setMergeBasketDialogVisible(false)
    }

    fun onManageSubstitutionsCardShown() {
        // The event carries nullable order id and editability from state. Repeated shows with the
        // same values are deduplicated by trackManageSubstitutionsCardImpression.
        withPageViewId { pageViewId ->
            trackManageSubstitutionsCardImpression(
                ManageSubstitutionsCardImpressionEvent(
                    pageViewId,
                    state.value.placedOrder?.orderId,
                    state.value.placedOrder?.isEditable,
                ),
            )
        }
    }

    fun hideRefundBottomSheet() {
        // Safe when no refund sheet model exists; the model is kept but hidden.
        updateState { it.run { copy(requestBottomSheetUiModel = requestBottomSheetUiModel?.hide()) } }
    }

    fun trackSubstituteImpression(substituteImpressionEvent: SubstituteImpressionEvent) {
        // Forwards only the first equal event since the last clear; the set is cleared on done, on
        // sheet confirm and on page view reset.
        if (substituteImpressionEvents.add(substituteImpressionEvent)) {
            pageViewEventReporterHelper.setEventListener { substituteImpressionEvent }
        }
    }

    override fun onOptOutToggled(isOptedOut: Boolean) {
        // Opting out sets preferredSubstitute to OPT_OUT and every isSelected to null. Opting back
        // in clears preferredSubstitute and sets every flag to false, so nothing is selected until
        // one is chosen. Only the sheet model changes, not the snapshot. onDoneClicked reads
        // OPT_OUT to decide isOptedOut.
        updateState { it.run {
            val productAtRisk = selectSubstitutesUiModel
            copy(
                selectSubstitutesUiModel = productAtRisk?.copy(
                    preferredSubstitute = if (isOptedOut) PreferredSubstitute(OptOutStatus.OPT_OUT) else null,
                    proposedSubstitutes = productAtRisk.proposedSubstitutes?.map { option ->
                        option.copy(isSelected = if (isOptedOut) null else false)
                    },
                ),
            )
        } }
    }

    fun hideSelectSubstituteBottomSheet() {
        // Hides the sheet but keeps selectSubstitutesUiModel, unlike a successful
        // performOrderUpdate.
        updateState { it.run { copy(isSelectSubstitutesBottomSheetVisible = false) } }
    }

    fun trackCutOffToastDisplayed() {
        // Both toast trackers need a placed order in state and otherwise register nothing.
        val analyticsInfo = currentState.placedOrder ?: return
        pageViewEventReporterHelper.setEventListener { uuid -> SubstitutionsCutOffToastDisplayedEvent(uuid, analyticsInfo.orderId) }
    }

    fun hideInfoDialog() {
        updateState { it.run { copy(isInfoDialogVisible = false) } }
    }

    fun trackTechnicalIssueToastDisplayed() {
        val analyticsInfo = currentState.placedOrder ?: return
        pageViewEventReporterHelper.setEventListener { uuid ->
            SubstitutionsTechnicalIssueToastDisplayedEvent(uuid, analyticsInfo.orderId)
        }
    }

    fun onSupportClicked() {
        // Tracks only when a page view exists.
        withPageViewId { trackSupportClicked(it) }
    }

    suspend fun fetchOrderDetails(): Result<OrderDetails2, Throwable> {
        // isExternal picks the loader. Both loaders get orderRef and the USE_BY_DATE flag, and the
        // internal result is cast to the same Result type.
        if (isExternal) {
            return getExternalOrderDetails.loadOrderDetails(orderRef, isUseByDateEnabled())
        }
        return getOrderDetails.load(orderRef, isUseByDateEnabled()) as Result<OrderDetails2, Throwable>
    }

    fun editOrderInBasket(mergeCart: Boolean = false) {
        // The compatibility check runs on the caller's thread before the spinner appears. An
        // incompatible basket only opens the unable-to-edit dialog.
        if (!isEligibleToEditOrder.isBasketCompatible(orderRef)) {
            updateState { it.run { copy(isUnableEditOrderDialogVisible = true) } }
            return
        }
        updateState { it.run { copy(isFetchingDetails = true) } }
        viewModelScope.launch(dispatchers.io) {
            // Click-and-collect is read from the current state before the request and is passed
            // along on every OpenBasket.
            val isClickAndCollect = currentState.placedOrder?.deliverySlot?.deliveryMethod == DeliveryMethod.CUSTOMER_COLLECTION
            // The last page view id is sent with the edit request.
            val result = startOrderEdit.send(orderRef, mergeCart, pageViewEventReporterHelper.lastPageViewId) as Result<*, Throwable>
            if (result is Result.Success) {
                // The basket snapshot is read after the edit succeeds, so its
                // checkoutCorrelationId is used both for tracking and for the event. result.data
                // uses as?, so a payload that is not an EditOrderResult is passed on as null.
                val basket = currentBasket()
                trackItemAction(orderRef, basket?.checkoutCorrelationId)
                postAction(OrderDetailsEvent.OpenBasket(result.data as? EditOrderResult, basket?.checkoutCorrelationId, isClickAndCollect))
            }
            if (result is Result.Failure) {
                val error = result.error
                // When merging, an ItemsUnavailableException (the merge-cart error) still opens the basket, only without
                // the edit result or correlation id. Other errors show a message.
                if (mergeCart && error is ItemsUnavailableException) {
                    postAction(OrderDetailsEvent.OpenBasket(isClickAndCollect = isClickAndCollect))
                    return@launch
                }
                updateState { it.run { copy(isFetchingDetails = false) } }
                addNotification(NotificationStatus.ERROR, resources.getString(R.string.edit_order_error))
            }
        }
    }

    override fun onProductInfoOpened(productId: String) {
        // Toggles a single selection: the tapped option flips and every other option becomes
        // false, while null flags (opted out) stay null. Example: [A true, B false] with B tapped
        // becomes [A false, B true]; tapping B again gives [A false, B false].
        updateState { it.run {
            val productAtRisk = selectSubstitutesUiModel
            copy(
                selectSubstitutesUiModel = productAtRisk?.copy(
                    proposedSubstitutes = productAtRisk.proposedSubstitutes?.map { option ->
                        option.copy(
                            isSelected = option.isSelected?.let { isSelected ->
                                option.product.productId == productId && !isSelected
                            },
                        )
                    },
                ),
            )
        } }
    }

    // Runs block only when the tracker has a current page view id, so every analytics call that
    // goes through it is dropped before the first page view.
    fun withPageViewId(block: (UUID) -> Unit) {
        val pageViewId = pageViewEventReporterHelper.currentPageViewId
        if (pageViewId != null) {
            block(pageViewId)
        }
    }

    fun subscribeToProductUpdates(observer: LaunchUseCase) {
        // Passes viewModelScope and this view model as the SelectionCallback, so observeChanges
        // receives the updates.
        observer.launch(viewModelScope, this)
    }

    fun onShowQrCodeClicked() {
        // Tracks first. A non-empty collectionCode opens the QR sheet; a null or empty one goes to
        // the error path.
        withPageViewId { trackReviewOpened(it) }
        val qrCode = orderDetails?.placedOrder?.collectionCode
        if (!qrCode.isNullOrEmpty()) {
            updateState { it.run { copy(isQrBottomSheetVisible = true) } }
            return
        }
        showQrCodeUnavailableError()
    }

    fun onDownloadReceiptClicked() {
        // Does nothing until an order has been loaded.
        if (orderDetails != null) {
            viewModelScope.launch {
                (getOrderReceipt.fetchOrderDetails(orderRef) as Result<String, Throwable>)
                    .onSuccess { receiptUrl ->
                        if (receiptUrl.isNotEmpty()) {
                            postAction(OrderDetailsEvent.DownloadReceiptSuccess(receiptUrl))
                            withPageViewId { trackFavouriteToggle(it, true) }
                        } else {
                            showReceiptDownloadError()
                        }
                    }
                    .onFailure { error ->
                        showReceiptDownloadError()
                        Timber.e(error, "Error when downloading Receipt PDF")
                    }
            }
        }
    }

    fun setEditOrderDialogVisible(isVisible: Boolean) {
        // Changes only the visibility on the existing dialog model.
        updateState { it.run { copy(editOrderDialogUiModel = editOrderDialogUiModel.copy(isVisible = isVisible)) } }
    }

    fun setMergeBasketDialogVisible(isVisible: Boolean) {
        // If mergeCartBottomSheet is null it stays null, but showing it still calls
        // trackMergeBasketDialogShown.
        updateState { it.run { copy(mergeCartBottomSheet = mergeCartBottomSheet?.copy(isVisible = isVisible)) } }
        if (isVisible) {
            trackMergeBasketDialogShown(orderRef)
        }
    }

    fun updateExpandedState(changes: (ExpansionState) -> ExpansionState) {
        updateState { it.run {
            // Without an orderDetailsTab the current state is returned unchanged, so the changes
            // lambda is never called.
            val details = orderDetailsTab ?: return@updateState this
            copy(orderDetailsTab = details.copy(expansionState = changes(details.expansionState)))
        } }
    }

    fun verifyOrderStore(changeStoreApproved: Boolean = false) {
        // Needs a cached order; its editability and retailer region id are passed to the sync.
        val order = orderDetails ?: return
        viewModelScope.launch {
            val result =
                try {
                    verifyOrder.syncStoreSelection(order.placedOrder.isEditable, order.retailerRegionId, changeStoreApproved)
                    kotlin.Result.success(Unit)
                } catch (e: CancellationException) {
                    throw e
                } catch (e: Throwable) {
                    kotlin.Result.failure(e)
                }
            val error = result.exceptionOrNull()
            if (error != null) {
                // OrderDetailsException asks the user. Approving reruns the check with
                // changeStoreApproved = true via onChangeStoreApproved.
                if (error is OrderDetailsException) {
                    updateState { it.run { copy(isChangeToDifferentStoreDialogVisible = true) } }
                } else {
                    // Any other error shows the generic message, and no retry is offered.
                    addNotification(NotificationStatus.ERROR, resources.getString(R.string.core_error_enduser))
                }
            }
        }
    }

    // Runs each time a new page view starts. It marks the content block viewed for that id and
    // lets substitute impressions be reported again.
    private fun resetPageView(pageViewId: UUID) {
        contentBlockViewModelDelegate.markViewed(pageViewId)
        substituteImpressionEvents.clear()
    }

    // Only expands or collapses the keyed section; nothing is tracked.
    override fun setRefreshing(item: Any?, enabled: Boolean) = setExpanded(item, enabled)

    override fun setLoading(status: Any?, show: Boolean) {
        // The expansion is written first, then trackHelpOpened when show is true or
        // trackSupportOpened when it is false, only when a page view exists.
        setExpanded(status, show)
        withPageViewId { pageViewId ->
            if (show) {
                trackHelpOpened(pageViewId)
            } else {
                trackSupportOpened(pageViewId)
            }
        }
    }

    // Both go through onSummaryExpandChanged with a null key: hideSheet with true, onDismiss with
    // false.
    override fun hideSheet() = onSummaryExpandChanged(null, true)

    override fun onDismiss() = onSummaryExpandChanged(null, false)

    override fun showLoading() {
        // Used by the interface callers: showLoading turns on the full-screen fetching state, and
        // showError replaces it with the initial-failure state.
        updateState { it.run { copy(isFetchingDetails = true) } }
    }

    override fun showError() {
        updateState { it.run { copy(isFetchingDetails = false, hasInitialLoadingFail = true) } }
    }

    // Interface entry points that forward to the methods above.
    override fun onDone() = onDoneClicked()

    override fun onResume() = onScreenResumed()

    override fun onStart() {
        // Starts the page view and discards the returned id.
        trackPageView()
    }

    override fun onClose() = closeScreenEvent()

    override fun onNavigateBack() = closeScreenEvent()

    override fun onBackPressed() = closeScreenEvent()

    override fun onSubmit() = editOrder()

    override fun onSubstitutionSelected() = onDoneClicked()

}
