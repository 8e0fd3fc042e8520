/*
 * Turns basket screen actions into analytics events and holds one page-event receiver per event
 * kind. Each receiver is built by PageEventUtilFactory and added to a shared list while the
 * properties initialise. Most track methods attach a builder lambda to their receiver, and that
 * lambda turns the UUID it is given into a concrete event through a private create method, using
 * arguments captured at call time. Flagged receivers get a fixed builder at construction and are
 * only switched on through the enable methods. setUuid pushes one page-view UUID to every
 * receiver, while trackViewBasket and trackBeginCheckout skip the receivers and hand their event
 * straight to EventIdProvider.
 */
package com.renmero.mobile.android.feature.basket.ui.viewmodel

import com.renmero.mobile.android.core.analytics.AnalyticsEvent
import com.renmero.mobile.android.core.analytics.EventIdProvider
import com.renmero.mobile.android.core.analytics.PageId
import com.renmero.mobile.android.core.analytics.events.AllProductsEventFactory
import com.renmero.mobile.android.core.analytics.events.CardEventFactory
import com.renmero.mobile.android.core.analytics.events.EventBatch
import com.renmero.mobile.android.core.analytics.events.PageEvent
import com.renmero.mobile.android.core.analytics.events.SummaryCollapsedEvent
import com.renmero.mobile.android.core.analytics.events.SummaryExpandedEvent
import com.renmero.mobile.android.core.analytics.pageeventutil.PageEventUtilFactory
import com.renmero.mobile.android.core.analytics.pageeventutil.UuidReceiver
import com.renmero.mobile.android.core.common.domain.model.ProductItem
import com.renmero.mobile.android.core.common.domain.model.analytics.AnalyticsProductItem
import com.renmero.mobile.android.core.featureflags.FeatureFlag
import com.renmero.mobile.android.core.featureflags.domain.usecase.isfeatureenabled.IsFeatureEnabledUseCase
import com.renmero.mobile.android.feature.basket.analytics.event.AllProductsCheckboxClickedEvent
import com.renmero.mobile.android.feature.basket.analytics.event.BasketChangeViewTypeEvent
import com.renmero.mobile.android.feature.basket.analytics.event.BookSlotEvent
import com.renmero.mobile.android.feature.basket.analytics.event.CancelOrderModalDisplayedEvent
import com.renmero.mobile.android.feature.basket.analytics.event.CheckoutEvent
import com.renmero.mobile.android.feature.basket.analytics.event.ClickEvent
import com.renmero.mobile.android.feature.basket.analytics.event.DiscardEditButtonClickedEvent
import com.renmero.mobile.android.feature.basket.analytics.event.EditOrderOptionsExpandedEvent
import com.renmero.mobile.android.feature.basket.analytics.event.EditPageChangeSlotButtonClickEvent
import com.renmero.mobile.android.feature.basket.analytics.event.EmptyBasketEvent
import com.renmero.mobile.android.feature.basket.analytics.event.FopFromGridViewClickEvent
import com.renmero.mobile.android.feature.basket.analytics.event.FreeDeliveryEventFactory
import com.renmero.mobile.android.feature.basket.analytics.event.ProductCheckboxClickedEvent
import com.renmero.mobile.android.feature.basket.analytics.event.PullToRefreshEvent
import com.renmero.mobile.android.feature.basket.analytics.event.RemoveItemsClickedEvent
import com.renmero.mobile.android.feature.basket.analytics.event.SmallOrderChargeInformationClickedEvent
import com.renmero.mobile.android.feature.basket.analytics.event.TrySmartShopButtonClickedEvent
import com.renmero.mobile.android.feature.basket.analytics.event.TrySmartShopButtonImpressionEvent
import com.renmero.mobile.android.feature.basket.analytics.event.ViewBasketEvent
import com.renmero.mobile.android.feature.basket.ui.compose.components.ProgressState
import com.renmero.mobile.android.feature.basket.ui.mapper.CheckStateMapper
import com.renmero.mobile.android.feature.basket.ui.model.BasketAddModel
import com.renmero.mobile.android.feature.basket.ui.model.BasketProductModel
import com.renmero.mobile.android.feature.basket.ui.model.DeliveryMode
import com.renmero.mobile.android.feature.basket.ui.model.SelectedQuantities
import com.renmero.mobile.android.feature.basket.ui.model.SlotModel
import com.renmero.mobile.android.lib.basket.analytics.BasketAnalyticsEvents
import com.renmero.mobile.android.lib.basket.analytics.event.BasketListEvent
import com.renmero.mobile.android.lib.basket.analytics.event.BeginCheckoutEvent
import com.renmero.mobile.android.lib.basket.analytics.event.FailedPaymentsWarningAlertClickedEvent
import com.renmero.mobile.android.lib.basket.analytics.event.FailedPaymentsWarningDisplayedEvent
import com.renmero.mobile.android.lib.basket.analytics.event.MinSpendNotReachedNotificationDisplayedEvent
import com.renmero.mobile.android.lib.basket.analytics.model.BasketOrderAnalyticsData
import com.renmero.mobile.android.lib.basket.ui.model.BasketProductUiModel
import com.renmero.mobile.android.lib.order.analytics.ItemWindowAnalytics
import com.renmero.mobile.android.lib.product.domain.analytics.ProductAnalyticsMapper
import org.joda.money.Money
import dagger.hilt.android.scopes.ViewModelScoped
import java.util.UUID
import javax.inject.Inject

