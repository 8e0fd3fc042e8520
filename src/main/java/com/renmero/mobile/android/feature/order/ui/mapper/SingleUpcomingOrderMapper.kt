/*
 * Builds the single upcoming-order card state from a placed order, adding tracking details only
 * when the order-tracking feature flag is on and the order carries tracking data. map decides how
 * much tracking to show, and every path ends in upcomingSingle, which fills the shared fields
 * using the two caller-supplied lambdas for the subtitle and edit deadline. The tracking state
 * alone picks the card title, icon and analytics status. An ETA banner is added only for imminent
 * states with a known time to delivery.
 */
package com.renmero.mobile.android.feature.order.ui.mapper

import android.content.Context
import androidx.annotation.DrawableRes
import androidx.annotation.StringRes
import com.renmero.mobile.android.core.common.domain.model.order.OrderTracking
import com.renmero.mobile.android.core.common.reference.OrderReference
import com.renmero.mobile.android.core.common.domain.model.order.OrderTracking.State.NOT_APPLICABLE
import com.renmero.mobile.android.core.common.domain.model.order.OrderTracking.State.PLANNED_DELIVERY
import com.renmero.mobile.android.core.common.domain.model.order.OrderTracking.State.WE_ARE_HERE
import com.renmero.mobile.android.core.common.domain.model.order.OrderTracking.State.WE_ARE_ON_THE_WAY
import com.renmero.mobile.android.core.common.domain.model.order.OrderTracking.State.YOU_ARE_NEXT
import com.renmero.mobile.android.core.common.domain.model.order.OrderTracking.Status.DELAYED
import com.renmero.mobile.android.core.common.domain.model.order.OrderTracking.Status.EARLIER
import com.renmero.mobile.android.core.common.domain.model.order.OrderTracking.Status.ON_TIME
import com.renmero.mobile.android.core.common.domain.model.order.OrderTracking.Status.UNKNOWN
import com.renmero.mobile.android.core.featureflags.FeatureFlag
import com.renmero.mobile.android.core.featureflags.domain.usecase.isfeatureenabled.IsFeatureEnabledUseCase
import com.renmero.mobile.android.core.ui.salt.legacy.AlertBanner
import com.renmero.mobile.android.core.ui.salt.legacy.AlertBanner.Status.ALERT
import com.renmero.mobile.android.core.ui.salt.legacy.AlertBanner.Status.INFO
import com.renmero.mobile.android.core.ui.salt.legacy.AlertBanner.Status.SUCCESS
import com.renmero.mobile.android.core.util.DateTimeFormatter2
import com.renmero.mobile.android.core.util.DateTimeFormatter2.RelativeOption.DELIVERY
import com.renmero.mobile.android.feature.order.R
import com.renmero.mobile.android.feature.order.ui.model.OrdersViewState.Recent.UpcomingSingle
import com.renmero.mobile.android.lib.order.details.domain.model.PlacedOrder
import com.renmero.mobile.android.service.analytics.events.CardOrderStatus
import com.renmero.mobile.android.service.analytics.events.CardOrderStatus.UPCOMING_ORDER
import com.renmero.mobile.android.service.analytics.events.CardOrderStatus.WE_ARE_ON_OUR_WAY
import com.renmero.mobile.android.service.analytics.events.CardOrderStatus.YOUR_ORDER_IS_NEXT
import dagger.assisted.Assisted
import dagger.assisted.AssistedFactory
import dagger.assisted.AssistedInject

/**
 * Context resolves the banner strings; the two lambdas are not injected but passed in through
 * Factory, and each runs once per mapped order.
 */
