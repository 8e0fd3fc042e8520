/*
 * Models the orders screen as a closed hierarchy: Recent covers an error, several upcoming orders,
 * one upcoming order, and delivered or scratched orders, while BeingEdited stands apart and
 * carries the time of its latest update. Because the classes are sealed, a when over them can be
 * exhaustive without an else branch.
 */
package com.renmero.mobile.android.feature.order.ui.model

import androidx.annotation.DrawableRes
import androidx.annotation.StringRes
import com.renmero.mobile.android.core.common.reference.OrderReference
import com.renmero.mobile.android.core.ui.salt.legacy.AlertBanner
import com.renmero.mobile.android.service.analytics.events.CardOrderStatus
import org.joda.time.DateTime

sealed class OrdersViewState {
    sealed class Recent : OrdersViewState() {
        object Error : Recent()
        data class UpcomingMultiple(
            val orderReferences: List<OrderReference>,
            val upcomingOrdersCount: Int,
        ) : Recent()

        /**
         * Built by SingleUpcomingOrderMapper; cardTitle and cardIcon are resource ids, and
         * orderTracking is null whenever no ETA banner should appear.
         */
        data class UpcomingSingle(
            @StringRes
            val cardTitle: Int,
            @DrawableRes
            val cardIcon: Int,
            val orderReference: OrderReference,
            val description: CharSequence,
            val editUntil: String?,
            val orderTracking: OrderTracking?,
            val cardOrderStatus: CardOrderStatus,
        ) : Recent() {
            /**
             * eta holds the full localized banner sentence, not only the formatted time.
             */
            data class OrderTracking(
                val eta: String,
                val bannerStatus: AlertBanner.Status,
            )
        }

        data class Delivered(
            val orderReference: OrderReference,
            val description: CharSequence,
        ) : Recent()

        data class Scratched(
            val orderReference: OrderReference,
            val description: CharSequence,
        ) : Recent()
    }

    data class BeingEdited(
        val orderReference: OrderReference,
        val latestUpdateTime: DateTime,
        val cardDescription: CharSequence,
    ) : OrdersViewState()
}
