/*
 * Turns upcoming orders, past orders grouped by a formatted date and two optional fetch errors
 * into one flat list of blocks for the orders screen. createListItems creates a single tracking
 * config and passes it, with the slot-times flag, through every per-order call. Each order goes
 * through createOrderItem, which combines a title from getDateTimeText, a subtitle from
 * getSubtitle, an icon from getStatusIconId or the carrier's slot label, and a banner from
 * createAlertBanner. When a banner is present, it hides the plain status text. The payment-failure
 * feature flag is read through the use case on each check rather than stored.
 */
package com.renmero.mobile.android.feature.order.ui.mapper

import android.content.res.Resources
import com.renmero.mobile.android.core.DrawableIds
import com.renmero.mobile.android.core.ResourceIds
import com.renmero.mobile.android.core.common.datamodel.MoneyFormatter
import com.renmero.mobile.android.core.common.domain.Taxation
import com.renmero.mobile.android.core.common.domain.model.DeliveryMethod
import com.renmero.mobile.android.core.common.domain.model.SlotType
import com.renmero.mobile.android.core.common.domain.model.order.OrderItem
import com.renmero.mobile.android.core.common.domain.model.order.OrderStatus
import com.renmero.mobile.android.core.common.domain.model.slot.SlotUtils
import com.renmero.mobile.android.core.common.ui.mapper.ErrorMessageMapper
import com.renmero.mobile.android.core.featureflags.FeatureFlag
import com.renmero.mobile.android.core.featureflags.domain.usecase.isfeatureenabled.IsFeatureEnabledUseCase
import com.renmero.mobile.android.core.util.DateTimeFormatter2
import com.renmero.mobile.android.core.util.time.TimeWindow
import com.renmero.mobile.android.core.util.time.TimeUtils.isStale
import com.renmero.mobile.android.feature.order.composedui.model.OrderItemUiModel
import com.renmero.mobile.android.feature.order.composedui.model.OrdersScreenBlock
import com.renmero.mobile.android.feature.order.ui.model.AlertBannerModel
import com.renmero.mobile.android.lib.common.darkmode.DarkModeProvider
import com.renmero.mobile.android.lib.order.tracking.domain.OrderTrackingAvailability
import com.renmero.mobile.android.lib.order.tracking.presentation.DeliveryTimeDisplayResolver
import com.renmero.mobile.android.lib.order.tracking.presentation.OrderTrackingConfigFactory
import com.renmero.mobile.android.lib.order.tracking.presentation.OrderTrackingPresentationConfig
import com.renmero.mobile.android.lib.order.tracking.presentation.TrackingMode
import com.renmero.mobile.android.lib.slot.datetime.DateFormatMode
import com.renmero.mobile.android.lib.slot.datetime.SlotDateTimeOption
import com.renmero.mobile.android.lib.slot.datetime.DisplayMode
import com.renmero.mobile.android.lib.slot.datetime.SlotDisplayType
import com.renmero.mobile.android.lib.slot.datetime.SlotTimeFormatter
import com.renmero.mobile.android.lib.slot.datetime.DisplayTypeMapper.toSlotDisplayType
import com.renmero.mobile.android.salt.components.alertbanner.AlertBannerType
import com.renmero.mobile.android.salt.components.card.SaltBannerMessage
import java.time.ZonedDateTime

