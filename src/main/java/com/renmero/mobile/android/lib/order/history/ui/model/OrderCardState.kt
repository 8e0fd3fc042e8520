/*
 * Models the states that an order history card can take. An order can be in edit, several orders
 * can be upcoming, or OrderCardStatus holds one of four cases: an error, a single upcoming order,
 * a scratched order or a delivered order. The hierarchy is sealed, so a when over these states can
 * be exhaustive.
 */
package com.renmero.mobile.android.lib.order.history.ui.model

import com.renmero.mobile.android.core.analytics.events.CardStatus
import com.renmero.mobile.android.salt.components.alertbanner.AlertBannerType
import java.time.ZonedDateTime

sealed class OrderCardState {

    data class BeingEdited(
        val orderReference: String,
        val latestUpdateTime: ZonedDateTime,
        val cardDescription: CharSequence,
        val externalCollectionPointId: String?
    ) : OrderCardState()

    /**
     * Groups several upcoming orders, with upcomingOrdersCount stored apart from the size of the
     * reference list.
     */
    data class UpcomingMultiple(val orderReferences: List<String>, val upcomingOrdersCount: Int) :
        OrderCardState()

    sealed class OrderCardStatus : OrderCardState() {

        data object Error : OrderCardStatus()

        /**
         * editUntil, orderTracking and fastDeliveryLabel may be null, and hasUnavailableItems is a
         * nullable Boolean, so it has three states.
         */
        data class UpcomingSingle(
            val cardTitle: Int,
            val cardIcon: Int,
            val orderReference: String,
            val description: CharSequence,
            val editUntil: String?,
            val orderTracking: OrderTracking?,
            val hasUnavailableItems: Boolean?,
            val cardOrderStatus: CardStatus,
            val externalCollectionPointId: String?,
            val fastDeliveryLabel: String?
        ) : OrderCardStatus() {
            /**
             * Pairs an ETA text with the alert banner type used to show it.
             */
            data class OrderTracking(val eta: String, val bannerType: AlertBannerType)
        }

        data class Scratched(
            val orderReference: String,
            val description: CharSequence,
            val externalCollectionPointId: String?
        ) : OrderCardStatus()

        data class Delivered(
            val orderReference: String,
            val description: CharSequence,
            val externalCollectionPointId: String?
        ) : OrderCardStatus()
    }
}