internal class SingleUpcomingOrderMapper @AssistedInject constructor(
    private val context: Context,
    private val dateAndTimePresentationFormatter: DateTimeFormatter2,
    private val isFeatureEnabled: IsFeatureEnabledUseCase,
    @Assisted
    val getRecentOrderSubtitle: (PlacedOrder, Boolean) -> CharSequence,
    @Assisted
    val getUpcomingOrderEditUntil: (PlacedOrder) -> String?,
) {

    /**
     * Dagger generates this factory; create is how the assisted lambdas reach the mapper alongside
     * the injected dependencies.
     */
    @AssistedFactory
    interface Factory {
        fun create(
            getRecentOrderSubtitle: (PlacedOrder, Boolean) -> CharSequence,
            getUpcomingOrderEditUntil: (PlacedOrder) -> String?,
        ): SingleUpcomingOrderMapper
    }

    fun map(order: PlacedOrder, shouldDisplayTaxInfo: Boolean): UpcomingSingle {
        // With the flag off the card uses the default title, icon and UPCOMING_ORDER status,
        // ignoring any tracking the order has.
        if (!isFeatureEnabled(FeatureFlag.ORDER_TRACKING)) return order.upcomingSingle(
            shouldDisplayTaxInfo = shouldDisplayTaxInfo,
        )

        // The same untracked card is built when the order has no tracking data.
        val tracking = order.orderTracking ?: return order.upcomingSingle(
            shouldDisplayTaxInfo = shouldDisplayTaxInfo,
        )

        // Title, icon and analytics status depend only on the state, so they still apply when no
        // ETA banner is shown below.
        val (title, icon) = tracking.state.titleAndIcon()
        val cardStatus = tracking.state.cardStatus()

        val eta = tracking.timeToDelivery

        return when {
            // No banner unless the state is YOU_ARE_NEXT or WE_ARE_ON_THE_WAY and an ETA exists;
            // WE_ARE_HERE and PLANNED_DELIVERY always land here, as does YOU_ARE_NEXT with a null
            // timeToDelivery.
            !tracking.isDeliveryImminent() || eta == null ->
                order.upcomingSingle(
                    cardTitle = title,
                    cardIcon = icon,
                    cardOrderStatus = cardStatus,
                    shouldDisplayTaxInfo = shouldDisplayTaxInfo,
                )

            else -> {
                // eta is smart-cast to non-null because the branch above caught null, and is
                // formatted with the DELIVERY option before going into the banner text.
                val formattedEta = dateAndTimePresentationFormatter.formatTime(eta, DELIVERY)
                val (text, bannerStatus) = tracking.bannerFor(formattedEta)
                order.upcomingSingle(
                    cardTitle = title,
                    cardIcon = icon,
                    cardOrderStatus = cardStatus,
                    shouldDisplayTaxInfo = shouldDisplayTaxInfo,
                    orderTracking = UpcomingSingle.OrderTracking(
                        text,
                        bannerStatus,
                    ),
                )
            }
        }
    }

    /**
     * WE_ARE_HERE reports the same analytics status as a planned delivery; the when is exhaustive
     * over State, so a new state will not compile until it is mapped here and in titleAndIcon.
     */
    private fun OrderTracking.State.cardStatus(): CardOrderStatus {
        return when (this) {
            NOT_APPLICABLE, PLANNED_DELIVERY -> UPCOMING_ORDER
            WE_ARE_HERE -> UPCOMING_ORDER
            WE_ARE_ON_THE_WAY -> WE_ARE_ON_OUR_WAY
            YOU_ARE_NEXT -> YOUR_ORDER_IS_NEXT
        }
    }

    /**
     * Returns a string resource and drawable resource pair; WE_ARE_HERE gets its own title but
     * reuses the default upcoming-order icon.
     */
    private fun OrderTracking.State.titleAndIcon() = when (this) {
        NOT_APPLICABLE, PLANNED_DELIVERY -> R.string.upcoming_order_card_title to R.drawable.ic_upcoming_order
        WE_ARE_HERE -> R.string.we_are_here_card_title to R.drawable.ic_upcoming_order
        WE_ARE_ON_THE_WAY -> R.string.we_are_on_the_way_card_title to R.drawable.ic_we_are_on_the_way
        YOU_ARE_NEXT -> R.string.you_are_next_card_title to R.drawable.ic_you_are_next
    }

    private fun OrderTracking.isDeliveryImminent() = (state == YOU_ARE_NEXT ||
        state == WE_ARE_ON_THE_WAY)

    /**
     * Starts from the neutral ETA text with INFO and overrides both only for a known tracking
     * status. Since map calls this only for imminent states, the override applies in practice to
     * YOU_ARE_NEXT: with DELAYED it yields the delayed text and ALERT.
     */
    private fun OrderTracking.bannerFor(formattedEta: String): Pair<String, AlertBanner.Status> {
        var text: String = context.getString(R.string.order_tracking_eta, formattedEta)
        var status: AlertBanner.Status = INFO

        // Once the driver is on the way only the plain ETA banner is shown.
        if (state != WE_ARE_ON_THE_WAY) {
            // UNKNOWN keeps the neutral default; EARLIER and DELAYED both use ALERT, ON_TIME uses
            // SUCCESS.
            when (this.status) {
                UNKNOWN -> {}
                EARLIER -> {
                    text = context.getString(R.string.order_tracking_eta_earlier, formattedEta)
                    status = ALERT
                }

                ON_TIME -> {
                    text = context.getString(R.string.order_tracking_eta_on_time, formattedEta)
                    status = SUCCESS
                }

                DELAYED -> {
                    text = context.getString(R.string.order_tracking_eta_delayed, formattedEta)
                    status = ALERT
                }
            }
        }
        return text to status
    }

    /**
     * Defaults describe the untracked card, so callers pass only what tracking changes. The order
     * id is wrapped in OrderReference, and both assisted lambdas run on each call.
     */
    private fun PlacedOrder.upcomingSingle(
        @StringRes cardTitle: Int = R.string.upcoming_order_card_title,
        @DrawableRes cardIcon: Int = R.drawable.ic_upcoming_order,
        orderTracking: UpcomingSingle.OrderTracking? = null,
        cardOrderStatus: CardOrderStatus = UPCOMING_ORDER,
        shouldDisplayTaxInfo: Boolean,
    ) = UpcomingSingle(
        cardTitle = cardTitle,
        cardIcon = cardIcon,
        orderReference = OrderReference(orderId),
        description = getRecentOrderSubtitle(this, shouldDisplayTaxInfo),
        editUntil = getUpcomingOrderEditUntil(this),
        orderTracking = orderTracking,
        cardOrderStatus = cardOrderStatus,
    )
}
