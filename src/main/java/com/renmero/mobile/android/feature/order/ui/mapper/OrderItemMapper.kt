/*
 * Turns a placed order into the upcoming-order card state `Single` shown in order history,
 * choosing title, icon, status, tracking banner and fast-delivery label from the order's tracking
 * data and two feature flags. `mapSummary` and `mapDetails` only differ in where they read fields
 * and which availability check feeds `isExternal`, and both funnel into `buildItem`. `buildItem`
 * builds one presentation config and resolves tracking state, visibility and view model from it,
 * then picks one of two `createItem` calls. The two formatting lambdas are supplied per instance
 * through the assisted `Factory` and are only invoked inside `createItem`.
 */
package com.renmero.mobile.android.feature.order.ui.mapper

import androidx.annotation.DrawableRes
import androidx.annotation.StringRes
import com.renmero.mobile.android.core.R
import com.renmero.mobile.android.core.analytics.events.CardStatus
import com.renmero.mobile.android.core.common.domain.model.DeliverySlot
import com.renmero.mobile.android.core.common.domain.model.TaxationMoney
import com.renmero.mobile.android.core.common.domain.model.order.DeliveryTracking
import com.renmero.mobile.android.core.common.domain.model.order.OrderTracking
import com.renmero.mobile.android.core.featureflags.FeatureFlag
import com.renmero.mobile.android.core.featureflags.domain.usecase.isfeatureenabled.IsFeatureEnabledUseCase
import com.renmero.mobile.android.lib.order.details.domain.model.OrderDetails
import com.renmero.mobile.android.lib.order.details.domain.model.PlacedOrder
import com.renmero.mobile.android.lib.order.history.ui.model.OrderCardState.OrderCardStatus.UpcomingSingle as Single
import com.renmero.mobile.android.lib.order.tracking.domain.OrderTrackingAvailability
import com.renmero.mobile.android.lib.order.tracking.presentation.DeliveryTimeDisplayResolver
import com.renmero.mobile.android.lib.order.tracking.presentation.OrderTrackingConfigFactory
import com.renmero.mobile.android.lib.order.tracking.presentation.OrderTrackingPresentationConfig
import com.renmero.mobile.android.lib.order.tracking.presentation.TrackingCardState
import com.renmero.mobile.android.lib.order.tracking.presentation.TrackingScreen
import com.renmero.mobile.android.lib.order.tracking.presentation.TrackingMode
import com.renmero.mobile.android.lib.order.tracking.presentation.TrackingTextFormatter
import com.renmero.mobile.android.lib.order.tracking.presentation.TrackingType
import com.renmero.mobile.android.lib.order.tracking.presentation.TrackingTypeResolver
import com.renmero.mobile.android.lib.order.tracking.presentation.TrackingUpdate
import com.renmero.mobile.android.lib.order.tracking.presentation.TrackingUpdateMapper
import com.renmero.mobile.android.lib.order.tracking.presentation.OrderTrackingAlertMapper.toAlertBannerStatus
import dagger.assisted.Assisted
import dagger.assisted.AssistedFactory
import dagger.assisted.AssistedInject
import java.time.ZonedDateTime

/**
 * Dependencies are injected, while the two formatters are assisted arguments, so each caller
 * decides how the description and edit-until text are rendered.
 */