/**
 * Hilt keeps one instance per ViewModel scope, so every caller inside that ViewModel shares these
 * receivers and the UUID they are given.
 */
@ViewModelScoped
class BasketAnalyticsTracker @Inject constructor(
    private val eventIdProvider: EventIdProvider,
    private val productAnalyticsMapper: ProductAnalyticsMapper,
    private val itemWindowAnalytics: ItemWindowAnalytics,
    private val isFeatureEnabledUseCase: IsFeatureEnabledUseCase,
    private val checkStateMapper: CheckStateMapper,
    pageEventUtilFactory: PageEventUtilFactory
) : BasketAnalytics {

    /**
     * Only register adds to this list, and only during construction; setUuid walks it in insertion
     * order, which is the property declaration order below.
     */
    private val uuidReceivers: MutableList<UuidReceiver> = mutableListOf()

    /**
     * Returns the receiver unchanged, so each property can be created and registered in one
     * expression. A receiver created without going through register would never get a UUID from
     * setUuid.
     */
    private fun <T : UuidReceiver> register(receiver: T): T {
        uuidReceivers.add(receiver)
        return receiver
    }

    /**
     * Function page events: a track method supplies the builder later through attachFactory, so
     * the event content comes from that call's arguments.
     */
    private val failedPaymentsWarningDisplayed =
        register(pageEventUtilFactory.createUuidFunctionPageEvent())
    private val basketChangeViewType =
        register(pageEventUtilFactory.createUuidFunctionPageEvent())
    private val emptyBasket =
        register(
            pageEventUtilFactory.createUuidFunctionPageEvent()
        )
    private val discardEditButtonClicked =
        register(pageEventUtilFactory.createUuidFunctionPageEvent())
    private val cancelOrderModalDisplayed =
        register(pageEventUtilFactory.createUuidFunctionPageEvent())
    private val minSpendNotReachedNotificationDisplayed =
        register(pageEventUtilFactory.createUuidFunctionPageEvent())
    private val itemWindowPageEvent =
        register(pageEventUtilFactory.createUuidFunctionPageEvent())
    private val smallOrderChargeInfoClicked =
        register(pageEventUtilFactory.createUuidFunctionPageEvent())
    /**
     * Flagged page events: the builder is fixed here and receives an untyped argument that it
     * casts to UUID; the matching enable method switches the event on and carries no other data.
     */
    private val failedPaymentsWarningAlertClicked =
        register(pageEventUtilFactory.createFlaggedPageEvent {
            FailedPaymentsWarningAlertClickedEvent(it as UUID)
        })
    private val summaryExpanded =
        register(
            pageEventUtilFactory.createFlaggedPageEvent { SummaryExpandedEvent(it as UUID) }
        )
    private val summaryCollapsed =
        register(
            pageEventUtilFactory.createFlaggedPageEvent { SummaryCollapsedEvent(it as UUID) }
        )
    private val trySmartShopButtonClicked =
        register(
            pageEventUtilFactory.createFlaggedPageEvent {
                TrySmartShopButtonClickedEvent(
                    it as UUID
                )
            }
        )
    private val bookSlotCheckout =
        register(
            pageEventUtilFactory.createUuidFunctionPageEvent()
        )
    private val bookSlot =
        register(
            pageEventUtilFactory.createUuidFunctionPageEvent()
        )
    private val checkoutEvent =
        register(
            pageEventUtilFactory.createUuidFunctionPageEvent()
        )
    private val checkoutBookSlot =
        register(
            pageEventUtilFactory.createUuidFunctionPageEvent()
        )
    private val freeDeliveryThreshold =
        register(pageEventUtilFactory.createUuidFunctionPageEvent())
    private val click =
        register(
            pageEventUtilFactory.createUuidFunctionPageEvent()
        )
    private val editOrderOptionsExpanded =
        register(pageEventUtilFactory.createUuidFunctionPageEvent())
    private val editPageChangeSlotClick =
        register(pageEventUtilFactory.createUuidFunctionPageEvent())
    private val fopFromGridViewClick =
        register(pageEventUtilFactory.createUuidFunctionPageEvent())
    private val trySmartShopButtonImpression =
        register(pageEventUtilFactory.createFlaggedPageEvent {
            TrySmartShopButtonImpressionEvent(
                it as UUID
            )
        })
    private val smartShopCardImpression =
        register(pageEventUtilFactory.createUuidFunctionPageEvent())
    private val allProductsCheckboxClicked =
        register(pageEventUtilFactory.createUuidFunctionPageEvent())
    private val productCheckboxClicked =
        register(pageEventUtilFactory.createUuidFunctionPageEvent())
    private val removeItemsClicked =
        register(pageEventUtilFactory.createUuidFunctionPageEvent())
    private val eventBatch =
        register(pageEventUtilFactory.createUuidFunctionPageEvent())
    private val pullToRefresh =
        register(pageEventUtilFactory.createUuidFunctionPageEvent())

    /**
     * Passes the same uuid to every registered holder, in declaration order.
     */
    // The split basket's analytics (BasketAnalytics), told through the basket's events above.
    override fun setPageViewId(pageViewId: UUID) = setUuid(pageViewId)
    /**
     * Passes the UI model through as the view type of a BasketChangeViewTypeEvent.
     */
    override fun trackBasketViewType(viewType: BasketProductUiModel) = trackBasketChangeViewType(viewType)
    /**
     * A null orderId becomes the empty string through orEmpty, and no checkout correlation id is
     * sent. The call still returns early inside trackViewBasket when GA4_VIEW_BASKET is off.
     */
    override fun trackCheckoutGroupLoaded(products: List<ProductItem>, value: Money, groupName: String, orderId: String?) =
        trackViewBasket(products, value, orderId.orEmpty(), null)
    /**
     * groupType is the action id for both the impression and the free-delivery threshold event; a
     * null freeDelivery yields the impression alone.
     */
    override fun trackCheckoutGroupViewed(groupType: String, position: Int?, orderId: String?, freeDelivery: ProgressState?) {
        trackImpression(groupType)
        freeDelivery?.let { trackFreeDeliveryThreshold(groupType, it) }
    }
    /**
     * Records a Click keyed by groupType and returns a new random UUID on every call, independent
     * of the UUID the click event receives through setUuid.
     */
    override fun trackCheckoutClicked(groupName: String, minimumSpendMet: Boolean, orderId: String?, itemCount: Int?, groupType: String, freeDelivery: ProgressState?): UUID {
        trackClick(groupType)
        return UUID.randomUUID()
    }
    /**
     * groupName is forwarded in the transition slot of a Checkout-type CheckoutEvent; url, default
     * mode and availability go in as null.
     */
    override fun trackCheckoutStarted(groupName: String, value: Money, productIds: List<String>, orderId: String?) =
        trackCheckout(null, null, groupName, null)
    /**
     * Remaining is minimum minus itemsPrice, so a 40.00 minimum with 32.50 in items gives 7.50.
     * Joda Money's minus throws if the two currencies differ, and gives a negative amount if the
     * items already exceed the minimum.
     */
    override fun trackMinimumSpendNotMet(minimum: Money, itemsPrice: Money) = trackMinSpendNotReached(minimum, minimum.minus(itemsPrice))
    /**
     * Each branch enables one flagged event; false does not disable the expanded event, it enables
     * the collapsed one instead.
     */
    override fun trackGroupExpanded(expanded: Boolean) = if (expanded) enableSummaryExpanded() else enableSummaryCollapsed()
    override fun trackGroupActionClicked(groupName: String, action: String) = trackClick(action)
    /**
     * The count becomes the action id as text, so 3 items become "3".
     */
    override fun trackClearBasketClicked(itemCount: Int) = trackEmptyBasket(itemCount.toString())
    /**
     * The amount string is used as the action id of the warning-displayed event.
     */
    override fun trackFailedPaymentsShown(amount: String) = trackFailedPaymentsWarningDisplayed(amount)
    override fun trackFailedPaymentsClicked() = enableFailedPaymentsWarningAlertClicked()
    /**
     * Help and split-info views both log the item window as open; neither override passes false.
     */
    override fun trackHelpClicked() = trackItemWindow(true)
    override fun trackSplitInfoViewed() = trackItemWindow(true)

    /**
     * Every receiver is registered while the properties initialise, so the list is complete before
     * any caller can reach this.
     */
    fun setUuid(uuid: UUID) {
        uuidReceivers.forEach { it.setUuid(uuid) }
    }

    /**
     * The enable methods only switch on a flagged receiver. Its builder was fixed at construction,
     * so no call-time data goes into these events.
     */
    fun enableFailedPaymentsWarningAlertClicked() {
        failedPaymentsWarningAlertClicked.enable()
    }

    fun enableSummaryExpanded() {
        summaryExpanded.enable()
    }

    fun enableSummaryCollapsed() {
        summaryCollapsed.enable()
    }

    fun enableTrySmartShopButtonClicked() {
        trySmartShopButtonClicked.enable()
    }

    fun enableTrySmartShopButtonImpression() {
        trySmartShopButtonImpression.enable()
    }

    /**
     * Inside the builder, the order id and checkout correlation id are taken from orderData, and
     * checkState is passed through as it is.
     */
    fun trackAllProductsCheckbox(
        checkState: BasketAddModel,
        orderData: BasketOrderAnalyticsData
    ) {
        allProductsCheckboxClicked.attachFactory {
            createAllProductsCheckboxClicked(
                orderData,
                checkState,
                it
            )
        }
    }

    fun trackBasketChangeViewType(
        viewType: BasketProductUiModel
    ) {
        basketChangeViewType.attachFactory {
            createBasketChangeViewType(
                viewType,
                it
            )
        }
    }

    /**
     * The GA4_BEGIN_CHECKOUT flag picks the event type. With the flag off, the order id and value
     * are dropped and only the products reach BasketListEvent. The built BeginCheckoutEvent takes
     * the order id as transaction id and no coupon; nothing calls this yet.
     */
    fun trackBeginCheckout(
        orderId: String,
        value: Money,
        products: List<ProductItem>,
        coupon: String?
    ) {
        // filterIsInstance narrows the mapper's result, so any element that isn't an
        // AnalyticsProductItem is dropped from the event's items.
        val analyticsProducts = productAnalyticsMapper.fromProductItemList(products, false, null)
            .filterIsInstance<AnalyticsProductItem>()
        val event: AnalyticsEvent =
            if (isFeatureEnabledUseCase.isEnabled(FeatureFlag.GA4_BEGIN_CHECKOUT)) {
                BeginCheckoutEvent(
                    transactionId = orderId,
                    finalPrice = value,
                    items = analyticsProducts
                )
            } else {
                BasketListEvent(
                    type = BasketListEvent.Type.BASKET,
                    products = analyticsProducts
                )
            }

        // The event is built here without a receiver UUID and handed to EventIdProvider, not to a
        // registered receiver.
        eventIdProvider.createEventId(event)
    }

    fun trackViewBasket(products: List<ProductItem>, value: Money, orderId: String, checkoutCorrelationId: String?) {
        // With GA4_VIEW_BASKET off, the method returns before building anything.
        if (!isFeatureEnabledUseCase.isEnabled(FeatureFlag.GA4_VIEW_BASKET)) {
            return
        }

        // With SELECTIVE_CHECKOUT on, only selected products count, so 3 products with 1 selected
        // give a one-item event. The return inside ifEmpty leaves trackViewBasket itself, so no
        // selection means no event. With the flag off, selection is ignored.
        val productsToTrack = if (isFeatureEnabledUseCase.isEnabled(FeatureFlag.SELECTIVE_CHECKOUT)) {
            products.filter { it.isSelected }.ifEmpty { return }
        } else {
            products
        }

        val event = ViewBasketEvent(
            basketValue = value,
            orderId = orderId,
            checkoutCorrelationId = checkoutCorrelationId,
            items = productAnalyticsMapper.fromProductItemList(productsToTrack, false, null)
                .filterIsInstance<AnalyticsProductItem>()
        )

        eventIdProvider.createEventId(event)
    }

    fun trackBookSlot(actionId: String, available: Boolean?) {
        bookSlot.attachFactory {
            createBookSlot(
                actionId = actionId,
                available = available,
                eventUuid = it
            )
        }
    }

    fun trackCheckoutBookSlot(available: Boolean?) {
        checkoutBookSlot.attachFactory {
            createCheckoutBookSlot(available, it)
        }
    }

    fun trackCancelOrderModal(actionId: String, orderData: BasketOrderAnalyticsData) {
        cancelOrderModalDisplayed.attachFactory {
            createCancelOrderModalDisplayed(
                actionId = actionId,
                orderData = orderData,
                eventUuid = it
            )
        }
    }

    /**
     * Expression body, so this method returns whatever attachFactory returns, unlike the
     * block-bodied track methods.
     */
    fun trackBookSlotCheckout(
        actionId: String,
        defaultMode: Boolean,
        transition: String?,
        deliverySlotIndex: Int?,
        href: String?,
        available: Boolean?
    ) = bookSlotCheckout.attachFactory {
        createBookSlotCheckout(
            actionId = actionId,
            defaultMode = defaultMode,
            transition = transition,
            deliverySlotIndex = deliverySlotIndex,
            href = href,
            available = available,
            eventUuid = it
        )
    }

    fun trackCheckout(
        checkOutUrl: String?,
        defaultMode: Boolean?,
        transition: String?,
        available: Boolean?
    ) {
        checkoutEvent.attachFactory {
            createCheckoutEvent(
                defaultMode = defaultMode,
                transition = transition,
                checkOutUrl = checkOutUrl,
                available = available,
                eventUuid = it
            )
        }
    }

    fun trackClick(actionId: String) {
        trackAction(actionId, ClickEvent.Action.Click)
    }

    /**
     * Clicks and impressions share the single click receiver and the ClickEvent type; only the
     * Action value tells them apart.
     */
    fun trackAction(actionId: String, action: ClickEvent.Action) {
        click.attachFactory {
            createClick(
                actionId = actionId,
                action = action,
                eventUuid = it
            )
        }
    }

    fun trackImpression(actionId: String) {
        trackAction(actionId, ClickEvent.Action.Impression)
    }

    fun trackDiscardEditButton(isOfflineMode: Boolean, orderData: BasketOrderAnalyticsData) {
        discardEditButtonClicked.attachFactory {
            createDiscardEditButtonClicked(
                isOfflineMode = isOfflineMode,
                orderData = orderData,
                eventUuid = it
            )
        }
    }

    fun trackEditOrderOptionsExpanded(orderData: BasketOrderAnalyticsData) {
        editOrderOptionsExpanded.attachFactory {
            createEditOrderOptionsExpanded(
                orderData = orderData,
                eventUuid = it
            )
        }
    }

    fun trackEditPageChangeSlotClick(orderData: BasketOrderAnalyticsData) {
        editPageChangeSlotClick.attachFactory {
            createEditPageChangeSlotClick(
                orderData = orderData,
                eventUuid = it
            )
        }
    }

    fun trackEmptyBasket(actionId: String) {
        emptyBasket.attachFactory {
            createEmptyBasket(actionId = actionId, eventUuid = it)
        }
    }

    /**
     * Tracks the impression of the all-products checkbox; trackAllProductsCheckbox covers the
     * click on it with a separate event type.
     */
    fun trackEventBatch(
        checkState: SelectedQuantities,
        orderData: BasketOrderAnalyticsData
    ) {
        eventBatch.attachFactory {
            createEventBatch(
                checkState = checkState,
                orderData = orderData,
                eventUuid = it
            )
        }
    }

    fun trackFailedPaymentsWarningDisplayed(actionId: String) {
        failedPaymentsWarningDisplayed.attachFactory {
            createFailedPaymentsWarningDisplayed(
                actionId = actionId,
                eventUuid = it
            )
        }
    }

    fun trackFopFromGridView(orderData: BasketOrderAnalyticsData) {
        fopFromGridViewClick.attachFactory { createFopFromGridViewClick(orderData = orderData, eventUuid = it) }
    }

    fun trackFreeDeliveryThreshold(actionId: String, state: ProgressState) {
        // reached and progress are computed before attachFactory, so the builder captures plain
        // values read from state at call time.
        val reached = state is ProgressState.Reached
        // NotReached progress is scaled to a percentage and truncated by toInt, so 0.456 gives
        // 45.6 and then 45, while Reached always reports 100. The when is used as a value with no
        // else branch, so a new ProgressState subtype needs a branch here.
        val progress = when (state) {
            is ProgressState.NotReached -> (state.progress * 100f).toInt()
            is ProgressState.Reached -> 100
        }

        freeDeliveryThreshold.attachFactory {
            createFreeDeliveryThreshold(actionId = actionId, reached = reached, progress = progress, eventUuid = it)
        }
    }

    fun trackSmartShopCardImpression() {
        smartShopCardImpression.attachFactory {
            createSmartShopCardImpression(
                eventUuid = it
            )
        }
    }

    fun trackItemWindow(isOpen: Boolean) {
        itemWindowPageEvent.attachFactory {
            createPageEvent(
                isOpen = isOpen,
                eventUuid = it
            )
        }
    }

    fun trackMinSpendNotReached(requiredAmount: Money, remaining: Money) {
        minSpendNotReachedNotificationDisplayed.attachFactory {
            createMinSpendNotReached(
                requiredAmount = requiredAmount,
                remaining = remaining,
                eventUuid = it
            )
        }
    }

    fun trackPullToRefresh(slotId: String?, hasProducts: Boolean) {
        // A null slotId ends the call with no builder attached; the local val shadows the
        // parameter as a non-null String for the lambda.
        val slotId = slotId ?: return
        val deliveryMode = if (hasProducts) DeliveryMode.WITH_ITEMS else DeliveryMode.EMPTY
        pullToRefresh.attachFactory {
            createPullToRefresh(slotId, deliveryMode, it)
        }
    }

    fun trackRemoveItems(
        selectedSlot: SlotModel,
        numberOfProductsRemoved: Int,
        numberOfSelectedSlots: Int,
        orderData: BasketOrderAnalyticsData
    ) {
        removeItemsClicked.attachFactory {
            createRemoveItemsClicked(
                orderData = orderData,
                selectedSlot = selectedSlot,
                numberOfSelectedSlots = numberOfSelectedSlots,
                numberOfProductsRemoved = numberOfProductsRemoved,
                eventUuid = it
            )
        }
    }

    fun trackProductCheckbox(
        basketProductModel: BasketProductModel,
        productItem: ProductItem,
        basketOrderAnalyticsData: BasketOrderAnalyticsData,
        index: Int
    ) {
        productCheckboxClicked.attachFactory {
            createProductCheckboxClicked(
                orderData = basketOrderAnalyticsData,
                basketProductModel = basketProductModel,
                productItem = productItem,
                index = index,
                eventUuid = it
            )
        }
    }

    fun trackSmallOrderChargeInfo(actionId: String?, route: String?) {
        // A null actionId returns without attaching a builder; after this line actionId is
        // smart-cast to String for the lambda.
        actionId ?: return
        smallOrderChargeInfoClicked.attachFactory { createSmallOrderChargeInformationClicked(actionId, route, it) }
    }

    /**
     * Most builders take orderData whole, but this one unpacks orderId and checkoutCorrelationId
     * into the event.
     */
    private fun createAllProductsCheckboxClicked(
        orderData: BasketOrderAnalyticsData,
        checkState: BasketAddModel,
        eventUuid: UUID
    ) = AllProductsCheckboxClickedEvent(eventUuid, orderData.orderId, orderData.checkoutCorrelationId, checkState)

    private fun createEditPageChangeSlotClick(
        orderData: BasketOrderAnalyticsData,
        eventUuid: UUID
    ) = EditPageChangeSlotButtonClickEvent(eventUuid, orderData)

    private fun createEmptyBasket(actionId: String, eventUuid: UUID) = EmptyBasketEvent(eventUuid, actionId)

    /**
     * The batch holds exactly one all-products checkbox impression, labelled by checkStateMapper
     * from the selected quantities, and is keyed by the receiver's UUID.
     */
    private fun createEventBatch(
        checkState: SelectedQuantities,
        orderData: BasketOrderAnalyticsData,
        eventUuid: UUID
    ) = EventBatch(
        eventUuid,
        listOf(
            AllProductsEventFactory.INSTANCE.createAllProductsCheckboxImpression(
                checkStateMapper.checkStateLabel(checkState),
                orderData.orderId,
                orderData.checkoutCorrelationId
            )
        )
    )

    /**
     * CheckoutEvent arguments are positional: defaultMode, type, transition, checkOutUrl,
     * available. This builds the Checkout type, while createCheckoutBookSlot builds the BookSlot
     * type with availability alone.
     */
    private fun createCheckoutEvent(
        defaultMode: Boolean?,
        transition: String?,
        checkOutUrl: String?,
        available: Boolean?,
        eventUuid: UUID
    ) = CheckoutEvent(eventUuid, defaultMode, CheckoutEvent.Type.Checkout, transition, checkOutUrl, available)

    private fun createFopFromGridViewClick(
        orderData: BasketOrderAnalyticsData,
        eventUuid: UUID
    ) = FopFromGridViewClickEvent(eventUuid, orderData)

    private fun createBasketChangeViewType(
        viewType: BasketProductUiModel,
        eventUuid: UUID
    ) = BasketChangeViewTypeEvent(eventUuid, viewType)

    private fun createDiscardEditButtonClicked(
        isOfflineMode: Boolean,
        orderData: BasketOrderAnalyticsData,
        eventUuid: UUID
    ) = DiscardEditButtonClickedEvent(eventUuid, isOfflineMode, orderData)

    /**
     * BookSlot-type event with no default mode, transition, slot index or href;
     * createBookSlotCheckout fills those in for the Checkout type. bookSlotCheckout builds a
     * BookSlotEvent, while checkoutBookSlot builds a CheckoutEvent.
     */
    private fun createBookSlot(actionId: String, available: Boolean?, eventUuid: UUID) =
        BookSlotEvent(eventUuid, actionId, null, BookSlotEvent.Type.BookSlot, null, null, null, available)

    /**
     * ItemWindowAnalytics builds the event; this class supplies only the receiver's UUID and the
     * open state.
     */
    private fun createPageEvent(isOpen: Boolean, eventUuid: UUID): PageEvent =
        itemWindowAnalytics.createItemWindowEvent(eventUuid, isOpen)

    /**
     * Product id, retailer product id and basket quantity are taken from productItem. The index is passed through
     * unchanged.
     */
    private fun createProductCheckboxClicked(
        orderData: BasketOrderAnalyticsData,
        basketProductModel: BasketProductModel,
        productItem: ProductItem,
        index: Int,
        eventUuid: UUID
    ) = ProductCheckboxClickedEvent(
        eventUuid,
        orderData.orderId,
        orderData.checkoutCorrelationId,
        basketProductModel,
        productItem.productId,
        productItem.retailerProductId,
        index,
        productItem.basketInfo.itemQuantity
    )

    private fun createFailedPaymentsWarningDisplayed(actionId: String, eventUuid: UUID) =
        FailedPaymentsWarningDisplayedEvent(eventUuid, actionId)

    /**
     * The page id is always SMART_BASKET, whatever route is passed.
     */
    private fun createSmallOrderChargeInformationClicked(actionId: String, route: String?, eventUuid: UUID) =
        SmallOrderChargeInformationClickedEvent(eventUuid, actionId, route, PageId.SMART_BASKET)

    /**
     * A one-card batch: the card id is the fixed string smartShopCard at index 0.
     */
    private fun createSmartShopCardImpression(eventUuid: UUID) =
        EventBatch(eventUuid, listOf(CardEventFactory.INSTANCE.createCardImpressionById("smartShopCard", 0)))

    private fun createPullToRefresh(slotId: String, deliveryMode: DeliveryMode, eventUuid: UUID) =
        PullToRefreshEvent(eventUuid, slotId, deliveryMode)

    /**
     * numberOfProductsRemoved goes before numberOfSelectedSlots in the event's positional
     * arguments, the reverse of this method's parameters; both are Int, so a swap would still
     * compile.
     */
    private fun createRemoveItemsClicked(
        orderData: BasketOrderAnalyticsData,
        selectedSlot: SlotModel,
        numberOfSelectedSlots: Int,
        numberOfProductsRemoved: Int,
        eventUuid: UUID
    ) = RemoveItemsClickedEvent(
        eventUuid,
        orderData.orderId,
        orderData.checkoutCorrelationId,
        selectedSlot,
        numberOfProductsRemoved,
        numberOfSelectedSlots
    )

    /**
     * FreeDeliveryEventFactory returns an EventBatch, not a single event; progress arrives as the
     * whole-number percentage computed in trackFreeDeliveryThreshold.
     */
    private fun createFreeDeliveryThreshold(
        actionId: String,
        reached: Boolean,
        progress: Int,
        eventUuid: UUID
    ): EventBatch = FreeDeliveryEventFactory.INSTANCE.buildFreeDeliveryThresholdEvent(eventUuid, actionId, reached, progress)

    private fun createBookSlotCheckout(
        actionId: String,
        defaultMode: Boolean,
        transition: String?,
        deliverySlotIndex: Int?,
        href: String?,
        available: Boolean?,
        eventUuid: UUID
    ) = BookSlotEvent(
        eventUuid,
        actionId,
        defaultMode,
        BookSlotEvent.Type.Checkout,
        transition,
        deliverySlotIndex,
        href,
        available
    )

    private fun createCheckoutBookSlot(available: Boolean?, eventUuid: UUID) =
        CheckoutEvent(eventUuid, null, CheckoutEvent.Type.BookSlot, null, null, available)

    private fun createCancelOrderModalDisplayed(
        actionId: String,
        orderData: BasketOrderAnalyticsData,
        eventUuid: UUID
    ) = CancelOrderModalDisplayedEvent(eventUuid, actionId, orderData)

    /**
     * Shared by trackClick and trackImpression; the action enum is the only field that differs
     * between them.
     */
    private fun createClick(actionId: String, action: ClickEvent.Action, eventUuid: UUID) =
        ClickEvent(eventUuid, actionId, action)

    private fun createEditOrderOptionsExpanded(
        orderData: BasketOrderAnalyticsData,
        eventUuid: UUID
    ) = EditOrderOptionsExpandedEvent(eventUuid, orderData)

    /**
     * remaining is not recomputed here; callers supply it, and trackMinimumSpendNotMet passes
     * minimum minus items price.
     */
    private fun createMinSpendNotReached(requiredAmount: Money, remaining: Money, eventUuid: UUID) =
        MinSpendNotReachedNotificationDisplayedEvent(eventUuid, requiredAmount, remaining)
}