internal class OrderListMapper @javax.inject.Inject constructor(
    private val resources: Resources,
    private val featureEnabledUseCase: IsFeatureEnabledUseCase,
    private val dataStore: MoneyFormatter,
    private val dateFormatter: DateTimeFormatter2,
    private val slotDateTimeFormatter: SlotTimeFormatter,
    private val trackingMapper: OrderTrackingStatusMapper,
    private val trackingStateProvider: OrderTrackingConfigFactory,
    private val trackingUseCase: OrderTrackingAvailability,
    private val deliveryStatusResolver: DeliveryTimeDisplayResolver,
    private val errorMapper: ErrorMessageMapper,
    private val darkModeSupplier: DarkModeProvider,
) {
    /**
     * Formats a past order's window with the Exact presentation. hasNoTimeWindow switches to
     * PastWithNoTimeWindow, which getDateTimeText requests when slot times are off and the carrier
     * is not a grid one.
     */
    private fun formatPastRange(
        asapShareItemTimeStart: ZonedDateTime,
        asapShareItemTimeEnd: ZonedDateTime,
        hasNoTimeWindow: Boolean,
    ): CharSequence {
        return slotDateTimeFormatter.formatSlotDisplay(
            SlotDateTimeOption.Standard(
                timeWindow = TimeWindow(asapShareItemTimeStart, asapShareItemTimeEnd),
                presentation = SlotDisplayType.Exact(
                    if (hasNoTimeWindow) {
                        DateFormatMode.PastWithNoTimeWindow
                    } else {
                        DateFormatMode.Past
                    },
                ),
            ),
        )
    }

    /**
     * No copy of the flag is kept here, so one order may invoke the use case up to three times:
     * from getStatusIconId, isStatusError and getStatusText.
     */
    private fun isCheckoutBlocked() = featureEnabledUseCase(FeatureFlag.FAILED_PAYMENTS_PREVENT_CHECKOUT)

    /**
     * Uses the Estimated presentation, with the display mode taken from the carrier's slot-times
     * display type. It serves upcoming orders on non-grid carriers when slot times are off.
     */
    private fun formatSlotRange(
        start: ZonedDateTime,
        end: ZonedDateTime,
        displayType: DisplayMode,
    ): CharSequence {
        val dateTimeOption = SlotDateTimeOption.Standard(
            timeWindow = TimeWindow(startTime = start, endTime = end),
            presentation = SlotDisplayType.Estimated(displayType),
        )
        return slotDateTimeFormatter.formatSlotDisplay(dateTimeOption)
    }

    /**
     * Exact window with no date mode. It is the fallback title for upcoming orders and is also
     * used for collection windows that pass isStale.
     */
    private fun formatSlotTimeRange(startDate: ZonedDateTime, endDate: ZonedDateTime): CharSequence {
        return slotDateTimeFormatter.formatSlotDisplay(
            SlotDateTimeOption.Standard(
                timeWindow = TimeWindow(
                    startTime = startDate,
                    endTime = endDate,
                ),
                presentation = SlotDisplayType.Exact(DateFormatMode.None),
            ),
        )
    }

    /**
     * Picks the order title. The when branches are tried top to bottom and the first true one
     * wins, so their order is part of the behaviour. delivery is true for upcoming orders and
     * false for past ones.
     */
    private fun getDateTimeText(
        orderItem: OrderItem,
        delivery: Boolean,
        slotTimeEnabled: Boolean,
        trackingConfig: OrderTrackingPresentationConfig,
    ): CharSequence {
        val startDate = orderItem.startDate
        // Both dates are required: error() throws IllegalStateException, which escapes
        // createListItems and fails the whole list. After these checks, both values are smart-cast
        // to non-null.
        if (startDate == null) {
            error("startDate should not be null")
        }
        val endDate = orderItem.endDate
        if (endDate == null) {
            error("endDate should not be null")
        }
        val carrierInfo = orderItem.carrierInfo
        // Only upcoming collection orders whose window passes isStale qualify. This is the first
        // branch, so it wins even over the slot-times checks below.
        val showLiveDelivery = delivery &&
            orderItem.deliveryMethod == DeliveryMethod.CUSTOMER_COLLECTION &&
            isStale(TimeWindow(startDate, endDate))
        val showTimelessOnDemand = delivery &&
            orderItem.deliveryMethod == DeliveryMethod.HOME_DELIVERY &&
            orderItem.slotType == SlotType.ON_DEMAND

        // Resolved for every order, though only the on-demand branch reads it. TIMELESS there
        // replaces the time with a fixed string.
        val mode = deliveryStatusResolver.resolveTimeDisplay(
            orderItem.deliveryTracking,
            orderItem.orderTracking,
            trackingConfig,
        )

        return when {
            showLiveDelivery -> formatSlotTimeRange(startDate, endDate)
            showTimelessOnDemand && mode == TrackingMode.TIMELESS ->
                resources.getString(ResourceIds.orderOnDemandTimeless)
            // Example: an upcoming home delivery on a non-grid carrier with slot times off gets an
            // estimated range styled by carrierInfo. A missing carrierInfo passes null to
            // toSlotDisplayType.
            delivery && !slotTimeEnabled && SlotUtils.isNotGrid(carrierInfo) -> formatSlotRange(
                start = startDate,
                end = endDate,
                displayType = toSlotDisplayType(carrierInfo?.slotTimesDisplayType),
            )
            // This branch is not guarded by delivery, so past orders that pass this check also get
            // the deliver-by text built from the end time.
            orderItem.isOnDemandHomeDeliveryWithoutCarrier() -> resources.getString(
                ResourceIds.orderOnDemandDeliveryBy,
                dateFormatter.formatTime(endDate),
            )
            // Remaining upcoming orders show an exact range. Remaining past orders fall to the
            // else branch, whose no-time-window mode uses the same slot-times and grid test as the
            // estimated branch.
            delivery -> formatSlotTimeRange(startDate, endDate)
            else -> formatPastRange(startDate, endDate, !slotTimeEnabled && SlotUtils.isNotGrid(carrierInfo))
        }
    }

    /**
     * Public entry point. The appends below fix the on-screen order: top error, upcoming section,
     * past section, bottom error. slotTimesBackendTrigger reaches the per-order code as showSlot
     * and slotTimeEnabled. Example: one upcoming order, two past date groups and a historical
     * error give 2 + 5 + 1 = 8 items.
     */
    fun createListItems(
        upcomingOrders: List<OrderItem>,
        pastOrdersPerServedAtFormatted: Map<String, List<OrderItem>>,
        nextPage: String?,
        upcomingFetchError: Throwable?,
        historicalFetchError: Throwable?,
        slotTimesBackendTrigger: Boolean,
    ): List<Any> {
        // Cached for the frequently used param
        val trackingConfig = trackingStateProvider.createConfig()

        return buildList<Any> {
            addTopError(upcomingFetchError)
            addUpcomingBlocks(upcomingOrders, slotTimesBackendTrigger, trackingConfig)
            addPastBlocks(
                nextPage,
                pastOrdersPerServedAtFormatted,
                trackingConfig,
                slotTimesBackendTrigger,
            )
            addBottomError(historicalFetchError)
        }
    }

    /**
     * The upcoming-fetch error goes first and asks for a full refresh. A null error adds nothing.
     */
    private fun MutableList<Any>.addTopError(fetchError: Throwable?) {
        fetchError?.let { add(createErrorItem(it, fullRefreshRequired = true)) }
    }

    /**
     * The historical-fetch error goes last and does not require a full refresh.
     */
    private fun MutableList<Any>.addBottomError(fetchError: Throwable?) {
        fetchError?.let { add(createErrorItem(it, fullRefreshRequired = false)) }
    }

    /**
     * An empty list adds neither the title nor a block. Otherwise every order becomes one item
     * inside a single UpcomingOrdersBlock. Items are built with delivery = true, so
     * getDateTimeText uses its upcoming branches.
     */
    private fun MutableList<Any>.addUpcomingBlocks(
        upcomingOrders: List<OrderItem>,
        showSlot: Boolean,
        trackingConfig: OrderTrackingPresentationConfig,
    ) {
        val hasUpcomingOrdersToShow = upcomingOrders.isNotEmpty()
        if (!hasUpcomingOrdersToShow) return

        OrdersScreenBlock.TitleBlock(resources.getString(ResourceIds.upcomingOrdersTitle)).let(::add)
        upcomingOrders
            .map {
                createOrderItem(
                    item = it,
                    showSlot = showSlot,
                    delivery = true,
                    trackingConfig = trackingConfig,
                )
            }
            .let(OrdersScreenBlock::UpcomingOrdersBlock)
            .let(::add)
    }

    private fun MutableList<Any>.addPastBlocks(
        nextPage: String?,
        pastOrdersPerServedAtFormatted: Map<String, List<OrderItem>>,
        trackingConfig: OrderTrackingPresentationConfig,
        showSlot: Boolean,
    ) {
        val isShowingPastOrder = nextPage != null
        val hasPastOrdersToShow = pastOrdersPerServedAtFormatted.isNotEmpty()
        // Both a non-null nextPage and a non-empty map are needed. Without a nextPage, past orders
        // are left out entirely.
        if (!isShowingPastOrder || !hasPastOrdersToShow) return

        // The nextPage string is the format argument of the past-orders title.
        nextPage.let(::getFormattedLabel).let(OrdersScreenBlock::TitleBlock).let(::add)

        createPastOrderBlocks(pastOrdersPerServedAtFormatted, trackingConfig, showSlot)
            .let(::addAll)
    }

    /**
     * Each map entry becomes a SubtitleBlock with its key, followed by a PastOrdersBlock of its
     * orders, in the map's iteration order. So n date groups yield 2n items. Orders here are built
     * with delivery = false.
     */
    private fun createPastOrderBlocks(
        pastOrdersPerServedAtFormatted: Map<String, List<OrderItem>>,
        trackingConfig: OrderTrackingPresentationConfig,
        showSlot: Boolean,
    ): List<Any> =
        pastOrdersPerServedAtFormatted
            .toList()
            .flatMap { (servedAt, orders) ->
                listOf(
                    servedAt
                        .let(OrdersScreenBlock::SubtitleBlock),
                    orders
                        .map {
                            createOrderItem(
                                item = it,
                                showSlot = showSlot,
                                delivery = false,
                                trackingConfig = trackingConfig,
                            )
                        }
                        .let(OrdersScreenBlock::PastOrdersBlock),
                )
            }

    private fun getFormattedLabel(nextPage: String) = resources.getString(ResourceIds.pastOrdersTitle, nextPage)

    /**
     * Builds one list row. The banner is created once and gates the status text: when there is a
     * banner, additionalInfo and its accessibility text are null.
     */
    private fun createOrderItem(
        item: OrderItem,
        showSlot: Boolean,
        delivery: Boolean,
        trackingConfig: OrderTrackingPresentationConfig,
    ): OrderItemUiModel {
        val (statusText, statusAccessibility) = getOrderIdAndLabel(item)
        // 1. Calculate the banner model once
        val bannerModel = createAlertBanner(item, trackingConfig)?.let {
            SaltBannerMessage(text = it.text, type = it.status)
        }

        // 2. Derive UI properties from the single bannerModel
        val slotLabel = item.carrierInfo?.let { SlotUtils.slotLabel(it, darkModeSupplier()) }
        // The title is flattened with toString, so any span styling from the formatters is
        // dropped.
        return OrderItemUiModel(
            orderId = item.id,
            title = getDateTimeText(
                orderItem = item,
                delivery = delivery,
                slotTimeEnabled = showSlot,
                trackingConfig = trackingConfig,
            ).toString(),
            description = getSubtitle(item),
            icon = when {
                // The slot label is computed with the current dark-mode value, and only when
                // carrierInfo exists. With showSlot on and a label, the label URL is used and icon
                // is null. Otherwise icon comes from getStatusIconId and iconUrl is null.
                slotLabel == null || !showSlot -> getStatusIconId(item, showSlot)
                else -> null
            },
            iconUrl = slotLabel.takeIf { showSlot },
            additionalInfo = statusText.takeIf { bannerModel == null },
            additionalInfoAccessibility = statusAccessibility.takeIf { bannerModel == null },
            alertBanner = bannerModel,
        )
    }

    /**
     * The price always appears, prefixed by a place when one is known. PICKED and FUTURE use the
     * upcoming template, and every other status uses the past template. In both, an external
     * collection point label takes precedence over addressName.
     */
    private fun getSubtitle(orderItem: OrderItem) = with(orderItem) {
        val formattedPrice = dataStore.formatMoneyAsDecimal(orderItem.totalPrice)
        when (status) {
            OrderStatus.PICKED, OrderStatus.FUTURE -> {
                val externalAddressTest = orderItem.externalAddress
                val collectionPoint = if (externalAddressTest != null) {
                    resources.getString(
                        ResourceIds.externalCollectionPoint,
                        externalAddressTest.externalCollectionPointId,
                    )
                } else {
                    addressName
                }
                // Example: no external address and a null or empty addressName leave only the
                // formatted price.
                if (collectionPoint.isNullOrEmpty()) {
                    formattedPrice
                } else {
                    resources.getString(ResourceIds.upcomingOrderSubtitle, collectionPoint, formattedPrice)
                }
            }
            else -> {
                val externalAddress = orderItem.externalAddress
                when {
                    externalAddress != null -> resources.getString(
                        ResourceIds.pastOrderSubtitle,
                        resources.getString(ResourceIds.externalCollectionPoint, externalAddress.externalCollectionPointId),
                        formattedPrice,
                    )
                    addressName.isNullOrEmpty() -> formattedPrice
                    else -> resources.getString(
                        ResourceIds.pastOrderSubtitle,
                        addressName,
                        formattedPrice,
                    )
                }
            }
        }
    }

    /**
     * Either edit flag sends createAlertBanner to its action branch.
     */
    private fun OrderItem.isActionRequired() = isEditable || isUnderEdit

    private fun hasWarning(orderItem: OrderItem) = orderItem.isEditRestrictedDueToPendingPayment

    /**
     * Under-edit text outranks the cut-off text. The cut-off time is formatted as a short,
     * device-relative future date. Returns null when neither applies.
     */
    private fun getDeliveryInfo(orderItem: OrderItem): String? {
        return when {
            orderItem.isUnderEdit -> resources.getString(ResourceIds.orderUnderEdit)
            orderItem.cutOffItem != null -> resources.getString(
                ResourceIds.orderEditCutOff,
                dateFormatter.formatDateTime(
                    orderItem.cutOffItem!!,
                    DateTimeFormatter2.FormatStyle.FUTURE_SHORT,
                    DateTimeFormatter2.TimeMode.RELATIVE,
                    DateTimeFormatter2.RelativeOption.DEVICE,
                ),
            )
            else -> null
        }
    }

    /**
     * Banner priority, first match wins: error, pending-payment warning, action, then tracking.
     * Example: a cancelled order that is still editable gets the Error banner. An action-required
     * order with no delivery info returns null and never reaches the tracking mapper.
     */
    private fun createAlertBanner(
        orderItem: OrderItem,
        trackingConfig: OrderTrackingPresentationConfig,
    ): AlertBannerModel? {
        return when {
            isStatusError(orderItem) -> AlertBannerModel(
                text = getStatusText(orderItem),
                status = AlertBannerType.Error,
            )
            hasWarning(orderItem) -> AlertBannerModel(
                text = resources.getString(ResourceIds.orderPendingPaymentWarning),
                status = AlertBannerType.Warning,
            )
            orderItem.isActionRequired() -> {
                val deliveryInfo = getDeliveryInfo(orderItem)
                deliveryInfo?.let {
                    AlertBannerModel(
                        text = deliveryInfo,
                        status = AlertBannerType.Action,
                    )
                }
            }
            else -> trackingMapper.map(
                orderTracking = orderItem.orderTracking,
                trackingConfig = trackingConfig,
                isActive = trackingUseCase.isTrackingAvailableForOrder(orderItem),
                deliveryTracking = orderItem.deliveryTracking,
            )
        }
    }

    /**
     * Public and independent of the list builder. Returns null whenever slot times are off or
     * taxation is null.
     */
    fun getTaxLabel(taxation: Taxation?, slotTimeEnabled: Boolean): String? {
        if (!slotTimeEnabled) return null

        return when (taxation) {
            Taxation.TAX_INCLUDED -> resources.getString(ResourceIds.taxIncluded)
            Taxation.TAX_EXCLUDED -> resources.getString(ResourceIds.taxExcluded)
            null -> null
        }
    }

    /**
     * Returns the raw status message and an accessibility string that embeds it. createOrderItem
     * shows both only when there is no banner.
     */
    private fun getOrderIdAndLabel(orderItem: OrderItem) = Pair(
        orderItem.statusMessage,
        resources.getString(ResourceIds.orderStatusAccessibility, orderItem.statusMessage),
    )

    /**
     * Icon priority, first match wins: payment failure under the flag, carrier icon when slot
     * times are off, on-demand icon chosen by delivery method, collection icon, then delivery.
     * Unlike getDateTimeText, missing dates here do not throw; they just select icCollection.
     */
    private fun getStatusIconId(orderItem: OrderItem, showSlot: Boolean): Int? = when {
        isCheckoutBlocked() && orderItem.isFailed -> DrawableIds.icPaymentFailed
        // If slot times are not enabled and we have carrier info
        !showSlot && orderItem.carrierInfo != null -> DrawableIds.icCarrier
        orderItem.slotType?.equals(SlotType.ON_DEMAND) == true -> {
            when (orderItem.deliveryMethod) {
                DeliveryMethod.CUSTOMER_COLLECTION -> DrawableIds.icCollectionNow
                DeliveryMethod.HOME_DELIVERY -> DrawableIds.icOnDemandDelivery
                else -> DrawableIds.icDelivery
            }
        }
        orderItem.deliveryMethod == DeliveryMethod.CUSTOMER_COLLECTION -> {
            val startDate = orderItem.startDate
            val endDate = orderItem.endDate
            val isLiveDelivery = startDate != null && endDate != null && isStale(
                TimeWindow(
                    startDate,
                    endDate,
                ),
            )
            if (isLiveDelivery) DrawableIds.icCollectionNow else DrawableIds.icCollection
        }

        else -> DrawableIds.icDelivery
    }

    /**
     * True for a payment failure under the flag, or for a SCRATCHED or CANCELLED status. It
     * decides the Error banner.
     */
    private fun isStatusError(item: OrderItem): Boolean {
        val isCheckoutIssue = isCheckoutBlocked() && item.isFailed

        return isCheckoutIssue || when (item.status) {
            OrderStatus.SCRATCHED, OrderStatus.CANCELLED -> true
            else -> false
        }
    }

    /**
     * Builds the Error banner text, checked in the same order as isStatusError. createAlertBanner
     * calls it only after isStatusError is true, so there one of the three strings is returned.
     */
    private fun getStatusText(item: OrderItem): String {
        val isCheckoutIssue = isCheckoutBlocked() && item.isFailed

        if (isCheckoutIssue) {
            return resources.getString(ResourceIds.orderStatusPaymentFailed)
        } else {
            return when (item.status) {
                OrderStatus.SCRATCHED -> resources.getString(ResourceIds.orderStatusScratched)
                OrderStatus.CANCELLED -> resources.getString(ResourceIds.orderStatusCancelled)
                else -> ""
            }
        }
    }

    /**
     * Texts come from errorMapper, and a null detail becomes an empty subtitle. The button label
     * is the string at errorMapper.titleRes.
     */
    private fun createErrorItem(error: Throwable, fullRefreshRequired: Boolean) = OrdersScreenBlock.OrderErrorModel(
        icon = errorMapper.getIconRes(error),
        errorTitle = errorMapper.getErrorText(error).toString(),
        subtitle = errorMapper.getDetailText(error)?.toString().orEmpty(),
        buttonText = resources.getString(errorMapper.titleRes),
        isFullRefreshRequired = fullRefreshRequired,
    )
}