internal class OrderItemMapper @AssistedInject constructor(
    private val isFeatureEnabled: IsFeatureEnabledUseCase,
    private val stateProvider: OrderTrackingConfigFactory,
    private val trackingUseCase: TrackingUpdateMapper,
    private val orderDataMapper: OrderTrackingAvailability,
    private val statusMapper: DeliveryTimeDisplayResolver,
    private val deliveryFormatter: TrackingTypeResolver,
    private val labelMapper: OrderTrackingMapper,
    private val actionMapper: TrackingTextFormatter,
    @Assisted private val textFormatter: (taxationMoney: TaxationMoney, singleLineFormatting: Boolean, deliverySlot: DeliverySlot?, trackingTime: TrackingMode) -> CharSequence,
    @Assisted private val dateFormatter: (time: ZonedDateTime?, isSubstitutedOrderEditable: Boolean?) -> String?,
) {

    @AssistedFactory
    interface Factory {

        /**
         * Every mapper built through this factory keeps the given lambdas for its whole life, so
         * callers needing different formatting create separate instances.
         */
        fun create(
            textFormatter: (taxationMoney: TaxationMoney, singleLineFormatting: Boolean, deliverySlot: DeliverySlot?, trackingTime: TrackingMode) -> CharSequence,
            dateFormatter: (time: ZonedDateTime?, isSubstitutedOrderEditable: Boolean?) -> String?,
        ): OrderItemMapper
    }

    /**
     * Builds the card, with defaults giving a plain "order placed" card: placed title and icon, no
     * tracking banner, `UPCOMING_ORDER` status and unknown unavailable-items state. The
     * description gets its tracking-time argument from `resolveTimeDisplay` using the same
     * `config` as the caller, so time display and card title agree on mode.
     */
    private fun createItem(
        taxationMoney: TaxationMoney,
        singleLineHasProductsAtRisk: Boolean,
        deliverySlot: DeliverySlot?,
        deliveryTracking: DeliveryTracking?,
        orderTracking: OrderTracking?,
        config: OrderTrackingPresentationConfig,
        time: ZonedDateTime?,
        isSubstitutedOrderEditable: Boolean?,
        orderId: String,
        collectionPointId: String?,
        @StringRes cardTitle: Int = R.string.orderplaced,
        @DrawableRes cardIcon: Int = R.drawable.ic_orders_placed,
        orderTrackingBanner: Single.OrderTracking? = null,
        cardStatus: CardStatus = CardStatus.UPCOMING_ORDER,
        hasUnavailableItems: Boolean? = null,
        fastDeliveryLabel: String? = null,
    ): Single = Single(
        cardTitle = cardTitle,
        cardIcon = cardIcon,
        orderReference = orderId,
        description = textFormatter(
            taxationMoney,
            singleLineHasProductsAtRisk,
            deliverySlot,
            statusMapper.resolveTimeDisplay(deliveryTracking, orderTracking, config),
        ),
        editUntil = dateFormatter(time, isSubstitutedOrderEditable),
        orderTracking = orderTrackingBanner,
        cardOrderStatus = cardStatus,
        hasUnavailableItems = hasUnavailableItems,
        externalCollectionPointId = collectionPointId,
        fastDeliveryLabel = fastDeliveryLabel,
    )

    /**
     * `hasUnavailableItems` is not passed here, so `buildItem` uses its default of false and the
     * substitution-banner branch can never be taken from a summary.
     */
    fun mapSummary(orderDetails: OrderDetails, singleLineHasProductsAtRisk: Boolean): Single = buildItem(
        orderId = orderDetails.placedOrder.orderId,
        taxationMoney = orderDetails.placedOrder.totalValue,
        deliverySlot = orderDetails.placedOrder.deliverySlot,
        time = orderDetails.placedOrder.deliverySlot?.cutoffDate,
        isSubstitutedOrderEditable = orderDetails.placedOrder.isEditable,
        singleLineHasProductsAtRisk = singleLineHasProductsAtRisk,
        collectionPointId = orderDetails.placedOrder.deliverySlot?.externalAddress?.externalCollectionPointId,
        orderTracking = orderDetails.placedOrder.orderTracking,
        deliveryTracking = orderDetails.placedOrder.deliveryTracking,
        isExternal = orderDataMapper.isTrackingAvailableForDetails(orderDetails),
    )

    /**
     * Unlike `mapSummary`, this forwards `hasProductsAtRisk`, so the substitution card can appear
     * when both flags are on.
     */
    fun mapDetails(placedOrder: PlacedOrder, singleLineHasProductsAtRisk: Boolean): Single = buildItem(
        orderId = placedOrder.orderId,
        taxationMoney = placedOrder.totalValue,
        deliverySlot = placedOrder.deliverySlot,
        time = placedOrder.deliverySlot?.cutoffDate,
        isSubstitutedOrderEditable = placedOrder.isEditable,
        singleLineHasProductsAtRisk = singleLineHasProductsAtRisk,
        hasUnavailableItems = placedOrder.hasProductsAtRisk,
        collectionPointId = placedOrder.deliverySlot?.externalAddress?.externalCollectionPointId,
        orderTracking = placedOrder.orderTracking,
        deliveryTracking = placedOrder.deliveryTracking,
        isExternal = orderDataMapper.isTrackingAvailableForOrderInfo(placedOrder),
    )

    private fun buildItem(
        orderId: String,
        taxationMoney: TaxationMoney,
        deliverySlot: DeliverySlot?,
        time: ZonedDateTime?,
        isSubstitutedOrderEditable: Boolean?,
        singleLineHasProductsAtRisk: Boolean,
        hasUnavailableItems: Boolean = false,
        collectionPointId: String?,
        orderTracking: OrderTracking?,
        deliveryTracking: DeliveryTracking,
        isExternal: Boolean,
    ): Single {
        // Created once per call and passed to every tracking lookup below and to `createItem`, so
        // all of them see the same mode.
        val config = stateProvider.createConfig()
        val state = labelMapper.mapTrackingState(orderTracking, deliveryTracking, config.mode)
        // Visibility is always resolved for the `HOME` screen, whichever entry point was used.
        val trackingState = trackingUseCase.resolveVisibility(orderTracking, deliveryTracking, TrackingScreen.HOME, config, isExternalCourier = isExternal)
        // Only a visible state produces a view model; `Hidden` leaves `viewModel` null, which
        // suppresses both the banner and the fast-delivery label.
        val viewModel = when (trackingState) {
            is TrackingCardState.Visible -> trackingState
            TrackingCardState.Hidden -> null
        }?.let { actionMapper.toViewModel(it) }
        // Splits the single view model between two slots: an external-courier update turns its
        // text into `fastDeliveryLabel`, any other visible update turns it into the tracking
        // banner (see the banner below), so the two are never both set.
        val isExternalDeliveryType = trackingState is TrackingCardState.Visible && trackingState.update is TrackingUpdate.ExternalCourierUpdates
        val fastDeliveryLabel = when {
            viewModel != null && isExternalDeliveryType -> viewModel.text
            else -> null
        }

        return when {
            // The substitution card keeps the default title, icon and status and has no tracking
            // banner, but still carries `fastDeliveryLabel`; the tracking-derived `state` is
            // ignored in this branch.
            isSubstitutionBannerEnabled(hasUnavailableItems) -> createItem(
                taxationMoney = taxationMoney,
                singleLineHasProductsAtRisk = singleLineHasProductsAtRisk,
                deliverySlot = deliverySlot,
                deliveryTracking = deliveryTracking,
                orderTracking = orderTracking,
                config = config,
                time = time,
                isSubstitutedOrderEditable = isSubstitutedOrderEditable,
                orderId = orderId,
                collectionPointId = collectionPointId,
                hasUnavailableItems = true,
                fastDeliveryLabel = fastDeliveryLabel,
            )

            else -> createItem(
                taxationMoney = taxationMoney,
                singleLineHasProductsAtRisk = singleLineHasProductsAtRisk,
                deliverySlot = deliverySlot,
                deliveryTracking = deliveryTracking,
                orderTracking = orderTracking,
                config = config,
                time = time,
                isSubstitutedOrderEditable = isSubstitutedOrderEditable,
                orderId = orderId,
                collectionPointId = collectionPointId,
                cardTitle = resolveCardTitle(state.status, deliveryFormatter.resolveTrackingType(deliveryTracking, config.mode)),
                cardIcon = resolveCardIcon(state.icon),
                orderTrackingBanner = when {
                    // Reached only for non-external visible updates; the emphasis becomes the
                    // alert banner type.
                    viewModel != null && !isExternalDeliveryType -> Single.OrderTracking(
                        eta = viewModel.text,
                        bannerType = toAlertBannerStatus(viewModel.emphasis),
                    )

                    else -> null
                },
                cardStatus = resolveCardStatus(state.arrivalStatus),
                fastDeliveryLabel = fastDeliveryLabel,
            )
        }
    }

    /**
     * The title depends on tracking type only at `YOU_ARE_NEXT`: for example `YOU_ARE_NEXT` with
     * `STANDARD` gives `weareontheway`, while with `DIRECT_TO_CUSTOMER` it gives `yourordersnext`.
     */
    private fun resolveCardTitle(status: TrackingStatus, trackingType: TrackingType): Int = when (status) {
        TrackingStatus.UPCOMING -> R.string.orderplaced
        TrackingStatus.YOU_ARE_NEXT -> when (trackingType) {
            TrackingType.DIRECT_TO_CUSTOMER -> R.string.yourordersnext
            TrackingType.STANDARD -> R.string.weareontheway
        }

        TrackingStatus.WE_ARE_ON_THE_WAY -> R.string.trackmyvan
        TrackingStatus.WE_ARE_HERE -> R.string.delivered
    }

    private fun resolveCardIcon(type: IconType): Int = when (type) {
        IconType.ORDERS_PLACED -> R.drawable.ic_orders_placed
        IconType.ACCOUNT -> R.drawable.ic_menu_account
        IconType.DELIVERY_VAN -> R.drawable.ic_icon_van
    }

    /**
     * Each arrival status maps to one analytics card status; adding an arrival status requires a
     * new branch here.
     */
    private fun resolveCardStatus(arrivalStatus: ArrivalStatus): CardStatus = when (arrivalStatus) {
        ArrivalStatus.UPCOMING -> CardStatus.UPCOMING_ORDER

        ArrivalStatus.YOU_ARE_NEXT -> CardStatus.YOUR_ORDER_IS_NEXT

        ArrivalStatus.WE_ARE_ON_THE_WAY -> CardStatus.WE_ARE_ON_OUR_WAY
    }

    /**
     * Both substitution flags are checked before the at-risk value, so flag lookups run on every
     * call even when the order has no products at risk.
     */
    private fun isSubstitutionBannerEnabled(hasProductsAtRisk: Boolean) = isFeatureEnabled(FeatureFlag.CUSTOMER_SELECTED_SUBSTITUTIONS) &&
        isFeatureEnabled(FeatureFlag.CUSTOMER_SELECTED_SUBSTITUTIONS_ALERT_BANNER) &&
        hasProductsAtRisk
}
